package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elderix.util.HttpClient;
import com.elderix.elderix.config.ApiConfig;

import java.util.List;

/**
 * Opens the page named by the first two path segments of a VIEW intent's URI
 * (type, then id).
 */
public class DeepLinkRouter {

    /**
     * Ignores anything but VIEW intents and those without data. Only the path is used, so every
     * scheme and host is routed the same way.
     */
    public static void handleViewIntent(Activity activity, Intent intent) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) return;

        List<String> segments = uri.getPathSegments();

        routeSegments(activity, segments);
    }

    private static void routeSegments(Activity activity, List<String> segments) {
        // Needs at least a type and an id segment; shorter paths do nothing.
        if (segments == null || segments.size() < 2) return;

        String type = segments.get(0);
        String id = segments.get(1);
        // Ids are numbers; any other id segment (a decoded "/" or "..") would change the API path.
        if (!id.matches("\\d+")) return;

        // Unknown types are ignored without a message.
        if (type.equals("job")) {
            openJob(activity, id);
        } else if (type.equals("company")) {
            openCompany(activity, id);
        } else if (type.equals("user")) {
            openUser(activity, id);
        } else if (type.equals("message")) {
            openChat(activity, id);
        }
    }

    /**
     * The id, digits only, is appended to the path. Each open method fetches the entity and
     * opens its page only on success.
     */
    private static void openJob(Activity activity, String jobId) {
        HttpClient.get(
                ApiConfig.buildUrl("/jobs/") + jobId,
                ApiConfig.buildBaseParams(),
                new JobDetailLoadCallback(activity)
        );
    }

    private static void openCompany(Activity activity, String companyId) {
        HttpClient.get(
                ApiConfig.buildUrl("/companies/") + companyId,
                ApiConfig.buildBaseParams(),
                new CompanyDetailLoadCallback(activity)
        );
    }

    private static void openUser(Activity activity, String userId) {
        HttpClient.get(
                ApiConfig.buildUrl("/users/") + userId,
                ApiConfig.buildBaseParams(),
                new UserDetailLoadCallback(activity)
        );
    }

    /**
     * Uses the same user endpoint as openUser but opens a chat instead.
     */
    private static void openChat(Activity activity, String userId) {
        HttpClient.get(
                ApiConfig.buildUrl("/users/") + userId,
                ApiConfig.buildBaseParams(),
                new ChatLoadCallback(activity)
        );
    }
}
