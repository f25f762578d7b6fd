/*
 * Edits the single contact the widget calls: a name, a number and a round photo. onResume copies
 * the stored widget user from AppConfig into currentCall and the input fields. onPause, the save
 * button and the photo or contact results each write currentCall back as JSON and save
 * preferences, and onPause also refreshes the widgets. Photos come from the contact's photo URI or
 * are copied into a new JPEG in the app photo directory from the camera, the gallery or a preset
 * resource, and gallery picks also go through the system crop activity. Request codes link each
 * started activity to its branch in onActivityResult, and photoFile carries the crop target from
 * createCropIntent to the crop result.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.ContactArrayAdapter;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.BitmapDecoder;
import com.mellelia.ahlandcall.util.DebugLog;
import com.mellelia.ahlandcall.view.MyImageView;
import com.mellelia.ahlandcall.widget.WidgetUpdater;

import java.io.File;

/**
 * As the click listener for the photo area, the name field and the setting, help and pick-contact
 * buttons, it dispatches by view id in onClick.
 */
public class NewCallFragment extends Fragment implements View.OnClickListener {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments are supplied through newInstance instead.
     */
    public NewCallFragment(){

    }

    /**
     * The crop output edge, in dp; onCreateView multiplies it by the screen density, so 256 at
     * density 2.0 becomes 512 pixels.
     */
    private int outputSize = 256;

    /**
     * The index is stored in the argument bundle under the key "index", which survives recreation
     * of the fragment.
     */
    public static NewCallFragment newInstance(int index) {
        NewCallFragment f = new NewCallFragment();

        Bundle args = new Bundle();
        args.putInt("index", index);

        f.setArguments(args);
        return f;
    }

    /**
     * The widget user being edited. It is rebuilt from AppConfig in onCreateView and in each
     * onResume, and written back on pause, on save and after photo and contact results.
     */
    Call currentCall;

    /**
     * Package-private so HeadPhotoTarget can set the rounded head photo on it.
     */
    MyImageView photoView;

    /**
     * Package-private so the suggestion click listener and the dropdown-dismiss runnable in this
     * package can read, detach and close it.
     */
    AutoCompleteTextView nameInput;

    private EditText phoneInput;

    /**
     * These request codes are case labels in onActivityResult, so they must stay distinct; the
     * camera, gallery and preset codes are package-visible so other classes in this package can
     * use them.
     */
    private final int pickContactRequest = 88;

    private final int cropRequest = 3021;

    static final int cameraRequest = 3023;

    static final int galleryRequest = 3024;

    static final int presetRequest = 3028;

    /**
     * The destination JPEG of the latest photo step. Camera, gallery and preset results and
     * createCropIntent each replace it, and the crop result reads it to find where the cropped
     * image was written.
     */
    private File photoFile = null;

