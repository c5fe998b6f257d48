// Stand-in for Firebase Cloud Messaging, which needs Google Play services and the messaging
// server: it keeps the topics it was asked to subscribe to and receives nothing.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final List<String> topics = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Only records the topic, whereas the library's call returns a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
