/*
 * Sony L36H style of the Sony screen. Only the layout differs, so all view ids and behaviour come
 * from InCallActivitySony.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

/**
 * Sony L36H (Xperia Z) incoming-call screen: answer and decline buttons, then hang-up and speaker.
 */
public class InCallActivitySonyL36H extends InCallActivitySony {

    @Override
    int layoutId() {
        return R.layout.incall2_sony_l36h;
    }
}
