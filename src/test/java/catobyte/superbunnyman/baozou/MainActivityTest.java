/*
 * Robolectric tests of the launcher: the agreement dialog's accept and refuse buttons, the reward
 * path after agreement, and lifecycle calls reaching the ad bridge. They work through the
 * activity's package-visible adApi field, the shared GameApi.rewardListener and the
 * MetaAd.initialized flag, and they reset the static state they change.
 */
package catobyte.superbunnyman.baozou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAd;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.protocal.ProtocalApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void agreeSavesFlagAndInitsAds() {
        // Cleared so the result does not depend on an init left behind by an earlier test in the
        // same process.
        MetaAd.initialized = false;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // The flag is still false right after the click and becomes true only after the main
        // looper runs for a second, so accepting stores it through a delayed task on that looper.
        assertFalse(ProtocalApi.getIsAgreeProtocol(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ProtocalApi.getIsAgreeProtocol(activity));

        // A one-element array lets the anonymous listener record the reward, since captured locals
        // must be effectively final.
        boolean[] paid = new boolean[1];
        GameApi.rewardListener = new GameApi.RewardListener() {
            public void onRewardAdsSuccess() { paid[0] = true; }
            public void onRewardAdsFailed(String msg) { fail(msg); }
        };
        // The result must be reported before this call returns, because the listener is removed
        // straight afterwards and paid is checked after that.
        activity.adApi.adApiShowAds(AdsType.Vedio);
        GameApi.rewardListener = null;
        assertTrue(paid[0]);

        // A second launch, with the flag now stored, must open no new dialog, so the count of
        // shown dialogs stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refuseExits() {
        Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // checkExit throws instead of letting the process end, turning the exit that the cancel
        // button triggers into a catchable exception with status 0. checkPermission allows
        // everything else, including the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.btn_cancel).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lifecycleReachesAdBridge() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();
        // Back must finish the activity here, meaning the bridge did not consume the press.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Destruction is checked through the bridge's log under the tt_ads_imp tag, which must
        // hold an adApiDestroyAd entry.
        assertTrue(ShadowLog.getLogsForTag("tt_ads_imp").stream().anyMatch(l -> l.msg.startsWith("adApiDestroyAd")));
    }
}
