/*
 * Starts the attachment source chosen in the new-message menu. Items 0 to 4 launch a system
 * activity whose result returns to the MessageFragment under a request code, and item 5 starts a
 * recording inside the fragment. Items 0 to 4 log an Analytics event first. Every branch swallows
 * its exceptions, so a failed launch only prints a stack trace. This listener never dismisses the
 * dialog itself.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;

/**
 * Handles the attachment menu of the new-message screen. Items 0 to 5 are gallery photo, camera,
 * video file, video capture, audio and a recording made on the spot. Any other index does nothing.
 */
class MediaTypeChoiceListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;

    MediaTypeChoiceListener(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Video pick and video capture share a request code, so their results are handled alike.
        switch (which) {
            case 0: // photo from gallery
                try {
                    Analytics.sendEvent(owner.getActivity(), "New Message页", "选择照片", "点击照片按钮", null);
                    // Tries external image media first and falls back to internal media when that
                    // launch throws. The outer try mostly guards the Analytics call.
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        owner.startActivityForResult(intent, MessageFragment.REQUEST_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                            owner.startActivityForResult(intent, MessageFragment.REQUEST_PICK_IMAGE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: // take photo
                try {
                    Analytics.sendEvent(owner.getActivity(), "New Message页", "选择拍照", "点击拍照按钮", null);
                    // The name is the seconds since the epoch, for example 1700000000.jpg, so taps
                    // within one second map to the same file. Unlike the new-call camera, the file
                    // is not created here in advance.
                    File current = new File(AppUtils.getPhotoDir(owner.getActivity()),
                            System.currentTimeMillis() / 1000 + ".jpg");
                    try {
                        // The path is set on the message and the message is saved with setLastMsg
                        // before the camera starts. If that throws, the camera still launches with
                        // the same file.
                        owner.message.setFileUri(current.getAbsolutePath());
                        AppUtils.setLastMsg(owner.getActivity(), owner.message.toJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(current));
                    owner.startActivityForResult(cameraIntent, MessageFragment.REQUEST_CAPTURE_IMAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: // video
                try {
                    Analytics.sendEvent(owner.getActivity(), "New Message页", "选择视频", "点击视频按钮", null);
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    owner.startActivityForResult(intent, MessageFragment.REQUEST_PICK_MEDIA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3: // video capture
                try {
                    Analytics.sendEvent(owner.getActivity(), "New Message页", "选择录像", "点击录像按钮", null);
                    Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // An EXTRA_VIDEO_QUALITY of 0 asks the camera app for low-quality video.
                    captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    owner.startActivityForResult(captureIntent, MessageFragment.REQUEST_PICK_MEDIA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4: // audio
                try {
                    Analytics.sendEvent(owner.getActivity(), "New Message页", "选择音频", "点击音频按钮", null);
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    owner.startActivityForResult(intent, MessageFragment.REQUEST_PICK_AUDIO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    // No Analytics event is sent here. The recording is made by the fragment, so
                    // no activity result is involved.
                    owner.startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
