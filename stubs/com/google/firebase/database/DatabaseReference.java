// Stand-in for the Firebase Realtime Database reference: a path into the JSON file named by the
// system property "firebase.database". Each listener added reads the file again and gets the
// snapshot at its path, or the failure, posted to the main thread, unless it is removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ValueEventListener> listening = new HashSet<>();
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        // A key containing slashes stays one key here; Firebase reads it as a nested path.
        childPath.add(key);
        return new DatabaseReference(childPath);
    }

    /** Nothing to cache: every listener reads the file. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reads once and calls back once; Firebase calls again on each change until the listener is
     * removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listening.add(listener);
        try {
            JsonElement value = readDatabase();
            for (String key : path) {
                value = DataSnapshot.child(value, key);
            }
            DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
            deliver(listener, () -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            DatabaseError error = new DatabaseError("Cannot read the database file: " + e);
            deliver(listener, () -> listener.onCancelled(error));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }

    /** Posts the callback to the main thread; it runs only if the listener is still added then. */
    private static void deliver(ValueEventListener listener, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listening.contains(listener)) {
                callback.run();
            }
        });
    }

    private static JsonElement readDatabase() throws IOException {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            return null;
        }
        try (JsonReader reader = new JsonReader(Files.newBufferedReader(Paths.get(file)))) {
            JsonElement root = new Gson().getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new MalformedJsonException("Text after the JSON document in " + file);
            }
            return root;
        }
    }
}
