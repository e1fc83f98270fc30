// Stand-in for the Firebase Realtime Database snapshot: a key and the JSON value under it (null
// for a missing path). Children come in Firebase key order; getValue maps the JSON through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        children.removeIf(child -> child.value == null);
        children.sort((a, b) -> compareKeys(a.key, b.key));
        return children;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        // For Object or Map targets, Gson turns whole JSON numbers into Double, where Firebase
        // gives Long.
        return value == null ? null : new Gson().fromJson(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    /** The value under key in an object or array, or null when there is none. */
    static JsonElement child(JsonElement value, String key) {
        if (value != null && value.isJsonObject()) {
            return value.getAsJsonObject().get(key);
        }
        Integer index = asInteger(key);
        if (value != null && value.isJsonArray() && index != null && index >= 0 && index < value.getAsJsonArray().size()) {
            return value.getAsJsonArray().get(index);
        }
        return null;
    }

    /** Firebase key order: integer keys first, numerically, then the rest as strings. */
    private static int compareKeys(String a, String b) {
        Integer x = asInteger(a);
        Integer y = asInteger(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
