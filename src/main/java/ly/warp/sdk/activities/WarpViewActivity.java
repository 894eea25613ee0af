/*
 * Opens one web page. createIntentFromURL stores the URL under a private extra key, and onCreate
 * reads that same key back and loads it into a WebView that is the whole content view, so callers
 * must build the intent through that method.
 */
package ly.warp.sdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the URL it was started with in a web view.
 */
public class WarpViewActivity extends Activity {

    private static final String EXTRA_URL = "ly.warp.sdk.EXTRA_URL";

    // Intent that starts this activity on the given URL
    public static Intent createIntentFromURL(Context context, String url) {
        return new Intent(context, WarpViewActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
