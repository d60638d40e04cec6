/*
 * Stand-in for the MetaAd ad SDK, which no registry serves: it shows no real ads. init answers
 * "success"; showVideoAd plays a video to its end at once, or fails as the SDK does before init.
 */
package com.meta.android.mpg.cm;

import android.app.Activity;
import android.app.Application;

import com.meta.android.mpg.cm.api.InitCallback;
import com.meta.android.mpg.cm.api.VideoAdCallback;

public class MetaAd {
    /** Set by init; a test may clear it. */
    public static boolean initialized;

    public static void init(Application application, String appKey, InitCallback callback) {
        initialized = true;
        callback.onVerify("success");
    }

    public static boolean isInSupportVersion() {
        return true;
    }

    public static void showVideoAd(Activity activity, int posId, VideoAdCallback callback) {
        if (!initialized) {
            callback.onVideoShowFail("uninitialized verification");
        } else if (!isInSupportVersion()) {
            callback.onVideoShowFail("version not support");
        } else {
            callback.onVideoShow();
            callback.onVideoReward();
            callback.onVideoClose(false);
        }
    }
}
