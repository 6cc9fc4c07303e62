// Stand-in for Google's consent SDK: the debug geography that the app forces.
package com.google.ads.consent;

public enum DebugGeography {
    /**
     * Google's enum also has disabled and not-EEA values; this stub has only EEA.
     */
    DEBUG_GEOGRAPHY_EEA
}
