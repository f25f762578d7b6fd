/*
 * Abstract base for the result screens. onCreate inflates the shared layout, registers with
 * EventBus, binds three buttons to onClick and shows a banner ad in a card. Subclasses call
 * super.onCreate first, then use the protected views and fill in the three abstract button hooks.
 * The banner follows onResume and onPause, and an IntHolder event with value 3 shows it again. A
 * looping menu icon is driven through a handler and opens the Mobvista wall, and onDestroy empties
 * the ad card and unregisters from EventBus.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.ads.BannerAdManager;
import com.mellelia.ahlandcall.holder.IntHolder;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.Analytics;
import com.obrobex.mobvista.MobvistaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结果页面基类
 */
public abstract class ResultActivity extends BaseActivity implements OnClickListener {

    /**
     * Found in onCreate; subclasses get null from these fields until super.onCreate has run.
     */
    protected TextView resultText;
    protected RelativeLayout resultContainer;
    protected CountdownView countdownView;
    protected Button thirdButton;
    private CardView adCardView;

    AnimationDrawable menuIconAnimation;
    private final int defaultMode = 1;
    private Handler handler;

    /**
     * Creating the handler in the constructor means it exists before any lifecycle method posts to
     * it.
     */
    public ResultActivity() {
        handler = new ResultHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // IntHolder events.
        EventBus.getDefault().register(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        resultText = (TextView) findViewById(R.id.result_text);
        resultContainer = (RelativeLayout) findViewById(R.id.result_container);
        countdownView = (CountdownView) findViewById(R.id.countdown_view);
        Button secondButton = (Button) findViewById(R.id.second_button);
        Button firstButton = (Button) findViewById(R.id.first_button);
        thirdButton = (Button) findViewById(R.id.third_button);
        secondButton.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        adCardView = (CardView) findViewById(R.id.result_ad_cardview);
        // The banner is shown into the card here and again whenever onEventMainThread sees value
        // 3.
        BannerAdManager.getInstance().show(AdActivity.resolveActivity(this), adCardView);
    }

    @Override
    public void onResume() {
        // The banner manager is resumed before super.onResume, just as onPause pauses it before
        // super.onPause.
        BannerAdManager.getInstance().onResume();

        super.onResume();

        MobvistaUtils.preload();
        handler.post(new ResultAnimStartTask(this));
    }

    @Override
    public void onPause() {
        BannerAdManager.getInstance().onPause();

        super.onPause();
        handler.post(new ResultAnimStopTask(this));
    }

    @Override
    public void onDestroy() {
        // Removing the card's children detaches the banner view from the layout before the
        // activity is destroyed.
        if (adCardView != null) {
            adCardView.removeAllViews();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "call结果页面");
    }

    /**
     * Menu.FIRST initialises Mobvista and opens its wall; home only finishes, with no result set;
     * every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.FIRST:
                AdManager.initMobvista(this, getPackageName());
                MobvistaUtils.startWall(AdActivity.resolveActivity(this));
                Analytics.sendEvent(ResultActivity.this, "结果页面", "点击灯塔", "");
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Routes each button id to its abstract hook; the subclass decides whether to finish and which
     * flag to set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.second_button:
                onSecondButtonClick();
                break;
            case R.id.first_button:
                onFirstButtonClick();
                break;
            case R.id.third_button:
                onThirdButtonClick();
                break;
            default:
                break;
        }
    }

    /**
     * 第一个按钮的回调
     */
    abstract void onFirstButtonClick();

    /**
     * 第二个按钮回调
     */
    abstract void onSecondButtonClick();

    /**
     * 第三个按钮回调
     */
    abstract void onThirdButtonClick();

    /**
     * Delivered on the main thread; only value 3 has an effect, showing the banner again when the
     * card exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntHolder message) {
        if (message.value == 3 && adCardView != null) {
            BannerAdManager.getInstance().show(AdActivity.resolveActivity(this), adCardView);
        }
    }

    /**
     * One always-visible item whose icon is cast to AnimationDrawable without a check and set to
     * loop, with a restart task posted 500 ms later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(0, Menu.FIRST, 0, "");
        item.setIcon(R.drawable.orange_ic_menu);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        menuIconAnimation = (AnimationDrawable) item.getIcon();
        menuIconAnimation.setOneShot(false);
        handler.postDelayed(new ResultAnimRestartTask(this), 500);
        return super.onCreateOptionsMenu(menu);
    }

}
