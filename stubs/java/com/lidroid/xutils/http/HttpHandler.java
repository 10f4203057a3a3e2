// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: one request, made with
// HttpURLConnection on a background thread; its answer goes to the callback on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpHandler<T> implements Runnable {

    private static final int TIMEOUT_MILLIS = 15000;

    private final HttpRequest.HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callBack;

    public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params,
                       RequestCallBack<T> callBack) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callBack = callBack;
    }

    /**
     * Reports no progress: onLoading is never called here, while xUtils passes upload and download
     * progress to the callback's onLoading.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method.name());
            // Only POST and PUT carry a body, as with HttpClient's entity-enclosing requests.
            if (method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT) {
                writeBody(connection);
            }
            int statusCode = connection.getResponseCode();
            String reason = connection.getResponseMessage();
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(readAll(in), "UTF-8");
            connection.disconnect();
            if (statusCode >= 200 && statusCode < 300) {
                // The answer is always text, which is what RequestCallBack<String> asks for.
                ResponseInfo<T> info = new ResponseInfo<>((T) body, statusCode);
                post(() -> callBack.onSuccess(info));
            } else {
                post(() -> callBack.onFailure(new HttpException(statusCode, reason), reason));
            }
        } catch (IOException e) {
            // A failed connection is reported at once, while xUtils first hands some IOExceptions
            // to its retry handler and may try the request again before calling onFailure.
            post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
        }
    }

    private String buildUrl() throws IOException {
        if (params == null || params.queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? '&' : '?');
        appendForm(sb, params.queryParams);
        return sb.toString();
    }

    private static void appendForm(StringBuilder sb, List<String[]> pairs) throws IOException {
        for (int i = 0; i < pairs.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            String value = pairs.get(i)[1];
            sb.append(URLEncoder.encode(pairs.get(i)[0], "UTF-8")).append('=')
                    .append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
        }
    }

    private void writeBody(HttpURLConnection connection) throws IOException {
        connection.setDoOutput(true);
        if (params != null && !params.fileParams.isEmpty()) {
            String boundary = UUID.randomUUID().toString().replace("-", "");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            for (String[] pair : params.bodyParams) {
                writePartHeader(out, boundary, "name=\"" + pair[0] + "\"", "text/plain; charset=UTF-8");
                out.write((pair[1] == null ? "" : pair[1]).getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
                File file = entry.getValue();
                writePartHeader(out, boundary, "name=\"" + entry.getKey() + "\"; filename=\""
                        + file.getName() + "\"", "application/octet-stream");
                InputStream in = new FileInputStream(file);
                out.write(readAll(in));
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
        } else {
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                appendForm(sb, params.bodyParams);
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(sb.toString().getBytes("UTF-8"));
            out.close();
        }
    }

    private static void writePartHeader(OutputStream out, String boundary, String disposition,
                                        String contentType) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes("UTF-8"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Called on the caller's thread: onStart is queued on the main thread before the request runs.
     */
    public void start() {
        post(callBack::onStart);
    }
}
