/*
 * The gallery button of the new-call picture dialog. It asks for an image from external storage
 * media and returns the choice to the fragment under galleryRequest. If that launch throws, it
 * retries with internal storage media.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class GalleryPickListener implements View.OnClickListener{
    final NewCallFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    GalleryPickListener(NewCallFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Analytics.sendEvent(fragment.getActivity(), "New call页", "选择系统图库图片", "点击系统图库按钮", null);
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, NewCallFragment.galleryRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to internal storage images
            try {
                // Reached only when the external pick could not start, for example when no app
                // handles it.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                fragment.startActivityForResult(intent, NewCallFragment.galleryRequest);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs even when both launches failed, so the dialog always closes.
        dialog.dismiss();
    }
}
