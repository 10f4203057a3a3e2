// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the type
// number of an AVIMTypedMessage class (negative numbers are LeanCloud's own types).
package com.avos.avoscloud.im.v2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AVIMMessageType {
    int type();
}
