package com.lansabex.bridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The arguments of one call from a page, in the order the page sent them, each by name. Named
 * getters answer like JSONObject's opt methods: a missing or mistyped argument gives "", 0 or
 * false.
 */
public class ArgList extends ArrayList<ArgList.Arg> {

    public static class Arg {
        private final String name;
        private final Object value;

        public Arg(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }

    private final JSONObject json;

    public ArgList(JSONObject json) {
        this.json = json;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            add(new Arg(key, json.opt(key)));
        }
    }

    public String getString(String name) {
        return json.optString(name);
    }

    public int getInt(String name) {
        return json.optInt(name);
    }

    public boolean getBoolean(String name) {
        return json.optBoolean(name);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
