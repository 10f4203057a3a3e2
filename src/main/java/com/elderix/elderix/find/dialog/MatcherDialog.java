/*
 * Match card showing the current user's photo beside the other party's, with a button that opens a
 * chat with that party and a text that just closes the card. Tapping elsewhere on the card also
 * closes it, because dismissOnClick stays true.
 */
package com.elderix.elderix.find.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.database.AppCacheManager;
import com.elderix.database.ElderixDatabaseHelper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.ImageLoader;

public class MatcherDialog extends BaseCardDialog {

    public MatcherDialog(Context context, Object object) {
        super(context, R.layout.card_view_matcher_dialog);
        bindUsers(object);
    }

    public void bindUsers(Object object) {
        TextView tvTalkLater = (TextView) findViewById(R.id.tv_talk_later);
        Button btnTalkNow = (Button) findViewById(R.id.btn_talk_now);
        ImageView iv_owner, iv_other;
        iv_owner = (ImageView) findViewById(R.id.iv_owner);
        iv_other = (ImageView) findViewById(R.id.iv_other);
        JTUser user = null;
        JTUser talkWith = null;
        ElderixDatabaseHelper instance = AppCacheManager.getInstance();
        // The current user is read from the local cache by ApiConfig.currentUid, so that user must
        // already be stored there.
        user = instance.getUser(ApiConfig.currentUid);
        // object must be a JTUser or a JTJob; a job supplies its user, and any other type fails
        // the cast.
        if (object instanceof JTUser) {
            talkWith = (JTUser) object;
        } else {
            talkWith = ((JTJob) object).user;
        }
        ImageLoader.loadImage(getContext(), iv_owner, user.photo_url, R.mipmap.default_people_icon);
        ImageLoader.loadImage(getContext(), iv_other, talkWith.photo_url, R.mipmap.default_people_icon);
        btnTalkNow.setOnClickListener(new ChatClickListener(this, talkWith));
        tvTalkLater.setOnClickListener(new MatcherDismissListener(this));
    }
}
