/*
 * Callback that a SlidingTab fires once per completed slide, passing itself as the view.
 */
package com.mellelia.ahlandcall.widget;

import android.view.View;

/**
 * Told by a {@link SlidingTab} which handle the user slid across: 0 for the left (answer) handle,
 * 1 for the right (decline) handle.
 */
public interface ChoiceListener {
    void onChoice(View view, int choice);
}
