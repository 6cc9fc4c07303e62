// Stand-in for AdMob's AdSize: only the banner size that the app names.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No width or height here, unlike AdMob's AdSize.
     */
    public static final AdSize BANNER = new AdSize();
}
