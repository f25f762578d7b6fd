/*
 * A Handler subclass that only keeps a reference to the CreateCallFragment that owns it.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class AudioHandler extends Handler{
    final CreateCallFragment owner;
    AudioHandler(CreateCallFragment owner) {
        this.owner = owner;
    }
}
