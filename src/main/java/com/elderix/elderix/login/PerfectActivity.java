/*
 * First profile-completion screen. It shows the cached user's photo, name, sex and degree for
 * ApiConfig.currentUid, or finishes at once when no user id is set. Sex and degree listeners share
 * one DictUtils instance. A chosen photo file comes back through onActivityResult and is uploaded.
 * submit saves a non-empty name, then requires a photo URL and a name before sliding on to
 * Perfect2Activity. The name is also written to the cache on every pause.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.ElderixDatabaseHelper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.api.FileApi;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DictUtils;
import com.elderix.util.ImageLoader;
import com.elderix.util.ToastUtil;

import java.io.File;

//完善信息1
public class PerfectActivity extends Activity{

    LoadingDialog loadingDialog;
    private EditText nameEdit;
    TextView sexText;
    private RelativeLayout sexLayout;
    private RelativeLayout degreeLayout;
    TextView degreeText;
    ImageView photoView;
    private Button finishButton;
    /**
     * The cached user being edited. onActivityResult can replace it with a fresh copy from the
     * cache, and onPause saves it back.
     */
    JTUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect);
        findViewById(R.id.action_bar_color_left_button).setOnClickListener(new PerfectLogoutListener(this));
        loadingDialog = new LoadingDialog(this);

        photoView = (ImageView)findViewById(R.id.perfect_userPhoto);
        photoView.setOnClickListener(new PerfectShowDialogListener(this));
        nameEdit = (EditText)findViewById(R.id.perfect_userName);
        sexText = (TextView)findViewById(R.id.perfect_userSex);
        sexLayout = (RelativeLayout)findViewById(R.id.perfect_userSexLayout);
        degreeLayout = (RelativeLayout)findViewById(R.id.perfect_userDegreeLayout);
        degreeText = (TextView)findViewById(R.id.perfect_userDegree);
        loadUser();
    }

    /**
     * Same guard as the second profile screen: an id below 0 means no user, so nothing is wired
     * and the screen slides away.
     */
    private void loadUser() {
        if(ApiConfig.currentUid > -1) {

            ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
            user = userCache.getUser(ApiConfig.currentUid);

            ImageLoader.loadImage(this, photoView, user.photo_url, R.mipmap.default_people_icon);

            nameEdit.setText(user.name);

            DictUtils dict = new DictUtils(this);
            sexText.setText(dict.getSex(user.sex));
            degreeText.setText(dict.getDegree(user.degree));

            sexLayout.setOnClickListener(new GenderClickListener(this, dict));
            degreeLayout.setOnClickListener(new DegreeClickListener(this, dict));

            finishButton = (Button) findViewById(R.id.perfect_finish_button);
            finishButton.setEnabled(true);
            finishButton.setOnClickListener(new PerfectNextListener(this));
        } else {
            ActivityTransitions.finishActivityWithSlide(this);
        }
    }






    final void submit() {
        String name = nameEdit.getText().toString().trim();
        // The name is saved before validation, so it is kept even when the photo check below
        // fails.
        if (!name.equals("")) {
            user.setName(name);
            ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
            userCache.saveUser(user);
        }

        // The checks run in this order, so with neither a photo nor a name only the photo message
        // appears.
        if (user.photo_url == null || "".equals(user.photo_url)) {
            ToastUtil.show(this, "请选择头像");
        } else if ("".equals(name)) {
            ToastUtil.show(this, "姓名不能为空");
        } else {
            Intent intent = new Intent();
            intent.setClass(PerfectActivity.this, Perfect2Activity.class);
            ActivityTransitions.startActivityWithSlide(PerfectActivity.this, intent);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replaces the whole in-memory user with the cached copy, so anything a picker wrote to
        // the cache is picked up here.
        if (resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()) {
            ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
            user = userCache.getUser(ApiConfig.currentUid);
        }

        if(resultCode == ResultConstant.RESULT_SEND_BITMAP_DATA.ordinal()) {

            // The result carries a File under the key file. The dialog is shown before the upload
            // starts, and PhotoUploadCallback receives this activity.
            File file = (File)data.getSerializableExtra("file");

            loadingDialog.show();
            loadingDialog.setMaxCount(60);
            FileApi.uploadFile("user_photo", file, new PhotoUploadCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed; other keys are not handled
        return KeyEvent.KEYCODE_BACK == keyCode;
    }

    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);

        // Unlike submit, this writes the trimmed name even when it is empty.
        user.setName(nameEdit.getText().toString().trim());
        ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
        userCache.saveUser(user);
    }
}
