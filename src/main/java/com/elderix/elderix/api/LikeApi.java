/*
 * Sends feedback on a job or a user: like, unlike, dislike and view hits. Each method picks its
 * URL by whether the target is a JTJob or a JTUser, and does nothing for any other type, including
 * null. Only like attaches a callback, which posts an EventBus event when the like turns out to be
 * mutual. The other requests pass a null callback, so their outcome is never reported.
 */
package com.elderix.elderix.api;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

public class LikeApi {
    public static void like(final Object target) {
        String url = null;
        if (target instanceof JTJob) {
            AnalyticsTracker.onEvent("like_job");
            url = ApiConfig.buildUrl("/jobs/" + ((JTJob)target).id + "/like");
            // Jobs and users use separate callbacks because they post the mutual-like event with
            // different tags: 1 for a job and 0 for a user.
            HttpClient.post(url, ApiConfig.buildBaseParams(), new MutualLikeJobCallback(target));
        } else if (target instanceof JTUser) {
            AnalyticsTracker.onEvent("like_user");
            url = ApiConfig.buildUrl("/users/" + ((JTUser)target).id + "/like");
            HttpClient.post(url, ApiConfig.buildBaseParams(), new MutualLikeUserCallback(target));
        }
    }

    public static void unlike(final Object target) {
        if (target instanceof JTJob) {
            // Unlike addresses the current user's like record, for example /users/7/likes/jobs/42
            // for currentUid 7 and job 42, so ApiConfig.currentUid must already be set.
            String url = ApiConfig.buildUrl("/users/" + ApiConfig.currentUid + "/likes/jobs/" + ((JTJob)target).id);
            HttpClient.delete(url, ApiConfig.buildBaseParams(), null);
        } else if (target instanceof JTUser) {
            String url = ApiConfig.buildUrl("/users/" + ApiConfig.currentUid + "/likes/users/" + ((JTUser)target).id);
            HttpClient.delete(url, ApiConfig.buildBaseParams(), null);
        }
    }

    public static void dislike(final Object target) {
        String url = null;
        if (target instanceof JTJob) {
            AnalyticsTracker.onEvent("dislike_job");
            url = ApiConfig.buildUrl("/jobs/" + ((JTJob)target).id + "/dislike");
            HttpClient.post(url, ApiConfig.buildBaseParams(), null);
        } else if (target instanceof JTUser) {
            AnalyticsTracker.onEvent("dislike_user");
            url = ApiConfig.buildUrl("/users/" + ((JTUser)target).id + "/dislike");
            HttpClient.post(url, ApiConfig.buildBaseParams(), null);
        }
    }

    /**
     * Unlike the like and dislike methods, recording a hit sends no analytics event.
     */
    public static void recordHit(final Object target) {
        String url = null;
        if (target instanceof JTJob) {
            url = ApiConfig.buildUrl("/jobs/" + ((JTJob)target).id + "/hit");
            HttpClient.post(url, ApiConfig.buildBaseParams(), null);
        } else if (target instanceof JTUser) {
            url = ApiConfig.buildUrl("/users/" + ((JTUser)target).id + "/hit");
            HttpClient.post(url, ApiConfig.buildBaseParams(), null);
        }
    }
}
