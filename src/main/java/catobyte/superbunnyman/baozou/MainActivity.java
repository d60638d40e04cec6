/*
 * Gates ad startup behind the privacy agreement. onCreate checks the stored agreement flag and
 * either starts the ad bridge at once or shows the agreement dialog, whose accept click stores the
 * flag and then starts it. The IAdApi held in adApi receives every later lifecycle call (pause,
 * resume, destroy and back presses), whether or not ads were started.
 */
package catobyte.superbunnyman.baozou;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import ftnn.income.TTAdImp;
import gamelib.api.IAdApi;
import gamelib.protocal.ProtocalApi;
import gamelib.protocal.SharedInfoService;

/**
 * Launcher: asks for the privacy agreement once, then starts the ad bridge.
 */
public class MainActivity extends Activity {
    /**
     * Created with the activity and used by every lifecycle method below; the tests reach it
     * directly through this package-visible field.
     */
    IAdApi adApi = new TTAdImp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProtocalApi.getIsAgreeProtocol(this)) {
            initAds();
        } else {
            ProtocalApi.showProtocalDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is saved before initAds runs, so a later launch that finds it set
                    // skips the dialog.
                    SharedInfoService.getInstance(MainActivity.this).setIsAgreeProtocol(true);
                    initAds();
                }
            });
        }
    }

    void initAds() {
        // Application-wide setup runs before the per-activity setup; both run only once agreement
        // is known.
        adApi.adApiInitAdApp(getApplication());
        adApi.adApiInitAd(this, 0, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adApi.adApiOnPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adApi.adApiOnResume(this);
    }

    @Override
    protected void onDestroy() {
        // Ad resources are released before the superclass tears the activity down.
        adApi.adApiDestroyAd();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The bridge gets the first chance at Back. Only when it returns false does the activity
        // handle it, which by default finishes it.
        if (!adApi.adApiBackPressed()) {
            super.onBackPressed();
        }
    }
}
