/*
 * Edits a single Call and its settings. The Call is either a draft restored from AppUtils'
 * last-call JSON (when the host intent has no "_id" extra) or a stored call loaded through CallDao
 * by that id. Field clicks start pickers with startActivityForResult, and onActivityResult merges
 * each result into the shared call field. After most changes the draft is written back with
 * AppUtils.setLastCall, and onPause saves the typed name and number the same way. EventBus
 * registration spans onCreateView to onDestroy. Native ads and the two toolbar items appear only
 * when callId is 0, meaning a new call.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.ContactArrayAdapter;
import com.mellelia.ahlandcall.ads.NativeAdManager;
import com.mellelia.ahlandcall.ads.PrimaryInterstitial;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.holder.IntHolder;
import com.mellelia.ahlandcall.fragment.BaseFragment;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.BitmapDecoder;
import com.mellelia.ahlandcall.util.DebugLog;
import com.mellelia.ahlandcall.view.MyImageView;
import com.obrobex.mobvista.MobvistaUtils;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class CreateCallFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stores the index in the arguments bundle rather than a field, so the value survives when the
     * system recreates the fragment from its arguments.
     */
    public static CreateCallFragment newInstance(int index) {
        CreateCallFragment fragment = new CreateCallFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The working copy being edited. Every result handler and the name/number inputs write into
     * it, and it is serialized into the last-call draft after changes.
     */
    Call call;
    /**
     * Base edge in pixels, scaled by screen density in onCreateView and used as the crop output
     * size. For example, a density of 1.5 turns 256 into 384, so the crop returns a 384x384 image.
     */
    private int photoSize = 256;

    /**
     * Each request code selects one branch of onActivityResult. The package-private codes can also
     * be used by other classes in this package.
     */
    private final int REQUEST_PICK_CONTACT = 88;
    private final int REQUEST_VOICE = 99;
    private final int REQUEST_CROP = 3021;
    static final int REQUEST_CAMERA = 3023;
    static final int REQUEST_GALLERY = 3024;
    private final int REQUEST_MORE_SETTINGS = 3025;
    private final int REQUEST_SELECT_TIME = 3027;
    static final int REQUEST_PRESET_CONTACT = 3028;
    private final int REQUEST_SETTINGS = 3029;
    MyImageView photoView;
    AutoCompleteTextView nameInput;
    private EditText numberInput;
    private TextView timeView;
    private TextView voiceNameView;
    private LinearLayout adContainer;

    /**
     * 0 means a new call built from the draft. A nonzero value is the stored call's id and
     * disables the ads and the toolbar items.
     */
    private long callId;
    /**
     * Lets onResume skip the interstitial and backup preloads on the first resume, and run them on
     * each later one.
     */
    private boolean firstResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_call, null);

        // Subscribes onEventMainThread. The matching unregister is in onDestroy, not
        // onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The compound assignment multiplies the int by the density and truncates the result back
        // to int.
        photoSize *= AppUtils.getDensity(getActivity());
        // Reads the id from the host activity's launch intent, not from this fragment's arguments,
        // defaulting to 0 when absent.
        callId = getActivity().getIntent().getLongExtra("_id", 0);
        if (callId == 0) {
            call = new Call();
            // A new call starts from the last saved draft JSON, so unsaved edits from a previous
            // session reappear.
            call.fromJson(AppUtils.getLastCall(getActivity()));
        } else {
            // If this lookup yields null, onResume repeats the load before the call is used.
            call = CallDao.getInstance().getCallById(getActivity(), callId);
        }

        adContainer = (LinearLayout) rootView.findViewById(R.id.adContainer);
        // Kept hidden here; showAd hands it to NativeAdManager for new calls only.
        adContainer.setVisibility(View.GONE);

        LinearLayout base = (LinearLayout) rootView.findViewById(R.id.base);
        photoView = (MyImageView) rootView.findViewById(R.id.photo);
        photoView.setPosition("Call fragment head photo");
        nameInput = (AutoCompleteTextView) rootView.findViewById(R.id.name);
        numberInput = (EditText) rootView.findViewById(R.id.number);
        ImageView contactButton = (ImageView) rootView.findViewById(R.id.contactButton);
        LinearLayout avdLayout = (LinearLayout) rootView.findViewById(R.id.avd);
        voiceNameView = (TextView) rootView.findViewById(R.id.voiceName);
        LinearLayout timeLayout = (LinearLayout) rootView.findViewById(R.id.time);
        timeView = (TextView) rootView.findViewById(R.id.timeText);
        LinearLayout moreLayout = (LinearLayout) rootView.findViewById(R.id.more);
        Button nextButton = (Button) rootView.findViewById(R.id.nextButton);

        // All six clickable areas route to onClick, which branches on the view id.
        base.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        avdLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Created now but attached to nameInput only when the name field is clicked (case
        // R.id.name). pickContact detaches it again.
        contactAdapter = new ContactArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line);
        nameInput.setOnItemClickListener(new AudioSearchItemClickListener(this));

        nameInput.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextChangeListener(this));
        numberInput.addTextChangedListener(new TextChangeListener(this));
        return rootView;
    }

    /**
     * Shows a native ad only for a new call whose view exists. It is called from onResume and from
     * the EventBus handler.
     */
    private void showAd() {
        if (callId == 0 && adContainer != null) {
            NativeAdManager.getInstance().show(AdActivity.resolveActivity(getActivity()),adContainer);
        }
    }

    private ContactArrayAdapter contactAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu would never be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the lifecycle to NativeAdManager only for new calls, matching the guard in
        // onPause.
        if (callId == 0) {
            NativeAdManager.getInstance().onResume();
        }
        showAd();
        // Reloads the call the same way onCreateView does, so later steps never run on a null
        // call.
        if (call == null) {
            if (callId == 0) {
                call = new Call();
                call.fromJson(AppUtils.getLastCall(getActivity()));
            } else {
                call = CallDao.getInstance().getCallById(getActivity(), callId);
            }
        }
        // When both name and number are empty, defaults are filled in: the private-number label as
        // the name and a fixed number string.
        if (TextUtils.isEmpty(call.getName()) && TextUtils.isEmpty(call.getNumber())) {
            call.setName(getString(R.string.private_number));
            call.setNumber("212-000-2668");
        }
        loadPhoto();
        // The label is looked up from the currently selected call page. The page is picked in
        // SelectCallPageActivity, which is started without a result, so this refresh on every
        // resume picks up the change.
        timeView.setText(AppUtils.getPhoneModelName(getActivity(), AppUtils.getCallPage(getActivity())));
        // fillFields runs after loadPhoto so that, for a private number, its default image and
        // cleared photo path take effect.
        fillFields();
        showVoiceName();
        updateTimeView();

        // Posted to the view's message queue so the dismissal runs after this resume pass has set
        // the field text.
        nameInput.post(new DismissDropDownRunnable(this));

        // Preloads the interstitial and backup native ad only on resumes after the first.
        if (!firstResume) {
            PrimaryInterstitial.getInstance().load(AdActivity.resolveActivity(getActivity()), null);
            NativeAdManager.getInstance().loadBackup(AdActivity.resolveActivity(getActivity()));
        }
        firstResume = false;

        // Posted through the fragment's handler; onPause posts StopAudioRunnable on the same
        // handler.
        handler.post(new StartIfStoppedAudioRunnable(this));
    }

    @Override
    public void onPause() {

        // Pairs with the onResume call, for new calls only.
        if(callId == 0) {
            NativeAdManager.getInstance().onPause();
        }
        super.onPause();

        // Trimmed text from both inputs is copied into the call and saved as the last-call draft.
        // This happens even when an existing call (callId != 0) is being edited.
        call.setName(nameInput.getText().toString().trim());
        call.setNumber(numberInput.getText().toString().trim());
        AppUtils.setLastCall(getActivity(), call.toJson());

        handler.post(new StopAudioRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreateView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void loadPhoto() {
        // The photo path may be a file path from the photo flows or a contacts photo URI from
        // loadContactById. The placeholder shows while loading, and ThumbnailTarget receives the
        // bitmap for photoView.
        Glide.with(this).load(call.getPhotoPath()).asBitmap().placeholder(R.drawable.default_photo).centerCrop()
                .into(new ThumbnailTarget(this, photoView));
    }

    private void fillFields() {
        // The private flag overrides the stored data: the default image is shown, the photo path
        // is cleared, the label replaces the name and the number is emptied. The cleared path
        // reaches the draft only when the call is next saved.
        if (call.isPrivateNumber()) {
            photoView.setImageResource(R.drawable.default_photo);
            call.setPhotoPath("");

            nameInput.setText(getString(R.string.private_number));
            numberInput.setText("");

        } else {
            nameInput.setText(call.getName());
            numberInput.setText(call.getNumber());
        }
    }

    /**
     * The picked contact arrives in onActivityResult under REQUEST_PICK_CONTACT. The autocomplete
     * adapter is removed so the name filled in from the contact does not open the suggestion list.
     */
    final void pickContact() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_CONTACT);
            nameInput.setAdapter(null);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.pick_contact_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base:
                // Builds a photo-source dialog with four choices. Each listener receives the
                // dialog together with this fragment.
                android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_photo, null);
                dialog.setView(dialogView);

                final TextView contact = (TextView) dialogView.findViewById(R.id.contact);
                TextView gallery = (TextView) dialogView.findViewById(R.id.gallery);
                TextView camera = (TextView) dialogView.findViewById(R.id.camera);
                LinearLayout default_photo_layout = (LinearLayout) dialogView.findViewById(R.id.default_photo_layout);
                MyImageView myImageView = (MyImageView) dialogView.findViewById(R.id.default_photo);
                myImageView.setPosition("call fragment select fbi dialog");
                // Loads the bundled default image into the dialog's preview through
                // RoundImageTarget.
                Glide.with(this).load(Integer.valueOf(R.drawable.fbi)).asBitmap().centerCrop()
                        .into(new RoundImageTarget(this, myImageView, myImageView));

                contact.setOnClickListener(new ContactPickListener(this,dialog));

                gallery.setOnClickListener(new GalleryPickListener2(this, dialog));

                camera.setOnClickListener(new CameraCaptureListener2(this,dialog));

                default_photo_layout.setOnClickListener(new DefaultContactPickListener(this, dialog));
                dialog.show();
                break;

            case R.id.avd:
                Analytics.sendEvent(getActivity(), "New call页", "选择录音", "点击录音按钮", null);
                // The voice list is opened only when external storage is mounted; otherwise a
                // toast is shown.
                String state = Environment.getExternalStorageState();
                if(state.equals(Environment.MEDIA_MOUNTED)) {
                    Intent voiceIntent = new Intent(getActivity(), VoicelistActivity.class);
                    // Passes the current voice path. The chosen path comes back as the "voice"
                    // extra under REQUEST_VOICE.
                    voiceIntent.putExtra("path", call.getVoicePath());
                    startActivityForResult(voiceIntent, REQUEST_VOICE);
                }else {
                    Toast.makeText(getActivity(),getString(R.string.sdcard_error),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.contactButton:
                Analytics.sendEvent(getActivity(), "New call页", "选择联系人", "点击联系人按钮", null);
                pickContact();
                break;
            case R.id.time: {
                Analytics.sendEvent(getActivity(), "New call页", "选择来电界面", "点击来电界面按钮", null);
                // Started without a result; the changed call page is picked up by the timeView
                // refresh in onResume.
                startActivity(new Intent(getActivity(), SelectCallPageActivity.class));
                break;
            }
            case R.id.nextButton:
                AppUtils.hideSoftInput(getActivity(), nameInput);
                Analytics.sendEvent(getActivity(), "New call页", "保存设置", "点击保存按钮", null);

                // The typed fields are copied into the call first. If the name is empty, the
                // number is used as the name; for example, "" and "555" become name "555".
                call.setName(nameInput.getText().toString().trim());
                call.setNumber(numberInput.getText().toString().trim());
                if (call.getName().length() == 0) {
                    call.setName(call.getNumber());
                }
                Intent intent = new Intent(getActivity(), SelectTimeActivity.class);
                // The whole call travels as an extra. A RESULT_OK from SelectTimeActivity finishes
                // the host activity.
                intent.putExtra("call", call);
                startActivityForResult(intent, REQUEST_SELECT_TIME);
                break;

            case R.id.more:
                Analytics.sendEvent(getActivity(), "New call页", "选择更多设置页面", "点击更多设置按钮", null);
                Intent moreIntent = new Intent(getActivity(), CallMoreSettingActivity.class);
                // The returned call is merged field by field under REQUEST_MORE_SETTINGS rather
                // than replacing the current one.
                moreIntent.putExtra("call", call);
                startActivityForResult(moreIntent, REQUEST_MORE_SETTINGS);

                break;

            case R.id.name:
                // The suggestion adapter is attached only once the user taps the name field.
                nameInput.setAdapter(contactAdapter);
                break;
        }
    }

    /**
     * Delivered on the main thread. Only a holder value of 2 triggers showAd; the fall-through
     * into default just breaks.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntHolder holder) {
        switch (holder.value) {
            case 2:
                showAd();
            default:
                break;
        }
    }

    private File outputFile = null;
    /**
     * Creates a new file in the photo directory named by the current Unix seconds and assigns it
     * to outputFile, which the REQUEST_CROP branch later stores. The intent asks for a square
     * photoSize crop written to that file instead of returned as data. Callers must set the source
     * data before starting it. Two calls in the same second reuse the same file name.
     */
    private Intent buildCropIntent() {
        outputFile = new File(AppUtils.getPhotoDir((Context) getActivity()), System.currentTimeMillis() / 1000 + ".jpeg");
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", photoSize);
        intent.putExtra("outputY", photoSize);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
    /**
     * When non-null, the camera branch decodes this file at screen width instead of reading the
     * small bitmap in the "data" extra.
     */
    File sourceImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The value -1 compared below is Activity.RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SETTINGS: {
                if (resultCode == -1) {
                    // After settings return OK, the host activity is finished and replaced by
                    // AdActivity.
                    startActivity(new Intent(getActivity(), AdActivity.class));
                    getActivity().finish();
                }
                break;
            }
            // A preset pick sets the name from the "name" extra and clears the number. The "id"
            // extra is a drawable resource id, or -1 for no photo.
            case REQUEST_PRESET_CONTACT:
                if (resultCode == -1) {
                    call.setName(data.getStringExtra("name"));
                    call.setNumber("");

                    nameInput.setText(call.getName());
                    numberInput.setText(call.getNumber());

                    nameInput.dismissDropDown();
                    // Accepted results are also written to the draft right away rather than
                    // waiting for onPause.
                    int photoId = data.getIntExtra("id", -1);
                    if (photoId == -1) {
                        call.setPhotoPath("");
                        loadPhoto();
                        AppUtils.setLastCall(getActivity(), call.toJson());
                    } else {
                        outputFile = new File(AppUtils.getPhotoDir((Context) getActivity()), System.currentTimeMillis() / 1000 + ".jpeg");
                        if (!outputFile.exists()) {
                            try {
                                outputFile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The resource is decoded to a bitmap, written to a new photo file, and
                        // the file path is stored only if saving succeeds. The bitmap is recycled
                        // afterwards either way.
                        Bitmap photoBitmap = BitmapFactory.decodeResource(getResources(), photoId);
                        if(AppUtils.saveBitmapToFile(getActivity(),photoBitmap,outputFile.getAbsolutePath())) {
                            call.setPhotoPath(outputFile.getAbsolutePath());
                            loadPhoto();
                            AppUtils.setLastCall(getActivity(), call.toJson());
                        }

                        if(photoBitmap != null && !photoBitmap.isRecycled()) {
                            photoBitmap.recycle();
                        }
                    }
                }
                break;
            case REQUEST_PICK_CONTACT:
                // Reads the contact _ID from the first row of the picked URI and hands it to
                // loadContactById. Any failure is printed and the call is left unchanged.
                if (resultCode == -1 && data != null) {
                    try {
                        Uri result = data.getData();
                        if (result != null) {
                            Cursor cursor = getActivity().getContentResolver().query(result, null, null, null, null);
                            if (cursor != null && cursor.moveToNext()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                                long contactId = cursor.getLong(columnIndex);
                                loadContactById(contactId);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_VOICE:
                if (resultCode == -1 && data != null) {
                    // Stores the chosen voice path in the call and the draft. showVoiceName shows
                    // it on the next resume.
                    String path = data.getStringExtra("voice");
                    call.setVoicePath(path);
                    AppUtils.setLastCall(getActivity(), call.toJson());
                }
                break;
            case REQUEST_CROP:
                try {
                    // outputFile was set by buildCropIntent before the crop started. If the crop
                    // is cancelled, the photo path stored earlier stays in place.
                    if (resultCode == -1 && outputFile != null) {
                        call.setPhotoPath(outputFile.getAbsolutePath());
                        loadPhoto();
                        AppUtils.setLastCall(getActivity(), call.toJson());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_SELECT_TIME: {
                // A confirmed time selection finishes the host activity.
                if (resultCode == -1) {
                    getActivity().finish();
                }
                break;
            }
            case REQUEST_CAMERA: {
                if (resultCode == -1) {
                    try {
                        // A new timestamp-named target file is created before either camera source
                        // is read.
                        outputFile = new File(AppUtils.getPhotoDir((Context) getActivity()), System.currentTimeMillis() / 1000 + ".jpeg");
                        if (!outputFile.exists()) {
                            try {
                                outputFile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Bitmap imageBitmap = null;
                        // Without sourceImage, only the small bitmap in the "data" extra is used;
                        // a missing extra leaves the photo unchanged. With sourceImage, the file
                        // is decoded at screen width. If saving that fails, a crop of the source
                        // file is started instead, and its output file is stored in the
                        // REQUEST_CROP branch.
                        if (sourceImage == null) {
                            if (data != null) {
                                imageBitmap = (Bitmap) data.getParcelableExtra("data");
                                if (imageBitmap != null) {
                                    if(AppUtils.saveBitmapToFile(getActivity(),imageBitmap,outputFile.getAbsolutePath())) {
                                        call.setPhotoPath(outputFile.getAbsolutePath());
                                        loadPhoto();
                                        AppUtils.setLastCall(getActivity(), call.toJson());
                                    }
                                }
                            }
                        } else {
                            int width = AppUtils.getScreenWidth(getActivity());
                            imageBitmap = BitmapDecoder.decodeSampledBitmapFromFile(sourceImage.getAbsolutePath(), width, width);
                            if(AppUtils.saveBitmapToFile(getActivity(), imageBitmap, outputFile.getAbsolutePath())) {
                                call.setPhotoPath(outputFile.getAbsolutePath());
                                loadPhoto();
                                AppUtils.setLastCall(getActivity(), call.toJson());
                            } else {
                                //Crop image
                                Intent intent = buildCropIntent();
                                intent.setDataAndType(Uri.fromFile(sourceImage), "image/*");
                                startActivityForResult(intent, REQUEST_CROP);
                            }
                        }
                        // Frees the decoded bitmap on both paths once it has been saved or has
                        // failed to save.
                        if (imageBitmap != null && !imageBitmap.isRecycled()) {
                            imageBitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failures are reported through Analytics and printed; the call keeps its
                        // previous photo.
                        Analytics.sendException(getActivity(), "NewcallActivity/CAMERA_WITH_DATA", e, false);
                    }
                }
                break;
            }
            case REQUEST_GALLERY: {
                // This branch decodes the picked image and stores a copy as the photo. It then
                // starts a crop that may replace that copy.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            Log.e("uri", uri.toString()+"..");
                            String pathUri = uri.toString();
                            try {
                                outputFile = new File(AppUtils.getPhotoDir((Context) getActivity()), System.currentTimeMillis() / 1000 + ".jpeg");
                                if (!outputFile.exists()) {
                                    try {
                                        outputFile.createNewFile();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                String pathReal;
                                // A file URI gives its own path. Every other scheme is resolved
                                // through AppUtils.getFilePath.
                                if(uri.toString().startsWith("file:///")){
                                    pathReal = uri.getPath();
                                }else {
                                    pathReal = AppUtils.getFilePath(getActivity(), uri);
                                }
                                int width = AppUtils.getScreenWidth(getActivity());
                                // The image is decoded downsampled to the screen width on both
                                // axes, which limits memory use for large photos.
                                Bitmap imageBitmap = BitmapDecoder.decodeSampledBitmapFromFile(pathReal, width, width);

                                // The decoded copy is saved and, once written, stored before any
                                // crop starts. If the crop is cancelled, this copy stays as the
                                // photo. buildCropIntent assigns a fresh outputFile, so a
                                // successful crop replaces the stored path.
                                if (AppUtils.saveBitmapToFile(getActivity(), imageBitmap, outputFile.getAbsolutePath())) {
                                    call.setPhotoPath(outputFile.getAbsolutePath());
                                    AppUtils.setLastCall(getActivity(), call.toJson());
                                }
                                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                                    imageBitmap.recycle();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Error e) {
                                e.printStackTrace();
                            }
                            if(pathUri.startsWith("content://")) {
                                Intent intent = buildCropIntent();
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_CROP);
                            }else if(pathUri.startsWith("file://") && (pathUri.endsWith(".jpg") || pathUri.endsWith(".jpeg") || pathUri.endsWith(".png") || pathUri.endsWith(".bmp") || pathUri.endsWith(".gif"))){
                                Intent intent = buildCropIntent();
                                intent.setDataAndType(uri, "image/*");
                                startActivityForResult(intent, REQUEST_CROP);
                            } else {
                                Toast.makeText(getActivity(), "please select a photo!", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Analytics.sendException(getActivity(), "NewcallActivity/GALLERY_WITH_DATA", e, false);
                    }
                }
                break;
            }
            case REQUEST_MORE_SETTINGS: {
                if (resultCode == -1 && data != null) {
                    // Eight settings fields are copied from the returned call. The name, number,
                    // photo and voice fields stay as edited here.
                    Call newCall = (Call) data.getSerializableExtra("call");
                    if (newCall != null) {
                        call.setPrivateNumber(newCall.isPrivateNumber());
                        call.setRingPath(newCall.getRingPath());
                        call.setVibrate(newCall.isVibrate());
                        call.setRepeatCount(newCall.getRepeatCount());
                        call.setRepeatInterval(newCall.getRepeatInterval());
                        call.setCallLength(newCall.getCallLength());
                        call.setPhoneType(newCall.getPhoneType());
                        call.setShowNotification(newCall.isShowNotification());
                        AppUtils.setLastCall(getActivity(), call.toJson());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the voice file's name only when a path is set and the file still exists; otherwise the
     * view is hidden.
     */
    private void showVoiceName() {
        if(TextUtils.isEmpty(call.getVoicePath())) {
            voiceNameView.setVisibility(View.GONE);
        }else {
            File voiceFile = new File(call.getVoicePath());
            if(voiceFile.exists()) {
                voiceNameView.setVisibility(View.VISIBLE);
                voiceNameView.setText(voiceFile.getName());
            }else {
                voiceNameView.setVisibility(View.GONE);
            }
        }
    }

    private void updateTimeView() {
    }

    /**
     * Matches contacts by exact display name, takes the first row's _ID, and loads it through
     * loadContactById. Errors are printed, and the cursor is closed in finally.
     */
    final void loadContactByName(String name) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "display_name = ?", new String[]{String.valueOf(name)}, null);
            if (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                loadContactById(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up phone data rows for the contact and fills the call from the first row. If the
     * contact has no phone row, it falls back to loadContactFromList, which sets a name only.
     */
    private void loadContactById(long contactId) {
        Cursor cursor = null;
        try {
            DebugLog.getInstance().log("contactId = "+contactId);
            cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            if (cursor != null && cursor.moveToNext()) {
                DebugLog.getInstance().log("cursor != null");
                int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                // Appending "" turns a null column value into the text "null" rather than a null
                // field.
                call.setName(cursor.getString(nameColumn) + "");
                call.setNumber(cursor.getString(numberColumn) + "");
                // Uses the contact's photo URI as the photo path, so loadPhoto reads the contact
                // photo directly without copying it to a file.
                String uri = "content://com.android.contacts/contacts/" + contactId + "/photo";
                call.setPhotoPath(uri);
                // Clears the private flag so that fillFields shows the contact's name and number
                // instead of the private-number label.
                call.setPrivateNumber(false);
                loadPhoto();
                fillFields();
                AppUtils.setLastCall(getActivity(), call.toJson());
            }else {
                loadContactFromList(contactId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Scans every contact, comparing each _ID string with the id, for example "42" against 42 +
     * "". A match with a non-empty name sets that name, an empty number and the contact photo URI,
     * then saves the draft.
     */
    private void loadContactFromList(long contactId) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.android.contacts/contacts");
            cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            while(cursor != null && cursor.moveToNext()){
                String currId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                if(currId.equals(contactId+"")){
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if(TextUtils.isEmpty(name)) {
                        // An empty name leaves the call unchanged. The finally block still closes
                        // the cursor after this return.
                        return;
                    }

                    call.setName(name + "");
                    call.setNumber("");
                    String uriD = "content://com.android.contacts/contacts/" + contactId + "/photo";
                    call.setPhotoPath(uriD);
                    call.setPrivateNumber(false);
                    loadPhoto();
                    fillFields();
                    AppUtils.setLastCall(getActivity(), call.toJson());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private final int showAsActionAlways = MenuItem.SHOW_AS_ACTION_ALWAYS;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case 1:
                // Initializes the ad SDK with this package name before opening the wall.
                AdManager.initMobvista(getContext(), getContext().getPackageName());
                MobvistaUtils.startWall(AdActivity.resolveActivity(getActivity()));
                Analytics.sendEvent(getActivity(), "主界面", "点击灯塔", "");
                break;

            case 2:
                Intent settingIntent = new Intent(getActivity(), com.mellelia.ahlandcall.SettingActivity.class);
                // A RESULT_OK from the settings screen restarts through AdActivity in
                // onActivityResult.
                startActivityForResult(settingIntent,REQUEST_SETTINGS);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private final int defaultMode = 1;
    AnimationDrawable iconAnimation;
    /**
     * Created with this fragment. The audio runnables in onResume, onPause and onCreateOptionsMenu
     * are all posted through it.
     */
    private Handler handler = new AudioHandler(this);

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both toolbar items are added only when editing a new call.
        if(callId == 0) {
            MenuItem iconItem = menu.add(0, 1, 0, "");
            iconItem.setIcon(R.drawable.ic_lighthouse);

            android.support.v4.view.MenuItemCompat.setShowAsAction(iconItem, showAsActionAlways);

            // The cast requires ic_lighthouse to be an animation-list drawable. With one-shot off,
            // the animation loops once it is started.
            iconAnimation = (AnimationDrawable) iconItem.getIcon();
            iconAnimation.setOneShot(false);

            // Posted 500 ms after the menu is built, so it runs after the menu has been laid out.
            handler.postDelayed(new StartAudioRunnable(this), 500);

            MenuItem settingItem = menu.add(0, 2, 0, R.string.settings);
            settingItem.setIcon(R.drawable.ic_settings);
            android.support.v4.view.MenuItemCompat.setShowAsAction(settingItem, showAsActionAlways);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

}
