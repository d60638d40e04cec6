package gamelib.protocal;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the policy page from assets named by the extra xml_path, else the privacy policy.
 */
public class ProtocalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout; tests find it as the only child of android.R.id.content.
        WebView webView = new WebView(this);
        setContentView(webView);
        String path = getIntent().getStringExtra("xml_path");
        webView.loadUrl("file:///android_asset/" + (path != null ? path : "privacy_policy.html"));
    }
}
