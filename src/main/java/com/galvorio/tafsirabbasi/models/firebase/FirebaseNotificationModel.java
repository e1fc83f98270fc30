package com.galvorio.tafsirabbasi.models.firebase;

/**
 * A notification under notifications/english, filled by the database from its public fields.
 */
public class FirebaseNotificationModel {
    public String title;
    public String body;
    public String feature_image;
    public String external_link;

    /**
     * Needed by Firebase; field names must match the database keys.
     */
    public FirebaseNotificationModel() {
    }
}
