/*
 * Lets the user pick, record and delete voice recordings, and hands the chosen path back to the
 * caller. onCreate reads the current path from the "path" extra and starts a background scan of
 * external storage behind a blocking progress dialog. The add button starts a MediaRecorder and a
 * recording dialog whose stop and cancel listeners get the output file and the chronometer.
 * showSaveDialog, addVoice and removeFromMediaStore are not private, so the listener classes in
 * this package can reach them. Back, Home, save and clear all end in returnResult, which puts
 * selectedPath in the "voice" extra.
 */
package com.mellelia.ahlandcall.menu;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.RadioListAdapter;
import com.mellelia.ahlandcall.obj.Session;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.RingtonePlayer;

import java.io.File;
import java.util.ArrayList;

public class VoicelistActivity extends BaseActivity implements View.OnClickListener {
    ListView listView;
    /**
     * Entries shown in the list. addVoice puts new ones at index 0, and showVoiceOptions reads
     * them by list position.
     */
    ArrayList<Session> voiceItems = new ArrayList<>();
    /**
     * Recorder for the current take; startRecording replaces it on each call.
     */
    MediaRecorder recorder;
    /**
     * Path of the selected recording, where an empty string means none. This is the value returned
     * in the "voice" extra.
     */
    String selectedPath = "";
    /**
     * Seconds counter, reset to 0 when a recording starts; the tick listener receives this
     * activity.
     */
    int recordSeconds;
    ProgressDialog progressDialog;
    /**
     * List adapter; addVoice needs it to be non-null to mark the new entry as selected.
     */
    RadioListAdapter adapter;
    /**
     * Ids 1 and 2 of the clear and save toolbar items.
     */
    private final int clearMenuId = 1;
    private final int confirmMenuId = 2;


