/*
 * Opens the system picker for a media store image on behalf of the fragment, logs the click and
 * then dismisses the chooser dialog. The result returns to the fragment under REQUEST_GALLERY.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class GalleryPickListener2 implements View.OnClickListener {
    final AlertDialog dialog;
    final CreateCallFragment fragment;

    GalleryPickListener2(CreateCallFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Analytics.sendEvent(this.fragment.getActivity(), "New call\u9875", "\u9009\u62e9\u7cfb\u7edf\u56fe\u5e93\u56fe\u7247", "\u70b9\u51fb\u7cfb\u7edf\u56fe\u5e93\u6309\u94ae", null);
        try {
            // External storage images are tried first.
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.fragment.startActivityForResult(intent, CreateCallFragment.REQUEST_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                this.fragment.startActivityForResult(intent, CreateCallFragment.REQUEST_GALLERY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // This runs after both attempts, so the dialog closes even when neither picker started.
        this.dialog.dismiss();
    }
}
