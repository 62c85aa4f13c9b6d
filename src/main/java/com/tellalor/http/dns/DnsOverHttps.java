/*
 * Resolves a host name to IPv4 addresses. Address literals, and every name when no resolver URL is
 * set, go to InetAddress. Otherwise it runs a blocking GET through the given client and reads A
 * records from the JSON "Answer" array. A failed request, bad JSON or an empty answer all surface
 * as UnknownHostException.
 */
package com.tellalor.http.dns;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks a host up over HTTPS (the JSON form of DNS over HTTPS) at the resolver URL given, through
 * the app's OkHttpClient. An address literal is its own answer; with no resolver URL the system
 * resolver answers.
 */
public class DnsOverHttps {
    private final OkHttpClient client;
    private final HttpUrl resolverUrl;

    public DnsOverHttps(OkHttpClient client, HttpUrl resolverUrl) {
        this.client = client;
        this.resolverUrl = resolverUrl;
    }

    public List<InetAddress> lookupHttps(String host) throws IOException {
        List<InetAddress> result = new ArrayList<>();
        if (isAddress(host) || resolverUrl == null) {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                result.add(address);
            }
            return result;
        }
        // Asks only for type A, so only IPv4 addresses come back from the resolver.
        HttpUrl url = resolverUrl.newBuilder().addQueryParameter("name", host).addQueryParameter("type", "A").build();
        Request request = new Request.Builder().url(url).header("Accept", "application/dns-json").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new UnknownHostException(host + ": resolver answered " + response.code());
            }
            JSONArray answers = new JSONObject(response.body().string()).optJSONArray("Answer");
            for (int i = 0; answers != null && i < answers.length(); i++) {
                JSONObject answer = answers.getJSONObject(i);
                // Type 1 is an A record; other answers in the list, such as CNAME (type 5), are
                // skipped.
                if (answer.optInt("type") == 1) {
                    result.add(InetAddress.getByName(answer.getString("data")));
                }
            }
        } catch (org.json.JSONException e) {
            // A JSON parse error is reported as a failed lookup, so callers handle a single
            // exception type.
            throw new UnknownHostException(host + ": " + e.getMessage());
        }
        // A successful reply that has no A record still counts as a failure.
        if (result.isEmpty()) {
            throw new UnknownHostException(host);
        }
        return result;
    }

    private static boolean isAddress(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }
}
