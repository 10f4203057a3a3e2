package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.UriResolver;

import java.io.File;

/**
 * Takes a photo with the camera (RESULT_TAKE_PHOTO) or picks one from the gallery
 * (RESULT_SELECT_ALBUM), as the "resultConstant" extra asks, and returns the image file under
 * "file" with RESULT_SEND_BITMAP_DATA. A cancelled pick returns RESULT_CANCELED.
 */
public class SelectPhotoActivity extends Activity {

    /**
     * The camera writes to the EXTRA_OUTPUT file and may return no data, so this path is saved
     * across recreation.
     */
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open: its answer still comes to this screen.
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            return;
        }

        // valueOf throws if the extra is missing or names no constant.
        ResultConstant resultType = ResultConstant.valueOf(getIntent().getStringExtra("resultConstant"));
        Intent intent;
        // Any other type, not just RESULT_SELECT_ALBUM, opens the gallery.
        if (resultType == ResultConstant.RESULT_TAKE_PHOTO) {
            photoFile = KeyboardUtil.createImageFile(this);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        // The ordinal is the request code that onActivityResult compares against.
        startActivityForResult(intent, resultType.ordinal());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        // A camera result uses the saved file as is. Any other request needs a Uri that resolves
        // to a path.
        if (resultCode == RESULT_OK) {
            if (requestCode == ResultConstant.RESULT_TAKE_PHOTO.ordinal()) {
                file = photoFile;
            } else if (data != null && data.getData() != null) {
                String path = UriResolver.getPath(this, data.getData());
                if (path != null) {
                    file = new File(path);
                }
            }
        }

        if (file != null) {
            Intent result = new Intent();
            result.putExtra("file", file);
            ActivityTransitions.finishActivityWithResult(this, ResultConstant.RESULT_SEND_BITMAP_DATA, result);
        } else {
            // Nothing was taken or picked: the caller gets RESULT_CANCELED.
            ActivityTransitions.finishActivityWithSlide(this);
        }
    }
}
