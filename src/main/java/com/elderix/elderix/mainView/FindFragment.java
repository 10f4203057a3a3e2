/*
 * Drives the Find tab: a swipeable stack of recommended job or people cards loaded from the
 * server. Loading goes through loadRecommendCards, which picks the endpoint from the mode and
 * hands the parsed list to a RecommendDataCallback; that callback stores it in cardList and
 * rebinds the stack through showCards. The helper classes in this package read and write the
 * package-private fields (cardView, cardAdapter, cardList, isShowingUsers, guideShowCount,
 * hasSeenHelp, progressDialog) directly instead of receiving values as arguments. Broadcast
 * receivers and EventBus events let other code swipe the top card, reload the cards or raise a
 * match dialog.
 */
package com.elderix.elderix.mainView;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.model.CardLikedEvent;
import com.elderix.elderix.model.TaggedValue;
import com.elderix.elderix.find.FindActionBarSelectView;
import com.elderix.elderix.find.JobCardAdapter;
import com.elderix.elderix.find.dialog.HelpDialog;
import com.elderix.elderix.find.dialog.MatcherDialog;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.DelayedTask;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.http.RequestParams;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

public class FindFragment extends MainTableFragment {

    /**
     * Receives the parsed card list only when a recommend request succeeds; on a server error code
     * or a network failure it is not called.
     */
    public interface RecommendDataCallback {
        public void onDataLoaded(ArrayList<Object> data);
    }

    private RelativeLayout rootLayout = null;
    SwipeFlingAdapterView cardView = null;
    JobCardAdapter cardAdapter = null;
    private BroadcastReceiver swipeControlReceiver = null;
    private BroadcastReceiver refreshReceiver;
    ArrayList<String> adImageUrls = new ArrayList<String>();
    ArrayList<String> adLinkUrls = new ArrayList<String>();

    /**
     * Null until the first load and again after clearCards; each data callback replaces it with
     * the newly loaded list.
     */
    ArrayList<Object> cardList;

    /**
     * Counts maybeShowHelpDialog calls since the last mode switch; the help dialog appears from
     * the third call on.
     */
    int guideShowCount = 0;
    LoadingDialog progressDialog;
    /**
     * Mirrors the isCardViewHelp preference; while it is false the help dialog can still be shown.
     */
    boolean hasSeenHelp;
    boolean isShowingUsers;
    /**
     * True only between onResume and onPause; gates the match dialog in onEvent(TaggedValue).
     */
    boolean isResumed = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //注册EventBus
        EventBus.getDefault().register(this);
        // MainTableFragment.onAttach has just created helper; the listener is registered under the
        // tag FindFragment.
        if (helper != null)
            helper.registerListener(getFragmentTag(), new FindFragmentCallback(this));

        // Created here, before any request, because RecommendRequestCallback shows and dismisses
        // it.
        progressDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Reloads in the current mode; the callback shows the cards in that mode.
     */
    final void reloadCards() {
        loadRecommendCards(isShowingUsers, new FindRecommendCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.main_view_find_layout, container, false);

        // Kept in a field so the receivers, the event handler and the data callbacks can swipe or
        // rebind the cards.
        cardView = (SwipeFlingAdapterView) rootLayout.findViewById(R.id.find_swipeFlingView);

        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before reloadCards below, since the data callbacks pass it to
        // showCards and call notifyDataSetChanged on it.
        cardAdapter = new JobCardAdapter(getActivity());

        // 设置ActionBar的切换按钮目标对象
        ((FindActionBarSelectView)rootLayout.findViewById(R.id.find_actionBar)).setSelectListener(new FindActionBarListener(this));



        // Registered for each new view and unregistered in onDestroyView.
        swipeControlReceiver = new SwipeControlReceiver(this);
        registerAppReceiver(swipeControlReceiver, new IntentFilter("COM.ELDERIX.SWIPE_CARD_CONTROL"));

        // Registered once for the fragment, as it is unregistered only in onDestroy; a view made
        // again keeps it.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshFindCardReceiver(this);
            registerAppReceiver(refreshReceiver, new IntentFilter("COM_ELDERIX_REFRESH_FIND_CARD_DATA"));
        }

        // Read before loading so the help counter starts from the stored flag.
        hasSeenHelp = SharedPrefsHelper.getPreferences(getActivity()).getBoolean("isCardViewHelp", false);

        this.reloadCards();

        // 延迟弹出新手指导对话框
        new DelayedTask(new GuideTimerCallback(this), 0).scheduleDelayed(1000L);
        // Runs at once, not after the delay: ads are requested now only if the guide was shown
        // earlier.
        this.showGuideIfNeeded();


    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 on, the registration passes RECEIVER_NOT_EXPORTED so other apps cannot
        // deliver to these receivers; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    public void showGuideIfNeeded() {
        // A missing preference counts as the guide not shown.
        Boolean hadShowGuide = SharedPrefsHelper.getPreferences(getActivity()).getBoolean("isCardViewGuide", false);

