/*
 * Help screen that shows seven illustrated steps. onCreate gives each MyImageView a position
 * string equal to the name of the drawable it will show, then Glide loads those drawables by
 * resource id with a cross-fade. Glide's memory cache is cleared on destroy, and the toolbar's
 * home button finishes the screen.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.MyImageView;

public class HelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setTitle(getString(R.string.help));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        // Strings and drawables are paired by name, help_1 through help_5, with steps 2 and 4
        // split into two images each; an added image needs both a matching string and a matching
        // load.
        MyImageView imageView = (MyImageView) findViewById(R.id.help_image_0);
        imageView.setPosition("help_1");

        MyImageView imageView2 = (MyImageView) findViewById(R.id.help_image_1_0);
        imageView2.setPosition("help_2_1");

        MyImageView imageView3 = (MyImageView) findViewById(R.id.help_image_1_1);
        imageView3.setPosition("help_2_2");

        MyImageView imageView4 = (MyImageView) findViewById(R.id.help_image_2);
        imageView4.setPosition("help_3");

        MyImageView imageView5 = (MyImageView) findViewById(R.id.help_image_3_0);
        imageView5.setPosition("help_4_1");

        MyImageView imageView6 = (MyImageView) findViewById(R.id.help_image_3_1);
        imageView6.setPosition("help_4_2");

        MyImageView imageView7 = (MyImageView) findViewById(R.id.help_image_4);
        imageView7.setPosition("help_5");

        // Each drawable resource goes through Glide's decoding and caching, and crossFade fades
        // the image in once it is decoded.
        Glide.with(this).load(Integer.valueOf(R.drawable.help_1)).crossFade().into(imageView);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_2_1)).crossFade().into(imageView2);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_2_2)).crossFade().into(imageView3);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_3)).crossFade().into(imageView4);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_4_1)).crossFade().into(imageView5);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_4_2)).crossFade().into(imageView6);
        Glide.with(this).load(Integer.valueOf(R.drawable.help_5)).crossFade().into(imageView7);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // clearMemory empties Glide's whole memory cache, not only this screen's help bitmaps,
        // before the activity is torn down.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

}
