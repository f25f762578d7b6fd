/*
 * Receives show, hide, close and click notifications from a displayed element.
 */
package com.dalrarix.lib.callback;

public interface Callback {
    void onShow();
    void onHide();
    void onClose();
    void onClick();
}
