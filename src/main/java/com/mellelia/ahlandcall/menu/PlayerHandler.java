/*
 * A Handler subclass that only keeps a reference to the MessageFragment that owns it.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class PlayerHandler extends Handler{
    final MessageFragment owner;
    PlayerHandler(MessageFragment owner) {
        this.owner = owner;
    }
}
