// Stand-in for myTarget SDK (not served): the full-screen page an InterstitialAd is shown on (plain
// text and a close button); closing it dismisses the ad.
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This page shows fixed placeholder text instead of the creative the real SDK would load, and it
 * reports only display and dismissal to the ad.
 */
public class PlaceholderInterstitialActivity extends Activity {
    private static InterstitialAd showing;
    private InterstitialAd ad;

    static void start(Context context, InterstitialAd interstitialAd) {
        showing = interstitialAd;
        Intent intent = new Intent(context.getApplicationContext(), PlaceholderInterstitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing;
        showing = null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Test ad\nThis is a test ad.");
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
        if (ad != null) {
            ad.displayed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.dismissed();
            ad = null;
        }
    }
}
