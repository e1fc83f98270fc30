package com.galvorio.tafsirabbasi.models.firebase;

/**
 * A dua under dua/english, filled by the database from its public fields.
 */
public class FirebaseDuaModel {
    public String name;
    public String arabicText;
    public String banglaText;
    public String banglaTranslation;
    public String englishTranslation;
    public String importance;

    /**
     * Needed by Firebase; each field name must match its database key.
     */
    public FirebaseDuaModel() {
    }
}
