// Stand-in for Google's ad sizes (the ad service can't be had here): the one size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no width or height, unlike the library's constant.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
