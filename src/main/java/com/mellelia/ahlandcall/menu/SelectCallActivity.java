/*
 * Shows a list of choices for the default caller picture. In onCreate, addCallItems fills
 * callItems with labelled Option entries once, the whole list goes to an IconListAdapter, and taps
 * go to a listener built with this activity. Glide's memory cache is cleared on destroy.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.IconListAdapter;
import com.mellelia.ahlandcall.obj.Option;
import com.mellelia.ahlandcall.util.Analytics;

import java.util.ArrayList;

public class SelectCallActivity extends BaseActivity {
    /**
     * Filled only by addCallItems, before the adapter is created. The order of adds is the order
     * the adapter receives, so inserting or moving an entry shifts every later position.
     */
    ArrayList<Option> callItems = new ArrayList<Option>();

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on each start, so returning to this screen reports another view.
        Analytics.sendScreenView(this, "选择默认来电头像页面");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.selectcall));
        toolbar.setTitleTextColor(getResources().getColor(R.color.Theme_Text));

        setSupportActionBar(toolbar);
        ListView contactListView = (ListView) findViewById(R.id.contact_listview);
        // The items must be added before the adapter is built, because the adapter receives this
        // list as its data.
        addCallItems();
        contactListView.setAdapter(new IconListAdapter(this, callItems));
        contactListView.setOnItemClickListener(new SelectCallItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds thirteen entries. The first four carry -1 as their value and the remaining nine carry a
     * drawable resource id, so the value alone separates the text-only entries from the image
     * entries.
     */
    private void addCallItems() {
        Option customCallItem = new Option();
        // -1 is not a drawable id, so any code reading this value has to treat these four entries
        // apart from the image entries below.
        customCallItem.setValue(-1);
        customCallItem.setLabel(getString(R.string.selfpict));
        callItems.add(customCallItem);

        Option generateImageItem = new Option();
        generateImageItem.setValue(-1);
        generateImageItem.setLabel(getString(R.string.defaultpict_avoid));
        callItems.add(generateImageItem);

        Option divideItem = new Option();
        divideItem.setValue(-1);
        divideItem.setLabel(getString(R.string.defaultpict_slect));
        callItems.add(divideItem);

        Option callItem1 = new Option();
        callItem1.setValue(-1);
        callItem1.setLabel(getString(R.string.defaultpict_sex1));
        callItems.add(callItem1);

        Option mericsItem = new Option();
        // From here on, each value is a drawable id paired with its label. The ids are not in
        // numeric order; the order of adds, not the image number, sets each entry's position.
        mericsItem.setValue(R.drawable.callimg9);
        mericsItem.setLabel(getString(R.string.defaultpict_img9));
        callItems.add(mericsItem);

        Option italyItem = new Option();
        italyItem.setValue(R.drawable.callimg8);
        italyItem.setLabel(getString(R.string.defaultpict_img8));
        callItems.add(italyItem);

        Option franceItem = new Option();
        franceItem.setValue(R.drawable.callimg6);
        franceItem.setLabel(getString(R.string.defaultpict_img6));
        callItems.add(franceItem);

        Option divideItem2 = new Option();
        divideItem2.setValue(R.drawable.callimg1);
        divideItem2.setLabel(getString(R.string.defaultpict_img1));
        callItems.add(divideItem2);

        Option callItem2 = new Option();
        callItem2.setValue(R.drawable.callimg7);
        callItem2.setLabel(getString(R.string.defaultpict_img7));
        callItems.add(callItem2);

        Option callItem21 = new Option();
        callItem21.setValue(R.drawable.callimg2);
        callItem21.setLabel(getString(R.string.defaultpict_img2));
        callItems.add(callItem21);

        Option callItem22 = new Option();
        callItem22.setValue(R.drawable.callimg3);
        callItem22.setLabel(getString(R.string.defaultpict_img3));
        callItems.add(callItem22);

        Option callItem23 = new Option();
        callItem23.setValue(R.drawable.callimg0);
        callItem23.setLabel(getString(R.string.defaultpict_img0));
        callItems.add(callItem23);

        Option callItem24 = new Option();
        callItem24.setValue(R.drawable.callimg5);
        callItem24.setLabel(getString(R.string.defaultpict_img5));
        callItems.add(callItem24);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and all other ids fall to default; true is returned for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Clears Glide's in-memory cache before the superclass teardown.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }
}
