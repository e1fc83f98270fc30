package com.galvorio.tafsirabbasi.global;

/**
 * Whether the user has the premium (ad-free) app. The app has no purchase flow, so it stays false.
 */
public class ConnectionClass {
    /**
     * Boxed. The !premium checks unbox it, so setting it to null would throw.
     */
    public static Boolean premium = false;
}
