// Stand-in of the object storage the app uploads to (Alibaba OSS, a service that can't be had), and of the
// video cloud's upload (Tencent VOD), on the app server's own HTTP address (127.0.0.1). Part of AppServer.
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the objects the OSS client puts (PUT /bucket/key, path style as the client addresses an IP
 * endpoint) when the put carries a security token the server granted, and serves them back by key
 * (GET /key, the way the app reads uploads under its resource address, or GET /bucket/key; image
 * processing parameters are not applied). A put with an x-oss-callback header is answered as OSS
 * does: the store posts the callback body to the callback URL and answers the put with the
 * callback's answer (203 CallbackFailed when that call fails). It also stands in for the video
 * cloud (Tencent VOD) the app publishes short videos to (putVod).
 */
public class ObjectStore {

    private static final class StoredObject {
        final byte[] bytes;
        final String type;

        StoredObject(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final String VOD = "vod/";

    private final UploadFunctions uploads;
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

    ObjectStore(UploadFunctions uploads) {
        this.uploads = uploads;
    }

    /** The bytes kept under the key, or null. */
    public byte[] get(String key) {
        StoredObject object = objects.get(key);
        return object == null ? null : object.bytes;
    }

    /** The key of the object this URL names (under any host, as the app names it), else the URL as given. */
    public String keyOf(String url) {
        try {
            String path = url == null ? "" : new URL(url).getPath();
            return path.length() > 1 && objects.containsKey(path.substring(1)) ? path.substring(1) : url;
        } catch (java.net.MalformedURLException e) {
            return url;
        }
    }

    /** Keeps a file the server itself publishes (a song) under the key. */
    void keep(String key, byte[] bytes, String type) {
        objects.put(key, new StoredObject(bytes, type));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String bucketPrefix = UploadFunctions.BUCKET + "/";
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) && path.startsWith(bucketPrefix)) {
            put(exchange, path.substring(bucketPrefix.length()));
            return;
        }
        if ("PUT".equals(method) && path.startsWith(VOD)) {
            putVod(exchange, path.substring(VOD.length()));
            return;
        }
        StoredObject object = objects.get(path.startsWith(bucketPrefix) ? path.substring(bucketPrefix.length()) : path);
        if (!("GET".equals(method) || "HEAD".equals(method))) {
            reply(exchange, 405, "text/plain", new byte[0]);
        } else if (object == null) {
            reply(exchange, 404, "application/xml", error("NoSuchKey", path));
        } else {
            if ("HEAD".equals(method)) {
                // the length GET sends: the JDK's server sends none given for a HEAD
                exchange.getResponseHeaders().set("Content-Type", object.type);
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.bytes.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            } else {
                reply(exchange, 200, object.type, object.bytes);
            }
        }
    }

    private void put(HttpExchange exchange, String key) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (!uploads.mayPut(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            reply(exchange, 403, "application/xml", error("AccessDenied", key));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        objects.put(key, new StoredObject(bytes, type == null ? "application/octet-stream" : type));
        exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"");
        String callback = exchange.getRequestHeaders().getFirst("x-oss-callback");
        if (callback == null) {
            reply(exchange, 200, "application/xml", new byte[0]);
            return;
        }
        JsonObject params = JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        String bodyType = params.has("callbackBodyType") ? params.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded";
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(params.get("callbackUrl").getAsString()).openConnection();
            call.setRequestMethod("POST");
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", bodyType);
            try (OutputStream out = call.getOutputStream()) {
                out.write(params.get("callbackBody").getAsString().getBytes(StandardCharsets.UTF_8));
            }
            if (call.getResponseCode() != 200) {
                reply(exchange, 203, "application/xml", error("CallbackFailed", "callback answered " + call.getResponseCode()));
                return;
            }
            try (InputStream in = call.getInputStream()) {
                reply(exchange, 200, call.getContentType(), in.readAllBytes());
            }
        } catch (IOException e) {
            reply(exchange, 203, "application/xml", error("CallbackFailed", e.getMessage()));
        }
    }

    /**
     * The video cloud's upload: PUT /vod/cover.EXT, then PUT /vod/video.EXT (x-vod-cover: the cover's
     * key, if any), each signed (x-vod-signature) by VodGetSign. Both are kept under vod/UID/; the
     * video, as the cloud's callback does, goes to the signer's videos with its length read from the
     * file (its mp4 movie header). Answers JSON: the cover's key; the video's file id and addresses.
     */
    private void putVod(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        long uid = uploads.signer(exchange.getRequestHeaders().getFirst("x-vod-signature"));
        String cover = exchange.getRequestHeaders().getFirst("x-vod-cover");
        if (uid == 0 || cover != null && !(cover.startsWith(VOD + uid + "/") && objects.containsKey(cover))) {
            reply(exchange, 403, "application/xml", error("AccessDenied", name));
            return;
        }
        String fileId = uploads.secret();
        String key = VOD + uid + "/" + fileId + name.substring(name.lastIndexOf('.'));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        objects.put(key, new StoredObject(bytes, type == null ? "application/octet-stream" : type));
        JsonObject answer = new JsonObject();
        if (name.startsWith("cover.")) {
            answer.addProperty("key", key);
        } else {
            String base = uploads.baseUrl() + "/";
            VideoFunctions.Video video = uploads.server.videos.upload(uid, fileId, base + key,
                    cover == null ? "" : base + cover, seconds(bytes));
            answer.addProperty("fileId", video.fileId);
            answer.addProperty("url", video.url);
            answer.addProperty("coverUrl", video.cover);
        }
        reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The length in seconds an mp4 file's movie header (mvhd) gives, else 0. */
    private static int seconds(byte[] mp4) {
        String text = new String(mp4, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("mvhd");
        if (at < 0) {
            return 0;
        }
        ByteBuffer header = ByteBuffer.wrap(mp4, at + 4, mp4.length - at - 4);
        try {
            boolean wide = header.get() == 1;
            header.position(header.position() + 3 + (wide ? 16 : 8));
            long timescale = header.getInt() & 0xffffffffL;
            long duration = wide ? header.getLong() : header.getInt() & 0xffffffffL;
            return timescale == 0 ? 0 : (int) Math.round((double) duration / timescale);
        } catch (BufferUnderflowException e) {
            return 0;
        }
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-oss-request-id", "0");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
