// Stand-in for myTarget SDK's com.my.target.core.ui.views.CacheImageView (SDK not served): the image view
// that ImageLoader loads banner images into.
package com.my.target.core.ui.views;

import android.content.Context;
import android.widget.ImageView;

public class CacheImageView extends ImageView {

    public CacheImageView(Context context) {
        super(context);
    }
}
