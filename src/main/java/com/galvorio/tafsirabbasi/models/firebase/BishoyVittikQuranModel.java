package com.galvorio.tafsirabbasi.models.firebase;

/**
 * One entry of a topic (hadith, Quran verse or surah), filled by the database from its public
 * fields.
 */
public class BishoyVittikQuranModel {
    public String title;
    public String arabicText;
    public String englishText;
    public String ayatNo;

    /**
     * Needed by Firebase; field names must match the database keys.
     */
    public BishoyVittikQuranModel() {
    }
}
