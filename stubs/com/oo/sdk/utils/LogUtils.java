// Stand-in for the ad SDK's log helper: a debug line under one tag.
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "BusinessAd";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
