/*
 * Robolectric tests of TTAdImp used on its own, without MainActivity: reward-video results before
 * and after app-level init, the full-screen video time gate, and the rate rule. Each test starts
 * from a cleared MetaAd.initialized and CMAdImp.last_video, an activity-level init, and a listener
 * that appends "success" or the failure message to results, so the order of outcomes can be
 * compared as a list.
 */
package ftnn.income;

import static org.junit.Assert.*;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import gamelib.GameApi;
import gamelib.api.AdsType;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    TTAdImp ads = new TTAdImp();
    List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        MetaAd.initialized = false;
        CMAdImp.last_video = 0;
        // Only the activity-level init runs here; each test decides whether to add adApiInitAdApp.
        ads.adApiInitAd(Robolectric.setupActivity(Activity.class), 0, false);
        GameApi.rewardListener = new GameApi.RewardListener() {
            public void onRewardAdsSuccess() { results.add("success"); }
            public void onRewardAdsFailed(String msg) { results.add(msg); }
        };
    }

    @After
    public void tearDown() {
        GameApi.rewardListener = null;
    }

    @Test
    public void rewardVideoFailsBeforeInitAndPaysAfter() {
        // This first show comes before adApiInitAdApp and must fail with the uninitialized
        // message; the second must pay, giving exactly that two-entry list.
        ads.adApiShowAds(AdsType.Vedio);
        ads.adApiInitAdApp(RuntimeEnvironment.getApplication());
        assertTrue(ads.adApiCanShowAds(AdsType.Vedio));
        ads.adApiShowAds(AdsType.Vedio);
        assertEquals(List.of("uninitialized verification", "success"), results);
    }

    @Test
    public void fullScreenVideoShowsOncePer200sAndPaysNothing() {
        ads.adApiInitAdApp(RuntimeEnvironment.getApplication());
        ads.adApiShowAds(AdsType.FullVedio);
        ads.adApiShowAds(AdsType.FullVedio);
        ads.adApiShowAds(AdsType.Banner);
        // Moving the stored time back by 200001 ms, just over 200 seconds, puts the next request
        // outside the gap. Of the three FullVedio calls, only the first and the last show, so the
        // count is 2.
        CMAdImp.last_video -= 200001;
        ads.adApiShowAds(AdsType.FullVedio);
        long shows = ShadowLog.getLogsForTag(VideoWrapper.Tag).stream()
                .filter(l -> l.msg.startsWith("_ onVideoShow isReward")).count();
        assertEquals(2, shows);
        // Full-screen shows never reach the reward listener.
        assertTrue(results.isEmpty());
    }

    @Test
    public void rateRule() {
        // Rates 0 and 100 are the two bounds whose outcome holds for every random draw.
        assertFalse(ads.adApiRateShowAd(0));
        assertTrue(ads.adApiRateShowAd(100));
    }
}
