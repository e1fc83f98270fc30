// Stand-in for the Google consent SDK's debug geography.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