        // ads are only requested once the card guide has been shown
        if (hadShowGuide) {
            HttpClient.get(ApiConfig.buildUrl("/ads"), ApiConfig.buildBaseParams(), new AdRequestCallback(this));
        }
    }

    public void showNotificationBell() {
        // The bell sits inside the action bar view, so it is found through that view.
        RelativeLayout notifyLayout = (RelativeLayout) rootLayout.findViewById(R.id.find_actionBar).findViewById(R.id.find_actionBar_right_bell);
        notifyLayout.setVisibility(View.VISIBLE);
        notifyLayout.setOnClickListener(new AdBannerClickListener(this));

    }

    public void hideNotificationBell() {
        RelativeLayout notifyLayout = (RelativeLayout) rootLayout.findViewById(R.id.find_actionBar).findViewById(R.id.find_actionBar_right_bell);
        notifyLayout.setVisibility(View.GONE);
    }

    /**
     * Adds items to the end of cardList, creating the list before the first element, and returns
     * it; with an empty items list a null cardList stays null.
     */
    final ArrayList<Object> appendCards(ArrayList<Object> items) {
        for (int i = 0;i<items.size();i++) {
            if (cardList == null) cardList = new ArrayList<Object>();
            cardList.add(items.get(i));
        }
        return cardList;
    }

    /**
     * Rebinds the whole stack: the adapter takes the list, old card views are dropped, and a new
     * fling listener bound to isShowUser replaces the previous one.
     */
    void showCards(boolean isShowUser, ArrayList<Object> items) {
        cardAdapter.setItems(items);
        cardView.removeAllViewsInLayout();
        // At most four cards are drawn on the stack at once.
        cardView.setMaxVisible(4);
        cardView.setMinStackInAdapter(0);
        cardView.setAdapter(cardAdapter);
        cardView.setFlingListener(new SwipeCardsListener(this, isShowUser));
        cardView.setOnItemClickListener(new FindCardClickListener(this));
    }

    /**
     * While hasSeenHelp is false, each call raises the counter and shows a new help dialog once it
     * exceeds 2. For example, after a reset calls 1 and 2 only raise it to 1 and 2, and call 3
     * raises it to 3 and shows the dialog.
     */
    final void maybeShowHelpDialog() {
        if (!hasSeenHelp) {
            guideShowCount++;
            if (guideShowCount > 2) {
                final HelpDialog dialog = new HelpDialog(getActivity(), isShowingUsers);
                dialog.setListener(new FindDialogCallback(this));
                dialog.show();


            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isResumed = false;

        // Page timing ends before the session pause, the reverse of the order in onResume.
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the BroadcastHelper listener added in onAttach and drops the helper.
        if (helper != null) {
            helper.unregisterListener();
            helper = null;
        }

        // refreshReceiver survives view recreation, so it is released only here.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getTableViewId() {
        // Id of this tab's item view in MainTableView; bindItemView finds the view with it.
        return R.id.mainTableViewFind;
    }

    @Override
    public int getIconRes() {
        return R.drawable.main_table_find_icon;
    }

    @Override
    public String getFragmentTag() {
        return "FindFragment";
    }

    @Override
    public int getTableNameRes() {
        return R.string.FindFragmentTableName;
    }

    @Override
    public int getOrder() {
        // MainTableView uses this order as the item index and compares it with child positions, so
        // this tab must be the first child.
        return 0;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public String getBadgeText() {
        // Null hides both the badge dot and its text on the tab.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only swipeControlReceiver belongs to the view; onActivityCreated registers it again for
        // each new view.
        if (swipeControlReceiver != null) {
            getActivity().unregisterReceiver(swipeControlReceiver);
        }
    }

    /**
     * The list is emptied before the field is dropped, so any other holder of the same list object
     * sees it empty.
     */
    final void clearCards() {
        if (cardList != null) {
            cardList.clear();
            cardList = null;
        }
    }


    /**
     * Requests recommended people when isShowUserData is true and recommended jobs otherwise,
     * built on the base parameters. RecommendRequestCallback shows progressDialog during the
     * request and passes items to callback only on success.
     */
    void loadRecommendCards(final boolean isShowUserData, final RecommendDataCallback callback) {
        String url = ApiConfig.buildUrl(isShowUserData ? "/users/recommend" : "/jobs/recommend");

        RequestParams params = ApiConfig.buildBaseParams();
        // People are filtered by the jobs saved in the filter screen, sent as comma-joined ids.
        Set<String> filterJobIds = SharedPrefsHelper.getPreferences(getActivity()).getStringSet("filterJob", null);
        // Without a saved filter, or with an empty set, people are requested unfiltered, and job
        // requests never send job_ids. For example, a saved set of ids 3 and 7 is sent as
        // job_ids=3,7, in the set's iteration order.
        if (isShowUserData && filterJobIds != null && filterJobIds.size() > 0) {
            params.addQueryStringParameter("job_ids", TextUtils.join(",", filterJobIds));
        }
        HttpClient.get(url, params, new RecommendRequestCallback(this, isShowUserData, callback));
    }


    /**
     * On a CardLikedEvent the top card is flung right, the same action as the right swipe control
     * broadcast.
     */
    public void onEvent(CardLikedEvent p) {
        cardView.getTopCardListener().selectRight();
    }

    /**
     * Codes 0 and 1 both open the match dialog; the event's delivery is then cancelled whether or
     * not a dialog opened. While paused nothing happens.
     */
    public void onEvent(TaggedValue v) {
        if (isResumed) {
            if (v.getCode() == 1) {
                MatcherDialog matcherDialog = new MatcherDialog(this.getContext(), v.getValue());
                matcherDialog.show();
            } else if (v.getCode() == 0) {
                MatcherDialog matcherDialog = new MatcherDialog(this.getContext(), v.getValue());
                matcherDialog.show();
            }
            // Under EventBus rules this stops subscribers with lower priority from also handling
            // the event.
            EventBus.getDefault().cancelEventDelivery(v);
        }
    }
}
