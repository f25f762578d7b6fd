package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

/**
 * Same mapping as RepeatCountListener: the message type is the list index plus 1.
 */
class RepeatTimesListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;

    RepeatTimesListener(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.message.setMsgType(which + 1);
        owner.actionLabelView.setText(owner.getActionLabel());
        dialog.dismiss();
    }
}
