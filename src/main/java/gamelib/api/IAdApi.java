/*
 * Contract between the game and an ad implementation: app and activity setup, checking, loading
 * and showing each AdsType, lifecycle forwarding, a rate gate and back-press handling.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

public interface IAdApi {
    void adApiInitAdApp(Application application);
    void adApiInitAd(Activity activity, int on, boolean islog);
    boolean adApiCanShowAds(AdsType type);
    void adApiShowAds(AdsType type);
    void adApiLoadAds(AdsType type);
    void adApiShowCenter();
    void adApiLoadAndShowAds(AdsType type);
    void adApiOnPause(Activity ma);
    void adApiOnResume(Activity ma);
    void adApiDestroyAd();
    boolean adApiRateShowAd(int rate);
    /**
     * Returns true when the press was consumed, in which case MainActivity skips its default
     * handling.
     */
    boolean adApiBackPressed();
}
