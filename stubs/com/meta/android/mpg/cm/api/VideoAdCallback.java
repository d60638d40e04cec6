/* Stand-in for the MetaAd SDK's video ad callback. */
package com.meta.android.mpg.cm.api;

public interface VideoAdCallback {
    void onVideoShow();
    void onVideoShowSkip();
    void onVideoShowFail(String msg);
    void onVideoReward();
    void onVideoClose(boolean isInteractive);
    void onVideoClick();
}
