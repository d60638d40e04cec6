/*
 * Static helpers for the game: an app label lookup, a percentage-based random gate, and a relay
 * that forwards reward-video results to whatever RewardListener the game has installed. Each
 * reward method logs the result under the GameApi tag, then notifies the listener only if one is
 * set, so results that arrive with no listener are logged and dropped.
 */
package gamelib;

import android.content.Context;
import android.util.Log;

import java.util.Random;

public class GameApi {
    private final static String Tag = "GameApi";

    /**
     * Set by the game to receive the results of reward videos.
     */
    public interface RewardListener {
        void onRewardAdsSuccess();
        void onRewardAdsFailed(String msg);
    }
    /**
     * This is a single shared slot, so installing a listener replaces the previous one.
     */
    public static RewardListener rewardListener;
    private static final Random random = new Random();

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * True with a chance of rate in 100.
     */
    public static boolean defaultRateShowAd(int rate) {
        // nextInt(100) yields 0 to 99, so rate 0 never passes, 30 passes for 30 of the 100 values,
        // and any rate of 100 or more always passes.
        return random.nextInt(100) < rate;
    }

    public static void onRewardAdsSuccess() {
        Log.e(Tag, "onRewardAdsSuccess");
        if (rewardListener != null)
            rewardListener.onRewardAdsSuccess();
    }

    public static void onRewardAdsFailed(String msg) {
        Log.e(Tag, "onRewardAdsFailed " + msg);
        if (rewardListener != null)
            rewardListener.onRewardAdsFailed(msg);
    }
}
