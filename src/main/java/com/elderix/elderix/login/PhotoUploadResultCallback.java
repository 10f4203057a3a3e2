/*
 * Finishes the avatar change. After the user update succeeds, the new photo_url is read from the
 * cached user for ApiConfig.currentUid and loaded into photoView, with the default people icon as
 * placeholder. On error the message is shown.
 */
package com.elderix.elderix.login;

import com.elderix.database.AppCacheManager;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ImageLoader;
import com.elderix.util.ToastUtil;

/**
 * 文件上传结果
 */
class PhotoUploadResultCallback implements UserApi.UserCallback {
    final PhotoUploadCallback listener;

    PhotoUploadResultCallback(PhotoUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        this.listener.activity.loadingDialog.dismiss();
        // 只取新头像：性别、学历等尚未保存的选择留在页面的用户上
        this.listener.activity.user.photo_url = AppCacheManager.getInstance().getUser(ApiConfig.currentUid).photo_url;
        ImageLoader.loadImage(this.listener.activity, this.listener.activity.photoView, this.listener.activity.user.photo_url, R.mipmap.default_people_icon);
    }

    @Override
    public void onError(String message) {
        // Unlike the success path, the error path calls resetMaxCount on the dialog before
        // dismissing it.
        this.listener.activity.loadingDialog.resetMaxCount();
        this.listener.activity.loadingDialog.dismiss();
        ToastUtil.show(this.listener.activity, message);
    }
}
