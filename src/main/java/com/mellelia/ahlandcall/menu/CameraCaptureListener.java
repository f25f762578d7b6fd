/*
 * Handles the camera button of the new-call picture dialog. It creates an empty timestamped JPEG
 * in the app's photo directory, sets that path on the current call and saves the call to
 * preferences. It then asks a camera app to write the photo into the file, with the result
 * returning to the fragment under cameraRequest. The dialog is dismissed however the steps end.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class CameraCaptureListener implements View.OnClickListener{
    final NewCallFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    CameraCaptureListener(NewCallFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Analytics.sendEvent(fragment.getActivity(), "New call页", "选择照相机", "点击照相机按钮", null);
        Date date = new Date(System.currentTimeMillis());
        // The name is a 14-digit year-to-second stamp, so two taps within one second produce the
        // same name, and createNewFile then leaves the existing file alone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        fragment.sourceFile = new File(AppUtils.getPhotoDir(fragment.getActivity()),
                format.format(date) + ".jpeg");
        try {
            fragment.sourceFile.createNewFile();
            fragment.currentCall.setPhotoPath(fragment.sourceFile.getAbsolutePath());
            // The call, carrying the new photo path, is stored before the camera app starts.
            AppConfig.getInstance(fragment.getActivity()).setWidgetUser(fragment.currentCall.toJson());
            AppConfig.getInstance(fragment.getActivity()).saveToPrefs(fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when creating or saving the file threw, so the camera is still pointed at
        // sourceFile.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.sourceFile));
            fragment.startActivityForResult(intent, NewCallFragment.cameraRequest);
        } catch (Exception exception) {
            // A failed launch, for example when no camera app handles the intent, is reported to
            // Analytics, and the dialog still closes.
            Analytics.sendException(fragment.getActivity(), "newcall/camera", exception, false);
            exception.printStackTrace();
        }
        dialog.dismiss();
    }
}
