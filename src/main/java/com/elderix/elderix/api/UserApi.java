/*
 * Starts user profile requests and picks the response handler for each. Lookups store the returned
 * user through AppCacheManager, while updateUser refetches the signed-in user after the write. The
 * signed-in uid comes from ApiConfig.currentUid, and the methods using it send nothing when it is
 * -1, so their callback is never called.
 */
package com.elderix.elderix.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.List;

public class UserApi {

    public interface UserCallback {
        void onSuccess();
        void onError(String error);
    }

    public static int sentinelId = 305027;

    // Loads every conversation member except the current user
    public static void fetchConversationMembers(AVIMConversation conversation, UserCallback callback) {
        List<String> members = conversation.getMembers();

        // Example: members "12", "7" and "30" with currentUid 7 send two requests, and the shared
        // callback receives up to two onSuccess or onError calls in whatever order the replies
        // arrive.
        if (members != null && members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                String m = members.get(i);
                if (!m.equals(String.valueOf(ApiConfig.currentUid))) {
                    String url = ApiConfig.buildUrl("/users/" + m);
                    RequestParams params = ApiConfig.buildBaseParams();
                    HttpClient.get(url, params, new ConversationMemberCallback(callback));
                }
            }
        }
    }

    public static void updateUser(HashMap<String, Object> args, UserCallback callback) {
        if (ApiConfig.currentUid > -1) {
            String url = ApiConfig.buildUrl("/users/" + ApiConfig.currentUid);
            // Multipart params drop entries whose key or value is null or empty and send File
            // values as file parts.
            RequestParams params = ApiConfig.buildMultipartParams(args);
            HttpClient.put(url, params, new UpdateUserCallback(callback));
        }
    }

    public static void fetchCurrentUser(UserCallback callback) {
        if (ApiConfig.currentUid > -1) {
            String url = ApiConfig.buildUrl("/users/" + ApiConfig.currentUid);
            RequestParams params = ApiConfig.buildBaseParams();
            HttpClient.get(url, params, new CurrentUserCallback(callback));
        }
    }

    public static void fetchUser(int uid, UserCallback callback) {
        if (uid > -1) {
            String url = ApiConfig.buildUrl("/users/" + uid);
            RequestParams params = ApiConfig.buildBaseParams();
            HttpClient.get(url, params, new UserByIdCallback(callback));
        }
    }
}
