package com.garrerel.gatedesign;

/**
 * Build settings that the code reads. The banner unit id is Google's published test banner unit.
 */
public final class BuildConfig {
    public static final String gridview_Activity_banner_ad_unit_id = "ca-app-pub-3940256099942544/6300978111";
}
