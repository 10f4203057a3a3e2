/*
 * Uploads one file as a multipart POST to /files, tagged with a target string such as
 * company_logo. It reports the file id the server assigns, or a failure, through UploadCallback.
 */
package com.elderix.elderix.api;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

import java.io.File;
import java.util.HashMap;

public class FileApi {
    public static void uploadFile(final String target, final File file, final UploadCallback callback) {
        String url = ApiConfig.buildUrl("/files");
        HashMap<String, Object> params = new HashMap<>();
        params.put("target", target);
        params.put("file", file);
        HttpClient.post(url, ApiConfig.buildMultipartParams(params), new FileUploadCallback(callback));
    }

    public interface UploadCallback {
        void onUploaded(int newFileId);

        void onFailure(String errorMessage);
    }
}
