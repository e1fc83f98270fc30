package com.galvorio.tafsirabbasi.models.firebase;

/**
 * A topic, named by its key in the database.
 */
public class BishoyVittikQuranTopicModel {
    public String topicName;

    /**
     * Built by hand from a key. It has no no-argument constructor, so Firebase cannot create it.
     */
    public BishoyVittikQuranTopicModel(String topicName) {
        this.topicName = topicName;
    }
}
