/*
 * Edits one scheduled text or multimedia message held in the `message` field. The message is
 * loaded once when the view is built: from the database when the hosting activity's intent carries
 * a non-zero "_id" extra, otherwise from the last-draft JSON kept by AppUtils. onResume copies it
 * into the input fields, and onPause copies the fields back and stores the draft again. Contact
 * picking, attachments, date, time and action type all update `message` through dialogs and
 * activity results. On KitKat and later, saving first makes this app the default SMS app, then
 * saves, then hands the role back, and that chain runs through onActivityResult.
 */
package com.mellelia.ahlandcall.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.SettingActivity;
import com.mellelia.ahlandcall.adapter.ContactArrayAdapter;
import com.mellelia.ahlandcall.fragment.BaseFragment;
import com.mellelia.ahlandcall.mms.MessageNotifier;
import com.mellelia.ahlandcall.obj.Msg;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DateTimeFormatter;
import com.mellelia.ahlandcall.view.MyImageView;
import com.obrobex.mobvista.MobvistaUtils;

import java.io.File;
import java.util.Calendar;

/**
 * A single onClick handles every clickable view by switching on its id. Dialog, handler and Glide
 * callbacks are separate classes built with this fragment, so the package-private fields and final
 * methods below stay reachable from them.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    //<editor-fold desc="Constants" defaultstate="collapsed">
    private final int REQUEST_PICK_CONTACT = 0;
    /**
     * Menu item id for the animated icon in onCreateOptionsMenu. The settings item uses the
     * literal id 2, so the two ids must stay different.
     */
    private final int MENU_ITEM_HOME = 1;
    /**
     * The "no attachment" state in updateAttachmentView; the literal 1 there is the "attachment
     * present" state.
     */
    private final int TYPE_NONE = 0;
    /**
     * These request codes are package-visible, unlike the others, and all three pick codes share
     * one branch in onActivityResult.
     */
    static final int REQUEST_PICK_IMAGE = 2;
    static final int REQUEST_PICK_MEDIA = 3;
    static final int REQUEST_PICK_AUDIO = 4;
    static final int REQUEST_CAPTURE_IMAGE = 5;
    /**
     * Request code for asking to become the default SMS app; its result continues the save in
     * saveAsDefaultSms.
     */
    private final int REQUEST_CHANGE_SMS_APP = 8;
    /**
     * Request code for handing the default SMS role back; its result opens the result screen.
     */
    private final int REQUEST_CHANGE_SMS_DEFAULT = 10;
    private final int REQUEST_SETTINGS = 11;
    private final int MODE_NEW = 1;
    private final int MODE_EDIT = 2;
    //</editor-fold>

    //<editor-fold desc="Variables" defaultstate="collapsed">
    Msg message;
    /**
     * Shows contact suggestions only while contactAdapter is attached, which a tap on the field
     * does and the contact picker undoes.
     */
    AutoCompleteTextView nameInput;
    MyImageView photoView;
    TextView actionLabelView;
    TextView dateView;
    AnimationDrawable iconAnimation;
    /**
     * Reset to 0 each time a recording starts, before the chronometer begins ticking.
     */
    int recordDuration;
    /**
     * 0 means a new message; any other value is the database id of the message being edited, whose
     * row is deleted and inserted again on save.
     */
    private long messageId;
    private ContactArrayAdapter contactAdapter;
    private EditText phoneInput;
    private EditText messageInput;
    private EditText photoUriInput;
    /**
     * Indexed by message type minus one, so types 1 to 6 map to the six labels filled in
     * onCreateView.
     */
    private String[] actionLabels = new String[6];
    private LinearLayout attachmentLayout;
    private TextView attachmentNameView;
    /**
     * Posts the StartIfStopped, StopPlayer and StartPlayer runnables from onResume, onPause and
     * onCreateOptionsMenu.
     */
    private Handler uiHandler;
    //</editor-fold>

    public MessageFragment() {
        // Created in the constructor, before any view exists, so onResume and onCreateOptionsMenu
        // can post to it no matter which runs first.
        uiHandler = new PlayerHandler(this);
    }

    /**
     * Puts the index into the argument Bundle through setArguments, which the framework keeps when
     * it recreates the fragment.
     */
    public static MessageFragment newInstance(int index) {
        MessageFragment f = new MessageFragment();
        Bundle b = new Bundle();
        b.putInt("index", index);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu, and neither menu item
        // is shown.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.mellelia.ahlandcall.R.layout.content_message_new, null);

        photoView = (MyImageView) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_photo);
        photoView.setPosition("Message fragment head photo");
        photoView.setOnClickListener(this);

        ImageView photoPickerButton = (ImageView) rootView.findViewById(com.mellelia.ahlandcall.R.id.user_button);
        photoPickerButton.setOnClickListener(this);

        nameInput = (AutoCompleteTextView) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_name);

        contactAdapter = new ContactArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line);

        nameInput.setOnItemClickListener(new SearchItemClickListener(this));
        nameInput.setOnClickListener(this);

        phoneInput = (EditText) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_phone);
        photoUriInput = (EditText) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_photo_uri);
        messageInput = (EditText) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_message);

        ImageView attachmentAddButton = (ImageView) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_attachment_button);
        attachmentAddButton.setOnClickListener(this);
        attachmentLayout = (LinearLayout) rootView.findViewById(com.mellelia.ahlandcall.R.id.attachment_layout);
        attachmentNameView = (TextView) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_file_uri);
        ImageView attachmentRemoveButton = (ImageView) rootView.findViewById(com.mellelia.ahlandcall.R.id.remove_attachment_button);
        attachmentRemoveButton.setOnClickListener(this);

        LinearLayout actionLayout = (LinearLayout) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_action_layout);
        actionLayout.setOnClickListener(this);
        actionLabelView = (TextView) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_action_label);
        // The order here sets the mapping: element i is the label for message type i + 1. The
        // attachment dialog repeats the first four in the same order, so both lists must change
        // together.
        actionLabels[0] = getString(com.mellelia.ahlandcall.R.string.message_action_label);
        actionLabels[1] = getString(com.mellelia.ahlandcall.R.string.reply_action_label);
        actionLabels[2] = getString(com.mellelia.ahlandcall.R.string.missed_action_label);
        actionLabels[3] = getString(com.mellelia.ahlandcall.R.string.voicemail_action_label);
        actionLabels[4] = getString(com.mellelia.ahlandcall.R.string.incoming_action_label);
        actionLabels[5] = getString(com.mellelia.ahlandcall.R.string.outgoing_action_label);

        LinearLayout timeLayout = (LinearLayout) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_time);
        timeLayout.setOnClickListener(this);

        dateView = (TextView) rootView.findViewById(com.mellelia.ahlandcall.R.id.date_view);

        Button saveButton = (Button) rootView.findViewById(com.mellelia.ahlandcall.R.id.save_button);
        saveButton.setOnClickListener(this);

        // Read from the hosting activity's intent, not from the fragment arguments; a missing
        // extra gives 0, which means a new message.
        messageId = getActivity().getIntent().getLongExtra("_id", 0);

        // A new message starts from the last draft JSON, which onPause, setAttachment and the
        // contact loaders all write.
        if (messageId == 0) {
            message = new Msg();
            message.restore(getActivity(), AppUtils.getLastMsg(getActivity()));
        } else {
            message = com.mellelia.ahlandcall.database.CallDao.getInstance().getMsgById(getActivity(), messageId);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the loading rule of onCreateView so the code below always has a message to work
        // on.
        if (message == null) {
            if (messageId == 0) {
                message = new Msg();
                message.restore(getActivity(), AppUtils.getLastMsg(getActivity()));
            } else {
                message = com.mellelia.ahlandcall.database.CallDao.getInstance().getMsgById(getActivity(), messageId);
            }
        }

        // Defaults are applied only when both name and number are empty. If either one is set, the
        // other is left empty.
        if (TextUtils.isEmpty(message.getName()) && TextUtils.isEmpty(message.getNumber())) {
            message.setName(getString(com.mellelia.ahlandcall.R.string.default_contact_name));
            message.setNumber("212-000-2668");
        }

        // An empty body is replaced by the hint text, and that text then appears in the field as
        // real content.
        if (TextUtils.isEmpty(message.getMessage())) {
            message.setMessage(getString(com.mellelia.ahlandcall.R.string.mms_hint_text));
        }

        loadAvatar();

        nameInput.setText(message.getName());
        phoneInput.setText(message.getNumber());
        // photoUriInput holds the message body (getMessage) and messageInput holds the subject;
        // onPause and the save branch read them back with the same pairing.
        photoUriInput.setText(message.getMessage());
        // May clear the attachment, blank the subject field and reset the message type, and it
        // also fills the action label.
        updateAttachmentView();
        dateView.setText(DateTimeFormatter.formatDateTime(getActivity(), message.getExpireTime(), BaseActivity.locale));
        uiHandler.post(new StartIfStoppedRunnable(this));
    }

    /**
     * Loads the message's photo path, a contact photo URI once a contact has been picked, as a
     * centre-cropped bitmap. The placeholder shows until the bitmap arrives, and AvatarTarget
     * receives the result together with the fragment and the view.
     */
    private void loadAvatar() {
        Glide.with(this)
                .load(message.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.ic_account_circle_white_36dp)
                .centerCrop()
                .into(new AvatarTarget(this, photoView));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Values are trimmed before they are stored. The draft is written even when an existing
        // message is being edited, so the next new message starts from it.
        message.setName(nameInput.getText().toString().trim());
        message.setNumber(phoneInput.getText().toString().trim());
        message.setMessage(photoUriInput.getText().toString().trim());
        message.setSubject(messageInput.getText().toString().trim());

        AppUtils.setLastMsg(getActivity(), message.toJson());

        // Posted rather than run inline, so it runs after any StartIfStopped or StartPlayer
        // runnable already queued on the handler.
        uiHandler.post(new StopPlayerRunnable(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The photo and the contact button both open the system contact picker;
            // onActivityResult handles the result under REQUEST_PICK_CONTACT.
            case com.mellelia.ahlandcall.R.id.message_photo:
            case com.mellelia.ahlandcall.R.id.user_button:
                Analytics.sendEvent(getActivity(), "New Message页", "选择联系人", "点击联系人按钮", null);
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                try {
                    startActivityForResult(pickContactIntent, REQUEST_PICK_CONTACT);
                    // Runs only after startActivityForResult returns without an exception, so the
                    // suggestions stay attached when no contact picker exists.
                    nameInput.setAdapter(null);
                } catch (ActivityNotFoundException e) {
                    // the phone does not have a contact picker
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(com.mellelia.ahlandcall.R.string.no_contact_picker_message), Toast.LENGTH_LONG).show();
                }

                break;
            case com.mellelia.ahlandcall.R.id.message_name:
                nameInput.setAdapter(contactAdapter);

                break;

            case com.mellelia.ahlandcall.R.id.save_button:
                AppUtils.hideSoftInput(getActivity(), nameInput);
                Analytics.sendEvent(getActivity(), "New Message页", "保存", "点击保存按钮", null);
                // Only the number is copied before the check, so an empty number blocks the save
                // and leaves the other fields of the message untouched.
                message.setNumber(phoneInput.getText().toString().trim());
                // make sure that we have a phone number
                if (TextUtils.isEmpty(message.getNumber())) {
                    Toast.makeText(getActivity(), getString(com.mellelia.ahlandcall.R.string.missing_phone_number), Toast.LENGTH_LONG).show();
                } else {

                    message.setName(nameInput.getText().toString().trim());
                    message.setMessage(photoUriInput.getText().toString().trim());
                    message.setSubject(messageInput.getText().toString().trim());
                    // On KitKat and later, nothing is saved here. requestDefaultSms starts the
                    // role change, and the insert happens later in saveAsDefaultSms.
                    if (AppUtils.isAtLeastKitKat()) {
                        requestDefaultSms();
                    } else {
                        // Editing works as delete plus insert, so the edited message gets a new
                        // row id. That id is stored through setSendTime before the message goes to
                        // MessageNotifier.
                        if (messageId != 0l) {
                            com.mellelia.ahlandcall.database.CallDao.getInstance().deleteMessageById(getActivity(), messageId);
                        }

                        long id = com.mellelia.ahlandcall.database.CallDao.getInstance().insertMessage(getActivity(), message);
                        message.setSendTime(id);

                        MessageNotifier.insertMessage(getActivity(), message);

                        // The screen-view label depends only on whether an attachment URI is set.
                        if (message.getFileUri().equals("")) {
                            Analytics.sendScreenView(getActivity(),"安排短信");
                        } else {
                            Analytics.sendScreenView(getActivity(),"安排彩信");
                        }
                        Log.e("mCurrentTime.id", message.getExpireTime() + "..." + DateTimeFormatter.formatDateTime(getActivity(), message.getExpireTime(), BaseActivity.locale) + "..." + id);
                        // A new message opens the result screen and keeps this screen open. An
                        // edited one passes its old id and finishes the activity.
                        if (messageId == 0) {
                            Intent playAtIntent = new Intent(getActivity(), MsgResultActivity.class);
                            playAtIntent.putExtra("id", 0);
                            startActivity(playAtIntent);
                        } else {
                            Intent playAtIntent = new Intent(getActivity(), MsgResultActivity.class);
                            playAtIntent.putExtra("id", messageId);
                            startActivity(playAtIntent);
                            getActivity().finish();
                        }
                    }
                }
                break;

            case com.mellelia.ahlandcall.R.id.message_time:
                showDatePicker();
                break;

            case com.mellelia.ahlandcall.R.id.message_attachment_button:
                Analytics.sendEvent(getActivity(), "New Message页", "选择附件", "点击附件按钮", null);
                // Attachments are offered only while external storage is mounted; otherwise a
                // short toast explains why.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {


                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    DialogInterface.OnClickListener listener;

                    builder.setTitle(getString(com.mellelia.ahlandcall.R.string.dialog_title));
                    String[] items = getResources()
                            .getStringArray(
                                    com.mellelia.ahlandcall.R.array.dialog_attachment_values);

                    // MediaTypeChoiceListener receives the index chosen from the
                    // dialog_attachment_values array.
                    listener = new MediaTypeChoiceListener(this);

                    builder.setItems(items, listener);

                    builder.show();


                } else {
                    Toast.makeText(getActivity(), getString(com.mellelia.ahlandcall.R.string.warning_missing_attachment), Toast.LENGTH_SHORT).show();
                }
                break;

            case com.mellelia.ahlandcall.R.id.remove_attachment_button:
                Analytics.sendEvent(getActivity(), "New Message页", "删除附件", "点击删除附件按钮", null);
                // Clears the URI first, so updateAttachmentView takes its no-attachment branch,
                // hides the attachment row and subject, and blanks the subject.
                message.setFileUri("");
                updateAttachmentView();
                break;

            case com.mellelia.ahlandcall.R.id.message_action_layout:
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle(getString(com.mellelia.ahlandcall.R.string.select_action_title));


                // With an attachment set, updateAttachmentView has already turned types 5 and 6
                // into 1, so the checked index msgType - 1 stays within 0 to 3. For example, type
                // 6 with an attachment becomes 1, which checks index 0.
                if (!message.getFileUri().equals("")) {
                    // we have an attachment so
                    // we are filtering down the action options
                    String[] actionValues = new String[4];
                    actionValues[0] = getString(com.mellelia.ahlandcall.R.string.message_action_label);
                    actionValues[1] = getString(com.mellelia.ahlandcall.R.string.reply_action_label);
                    actionValues[2] = getString(com.mellelia.ahlandcall.R.string.missed_action_label);
                    actionValues[3] = getString(com.mellelia.ahlandcall.R.string.voicemail_action_label);
                    // The filtered four-item list goes to RepeatCountListener and the full
                    // six-item list to RepeatTimesListener, so each listener receives indexes for
                    // its own list.
                    builder.setSingleChoiceItems(actionValues, message.getMsgType() - 1,
                            new RepeatCountListener(this));
                } else {
                    // there is no attachment so
                    // we have to give full options available
                    builder.setSingleChoiceItems(
                            actionLabels, message.getMsgType() - 1, new RepeatTimesListener(this));
                }

                builder.show();
                break;

        }
    }

    /**
     * Records from the microphone into a timestamp-named file in the app's voice folder, then
     * shows a dialog that cannot be cancelled and has a running timer. Stop and Cancel each
     * receive the recorder and the file.
     */
    final void startRecording() {

        final File voiceFile = new File(AppUtils.getVoiceDir(getActivity()), AppUtils.getTimestamp() + ".mp3");

        final MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, start. Setting the encoder before the format throws an
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup still tries stop. The error toast appears only when stop itself
            // throws, and release always frees the recorder before the method returns without
            // showing a dialog.
            try {
                recorder.stop();
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(getActivity(), getString(com.mellelia.ahlandcall.R.string.file_selector_error_message), Toast.LENGTH_LONG).show();
            } finally {
                recorder.release();
            }
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(com.mellelia.ahlandcall.R.string.voice_recording_placeholder));

        View layout = LayoutInflater
                .from(getActivity()).inflate(com.mellelia.ahlandcall.R.layout.include_recording_timer, null);

        recordDuration = 0;

        // The chronometer in the recording layout reuses the id date_view; its tick listener gets
        // the fragment so it can update recordDuration.
        final Chronometer timer = (Chronometer) layout.findViewById(com.mellelia.ahlandcall.R.id.date_view);
        timer.start();
        timer.setOnChronometerTickListener(new ChronometerTickCounter(this));

        // Because the dialog cannot be cancelled, only its two buttons can close it, and each one
        // gets the live recorder to finish with.
        builder.setCancelable(false);

        builder.setView(layout);

        builder.setPositiveButton(getString(com.mellelia.ahlandcall.R.string.stop_recording_label),new StopRecordingListener(this, recorder, timer, voiceFile));

        builder.setNegativeButton(getString(com.mellelia.ahlandcall.R.string.cancel_label), new CancelRecordListener(this, recorder, voiceFile));
        builder.show();
    }

    /**
     * Asks for a recording name after recording stops. Both buttons receive the name box, the file
     * and the duration, so either choice can continue with the same recording.
     */
    final void showRecordingNameDialog(File theFile, long recordDuration) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setTitle(getString(com.mellelia.ahlandcall.R.string.name_recording_title));
        View layout = LayoutInflater
                .from(getActivity())
                .inflate(com.mellelia.ahlandcall.R.layout.include_edit_recording, null);
        final EditText nameBox = (EditText) layout
                .findViewById(com.mellelia.ahlandcall.R.id.recording_name_edit);
        // Only the ".mp3" text is removed from the suggested name, so a file named 1700.mp3 is
        // offered as 1700.
        nameBox.setText(theFile.getName().replace(".mp3", ""));
        // Selects the whole suggested name so that typing replaces it; the end index is the
        // trimmed length of the text.
        nameBox.setSelection(0, nameBox.getText().toString().trim().length());
        AppUtils.showSoftInput(getActivity(), nameBox);

        builder.setView(layout);

        builder.setPositiveButton(getString(com.mellelia.ahlandcall.R.string.save_recording_label),new SaveRecordingListener(this, nameBox, theFile, recordDuration));

        builder.setNegativeButton(getString(com.mellelia.ahlandcall.R.string.cancel_label), new SkipSaveListener(this, nameBox, theFile, recordDuration));

        builder.show();
    }

    /**
     * Registers a file in the media store's video table with its name, absolute path, modified
     * time in milliseconds and duration. It tries external storage first and internal storage
     * second, and attaches the file only when one of the inserts returns a URI.
     */
    final void addToMediaStore(File theFile, long fileDuration) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, theFile.getName());
        values.put(MediaStore.MediaColumns.DATA, theFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Video.VideoColumns.DURATION, fileDuration);

        try {
            Uri newUri = getActivity().getContentResolver().insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            // if we cannot write to the SD card, maybe we can
            // write to the internal memory
            if (newUri == null) {
                newUri = getActivity().getContentResolver().insert(
                        MediaStore.Video.Media.INTERNAL_CONTENT_URI, values);
            }

            if (newUri != null) {
                setAttachment(newUri);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Insert failures are reported to analytics and leave the current attachment
            // unchanged.
            Analytics.sendException(getActivity(), "MessageActivity/onActivityResult 1", e, false);
        }
    }

    @SuppressLint("NewApi")
    private void requestDefaultSms() {
        // When the system reports no default SMS package, null or empty, nothing happens and the
        // message is not saved.
        String defaultPackageName = Telephony.Sms.getDefaultSmsPackage(getActivity());

        if (defaultPackageName != null && !defaultPackageName.equals("")) {
            // If this app already holds the role, the save runs at once without a role request.
            if (defaultPackageName.equals(getActivity().getPackageName())) {
                saveAsDefaultSms();
            } else {
                // The current default is stored before the request because saveAsDefaultSms reads
                // it back to return the role to that app.
                AppUtils.setDefaultSmsPackage(getActivity(), defaultPackageName);
                try {

                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);

                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                            getActivity().getPackageName());

                    // The user's answer comes back as REQUEST_CHANGE_SMS_APP, which calls
                    // saveAsDefaultSms whatever the result code.
                    startActivityForResult(intent, REQUEST_CHANGE_SMS_APP);
                } catch (Exception e) {
                    Analytics.sendException(getActivity(), "MessageFragment/kitkatMsg", e, false);
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private void saveAsDefaultSms() {
        // The default package is read again instead of trusting the result code. If the user
        // refused, another app still holds the role, and the dialog below appears with buttons
        // that do nothing, so the message stays unsaved.
        String defaultPackageName = Telephony.Sms.getDefaultSmsPackage(getActivity());


        if (defaultPackageName != null && !defaultPackageName.equals("")) {
            if (defaultPackageName.equals(getActivity().getPackageName())) {
                // The same delete, insert and notify sequence as the pre-KitKat branch of onClick,
                // with the new row id stored through setSendTime.
                if (messageId != 0l) {
                    com.mellelia.ahlandcall.database.CallDao.getInstance().deleteMessageById(getActivity(), messageId);
                }

                long id = com.mellelia.ahlandcall.database.CallDao.getInstance().insertMessage(getActivity(), message);
                message.setSendTime(id);

                MessageNotifier.insertMessage(getActivity(), message);

                if (message.getFileUri().equals("")) {
                    Analytics.sendScreenView(getActivity(),"安排短信");
                } else {
                    Analytics.sendScreenView(getActivity(),"安排彩信");
                }
                Log.e("...mCurrentTime...id", message.getExpireTime() + "..." + DateTimeFormatter.formatDateTime(getActivity(), message.getExpireTime(), BaseActivity.locale) + "..." + message.getSendTime());

                // hand the default SMS role back to the previous app
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);

                // The package stored by requestDefaultSms gets the role back. The answer arrives
                // as REQUEST_CHANGE_SMS_DEFAULT, which opens the result screen.
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                        AppUtils.getDefaultSmsPackage(getActivity()));

                startActivityForResult(intent, REQUEST_CHANGE_SMS_DEFAULT);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());
                builder.setMessage(getString(com.mellelia.ahlandcall.R.string.send_sms_proceed));
                builder.setPositiveButton(getString(com.mellelia.ahlandcall.R.string.ok_label), null);
                builder.setNegativeButton(getString(com.mellelia.ahlandcall.R.string.cancel_label), null);

                builder.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_PICK_CONTACT:
                // Only the first row's _ID is used. Any failure during the lookup is printed and
                // ignored, so the fields keep their old values.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        Uri contactUri = data.getData();
                        if (contactUri != null) {
                            Cursor cursor = getActivity().getContentResolver().query(contactUri, null, null, null, null);
                            if (cursor != null && cursor.moveToNext()) {
                                int idColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                                long contactId = cursor.getLong(idColumn);
                                // loadContactPhone fills the name, number and photo from this id,
                                // and falls back to the name only when the contact has no phone
                                // row.
                                loadContactPhone(contactId);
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

            case REQUEST_CAPTURE_IMAGE:
                // Uses the path already held on the message, not the result intent, and registers
                // that photo as an image. It acts only when that path exists as a file.
                if (message != null && message.getFileUri() != null && !message.getFileUri().equals("")) {
                    File theFile = new File(message.getFileUri());
                    if (theFile.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, theFile.getName());
                        values.put(MediaStore.MediaColumns.DATA, theFile.getAbsolutePath());
                        // The modified time is stored in seconds here, while addToMediaStore
                        // stores milliseconds.
                        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "image/jpeg");

                        try {
                            Uri newUri = getActivity().getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Log.e("uri", newUri.toString());
                            setAttachment(newUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Analytics.sendException(getActivity(), "MessageActivity/onActivityResult 1", e, false);
                        }
                    }
                }
                break;

            case REQUEST_PICK_MEDIA:
            case REQUEST_PICK_IMAGE:
            case REQUEST_PICK_AUDIO:


                if (data != null) {
                    Uri uri = data.getData();

                    if (uri != null && uri.toString().startsWith("file:///")) {
                        String realUri = uri.getPath();

                        File theFile = new File(realUri);

                        if (theFile.exists()) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, theFile.getName());
                            values.put(MediaStore.MediaColumns.DATA, theFile.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

                            // Only picked images get a MIME type here; video and audio files
                            // are inserted without one.
                            if (requestCode == REQUEST_PICK_IMAGE) {
                                values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "image/jpeg");
                            }

                            try {
                                // Every picked type is inserted into the video table. If neither
                                // store returns a URI, the original file URI is attached instead.
                                Uri newUri = getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                                // if we cannot write to the SD card, maybe we can
                                // write to the internal memory
                                if (newUri == null)
                                    newUri = getActivity().getContentResolver().insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, values);

                                if (newUri != null) {
                                    setAttachment(newUri);
                                } else {
                                    setAttachment(uri);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Analytics.sendException(getActivity(), "MessageActivity/onActivityResult 1", e, false);
                            }
                        }
                    } else {
                        setAttachment(uri);
                    }

                }
                break;

            // Continues the KitKat save chain after the role request dialog closes.
            case REQUEST_CHANGE_SMS_APP:
                saveAsDefaultSms();
                break;

            case REQUEST_CHANGE_SMS_DEFAULT:
                // Unlike the pre-KitKat path, this passes messageId, which is 0 for a new message,
                // and finishes only when an existing message was edited.
                Intent playAtIntent = new Intent(getActivity(), MsgResultActivity.class);
                playAtIntent.putExtra("id", messageId);
                startActivity(playAtIntent);

                if (messageId != 0) {
                    getActivity().finish();
                }
                break;

            case REQUEST_SETTINGS:
                // A confirmed settings screen restarts the app at AdActivity and closes this
                // activity.
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(getActivity(), AdActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Works out the attachment's real path and checks its size before storing it. Files over 5 *
     * 1024 * 1024 = 5,242,880 bytes get a "too large" dialog and are not attached. Otherwise the
     * URI text, not the path, is stored, the view is refreshed and the draft is saved.
     */
    private void setAttachment(Uri newUri) {
        if (newUri != null) {
            String filePath = resolveFilePath(newUri);

            try {
                // A null path from resolveFilePath makes this constructor throw, and the catch
                // below reports that to analytics.
                File theFile = new File(filePath);
                Log.e("fileSize", theFile.length() + "..." + theFile.getName() + "..." + newUri.toString() + "..." + theFile.getAbsolutePath());
                if (theFile.length() > 1024 * 1024 * 5) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(com.mellelia.ahlandcall.R.string.image_attachment_too_large));
                    builder.setMessage(getString(com.mellelia.ahlandcall.R.string.image_attachment_too_large_hint));
                    builder.setPositiveButton(getString(R.string.ok_label), null);
                    builder.show();
                } else if (!theFile.getName().equals("")) {
                    message.setFileUri(newUri.toString());
                    updateAttachmentView();
                    AppUtils.setLastMsg(getActivity(), message.toJson());
                }


            } catch (Exception e) {
                Analytics.sendException(getActivity(), "MessageActivity/onActivityResult 2", e, false);
                e.printStackTrace();
            }
        }
    }


    /**
     * Takes the display name and number from the first phone row of the contact, sets the contact
     * photo URI, and saves the draft. If the contact has no phone rows, loadContactById is used
     * instead.
     */
    private void loadContactPhone(long contactId) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null, null);

            if (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Concatenating with "" turns a null column value into the text "null" instead of
                // leaving the field empty.
                message.setName("" + name);
                message.setNumber("" + phone);
                nameInput.setText(message.getName());
                phoneInput.setText(message.getNumber());
                nameInput.dismissDropDown();
                // The photo path is built from the contact id, so it works without reading a photo
                // column; loadAvatar shows the placeholder when nothing loads.
                String uri = "content://com.android.contacts/contacts/" + contactId + "/photo";
                message.setPhotoPath(uri);
                loadAvatar();
                AppUtils.setLastMsg(getActivity(), message.toJson());
            } else {
                loadContactById(contactId);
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
     * Scans every contact for one whose _ID text equals the id, for example "42" for 42. On a
     * match with a non-empty name it sets that name and an empty number.
     */
    private void loadContactById(long contactId) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.android.contacts/contacts");
            cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {

                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));
                if (!id.equals("" + contactId)) {
                    continue;
                }

                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));

                if (!TextUtils.isEmpty(name)) {
                    message.setName(name);
                    message.setNumber("");
                    nameInput.setText(message.getName());
                    phoneInput.setText(message.getNumber());
                    nameInput.dismissDropDown();
                    String imageUri = "content://com.android.contacts/contacts/" + contactId + "/photo";
                    message.setPhotoPath(imageUri);
                    loadAvatar();
                    AppUtils.setLastMsg(getActivity(), message.toJson());
                }
                // The loop stops at the first matching id even when that contact's name is empty,
                // and in that case the fields stay unchanged.
                break;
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
     * An attachment counts as present only when its URI resolves to a path that exists as a file.
     * If resolving gives null or empty, or the file is missing, the URI is cleared and the view
     * falls back to the no-attachment state.
     */
    private void updateAttachmentView() {
        int newState = TYPE_NONE;

        if (!message.getFileUri().equals("")) {
            String filePath = resolveFilePath(Uri.parse(message.getFileUri()));
            if (filePath != null && !filePath.equals("")) {
                File theFile = new File(filePath);

                if (theFile.exists()) {
                    // an attachment is present
                    newState = 1;

                    attachmentNameView.setText(theFile.getName());

                } else {
                    // something is wrong with the attachment
                    message.setFileUri("");
                }
            }
        }

        switch (newState) {
            // Without an attachment the subject field is hidden and blanked, so the next onPause
            // stores an empty subject.
            case TYPE_NONE: // remove everything
                message.setFileUri("");
                attachmentNameView.setText("");
                messageInput.setText("");
                messageInput.setVisibility(View.GONE);
                attachmentLayout.setVisibility(View.GONE);
                actionLabelView.setText(getActionLabel());
                break;

            case 1:
                attachmentLayout.setVisibility(View.VISIBLE);
                messageInput.setVisibility(View.VISIBLE);
                messageInput.setText(message.getSubject());

                // Types 5 and 6 are set back to 1, which keeps the type among the four actions the
                // dialog offers for messages with attachments.
                if (message.getMsgType() >= 5) {
                    message.setMsgType(1);
                }

                actionLabelView.setText(getActionLabel());
                break;
        }

    }

    /**
     * Maps types 1 to 6 to actionLabels[type - 1]; for example, type 3 gives the missed-call
     * label. Any type at or below 0 or above 6 is reset to 1 on the message itself before the
     * first label is returned.
     */
    final String getActionLabel() {

        if (message.getMsgType() <= 0 || message.getMsgType() > actionLabels.length) {
            message.setMsgType(1);
            return getString(com.mellelia.ahlandcall.R.string.message_action_label);
        } else {
            return actionLabels[message.getMsgType() - 1];
        }
    }

    private String resolveFilePath(Uri uri) {
        // The URI text is the fallback result. It is replaced only when the provider returns a row
        // with a DATA column; if no row comes back, or the column is missing and the lookup
        // throws, the URI text is returned unchanged.
        String filePath = uri.toString();
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                filePath = cursor.getString(index);
            }
        } catch (Exception e) {
            Analytics.sendException(getActivity(), "MessageActivity/getFilePath", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return filePath;
    }

    /**
     * Seeds the date picker from the message's expire time. DateChangedListener and
     * DateSetListener share one Calendar, so changes made in the picker reach the OK handler. If
     * building the dialog fails, the time picker opens directly.
     */
    private void showDatePicker() {
        try {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View rootView = inflater.inflate(R.layout.date_picker_layout, null);
            builder.setView(rootView);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(message.getExpireTime());
            DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.message_date_picker);
            datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DateChangedListener(this, cal));

            builder.setPositiveButton(getString(R.string.ok_label), new DateSetListener(this, cal, datePicker));

            builder.setTitle(getString(R.string.date_time_title));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            showTimePicker();
            Analytics.sendException(getActivity(), "MessageFragment/updateDate", e, false);
        }
    }

    /**
     * Opens with the hour and minute of the message's expire time in a fresh Calendar, and uses
     * the system's 12- or 24-hour setting. TimeSetListener receives that Calendar and the picker.
     */
    final void showTimePicker() {
        try {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View rootView = inflater.inflate(com.mellelia.ahlandcall.R.layout.time_picker_layout, null);
            builder.setView(rootView);

            TimePicker timePicker = (TimePicker) rootView.findViewById(com.mellelia.ahlandcall.R.id.message_time_picker);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(message.getExpireTime());
            timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
            builder.setPositiveButton(getString(com.mellelia.ahlandcall.R.string.ok_label), new TimeSetListener(this, cal, timePicker));
            builder.setTitle(getString(com.mellelia.ahlandcall.R.string.date_time_title));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(getActivity(), "MessageFragment/updateTime", e, false);
        }
    }

    /**
     * Looks for an exact display-name match, passing the name as a selection argument, and loads
     * the phone of the first matching contact. If nothing matches, nothing changes.
     */
    void findContactByName(String contactName) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?",
                    new String[]{contactName}, null);

            if (cursor != null) {

                if (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    loadContactPhone(id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item 1 starts the ad manager with this package name and opens the wall screen on the
        // activity chosen by AdActivity. Item 2 opens settings for a result that REQUEST_SETTINGS
        // handles. Other items go to the superclass.
        switch (item.getItemId()) {
            case MENU_ITEM_HOME:
                com.mellelia.ahlandcall.util.AdManager.initMobvista(getContext(),getContext().getPackageName());
                MobvistaUtils.startWall(AdActivity.resolveActivity(getActivity()));
                Analytics.sendEvent(getActivity(), "主界面", "点击灯塔", "");
                break;
            case 2:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), REQUEST_SETTINGS);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Both items are added only for a new message, so the edit screen shows neither.
        if (messageId == 0) {
            MenuItem aboutItem = menu.add(0, MENU_ITEM_HOME, 0, "");
            aboutItem.setIcon(R.drawable.light_bg_anim);
            MenuItemCompat.setShowAsAction(aboutItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
            // The looping animated icon is kept in iconAnimation, and StartPlayerRunnable is
            // posted 500 ms later, after the menu has been built.
            iconAnimation = (AnimationDrawable) aboutItem.getIcon();
            iconAnimation.setOneShot(false);

            uiHandler.postDelayed(new StartPlayerRunnable(this), 500);

            MenuItem settingsItem = menu.add(0, 2, 0, R.string.title_activity_settings);
            settingsItem.setIcon(R.drawable.ic_profile_autorenew_white_24dp);
            MenuItemCompat.setShowAsAction(settingsItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

}
