/*
 * Robolectric tests of the privacy prompt helpers: the dialog MainActivity opens on each channel
 * and the policy page each link starts, the simpler two-button prompt, and the resource and
 * screen-size lookups. pageOf follows a started intent into ProtocalActivity and reads the URL its
 * WebView loaded, so each link check covers both the intent and the page. Because
 * GameConfig.channel is static, it is restored to Meta after each test.
 */
package gamelib.protocal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import catobyte.superbunnyman.baozou.MainActivity;
import catobyte.superbunnyman.baozou.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gamelib.GameConfig;
import gamelib.api.Channel;

@RunWith(RobolectricTestRunner.class)
public class ProtocalApiTest {
    @After
    public void tearDown() {
        GameConfig.channel = Channel.Meta;
    }

    static String pageOf(Intent intent) {
        // Fails early if the link started some other activity, before trying to build it.
        assertEquals(ProtocalActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ProtocalActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // ProtocalActivity sets the WebView as its whole content view, so it is the first child of
        // the content frame.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void promptOnBuildChannelLinksPrivacyPolicy() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
        assertTrue(text, text.startsWith("欢迎来到《Security》"));
        // On the default Meta channel the message lacks the service-terms wording, and the second
        // link is hidden.
        assertFalse(text, text.contains("服务条款"));
        assertEquals(View.GONE, dialog.findViewById(R.id.permissions_2).getVisibility());
        dialog.findViewById(R.id.permissions_1).performClick();
        assertEquals("file:///android_asset/privacy_policy.html", pageOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void promptOnHuaweiLinksServicePolicy() {
        // Switched before the activity starts so the prompt is built for Huawei; tearDown restores
        // Meta.
        GameConfig.channel = Channel.Huawei;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View link = ShadowDialog.getLatestDialog().findViewById(R.id.permissions_2);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        assertEquals("file:///android_asset/service_policy.html", pageOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void firstPromptFormButtons() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] ok = new int[1];
        ProtocalApi.showProtocalDialog(activity, (d, which) -> ok[0]++);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("《Security》"));
        // In this form the negative button is the one that runs the supplied listener, counted
        // once after the looper idles.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ok[0]);
        // The positive button instead opens the privacy policy page and leaves the dialog showing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/privacy_policy.html", pageOf(shadowOf(activity).getNextStartedActivity()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void resourceAndScreenHelpers() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Lookups by name return the generated R constants, and an unknown name returns 0.
        assertEquals(R.id.btn_ok, ProtocalApi.getIdResourceId(activity, "btn_ok"));
        assertEquals(R.layout.dynamic_permissions_layout, ProtocalApi.getLayoutResourceId(activity, "dynamic_permissions_layout"));
        assertEquals(R.style.AppTheme, ProtocalApi.getStyleResourceId(activity, "AppTheme"));
        assertEquals(0, ProtocalApi.getIdResourceId(activity, "no_such_id"));
        // xhdpi has density 2.0, so 1.3 dp is 2.6 px; the expected 3 means the value is rounded,
        // not truncated to 2.
        assertEquals(3, ProtocalApi.dip2px(activity, 1.3f));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ProtocalApi.getScreenWidth(activity));
        // A null context still yields metrics, with zero width, rather than throwing.
        assertEquals(0, ProtocalApi.getDisplayMetrics(null).widthPixels);
    }
}
