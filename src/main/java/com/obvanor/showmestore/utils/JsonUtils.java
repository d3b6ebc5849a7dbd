package com.obvanor.showmestore.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    /**
     * The members of a JSON object as texts: a string or number as it is, an object or array as its JSON.
     */
    public static Map<String, String> Json2Map(String json) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
