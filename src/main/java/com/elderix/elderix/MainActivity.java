/*
 * Hosts the tabbed home screen and ties it to the chat client, push and the local cache. onCreate
 * builds the tab bar and registers two broadcast receivers and the EventBus. It also fetches user
 * data, opens the chat client when a uid is set, and routes a deep link or conversation extra
 * found in the launching intent. The message-clear broadcast and both EventBus events rebuild the
 * tabs using the shared static selectedIndex. A token-failure broadcast leads to logout, which
 * clears the session and returns to WelcomeActivity.
 */
package com.elderix.elderix;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.elderix.umeng.UpdateHelper;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.ConversationParcel;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.chat.event.RefreshEvent;
import com.elderix.elderix.chat.event.ReloadEvent;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.leanCloudPush.PushManager;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.mainView.MainPagerAdapter;
import com.elderix.elderix.mainView.MainTableFragment;
import com.elderix.elderix.mainView.MainTableView;
import com.elderix.elderix.staticView.DeepLinkRouter;
import com.elderix.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * This is static, so the chosen tab survives across activity instances. MainTableListener
     * writes it on selection, and the login, register and incomplete-profile paths reset it to 0.
     */
    public static int selectedIndex = 0;

    /**
     * These fields are package-private so MainTableListener and MessageClearReceiver can reach the
     * adapter, the tab bar and the content container directly.
     */
    MainPagerAdapter tableManager = null;
    MainTableView tableView = null;
    FrameLayout contentView = null;
    private FrameLayout popWindowsBox;
    private View popWindowsLock;
    private BroadcastReceiver messageClearReceiver;
    private BroadcastReceiver tokenFailureReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration routes RefreshEvent and ReloadEvent posts to the onEvent methods below;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        tableView = findViewById(R.id.mainActivityTableView);
        contentView = findViewById(R.id.mainContentView);
        popWindowsBox = findViewById(R.id.popWindowsBox);
        popWindowsLock = findViewById(R.id.popWindowsBoxLock);
        // The views must be looked up first, because initTable uses tableView.
        initTable();

        // 注册广播接收器（当接收到清空消息广播时，更新分发列表）
        messageClearReceiver = new MessageClearReceiver(this);
        registerReceiver(messageClearReceiver,new IntentFilter("COM_ELDERIX_CHAT_MESSAGE_CLEAR"));

        // 注册广播接收器（当接收到token过期的广播时，执行退出操作）
        tokenFailureReceiver = new TokenFailureReceiver(this);
        registerReceiver(tokenFailureReceiver, new IntentFilter("COM_ELDERIX_TOKEN_FAILURE"));

        // Neither fetch is given a callback here.
        UserApi.fetchCurrentUser(null);
        UserApi.fetchUser(UserApi.sentinelId, null);

        // 如果登录了,则尝试连接
        if (ApiConfig.currentUid>-1){
            // A uid of -1 or less means no logged-in user. The uid string serves as the chat
            // client id, and an open failure only shows a toast.
            ImManager.createClient(String.valueOf(ApiConfig.currentUid));
            ImManager.open(new ChatNetworkErrorCallback(this));
        }

        Intent intent = this.getIntent();
        // The launching intent is checked twice, first as a deep link and then for a
        // conversationId extra.
        DeepLinkRouter.handleViewIntent(this,intent);
        openConversationFromIntent(intent);

        UpdateHelper.checkUpdate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
        System.gc();
    }

    private void initTable() {
        // loadItems highlights selectedIndex, so the tab chosen last, even in an earlier instance,
        // is shown again.
        tableManager = new MainPagerAdapter(getSupportFragmentManager());
        ArrayList<MainTableFragment> tables = tableManager.getFragments();
        tableView.setTableItemListener(new MainTableListener(this));
        tableView.loadItems(tables, selectedIndex);
    }


    /**
     * 执行退出操作
     */
    final void logout() {
        // Logout needs a logged-in uid; without one, only a failure toast is shown.
        if (ApiConfig.currentUid > -1) {
            // On API 23 and later, the result of the chat close is ignored and local logout runs
            // at once. Below that, logout waits for LogoutCallback, so a failed close leaves the
            // user logged in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ImManager.close(new EmptyChatCallback(this));
                performLogout();
            } else {
                ImManager.close(new LogoutCallback(this));
            }
        } else {
            ToastUtil.show(this,"退出失败,请稍后重试");
        }
    }

    final void performLogout() {
        // The push unsubscribe and the cache removal both use ApiConfig.currentUid, which this
        // method does not change. Only the stored uid preference is set to -1.
        PushManager.unsubscribe(this, String.valueOf(ApiConfig.currentUid));
        AppCacheManager.getInstance().deleteUser(ApiConfig.currentUid);
        SharedPrefsHelper.getEditor(this)
                .putBoolean("isLogin", false)
                .putInt("uid", -1)
                .putString("versionInfo", null)
                .apply();
        // 清除标志位 isPerfect
        SharedPrefsHelper.getEditor(this).putBoolean("isPerfect", false).apply();
        // Returns to WelcomeActivity with isTokenFailure set to true, which its login button
        // passes on to LoginActivity. CLEAR_TOP drops any activities above an existing
        // WelcomeActivity in the task.
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("isTokenFailure", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityTransitions.finishActivityWithSlide(this);
        ActivityTransitions.startActivityWithSlide(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册清除广播接收器
        if (messageClearReceiver != null) {
            // The null checks cover the case where onCreate stopped before a receiver was
            // registered.
            unregisterReceiver(messageClearReceiver);
        }
        // 取消注册token过期的广播
        if (tokenFailureReceiver != null) {
            unregisterReceiver(tokenFailureReceiver);
        }
        // event bus 注销
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This only replaces the stored intent so later getIntent calls return it; deep link and
        // conversation routing run only in onCreate.
        setIntent(intent);
    }

    public void openConversationFromIntent(Intent intent){
        String targetId = intent.getStringExtra("conversationId");
        // Opens ChatActivity only when conversationId is non-empty and a user is logged in. The
        // conversation is read from the local cache for that uid and passed as the "conversation"
        // extra.
        if (targetId!=null&&!"".equals(targetId)&&ApiConfig.currentUid>-1){
            ConversationParcel conversation = AppCacheManager.getInstance().getConversation(ApiConfig.currentUid, targetId);
            Intent chatIntent = new Intent(this, ChatActivity.class);
            chatIntent.putExtra("conversation", conversation);
            ActivityTransitions.startActivityWithSlide(this, chatIntent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) finishes with the slide transition, and held-key
        // repeats fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEvent(RefreshEvent event){
        // The null checks matter because the EventBus is registered before initTable sets these
        // fields.
        if (tableView!=null&&tableManager!=null){
            tableView.loadItems(tableManager.getFragments(), selectedIndex);
        }
    }

    public void onEvent(ReloadEvent event){
        if (tableView!=null&&tableManager!=null){
            tableView.loadItems(tableManager.getFragments(), selectedIndex);
        }
    }

}
