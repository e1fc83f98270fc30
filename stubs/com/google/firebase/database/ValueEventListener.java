// Stand-in for the Firebase Realtime Database listener: gets a path's snapshot or the read failure.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
