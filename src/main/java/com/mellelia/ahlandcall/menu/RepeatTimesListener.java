package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

/**
 * Same mapping as RepeatCountListener: the repeat count is the list index plus 1.
 */
class RepeatTimesListener implements DialogInterface.OnClickListener{
    final NewMessageFragment owner;

    RepeatTimesListener(NewMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.settings.setRepeatTimes(which + 1);
        owner.repeatText.setText(owner.formatRepeat());
        dialog.dismiss();
    }
}
