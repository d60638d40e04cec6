/*
 * Wraps the MetaAd SDK behind the IAdApi interface. App-level init starts the SDK and logs its
 * verification result. Activity init stores the Activity that later shows videos. Showing sends
 * reward and full-screen requests to VideoWrapper: full-screen videos are throttled by a static
 * timestamp, banners do nothing, and subclasses supply the other IAdApi methods.
 */
package ftnn.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAd;

import gamelib.api.AdsType;
import gamelib.api.IAdApi;

public abstract class CMAdImp implements IAdApi{
    public static final String Tag = "CMAdImp";
    Activity mActivity;
    @Override
    public void adApiInitAdApp(Application application) {
        MetaAd.init(application,
                "1568473855",
                verifyResult -> {
                    if ("success".equals( verifyResult)) {

                    } else if ("verification failed".equals( verifyResult)) {
                    }
                    Log.e(Tag,"_" +verifyResult);
                });
    }
    @Override
    public void adApiInitAd(final Activity activity,int on,boolean islog) {
        // adApiShowAds passes this field to VideoWrapper, so adApiInitAd must run before any ad is
        // shown.
        mActivity = activity;
    }

    @Override
    public boolean adApiCanShowAds(AdsType type) {
        // The answer ignores the ad type and depends only on whether the SDK supports this
        // version.
        return MetaAd.isInSupportVersion();
    }

    /**
     * Shared by all instances; 0 means no full-screen video has been shown yet, so the first check
     * passes.
     */
    static long last_video = 0;
    boolean full_video_limit()
    {
        long curtime = System.currentTimeMillis();
        // True only after more than 200,000 ms; e.g. a video last shown at t blocks a call at
        // t+150000.
        return curtime - last_video> 1000*200;
    }
    @Override
    public void adApiShowAds(AdsType type) {
        if(type == AdsType.Vedio) {
            VideoWrapper.showVideo(mActivity, true);
        }else if(type ==AdsType.Banner){

        }else{
            if(full_video_limit())
            {
                VideoWrapper.showVideo(mActivity, false);
                // Only full-screen videos update the timestamp, so reward videos are never
                // throttled and never delay a full-screen one.
                last_video = System.currentTimeMillis();
            }

        }
    }
    @Override
    public void adApiLoadAds(AdsType type) {

    }
    @Override
    public void adApiShowCenter() {

    }
}
