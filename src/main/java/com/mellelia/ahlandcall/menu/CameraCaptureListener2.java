package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Opens the camera to take a photo for the call. The photo goes into a new file in the app's photo
 * directory.
 */
class CameraCaptureListener2 implements View.OnClickListener {
    final AlertDialog dialog;
    final CreateCallFragment fragment;

    CameraCaptureListener2(CreateCallFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Analytics.sendEvent(this.fragment.getActivity(), "New call\u9875", "\u9009\u62e9\u7167\u76f8\u673a", "\u70b9\u51fb\u7167\u76f8\u673a\u6309\u94ae", null);
        // Names the file to the second, as fourteen digits plus ".jpeg". Two captures in the same
        // second therefore get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        this.fragment.sourceImage = new File(AppUtils.getPhotoDir(this.fragment.getActivity()), sdf.format(new Date(System.currentTimeMillis())) + ".jpeg");
        try {
            // createNewFile leaves an existing file in place rather than throwing.
            this.fragment.sourceImage.createNewFile();
            // The photo path and last call are stored before the camera starts, so they are set
            // even if the capture is cancelled.
            this.fragment.call.setPhotoPath(this.fragment.sourceImage.getAbsolutePath());
            AppUtils.setLastCall(this.fragment.getActivity(), this.fragment.call.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" asks the camera app to write the full image into sourceImage rather than
            // return a thumbnail.
            intent.putExtra("output", Uri.fromFile(this.fragment.sourceImage));
            this.fragment.startActivityForResult(intent, CreateCallFragment.REQUEST_CAMERA);
        } catch (Exception e) {
            // A failure here is reported to analytics, unlike the file setup failures above.
            Analytics.sendException(this.fragment.getActivity(), "newcall/camera", e, false);
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }
}
