/*
 * Turns MetaAd video callbacks into game results. showVideo requests a video at
 * FtnnApi.Full_Video_PosId and registers a new wrapper that holds the reward flag. Only the reward
 * callback on a reward-flagged wrapper reports success to GameApi. Every show failure calls
 * GameApi.onRewardAdsFailed, and the other callbacks only log.
 */
package ftnn.income;

import android.app.Activity;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAd;
import com.meta.android.mpg.cm.api.VideoAdCallback;

import ftnn.FtnnApi;

import gamelib.GameApi;

public class VideoWrapper implements VideoAdCallback {
    public static final String Tag = "VideoWrapper";
    Activity mActivity;
    /**
     * Set once per call, because reward and full-screen videos share one position id and differ
     * only in this flag.
     */
    boolean isReward = false;
    public VideoWrapper(Activity act,boolean isReward)
    {
        mActivity = act;
        this.isReward = isReward;
    }

    public static void showVideo(Activity act,boolean isReward)
    {
        MetaAd.showVideoAd(
                act,
                FtnnApi.Full_Video_PosId,
                new VideoWrapper(act,isReward));
    }

    @Override
    public void onVideoShow() {
        Log.e(Tag,"_ onVideoShow isReward " +isReward);
    }

    @Override
    public void onVideoShowSkip() {
        Log.e(Tag,"_ onVideoShowSkip");
    }

    @Override
    public void onVideoShowFail(String msg)
    {
        if ("uninitialized verification".equals(msg)) {

        } else if ("version not support".equals(msg)) {

        }

        // Runs for non-reward videos as well, so full-screen failures also reach the reward
        // failure path.
        GameApi.onRewardAdsFailed(msg);
        Log.e(Tag, "_ onVideoShowFail "+msg);
    }

    @Override
    public void onVideoReward() {
        if(isReward)
            GameApi.onRewardAdsSuccess();
        Log.e(Tag, "_ onVideoReward ");
    }

    @Override
    public void onVideoClose(boolean isInteractive) {
        Log.e(Tag, "_ onVideoClose "+isInteractive);
    }

    @Override
    public void onVideoClick() {
        Log.e(Tag, "_ onVideoClick");
    }



}
