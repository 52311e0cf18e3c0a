package com.cyroza.engine.support;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads plain JSON config files into maps. A file that is not plain JSON (such as an encrypted
 * one) reads as null; it is never decoded.
 */
public final class ConfFileReader {
    private ConfFileReader() {
    }

    public static Map read(String path) {
        String text = FileUtils.readText(path);
        if (text == null || !text.startsWith("{")) return null;
        try {
            JSONObject json = new JSONObject(text);
            Map map = new HashMap();
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String k = (String) keys.next();
                map.put(k, json.get(k));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value stored under key, or null. */
    public static Object findValue(JSONObject json, String key) {
        if (json == null || key == null) return null;
        return json.opt(key);
    }
}
