/*
 * Converts between JSON and objects through one shared Gson instance. Null or empty input gives
 * null for a single object and an empty list for an array.
 */
package com.leon.filemanagerlibrary.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static Gson mGson;

    static {
        mGson = new Gson();
    }

    private GsonUtil() {
    }

    public static <T> T stringToObject(String json, Class<T> clazz)
            throws JsonSyntaxException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON throws JsonSyntaxException to the caller.
        return mGson.fromJson(json, clazz);
    }

    public static <T> String objectToString(T obj) {
        if (obj == null) {
            return null;
        }
        return mGson.toJson(obj);
    }

    // 格式：[{},{}]
    public static <T> List<T> stringToListObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<T>();
        }

        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // A non-array JSON input makes getAsJsonArray throw. Each element is converted with clazz,
        // so the element type is known at runtime.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }
}
