// Stand-in for Google Mobile Ads (play-services-ads, not served): the full-screen page an
// interstitial is shown on (plain text and a close button); closing it ends the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This page shows fixed placeholder text instead of an ad creative served by the real SDK, and its
 * listener only ever hears onAdOpened and onAdClosed.
 */
public class PlaceholderAdActivity extends Activity {
    private static AdListener showing;
    private AdListener listener;

    static void start(Context context, AdListener adListener) {
        showing = adListener;
        Intent intent = new Intent(context.getApplicationContext(), PlaceholderAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = showing;
        showing = null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(Placeholder.HEADLINE + "\n" + Placeholder.BODY);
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
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onAdClosed();
            listener = null;
        }
    }
}
