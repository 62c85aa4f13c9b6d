/*
 * Stores and reads the short link's responses for the cache interceptor, on top of OkHttp's
 * DiskLruCache. putCache writes the status line and headers at once and returns a CacheRequest
 * whose body sink commits the entry when it is closed. getCache rebuilds a Response from both
 * files of a committed entry. Every key is hashed with name() before it reaches the disk cache.
 */
package com.tellalor.http.cache;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The short link's response cache on disk: per key, the status line, headers and the time it was
 * received (entry 0) and the body (entry 1). An entry is committed when its body is written out.
 */
public class DiskCache implements ICache {
    private static final int ENTRY_META = 0;
    private static final int ENTRY_BODY = 1;

    private final DiskLruCache cache;

    public DiskCache(File directory, long maxSize) {
        // Application version 1 and two files per entry (ENTRY_META and ENTRY_BODY); maxSize is in
        // bytes.
        cache = new DiskLruCache(FileSystem.SYSTEM, directory, 1, 2, maxSize, TaskRunner.INSTANCE);
    }

    /**
     * DiskLruCache only accepts short keys made of simple characters; the MD5 hex of any key is 32
     * lowercase hex characters and always fits.
     */
    private static String name(String key) {
        return ByteString.encodeUtf8(key).md5().hex();
    }

    @Override
    public Response getCache(String key, Request request) throws IOException {
        if (key == null) {
            return null;
        }
        // Null when there is no committed entry for the key, e.g. one still being written or one
        // that was aborted.
        DiskLruCache.Snapshot snapshot = cache.get(name(key));
        if (snapshot == null) {
            return null;
        }
        BufferedSource meta = Okio.buffer(snapshot.getSource(ENTRY_META));
        // Reads lines in exactly the order putCache writes them: code, message, receive time,
        // header count, then one line per header. A missing or malformed line throws.
        int code = Integer.parseInt(meta.readUtf8LineStrict());
        String message = meta.readUtf8LineStrict();
        long received = Long.parseLong(meta.readUtf8LineStrict());
        int count = Integer.parseInt(meta.readUtf8LineStrict());
        Headers.Builder headers = new Headers.Builder();
        for (int i = 0; i < count; i++) {
            // Each stored line has the form "name: value", which Headers.Builder.add splits back
            // into a name and a value.
            headers.add(meta.readUtf8LineStrict());
        }
        meta.close();
        Headers built = headers.build();
        String type = built.get("Content-Type");
        // The whole body is read into memory before the snapshot is closed.
        byte[] body = Okio.buffer(snapshot.getSource(ENTRY_BODY)).readByteArray();
        snapshot.close();
        // The protocol is not stored, so HTTP/1.1 is assumed. Both timestamps take the stored
        // receive time, so a reader measuring the entry's age counts from when it was first
        // received.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .headers(built)
                .body(ResponseBody.create(body, type == null ? null : MediaType.parse(type)))
                .sentRequestAtMillis(received)
                .receivedResponseAtMillis(received)
                .build();
    }

    @Override
    public CacheRequest putCache(String key, Response response) throws IOException {
        if (key == null) {
            return null;
        }
        // edit returns null while another edit of the same key is still open; nothing is cached in
        // that case.
        final DiskLruCache.Editor editor = cache.edit(name(key), DiskLruCache.ANY_SEQUENCE_NUMBER);
        if (editor == null) {
            return null;
        }
        BufferedSink meta = Okio.buffer(editor.newSink(ENTRY_META));
        meta.writeUtf8(String.valueOf(response.code())).writeByte('\n');
        meta.writeUtf8(response.message()).writeByte('\n');
        meta.writeUtf8(String.valueOf(response.receivedResponseAtMillis())).writeByte('\n');
        Headers headers = response.headers();
        meta.writeUtf8(String.valueOf(headers.size())).writeByte('\n');
        for (int i = 0; i < headers.size(); i++) {
            meta.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeByte('\n');
        }
        meta.close();
        // The entry is committed only when the body sink is closed, so the caller must write the
        // full body and then close it, or call abort.
        final Sink body = new ForwardingSink(editor.newSink(ENTRY_BODY)) {
            @Override
            public void close() throws IOException {
                super.close();
                editor.commit();
            }
        };
        return new CacheRequest() {
            @Override
            public Sink body() {
                return body;
            }

            @Override
            public void abort() {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                    // nothing was stored
                }
            }
        };
    }

    @Override
    public void remove(String key) throws IOException {
        if (key != null) {
            cache.remove(name(key));
        }
    }

    @Override
    public void removeAll() throws IOException {
        // Removes every entry, committed or not.
        cache.evictAll();
    }
}
