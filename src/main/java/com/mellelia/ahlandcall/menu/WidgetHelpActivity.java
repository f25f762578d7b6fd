/*
 * Shows the steps for using the widget as seven images under a toolbar. Each image view is found
 * by id, given a name that matches its drawable through setPosition, and filled by Glide from that
 * drawable with a cross-fade. Leaving the screen clears Glide's memory cache, and the Home item
 * closes the screen.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.MyImageView;

public class WidgetHelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_help);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.how_to_use_widget));
        toolbar.setTitleTextColor(getResources().getColor(R.color.primary_text));
        setSupportActionBar(toolbar);

        // The casts need these ids to be MyImageView views in activity_widget_help; any other view
        // type throws ClassCastException.
        MyImageView step1 = (MyImageView) findViewById(R.id.step1);
        MyImageView step1_1 = (MyImageView) findViewById(R.id.step1_1);
        MyImageView step2 = (MyImageView) findViewById(R.id.step2);
        MyImageView step3 = (MyImageView) findViewById(R.id.step3);
        MyImageView step3_1 = (MyImageView) findViewById(R.id.step3_1);
        MyImageView step4_1 = (MyImageView) findViewById(R.id.step4_1);
        MyImageView step4_2 = (MyImageView) findViewById(R.id.step4_2);

        // Each name passed to setPosition repeats the view's drawable name, so adding a step means
        // keeping the id, the name and the drawable in line.
        step1.setPosition("help_widget_1");
        step1_1.setPosition("help_widget_1_1");
        step2.setPosition("help_widget_2");
        step3.setPosition("help_widget_3");
        step3_1.setPosition("help_widget_3_1");
        step4_1.setPosition("help_widget_4_1");
        step4_2.setPosition("help_widget_4_2");

        // Integer.valueOf makes Glide load a resource id, and Glide.with(this) ties each load to
        // this activity's lifecycle.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_1))
                .crossFade()
                .into(step1);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_1_1))
                .crossFade()
                .into(step1_1);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_2))
                .crossFade()
                .into(step2);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_3))
                .crossFade()
                .into(step3);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_3_1))
                .crossFade()
                .into(step3_1);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_4_1))
                .crossFade()
                .into(step4_1);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.help_widget_4_2))
                .crossFade()
                .into(step4_2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy and frees the bitmaps held in Glide's memory cache.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    /**
     * Only Home is handled, by finishing; every item is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
