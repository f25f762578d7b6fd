/*
 * Runs an incoming-call screen with its own layout and two looks, chosen by the static flag
 * CallAlarm.useSamsungLayout: an alarm layout with touch icons, or a SlidingTab. onCreate binds
 * views in a set order and registers the tab's trigger listener. While no call is active, onResume
 * resets the ringing controls and startPhotoLoad starts a poll thread, plus a blink thread when
 * there is no avatar photo. The ringing flag is set there and cleared in onPause, onDestroy and
 * endCall. startCall sizes the in-call buttons from a width based on the screen, and endCall shows
 * an end-of-call background and message.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;
import com.mellelia.ahlandcall.widget.SlidingTab;

public class InCallActivitySamsung extends IncallBaseActivity {
    private LinearLayout backgroundLayout;
    private SlidingTab slidingTab;
    private TextView carrierText;
    /**
     * Each of the four button and label arrays holds exactly three entries. updateCallInfo fills
     * every slot, and the loop in startCall indexes 0 to 2.
     */
    private Button[] keypadButtons = new Button[3];
    private TextView[] keypadLabels = new TextView[3];
    Button[] actionButtons = new Button[3];
    private TextView[] actionLabels = new TextView[3];
    private LinearLayout buttonContainer;
    private ImageView hintIcon;
    private TextView hintText;
    private ImageView alarmIcon;
    private Button headerButton;

    private int padding;
    private int buttonWidth;
    /**
     * Filled with seven drawable ids counted up from number_on. This relies on those drawables
     * having consecutive generated ids.
     */
    int[] iconResIds = new int[7];

    private boolean showPhoto = true;
    ImageView[] dotIcons = new ImageView[3];
    ImageView[] dotIconsAlt = new ImageView[3];

    private Button muteButton;

    int pageIndex = 1;
    String tintColor = "#bb000000";
    String[] tintColors = {"#88000000", "#44000000", "#00000000"};
    int state;

    ImageView leftIcon;
    ImageView rightIcon;
    ImageView answerIcon;
    LinearLayout bottomLayout;
    ImageView topLeftIcon;
    ImageView topRightIcon;
    ImageView rejectIcon;
    LinearLayout sideLayout;
    boolean hasPhoto;
    private RelativeLayout alarmLayout;
    boolean ringing;

    boolean fallbackShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.call_view_samsung);

        // updateCallInfo must run before blackoutScreen, because it is what assigns slidingTab.
        updateCallInfo();

        blackoutScreen();
    }

    private void updateCallInfo() {
        headerButton = (Button) findViewById(R.id.header);
        buttonContainer = (LinearLayout) findViewById(R.id.button_container);
        slidingTab = (SlidingTab) findViewById(R.id.sliding_tab);
        backgroundLayout = (LinearLayout) findViewById(R.id.background);
        carrierText = (TextView) findViewById(R.id.carrier_text);

        avatarView = (MyImageView) findViewById(R.id.avatar);
        avatarView.setPosition("samsung");
        nameView = (TextView) findViewById(R.id.person_name);
        numberView = (TextView) findViewById(R.id.person_number);
        timer = (Chronometer) findViewById(R.id.timer);

        padding = (int) getResources().getDimension(R.dimen.button_hint_size);
        // Three equal buttons with four gaps of padding fill the screen width. For example, a
        // width of 720 with padding 24 gives (720 - 96) / 3 = 208.
        buttonWidth = (AppUtils.getScreenWidth(this) - 4 * padding) / 3;

        muteButton = (Button) findViewById(R.id.mute_btn);
        hintIcon = (ImageView) findViewById(R.id.hint_icon);
        hintText = (TextView) findViewById(R.id.hint_text);
        alarmIcon = (ImageView) findViewById(R.id.alarm_icon);

        keypadButtons[0] = (Button) findViewById(R.id.button_0);
        keypadButtons[1] = (Button) findViewById(R.id.button_1);
        keypadButtons[2] = (Button) findViewById(R.id.button_2);

        keypadLabels[0] = (TextView) findViewById(R.id.label_0);
        keypadLabels[1] = (TextView) findViewById(R.id.label_1);
        keypadLabels[2] = (TextView) findViewById(R.id.label_2);

        actionButtons[0] = (Button) findViewById(R.id.button_3);
        // Only the first action button and the third keypad button get click listeners here, each
        // given this activity.
        actionButtons[0].setOnClickListener(new SamsungToggleClickListener(this));
        actionButtons[1] = (Button) findViewById(R.id.button_4);
        actionButtons[2] = (Button) findViewById(R.id.button_5);

        actionLabels[0] = (TextView) findViewById(R.id.label_3);
        actionLabels[1] = (TextView) findViewById(R.id.label_4);
        actionLabels[2] = (TextView) findViewById(R.id.label_5);

        for (int i=0; i<7; i++) {
            iconResIds[i] = R.drawable.number_on + i;
        }

        keypadButtons[2].setOnClickListener(new SamsungEndClickListener(this));

        blackScreenLayout = (RelativeLayout) findViewById(R.id.blackscreen);

        // restoreScreen has to run before the branch below, since it assigns alarmLayout, which
        // both branches change.
        restoreScreen();
        // The two branches set the same controls to matching opposite looks: alarm layout or
        // sliding tab, number colour and size, header typeface, labels and button backgrounds. A
        // change to one look usually needs the same change in the other.
        if (CallAlarm.useSamsungLayout) {
            alarmLayout.setVisibility(View.VISIBLE);
            slidingTab.setVisibility(View.GONE);
            numberView.setTextColor(Color.parseColor("#BEBEBE"));
            numberView.setTextSize(22);
            headerButton.setTypeface(Typeface.DEFAULT);

            actionLabels[2].setText(getString(R.string.incall_label_6));
            hintIcon.setBackgroundResource(R.drawable.flash_on);
            keypadButtons[0].setBackgroundResource(R.drawable.tour_list_switcher);
            keypadButtons[1].setBackgroundResource(R.drawable.tour_list_switcher);
            keypadLabels[1].setText(getString(R.string.incall_label_7));

            for (Button actionButton : actionButtons) {
                actionButton.setBackgroundResource(R.drawable.incall_button);
            }
        } else {
            alarmLayout.setVisibility(View.GONE);
            slidingTab.setVisibility(View.VISIBLE);

            numberView.setTextColor(Color.parseColor("#99B1BB"));
            numberView.setTextSize(24f);
            headerButton.setTypeface(Typeface.DEFAULT_BOLD);
            actionLabels[2].setText(getString(R.string.incall_label_9));
            hintIcon.setBackgroundResource(R.drawable.pop_white_btn_normal);
            keypadButtons[0].setBackgroundResource(R.drawable.pop_white_btn_normal);
            keypadButtons[1].setBackgroundResource(R.drawable.pop_white_btn_normal);
            keypadLabels[1].setText(getString(R.string.incall_label_8));

            for (Button actionButton : actionButtons) {
                actionButton.setBackgroundResource(R.drawable.pop_black_btn_normal);
            }
        }
    }

    private void restoreScreen() {
        alarmLayout = (RelativeLayout) findViewById(R.id.alarm_layout);
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        rightIcon = (ImageView) findViewById(R.id.right_icon);
        answerIcon = (ImageView) findViewById(R.id.answer_icon);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        topLeftIcon = (ImageView) findViewById(R.id.top_left_icon);
        topRightIcon = (ImageView) findViewById(R.id.top_right_icon);
        rejectIcon = (ImageView) findViewById(R.id.reject_icon);
        sideLayout = (LinearLayout) findViewById(R.id.side_layout);

        // the three dot views have consecutive ids
        for (int i=0; i<3; i++) {
            dotIcons[i] = (ImageView) findViewById(R.id.dot_icon1 + i);
        }

        // The alternate dots are taken in reverse id order, from dot_icon5 down to dot_icon3, so
        // index 0 is the highest-numbered dot.
        dotIconsAlt[0] = (ImageView) findViewById(R.id.dot_icon5);
        dotIconsAlt[1] = (ImageView) findViewById(R.id.dot_icon4);
        dotIconsAlt[2] = (ImageView) findViewById(R.id.dot_icon3);

        // The answer and reject icons are touch-driven, so their listeners see the whole gesture
        // rather than single clicks.
        answerIcon.setOnTouchListener(new SamsungTouchListener(this));
        rejectIcon.setOnTouchListener(new SamsungHoldTouchListener(this));
    }

    private void blackoutScreen() {
        // The SlidingTab reports its triggers to a listener that holds this activity.
        slidingTab.setOnTriggerListener(new SamsungSelectorListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ringing state is restored only while no call is active. Resuming during a call
        // leaves the in-call views alone.
        if(!callActive) {
            carrierText.setVisibility(View.VISIBLE);
            slidingTab.reset();
            slidingTab.setVisibility(View.VISIBLE);
            timer.setVisibility(View.INVISIBLE);
            // startPhotoLoad runs before the visibility branch that follows, which picks between
            // the alarm layout and the sliding tab in the same way updateCallInfo does.
            startPhotoLoad();
            if (CallAlarm.useSamsungLayout) {
                alarmLayout.setVisibility(View.VISIBLE);
                slidingTab.setVisibility(View.GONE);
            } else {
                alarmLayout.setVisibility(View.GONE);
                slidingTab.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startPhotoLoad() {
        // ringing is set before either thread starts. Both threads receive this activity.
        ringing = true;

        new SamsungPollThread(this).start();

        if (call != null) {
            // When there is no 48 by 48 avatar bitmap, showPhoto is switched off for good and
            // fallbackShown is set, so startCall will skip the photo load later. Otherwise the
            // photo is loaded now with user_big as the placeholder.
            if (getAvatarBitmap(48, 48) == null) {
                showPhoto = false;
                fallbackShown = true;

                new SamsungBlinkThread(this).start();
            } else {
                Glide.with(this)
                        .load(call.getPhotoPath())
                        .placeholder(R.drawable.user_big)
                        .crossFade()
                        .into(avatarView);
            }
        }
    }

    @Override
    public void onPause() {
        // ringing is cleared before the base class pauses, and onResume sets it again through
        // startPhotoLoad if no call is active.
        ringing = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ringing = false;
        fallbackShown = false;
        super.onDestroy();
    }

    @Override
    public void startCall() {
        super.startCall();

        // On screens 320 px wide or narrower, the hint container is shown with the alarm icon's
        // background matching the active look, and the original hint icon and text are hidden.
        if (AppUtils.getScreenWidth(this) <= 320) {
            LinearLayout hideLayout = (LinearLayout) findViewById(R.id.hint_container);
            hideLayout.setVisibility(View.VISIBLE);
            if (CallAlarm.useSamsungLayout) {
                alarmIcon.setBackgroundResource(R.drawable.flash_on);
            } else {
                alarmIcon.setBackgroundResource(R.drawable.pop_white_btn_normal);
            }

            hintIcon.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        }

        headerButton.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.VISIBLE);

        // The mute button gets the shared width and a height of 1, which makes it a thin bar
        // across the shared width.
        muteButton.setWidth(buttonWidth);
        muteButton.setHeight(1);

        for (int i=0; i<3; i++) {
            keypadButtons[i].setWidth(buttonWidth);
            keypadButtons[i].setHeight(buttonWidth);
            keypadLabels[i].setWidth(buttonWidth - 10);
            actionLabels[i].setWidth(buttonWidth - 10);
            actionButtons[i].setWidth(buttonWidth);
            // Action buttons keep a 136:100 width-to-height ratio using integer maths. For
            // example, width 208 gives 20800 / 136 = 152.
            actionButtons[i].setHeight((buttonWidth * 100) / 136);
        }

        if (CallAlarm.useSamsungLayout) {
            backgroundLayout.setBackgroundResource(R.drawable.background_image_2);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.background_image);
        }
        slidingTab.setVisibility(View.INVISIBLE);
        alarmLayout.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Connecting clears fallbackShown. The photo is loaded only if startPhotoLoad found an
        // avatar bitmap, because showPhoto is never set back to true.
        fallbackShown = false;
        if (showPhoto) {
            Glide.with(this)
                    .load(call.getPhotoPath())
                    .placeholder(R.drawable.user_big)
                    .crossFade()
                    .into(avatarView);
        }
        // The alarm look keeps the carrier label visible during the call, and the tab look hides
        // it.
        if (!CallAlarm.useSamsungLayout) {
            carrierText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void endCall() {
        // ringing is cleared and the end-of-call background and message are set before
        // super.endCall.
        ringing = false;
        avatarView.setVisibility(View.INVISIBLE);
        backgroundLayout.setBackgroundResource(R.drawable.background_image_3);
        carrierText.setText(getString(R.string.call_end_samsung));
        carrierText.setVisibility(View.VISIBLE);
        super.endCall();
    }
}
