/*
 * An AsyncTask bound to an AdActivity; doInBackground hands its arguments to loadInBackground,
 * which returns null.
 */
package com.mellelia.ahlandcall;

import android.os.AsyncTask;

class AdActivityTask extends AsyncTask<Integer, Void, String> {
    final AdActivity activity;

    AdActivityTask(AdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... integers) {
        return loadInBackground(integers);
    }

    protected String loadInBackground(Integer... integers) {
        return null;
    }
}