    /**
     * Created with each view but left unattached; it is set on nameInput only when the field is
     * tapped, and set to null after a suggestion or contact pick.
     */
    private ContactArrayAdapter suggestionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.activity_new_call, null);

        // The AppUtils density factor converts the dp size into pixels for the crop request.
        outputSize = (int) (outputSize * AppUtils.getDensity(getActivity()));

        currentCall = new Call();
        // The stored widget user arrives as JSON; onResume reloads it, so this copy is used only
        // until then.
        currentCall.fromJson(AppConfig.getInstance(getActivity()).getWidgetUser());

        LinearLayout layoutPhoto = (LinearLayout) view.findViewById(R.id.layout_head_photo);
        photoView = (MyImageView) view.findViewById(R.id
                .photo_head);
        photoView.setPosition("fast call fragment head photo");
        nameInput = (AutoCompleteTextView) view.findViewById(R.id.et_name);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        ImageView pb = (ImageView) view.findViewById(R.id.btn_pick_contact);
        Button btnSetting = (Button) view.findViewById(R.id.btn_setting);
        LinearLayout btnHelp = (LinearLayout) view.findViewById(R.id.btn_help);

        layoutPhoto.setOnClickListener(this);
        pb.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnHelp.setOnClickListener(this);

        // Uses single-line dropdown rows; the adapter stays detached until the name field is
        // clicked.
        suggestionAdapter = new ContactArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line);

        // Choosing a suggestion resolves the typed name to a contact; both fields share a
        // TextChangeListener bound to this fragment.
        nameInput.setOnItemClickListener(new ContactSuggestionClickListener(this));
        nameInput.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextChangeListener(this));
        phoneInput.addTextChangedListener(new TextChangeListener(this));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume. Results handled in onActivityResult, which runs before
        // onResume, have already been saved to AppConfig, so the fields show them.
        currentCall = new Call();
        currentCall.fromJson(AppConfig.getInstance(getActivity()).getWidgetUser());
        // A stored user whose name and number are both empty gets the preset name and fixed
        // number, so the form doesn't open with both fields blank.
        if (TextUtils.isEmpty(currentCall.getName())
                && TextUtils.isEmpty(currentCall.getNumber())){
            currentCall.setName(getString(R.string.preset_name_1));
            currentCall.setNumber("212-000-2668");
        }

        // setText fires the text watchers and can open the suggestion dropdown if an adapter is
        // attached.
        nameInput.setText(currentCall.getName());
        phoneInput.setText(currentCall.getNumber());

        loadPhoto();

        // Posting puts the dismissal after the current pass, behind anything the setText calls
        // queued.
        nameInput.post(new DismissDropDownRunnable2(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Typed text takes precedence over currentCall, so edits are kept even without a contact
        // lookup; a fully cleared form falls back to the same preset as onResume.
        currentCall.setName(nameInput.getText().toString().trim());
        currentCall.setNumber(phoneInput.getText().toString().trim());
        if (TextUtils.isEmpty(currentCall.getName())
                && TextUtils.isEmpty(currentCall.getNumber())){
            currentCall.setName(getString(R.string.preset_name_1));
            currentCall.setNumber("212-000-2668");
        }

        // Unlike the save button, this path also refreshes the widgets; finishing the activity
        // from that button also leads here.
        AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
        AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());

        WidgetUpdater.updateWidgets(getActivity());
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
    }

    /**
     * Loads currentCall's photo path, either a file path or a contacts photo URI, as a
     * centre-cropped bitmap with f2 as the placeholder; HeadPhotoTarget makes it round or shows f2
     * for a null bitmap.
     */
    private void loadPhoto() {
        Glide.with(this)
                .load(currentCall.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.f2)
                .centerCrop()
                .into(new HeadPhotoTarget(this, photoView));
    }

    /**
     * Opens the system contact picker, whose result is handled by the pickContactRequest branch.
     * The adapter is removed only if starting the picker did not throw; a missing picker app shows
     * a toast instead.
     */
    final void pickContact() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, pickContactRequest);
            nameInput.setAdapter(null);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.activity_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_head_photo:
                // A new photo-source dialog is built on each tap. Each of the four option
                // listeners is given this dialog along with the fragment.
                final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View dialogContent = inflater.inflate(R.layout.dialog_photo_select, null);
                dialog.setView(dialogContent);

                TextView btnPickContact
                        = (TextView) dialogContent
                        .findViewById(R.id.txt_select_from_contact);
                TextView btnPickPhoto
                        = (TextView) dialogContent
                        .findViewById(R.id.txt_select_from_photo);
                TextView btnTakePhoto
                        = (TextView) dialogContent
                        .findViewById(R.id.txt_take_photo);
                LinearLayout btnSelectDefault
                        = (LinearLayout) dialogContent
                        .findViewById(R.id.layout_select_default);
                final MyImageView imgBackground = (MyImageView) dialogContent.findViewById(R.id.img_bg);
                imgBackground.setPosition("fast call fragment select fbi dialog");
                // The dialog's header image is loaded from f5 and shown as a circle through
                // FbiDialogPhotoTarget.
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.f5))
                        .asBitmap()
                        .centerCrop()
                        .into(new FbiDialogPhotoTarget(this, imgBackground, imgBackground));

                btnPickContact.setOnClickListener(new ContactSelectListener(this, dialog));
                btnPickPhoto.setOnClickListener(new GalleryPickListener(this, dialog));
                btnTakePhoto.setOnClickListener(new CameraCaptureListener(this, dialog));
                btnSelectDefault.setOnClickListener(new DefaultContactListener(this, dialog));

                dialog.show();
                break;

            case R.id.et_name:
                // Tapping the name field is the only place suggestions are attached; the other
                // paths detach them by setting null.
                nameInput.setAdapter(suggestionAdapter);
                break;

            case R.id.btn_pick_contact:
                Analytics.sendEvent(getActivity(), "New call页", "选择联系人", "点击联系人按钮", null);
                pickContact();
                break;

            case R.id.btn_setting:
                // The typed fields are saved as they are, without the empty-form preset, and then
                // the activity finishes; onPause then saves again, with the preset fallback and a
                // widget refresh.
                AppUtils.hideSoftInput(getActivity(), nameInput);

                Analytics.sendEvent(getActivity(), "New call页", "保存设置", "点击保存按钮", null);
                currentCall.setName(nameInput.getText().toString().trim());
                currentCall.setNumber(phoneInput.getText().toString().trim());
                AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());

                getActivity().finish();
                break;

            case R.id.btn_help:
                startActivity(new Intent(getActivity(), WidgetHelpActivity.class));
                break;
        }
    }

    /**
     * Makes a fresh JPEG in the photo directory, named by the current Unix second, and returns a
     * crop intent aimed at it; callers set the source and start it with cropRequest. For example,
     * 12345678 ms gives 12345.jpeg; two calls in the same second get the same name, and the
     * existing file is reused.
     */
    private Intent createCropIntent() {
        photoFile = new File(AppUtils.getPhotoDir((Context) getActivity()),
                (System.currentTimeMillis() / 1000) + ".jpeg");
        if (!photoFile.exists()) {
            try {
                // A failure to create the file is only logged, and the intent still targets that
                // path.
                photoFile.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Square crop written as JPEG into photoFile
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", outputSize);
        cropIntent.putExtra("outputY", outputSize);
        // No bitmap comes back in the result Intent, which is why the crop branch reads photoFile
        // rather than data.
        cropIntent.putExtra("return-data", false);

        cropIntent.putExtra("scale", true);

        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        /** 在intent中指定裁剪图片输出地址 */
        cropIntent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        return cropIntent;
    }

    /**
     * When this is set, the camera branch decodes this file; when it is null, the bitmap in the
     * result's "data" extra is used.
     */
    File sourceFile;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case pickContactRequest:
                // 联系人选择返回的处理事件
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            Uri reUri = data.getData();
                            if (reUri != null) {
                                // Only the first row is read; its _ID goes to loadContactById,
                                // which fills in the name, number and photo and saves them.
                                Cursor cursor = getActivity().getContentResolver().query(reUri, null, null, null, null);
                                if (cursor != null && cursor.moveToNext()) {
                                    loadContactById(cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)));
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;

            // createCropIntent set photoFile before the crop started and the cropper wrote into
            // it, so only its path is stored and redisplayed; if photoFile is null, nothing
            // changes. Errors as well as exceptions are only logged.
            case cropRequest:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (photoFile != null) {
                            currentCall.setPhotoPath(photoFile
                                    .getAbsolutePath());
                            loadPhoto();
                            AppConfig.getInstance(getActivity()).setWidgetUser(
                                    currentCall.toJson());
                            AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {
                    error.printStackTrace();
                }
                break;
            case cameraRequest:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        // The new target file is made before either source is read, so both paths
                        // save into it.
                        photoFile = new File(AppUtils.getPhotoDir((Context) getActivity()),
                                (System.currentTimeMillis() / 1000) + ".jpeg");
                        if (!photoFile.exists()) {
                            try {
                                photoFile.createNewFile();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        Bitmap bitmap = null;
                        if (sourceFile == null) {
                            if (data != null) {
                                // Without sourceFile, the camera's bitmap from the "data" extra is
                                // saved and becomes the photo only if writing succeeds.
                                bitmap = (Bitmap) data
                                        .getParcelableExtra("data");
                                if (bitmap != null) {
                                    if (AppUtils.saveBitmapToFile(getActivity(), bitmap,
                                            photoFile.getAbsolutePath())) {
                                        currentCall.setPhotoPath(photoFile
                                                .getAbsolutePath());
                                        loadPhoto();
                                        AppConfig.getInstance(getActivity())
                                                .setWidgetUser(
                                                        currentCall.toJson());
                                        AppConfig
                                                .getInstance(getActivity())
                                                .saveToPrefs(getActivity());
                                    }
                                }
                            }
                        } else {
                            // The screen width is used as both decode bounds for the source file.
                            int maxBounds = AppUtils.getScreenWidth(getActivity());
                            bitmap = BitmapDecoder.decodeSampledBitmapFromFile(sourceFile.getAbsolutePath(), maxBounds, maxBounds);

                            if (AppUtils.saveBitmapToFile(getActivity(), bitmap,
                                    photoFile.getAbsolutePath())) {
                                currentCall.setPhotoPath(photoFile
                                        .getAbsolutePath());
                                loadPhoto();
                                AppConfig.getInstance(getActivity())
                                        .setWidgetUser(
                                                currentCall.toJson());
                                AppConfig
                                        .getInstance(getActivity())
                                        .saveToPrefs(getActivity());
                            } else {
                                // If writing the decoded file fails, the source goes to the crop
                                // activity instead; createCropIntent replaces photoFile with its
                                // own new file, which the crop branch then stores.
                                Intent cropIntent = createCropIntent();
                                cropIntent.setDataAndType(
                                        Uri.fromFile(sourceFile),
                                        "image/*");
                                startActivityForResult(cropIntent, cropRequest);
                            }
                        }


                        // The bitmap has already been written out, and Glide reloads the photo
                        // from the saved file, so this object can be recycled.
                        if (bitmap != null) {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Failures in this branch are reported to analytics as well as logged.
                        Analytics.sendException(getActivity(), "NewcallActivity/CAMERA_WITH_DATA", ex, false);
                    }

                }
                break;

            // The picked image is first decoded and saved as a JPEG copy, whose path is stored
            // without calling loadPhoto. Then, whatever the outcome of that copy, content URIs and
            // file URIs with an image extension go to the crop activity, whose result replaces the
            // path with the cropped file and redisplays it.
            case galleryRequest:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            Uri reUri = data.getData();
                            if (reUri != null) {
                                Log.e("uri", reUri.toString() + "..");
                                String uri = reUri.toString();
                                try {
                                    photoFile = new File(AppUtils.getPhotoDir((Context) getActivity()),
                                            (System.currentTimeMillis() / 1000) + ".jpeg");
                                    if (!photoFile.exists()) {
                                        try {
                                            photoFile.createNewFile();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    String path = "";
                                    // A file URI gives its own path. Other URIs are resolved
                                    // through AppUtils.getFilePath.
                                    if (reUri.toString().startsWith("file:///")) {
                                        path = reUri.getPath();
                                    } else {
                                        path = AppUtils.getFilePath(getActivity(), reUri);
                                    }

                                    int maxBounds = AppUtils.getScreenWidth(getActivity());
                                    // Both decode bounds are the screen width, matching the camera
                                    // branch.
                                    Bitmap b = BitmapDecoder.decodeSampledBitmapFromFile(path, maxBounds, maxBounds);

                                    // Only a copy that was written becomes the photo.
                                    if (AppUtils.saveBitmapToFile(getActivity(), b, photoFile.getAbsolutePath())) {
                                        currentCall.setPhotoPath(photoFile.getAbsolutePath());
                                        AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                                        AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());
                                    }

                                    if (b != null) {
                                        if (!b.isRecycled()) {
                                            b.recycle();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Error error) {
                                    error.printStackTrace();
                                }

                                // createCropIntent makes yet another photoFile, so the copy's path
                                // stays in AppConfig unless the crop succeeds.
                                if (uri.startsWith("content://")) {
                                    Intent cropIntent = createCropIntent();
                                    cropIntent.setData(reUri);

                                    startActivityForResult(cropIntent, cropRequest);
                                } else if (uri.startsWith("file://") && (
                                        uri.endsWith(".jpg")
                                                || uri.endsWith(".jpeg")
                                                || uri.endsWith(".png")
                                                || uri.endsWith(".bmp")
                                                || uri.endsWith(".gif")
                                )) {
                                    Intent cropIntent = createCropIntent();
                                    cropIntent.setDataAndType(reUri, "image/*");

                                    startActivityForResult(cropIntent, cropRequest);
                                } else {
                                    Toast.makeText(getActivity(), "please select a photo!", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Analytics.sendException(getActivity(), "NewcallActivity/GALLERY_WITH_DATA", ex, false);
                        }
                    }
                }
                break;
            // Expects a "name" extra and an optional "id" drawable resource, and clears the
            // number. An id of -1 empties the photo path and reloads it; any other id is decoded,
            // saved as a JPEG and used as the photo.
            case presetRequest:
                if (resultCode == Activity.RESULT_OK) {
                    currentCall.setName(data.getStringExtra("name"));
                    currentCall.setNumber("");
                    nameInput.setText(currentCall.getName());
                    phoneInput.setText(currentCall.getNumber());
                    // setText can open the suggestion dropdown, so it is closed here directly.
                    nameInput.dismissDropDown();

                    int res = data.getIntExtra("id", -1);
                    if (res == -1) {
                        currentCall.setPhotoPath("");
                        loadPhoto();
                        AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                        AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());
                    } else {
                        photoFile = new File(AppUtils.getPhotoDir((Context) getActivity()),
                                (System.currentTimeMillis() / 1000) + ".jpeg");
                        if (!photoFile.exists()) {
                            try {
                                photoFile.createNewFile();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Once the decoded resource has been saved, it is recycled, because the
                        // photo is reloaded from the file.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
                        if (AppUtils.saveBitmapToFile(getActivity(), bitmap, photoFile.getAbsolutePath())) {
                            currentCall.setPhotoPath(photoFile.getAbsolutePath());
                            loadPhoto();
                            AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                            AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());
                        }
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Exact display-name match through a parameterised selection, so quotes in the name need no
     * escaping. Only the first row is used, with the order left to the provider's default; if
     * nothing matches, currentCall stays unchanged.
     */
    void loadContactByName(String name) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " = ?",
                    new String[]{name}, null);
            if (cursor != null && cursor.moveToNext()) {
                loadContactById(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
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
     * Reads the contact's first phone row for its name and number, points the photo at the
     * contact's photo URI, marks the number as not private, reloads the photo and saves. A contact
     * with no phone row goes to findContactById.
     */
    private void loadContactById(long contactId) {
        Cursor phoneCursor = null;

        try {
            DebugLog.getInstance().log("contactId = " + contactId);

            phoneCursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            if (phoneCursor != null && phoneCursor.moveToNext()) {
                DebugLog.getInstance().log("cursor != null");

                String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Appending "" turns a null column into the text "null" rather than storing null.
                currentCall.setName(name + "");
                String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                currentCall.setNumber(phone + "");

                String photoUri = "content://com.android.contacts/contacts/" + contactId + "/photo";

                currentCall.setPhotoPath(photoUri);
                currentCall.setPrivateNumber(false);
                loadPhoto();
                AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());

                return;
            }

            // No phone entry for this contact: fall back to the contacts table
            findContactById(contactId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The early return still runs this finally block, so the cursor is closed on both
            // paths.
            if (phoneCursor != null && !phoneCursor.isClosed()) {
                phoneCursor.close();
            }
        }
    }

    /**
     * Scans every row of the contacts table and compares its _ID text with the id, so 42 matches
     * "42". A match with an empty display name ends the scan with nothing changed, as does no
     * match at all; otherwise the name is kept, the number cleared and the contact photo URI used.
     */
    private void findContactById(long contactId) {
        Cursor phoneCursor = null;
        try {
            Uri uri = Uri.parse("content://com.android.contacts/contacts");
            phoneCursor = getContext().getContentResolver().query(uri, null, null, null, null);
            while (phoneCursor != null && phoneCursor.moveToNext()) {
                String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                if (name.equals("" + contactId)) {
                    String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if (TextUtils.isEmpty(contactName)) {
                        break;
                    }
                    currentCall.setName("" + contactName);
                    currentCall.setNumber("");

                    String photoUri = "content://com.android.contacts/contacts/" + contactId + "/photo";
                    currentCall.setPhotoPath(photoUri);
                    currentCall.setPrivateNumber(false);
                    loadPhoto();
                    AppConfig.getInstance(getActivity()).setWidgetUser(currentCall.toJson());
                    AppConfig.getInstance(getActivity()).saveToPrefs(getActivity());

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phoneCursor != null && !phoneCursor.isClosed()) {
                phoneCursor.close();
            }
        }
    }

}
