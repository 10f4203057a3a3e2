package com.elderix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's own API server (config/ApiConfig.baseUrl, http://api.hiring.example): a
 * small working HTTP server on 127.0.0.1 that keeps its data in memory (ApiStore) and answers the
 * endpoints the app calls with {error_code, message, data}. The app is pointed at it with the system
 * property elderix.api.url (ApiConfig.getBaseUrl). Verification codes are printed on the console in
 * place of text messages; lastCode gives tests in the same JVM the same value. Uploaded files are
 * served back at /files/{id}.
 */
public final class ApiServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final ApiStore store = new ApiStore();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the system property elderix.api.url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The last verification code made for this phone number (the one the console shows), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ApiServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Elderix API stand-in listening on " + server.getBaseUrl());
        System.out.println("Point the app at it with -Delderix.api.url=" + server.getBaseUrl());
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            ApiRequest r = new ApiRequest(exchange, getPort());
            if (r.is("GET", "files", "#")) {
                ApiStore.StoredFile f = store.file(r.num(1));
                if (f == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(f), f.bytes);
                }
                return;
            }
            JSONObject reply = new JSONObject(true);
            int status = 200;
            try {
                Object data;
                synchronized (store) {
                    data = store.handle(r);
                }
                reply.put("error_code", 0);
                reply.put("message", "ok");
                reply.put("data", data);
            } catch (ApiStore.ApiError e) {
                status = e.code == ApiStore.ERR_NO_ROUTE ? 404 : 200;
                reply.put("error_code", e.code);
                reply.put("message", e.getMessage());
                reply.put("data", null);
            }
            System.out.println(r.method + " " + exchange.getRequestURI().getRawPath() + " -> " + reply.get("error_code"));
            byte[] body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            send(exchange, status, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject reply = new JSONObject(true);
            reply.put("error_code", 500);
            reply.put("message", "服务器错误: " + e);
            reply.put("data", null);
            send(exchange, 500, "application/json; charset=utf-8",
                    JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String contentType(ApiStore.StoredFile f) {
        String type = f.contentType;
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            type = f.name == null ? null : URLConnection.guessContentTypeFromName(f.name);
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A plain PNG of one colour, for the pictures the server has from the start. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] header = {(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                    (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(typeBytes);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
