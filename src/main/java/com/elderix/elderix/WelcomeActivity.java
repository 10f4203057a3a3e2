/*
 * Launch screen that decides where the user goes next. A logged-in user with a cached profile goes
 * to MainActivity if company position and photo URL are both filled, or to PerfectActivity if not,
 * and this screen finishes. Anyone else sees login and register buttons and a hidden flip view.
 * They also see a frame animation that starts after one second and gives way to a fading text
 * layout. Login or register flows started for a result can close this screen through
 * onActivityResult.
 */
package com.elderix.elderix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.login.PerfectActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.staticView.flipview.FlipAdapter;
import com.elderix.elderix.staticView.flipview.FlipView;
import com.elderix.elderix.staticView.flipview.OverFlipMode;
import com.elderix.util.DelayedTask;

public class WelcomeActivity extends Activity {

    private FlipView flipView;
    private FlipAdapter flipAdapter;

    private TextView versionText;
    private ImageView welcomeImage;
    ImageView animImage;
    AnimationDrawable animDrawable;
    private Context context;
    LinearLayout newTextLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.context = WelcomeActivity.this;

        //初始化flipView
        initFlipView();

        boolean isLogin = SharedPrefsHelper.getPreferences(this).getBoolean("isLogin", false);
        // The user is looked up by ApiConfig.currentUid, so isLogin alone is not enough; with no
        // cache entry the welcome UI is shown.
        JTUser user = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
        Intent intent = new Intent();

        if (isLogin && user != null) {
            // For example, a filled company_position with an empty photo_url sends the user to
            // PerfectActivity.
            if (user.company_position != null && !"".equals(user.company_position) && user.photo_url != null && !"".equals(user.photo_url)){
                //已登录，且剩余两个关键信息不为空
                intent.setClass(this,MainActivity.class);
                ActivityTransitions.startActivityWithSlide(this, intent);
                ActivityTransitions.finishActivityWithSlide(this);
            }else{
                //已登录，但不完善
                MainActivity.selectedIndex = 0;
                intent.setClass(this,PerfectActivity.class);
                ActivityTransitions.startActivityWithSlide(this, intent);
                ActivityTransitions.finishActivityWithSlide(this);
            }
            // Returning skips the button and animation setup, because the activity is already
            // finishing.
            return;
        }

        //获取登录、注册按钮，并绑定点击事件
        Button loginButton = findViewById(R.id.welcome_login_button);
        Button registerButton = findViewById(R.id.welcome_register_button);
        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));

        //版本号
        versionText = (TextView)findViewById(R.id.tv_version);

        welcomeImage = (ImageView)findViewById(R.id.iv_welcome);

        versionText.setText("1.0");
        welcomeImage.setAlpha((float) 0);

        animImage = (ImageView) findViewById(R.id.iv_anim_welcome);
        newTextLayout = (LinearLayout) findViewById(R.id.layout_newtext);

        // The image view's drawable must be an AnimationDrawable, or this cast throws.
        animDrawable = (AnimationDrawable) animImage.getDrawable();
        // Timeline: the animation starts at 1000 ms, and the text layout fades in from 4750 ms
        // until it reaches alpha 0.8 at 6250 ms.
        animDrawable.stop();
        //设置播放动画
        new DelayedTask(new AnimationStartListener(this),0).scheduleDelayed(1000);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is compared with the enum's ordinal, so a child activity must return that
        // ordinal to close this screen.
        if (resultCode == ResultConstant.RESULT_FINISH_ACTIVITY.ordinal()) {
            ActivityTransitions.finishActivityWithSlide(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the simple class name, with start and end paired across onResume and
        // onPause.
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * [翻页部分]初始化FlipView
     */
    public void initFlipView(){
        flipView = findViewById(R.id.flip_view);
        flipAdapter = new FlipAdapter(this);

        flipView.setAdapter(flipAdapter);
        // Peeking and rubber-band over-flip are set up although the view is left INVISIBLE.
        flipView.peakNext(true);
        flipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
        flipView.setVisibility(View.INVISIBLE);

        // Jumps to the last page; for example, an adapter with 5 pages gives index 4.
        flipView.flipTo(flipAdapter.getCount()-1);
        flipView.invalidate();
    }
}
