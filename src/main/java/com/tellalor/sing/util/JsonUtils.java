/*
 * Static JSON helpers sharing one Gson with default settings. They read a file into an object,
 * split a JSON array into a typed list, and convert strings to and from objects.
 */
package com.tellalor.sing.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static Gson gson = new GsonBuilder().create();

    public static <T> T readJsonFile(String jsonFilePath, Class<T> tClass) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new FileReader(jsonFilePath));
        String str;
        StringBuilder buf = new StringBuilder();
        // Lines are joined without newlines; JSON treats line breaks as whitespace, so parsing is
        // unaffected.
        while ((str = bufferedReader.readLine()) != null) {
            buf.append(str);
        }
        bufferedReader.close();
        return gson.fromJson(buf.toString(), tClass);
    }

    public static <T> List<T> parseJsonArray(String jsonArray, Class<T> tClass) {
        // Throws if the text is not a JSON array; each element is converted separately with the
        // shared Gson.
        JsonArray array = new JsonParser().parse(jsonArray).getAsJsonArray();
        List<T> listOfT = new ArrayList<>();
        for (JsonElement element : array) {
            listOfT.add(gson.fromJson(element, tClass));
        }
        return listOfT;
    }

    public static <T> T fromJson(String jsonArray, Class<T> tClass) {
        return gson.fromJson(jsonArray, tClass);
    }

    public static String toJson(Object object) {
        // Any serialization error yields "{}" instead of an exception.
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            return "{}";
        }
    }
}
