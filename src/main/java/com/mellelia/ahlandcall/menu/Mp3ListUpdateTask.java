/*
 * Runs on the UI thread after Mp3ScanThread finishes: it closes the activity's progress dialog if
 * it is showing, wraps voiceItems in a new RadioListAdapter and attaches that adapter to listView.
 */
package com.mellelia.ahlandcall.menu;

import com.mellelia.ahlandcall.adapter.RadioListAdapter;

class Mp3ListUpdateTask implements Runnable {
    final Mp3ScanThread scanThread;

    Mp3ListUpdateTask(Mp3ScanThread scanThread) {
        this.scanThread = scanThread;
    }

    public void run() {
        try {
            if (this.scanThread.activity.progressDialog != null && this.scanThread.activity.progressDialog.isShowing()) {
                this.scanThread.activity.progressDialog.dismiss();
            }
            // A new adapter is built each time over the current voiceItems.
            this.scanThread.activity.adapter = new RadioListAdapter(this.scanThread.context, this.scanThread.activity.voiceItems);
            // The selected path is set before setAdapter so the first drawn rows already mark the
            // current choice.
            this.scanThread.activity.adapter.setSelectedKey(this.scanThread.activity.selectedPath);
            this.scanThread.activity.listView.setAdapter(this.scanThread.activity.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
