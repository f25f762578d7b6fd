/*
 * Copies the source media into the MMS part on a background thread and stores the outcome in
 * MmsInserter.sendSuccess. When the copy reports failure, it deletes the header, part and address
 * rows of the MMS.
 */
package com.mellelia.ahlandcall.mms;

import android.content.Context;
import android.net.Uri;

import com.mellelia.ahlandcall.util.AppUtils;

final class MmsSendThread extends Thread {

    final Context context;
    final Uri partUri;
    final Uri sourceUri;

    MmsSendThread(final Context ctx, final Uri partUri, final Uri sourceUri) {
        this.context = ctx;
        this.partUri = partUri;
        this.sourceUri = sourceUri;
    }

    @Override
    public void run() {
        try {
            boolean success = AppUtils.copyFile(context, partUri, sourceUri);
            if (!success) {
                MmsInserter.sendSuccess = false;
                return;
            }
            MmsInserter.sendSuccess = true;
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            // The cleanup uses the value mmsId holds at this moment. An exception from the copy
            // leaves sendSuccess as insertMms set it, which is true once this thread has been
            // started.
            if (!MmsInserter.sendSuccess && MmsInserter.mmsId != 0) {
                context.getContentResolver().delete(MmsUris.mmsUri, "_id=" + MmsInserter.mmsId, null);
                context.getContentResolver().delete(
                        Uri.parse("content://mms/" + MmsInserter.mmsId + "/part"), null, null);
                context.getContentResolver().delete(
                        Uri.parse("content://mms/" + MmsInserter.mmsId + "/addr"), null, null);
            }
        }
    }

}
