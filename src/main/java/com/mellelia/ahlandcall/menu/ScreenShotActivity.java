/*
 * Shows a help screen that asks the user for screenshots and lets them send a prefilled feedback
 * email. onCreate sets up the toolbar, then initViews binds the description, button and four image
 * views before loadContent fills them, so initViews must run first or loadContent works on null
 * fields. loadContent puts the device maker and model into the description, loads four bundled
 * drawables with Glide and hands the send button a listener built with this activity. sendFeedback
 * builds an ACTION_SEND intent whose body lists the app version, Android release, device and
 * screen details.
 */
package com.mellelia.ahlandcall.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

public class ScreenShotActivity extends BaseActivity {

    /**
     * Assigned in initViews and read by loadContent; these stay null until onCreate has called
     * initViews.
     */
    private TextView descriptionView;
    private Button sendButton;
    private MyImageView screenshot1, screenshot2, screenshot3, screenshot4;

    @Override
    public void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "请用户截图页面");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_screenshot));
        toolbar.setTitleTextColor(getResources().getColor(R.color.Theme_Text));

        setSupportActionBar(toolbar);

        initViews();
        loadContent();
    }

    private void initViews() {
        descriptionView = (TextView) findViewById(R.id.screenshot_description);
        sendButton = (Button) findViewById(R.id.send_button);
        screenshot1 = (MyImageView) findViewById(R.id.screenshot_item1);
        screenshot1.setPosition("screenshot 1");
        screenshot2 = (MyImageView) findViewById(R.id.screenshot_item2);
        screenshot2.setPosition("screenshot 2");
        screenshot3 = (MyImageView) findViewById(R.id.screenshot_item3);
        screenshot3.setPosition("screenshot 3");
        screenshot4 = (MyImageView) findViewById(R.id.screenshot_item4);
        screenshot4.setPosition("screenshot 4");
    }

    private void loadContent() {
        String manufacturer = Build.MANUFACTURER;
        String modelName = Build.MODEL;
        // For example, a maker "Acme" and model "X1" give "Acme(X1)", which is then wrapped in an
        // orange font tag.
        String modelString = manufacturer + "(" + modelName + ")";

        // popular_apps fills the first format argument of screenshot_description and the coloured
        // model string fills the second; Html.fromHtml renders the font tag as coloured text
        // instead of showing it literally.
        String versionName = getString(R.string.popular_apps);
        descriptionView.setText(Html.fromHtml(getString(R.string.screenshot_description, versionName,
                "<font color=\"#FF6600\">" + modelString + "</font>")));

        // Resource ids are boxed to Integer so Glide loads them as drawable resources; crossFade
        // fades each image in when it arrives.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.mellelia_screenshot1))
                .crossFade()
                .into(screenshot1);
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.mellelia_screenshot2))
                .crossFade()
                .into(screenshot2);
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.mellelia_screenshot3))
                .crossFade()
                .into(screenshot3);
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.mellelia_screenshot4))
                .crossFade()
                .into(screenshot4);

        // The listener is given this activity, and sendFeedback is package-private, so code in
        // this package can call it.
        sendButton.setOnClickListener(new ScreenShotClickListener(this));
    }

    /**
     * Builds and starts a send intent; if no activity can handle it, the ActivityNotFoundException
     * is only printed and the user sees nothing.
     */
    final void sendFeedback() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String modelName = Build.MODEL;
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/plain");
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            // The subject is maker and model separated by a space, without the parentheses used in
            // the on-screen text.
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, manufacturer + " " + modelName);

            StringBuilder textContent = new StringBuilder();
            //Version
            try {
                // The label is appended before getPackageInfo runs, so if the lookup throws, the
                // body keeps the version label with no value and goes on to the newline below.
                textContent.append(getString(R.string.version)).append(
                        getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            textContent.append("\n");
            //Version of Android
            textContent.append(getString(R.string.os_version)).append(Build.VERSION.RELEASE);
            textContent.append("\n");
            //Device info
            textContent.append(getString(R.string.manufacturer)).append(manufacturer);
            textContent.append("\n");
            textContent.append(getString(R.string.model_name)).append(modelName);
            textContent.append("\n");

            //Disp Info
            textContent.append(AppUtils.getScreenWidth(this)).append("*").append(AppUtils.getScreenHeight(this)).append("_").append(AppUtils.getDensity(this));

            textContent.append("\n");
            // Two newlines leave a blank line between the device details and the mail_description
            // text.
            textContent.append("\n");

            //Content Title
            textContent.append(getString(R.string.mail_description));

            mailIntent.putExtra(Intent.EXTRA_TEXT, textContent.toString());

            // When Gmail is installed, the intent is pinned to that package so it opens directly;
            // otherwise the system picks a handler.
            if (AppUtils.isGmailInstalled(this)) {
                mailIntent.setPackage("com.google.android.gm");
            }
            startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clears Glide's in-memory cache, including images loaded here, before the superclass
        // teardown runs.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled, yet every item, handled or not, is reported as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
