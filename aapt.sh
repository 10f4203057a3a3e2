#!/bin/bash
# Makes R.java for the app and each library, the resource apk, and puts each library's classes into the build output.
set -e
cd "$(dirname "$0")"
out=target
res=(-S src/main/res) pkgs=()
[ -d src/main/assets ] && res+=(-A src/main/assets)
mkdir -p $out/classes/com/android/tools $out/test-classes $out/generated-sources/r
for aar in "$out"/aar/*.aar; do
    lib=${aar%.aar}
    [ -d "$lib" ] || unzip -qo "$aar" -d "$lib"
    [ -d "$lib/res" ] && res+=(-S "$lib/res")
    [ -d "$lib/assets" ] && res+=(-A "$lib/assets")  # a library's assets go into the app, as the Android build merges them
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
    unzip -qo "$lib/classes.jar" -x 'META-INF/*' -d $out/classes || [ $? = 11 ]  # 11: only META-INF in it
done
# libraries that only the tests use (Robolectric's) go to the test classes
for aar in "$out"/aar-test/*.aar; do
    if [ ! -f "$out/aar/${aar##*/}" ]; then
        unzip -p "$aar" classes.jar > $out/test.jar && unzip -qo $out/test.jar -x 'META-INF/*' -d $out/test-classes
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
