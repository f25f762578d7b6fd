package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

/**
 * Repeat-count list: the zero-based list index maps to a count, so item 0 means 1 and item 2 means
 * 3.
 */
class RepeatCountListener implements DialogInterface.OnClickListener{
    final NewMessageFragment owner;

    RepeatCountListener(NewMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.settings.setRepeatTimes(which + 1);
        owner.repeatText.setText(owner.formatRepeat());
        dialog.dismiss();
    }
}
