/*
 * Holds the base content URI of the MMS provider, shared by the inserter and the copy thread.
 */
package com.mellelia.ahlandcall.mms;

import android.net.Uri;

public class MmsUris {
    public static final Uri mmsUri = Uri.parse("content://mms");
}
