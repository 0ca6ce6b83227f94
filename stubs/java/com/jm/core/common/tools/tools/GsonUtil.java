/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.tools;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses with Gson; null when the input is null or can't be parsed.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T gsonToBean(JSONObject json, Class<T> cls) {
        return json == null ? null : gsonToBean(json.toString(), cls);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new, changeable list with one bean per element of the array.
     */
    public static <T> List<T> gsonToList(JSONArray array, Class<T> cls) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                list.add(item == JSONObject.NULL ? null : GSON.fromJson(item.toString(), cls));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }
}
