// Stand-in for Firebase Cloud Messaging: keeps the process's set of subscribed topics and logs
// each change (no messaging service here).
package com.google.firebase.messaging;

import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Returns nothing here; Firebase returns a Task.
     */
    public synchronized void subscribeToTopic(String topic) {
        if (topics.add(topic)) {
            Log.i(TAG, "Subscribed to " + topic + "; topics: " + topics);
        }
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        if (topics.remove(topic)) {
            Log.i(TAG, "Unsubscribed from " + topic + "; topics: " + topics);
        }
    }
}