    @Override
    public void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "选择录音页面");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicelist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.select_voice_msg));
        toolbar.setTitleTextColor(getResources().getColor(R.color.primary_text));
        setSupportActionBar(toolbar);
        selectedPath = getIntent().getStringExtra("path");
        // A missing extra becomes the empty string, so the isEmpty check of the clear item starts
        // from a non-null value.
        if(selectedPath == null) {
            selectedPath = "";
        }
        listView = (ListView) findViewById(R.id.voice_listview);
        FloatingActionButton btnAdd = (FloatingActionButton) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        scanSdCard(this);
        listView.setOnItemClickListener(new VoiceItemClickListener(this));
        listView.setOnItemLongClickListener(new VoiceItemLongClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void scanSdCard(Context context) {
        try {
            // Only scans when external storage is mounted; otherwise no dialog appears and the
            // list stays empty. The user cannot cancel the dialog. It is kept in progressDialog so
            // the scan thread, given this activity, can reach it.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.setCancelable(false);
                progressDialog.show();
                Thread scanThread = new Mp3ScanThread(this, context);
                scanThread.start();
            }
        } catch (Exception e) {
            Analytics.sendException(context, "Utils/initSDMp3 2", e, false);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                Analytics.sendEvent(this, "选择录音页", "添加录音", "点击添加录音按钮", null);
                try {
                    startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared RingtonePlayer asynchronously whenever the screen is left.
        RingtonePlayer.getInstance().releaseAsync();
    }

    /**
     * Asks before deleting the entry at position. A position at or past the end of the list, or a
     * null entry, shows nothing. The OK listener gets the entry and its position; Cancel only
     * closes.
     */
    final void showVoiceOptions(final int position) {
        if (position < voiceItems.size()) {
            final Session entry = voiceItems.get(position);
            if (entry != null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(entry.getTitle());
                dialog.setMessage(getString(R.string.sure_to_delete));
                dialog.setPositiveButton(getString(R.string.btn_ok), new VoiceDeleteListener(this, entry, position));
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.show();
            }
        }
    }

    private void startRecording() {
        Analytics.sendScreenView(this, "录制声音--开始");
        // The output file is named by AppUtils.getTimestamp() with an .mp3 suffix, inside the
        // app's voice directory.
        File file = new File(AppUtils.getVoiceDir(this), AppUtils.getTimestamp() + ".mp3");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare before start. Any failure goes to the catch block.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendScreenView(this, "录制声音--失败--1");
            Analytics.sendException(this, "VoiceListActivity/recordVoice--1", e, false);
            try {
                // Stops and releases after a failed start, so the recorder is not kept; it is
                // released even when stop throws on a recorder that never started.
                recorder.stop();
            } catch (Exception e2) {
                Analytics.sendScreenView(this, "录制声音--失败--2");
                Analytics.sendException(this, "VoiceListActivity/recordVoice--2", e, false);
                e2.printStackTrace();
                Toast.makeText(this, getString(R.string.schedule_call_failed_pls_try_again), Toast.LENGTH_LONG).show();
            } finally {
                recorder.release();
            }
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.recording));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_recording, null);
        // The counter is reset before the chronometer starts, so each take counts from 0.
        recordSeconds = 0;
        final Chronometer duration = (Chronometer) dialogView.findViewById(R.id.duration);
        duration.start();
        duration.setOnChronometerTickListener(new RecordTickListener(this));
        // Not cancelable, so the dialog closes only through Stop or Cancel, whose listeners
        // receive the file and the chronometer.
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.setPositiveButton(getString(R.string.stop), new RecordStopListener(this, file, duration));
        dialog.setNegativeButton(getString(R.string.cancel), new RecordCancelListener(this, duration, file));
        dialog.show();
    }

    /**
     * Rename dialog for a take. The field starts with the file name without .mp3, fully selected,
     * with the keyboard shown. Both buttons receive the field, the file and stopTime; Save and
     * Cancel differ only in which listener runs.
     */
    final void showSaveDialog(File file, long stopTime) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.rename));
        dialog.setCancelable(false);
        View renameView = getLayoutInflater().inflate(R.layout.dialog_renamerecord, null);
        final EditText renameBody = (EditText) renameView.findViewById(R.id.renameBody);
        // replace drops every ".mp3" in the name, so 1700.mp3 becomes 1700.
        renameBody.setText(file.getName().replace(".mp3", ""));
        renameBody.setSelection(0, renameBody.getText().toString().trim().length());
        AppUtils.showSoftInput(this, renameBody);
        dialog.setView(renameView);
        dialog.setPositiveButton(getString(R.string.save), new RecordRenameListener(this, renameBody, file, stopTime));
        dialog.setNegativeButton(getString(R.string.cancel), new RecordKeepNameListener(this, renameBody, file, stopTime));
        dialog.show();
    }

    /**
     * Deletes any MediaStore audio row whose DATA column equals path. Errors are reported and not
     * rethrown, so callers carry on.
     */
    final void removeFromMediaStore(String path) {
        try {
            Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String where = MediaStore.Audio.Media.DATA + "=?";
            getContentResolver().delete(MEDIA_EXTERNAL_CONTENT_URI, where, new String[]{path});
        } catch (Exception e) {
            Analytics.sendException(this, "VoicelistActivity/removeFromMeida", e, false);
        }
    }

    /**
     * Adds a finished recording only when external storage is mounted. The Session reuses its
     * fields: body holds the path, startTime the file size in bytes, and endTime the value passed
     * in, which also goes to the DURATION column. A 4,096-byte file gives startTime 4096.
     */
    final void addVoice(String title, String path, long endTime) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Session tu = new Session();
            tu.setTitle(title);
            tu.setBody(path);
            tu.setStartTime(new File(path).length());
            tu.setEndTime(endTime);
            // Index 0 puts the new take at the top. It becomes the selection both in selectedPath
            // and in the adapter.
            voiceItems.add(0, tu);
            selectedPath = path;
            adapter.setSelectedKey(selectedPath);
            adapter.notifyDataSetChanged();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
            values.put(MediaStore.MediaColumns.DATA, path);
            // DATE_MODIFIED takes seconds, hence the division by 1000.
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Audio.Media.DURATION, endTime);
            values.put(MediaStore.MediaColumns.SIZE, new File(path).length());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "vnd.android.cursor.dir/audio");
            try {
                getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                Uri uri = Uri.parse("file://" + "/mnt" + path);
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Analytics.sendException(this, "Utils/addSongs", e, false);
            }
        }
    }

    /**
     * Sets RESULT_OK with the current selection under "voice". The value is the empty string when
     * nothing is selected or the clear item was used.
     */
    private void returnResult() {
        Intent intent = getIntent();
        intent.putExtra("voice", selectedPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                returnResult();
                break;
            case confirmMenuId:
                returnResult();
                break;
            case clearMenuId:
                if (!TextUtils.isEmpty(selectedPath)) {
                    selectedPath = "";
                    returnResult();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem cleanVoiceMenuItem = menu.add(Menu.NONE, clearMenuId, 0, getString(R.string.silent).toUpperCase());
        cleanVoiceMenuItem.setIcon(R.drawable.ic_clean_voice);
        MenuItemCompat.setShowAsAction(cleanVoiceMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MenuItem saveMenuItem = menu.add(Menu.NONE, confirmMenuId, 0, getString(R.string.save));
        saveMenuItem.setIcon(R.drawable.ic_done);
        MenuItemCompat.setShowAsAction(saveMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

}
