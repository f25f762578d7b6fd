package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

/**
 * Action list: the zero-based list index maps to the message type, so item 0 means 1 and item 2
 * means 3.
 */
class RepeatCountListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;

    RepeatCountListener(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.message.setMsgType(which + 1);
        owner.actionLabelView.setText(owner.getActionLabel());
        dialog.dismiss();
    }
}
