/*
 * Completes CMAdImp as a concrete class. Load-and-show and pause/resume are no-ops, destroy and
 * show-center only log, rate decisions go to GameApi.defaultRateShowAd, and back presses are never
 * handled.
 */
package ftnn.income;

import android.app.Activity;
import android.util.Log;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class TTAdImp extends CMAdImp {
    private static final String Tag = "tt_ads_imp";
    public TTAdImp()
    {
    }
    @Override
    public void adApiLoadAndShowAds(AdsType type) {

    }

    @Override
    public void adApiOnPause(Activity ma) {
    }

    @Override
    public void adApiOnResume(Activity ma) {
    }
    @Override
    public void adApiDestroyAd() {
        Log.e(Tag,"adApiDestroyAd ");

    }
    @Override
    public void adApiShowCenter() {
        Log.e(Tag,"adApiShowCenter ");
    }

    @Override
    public boolean adApiRateShowAd(int rate) {
        return GameApi.defaultRateShowAd(rate);
    }


    @Override
    public boolean adApiBackPressed() {
        return false ;
    }
}
