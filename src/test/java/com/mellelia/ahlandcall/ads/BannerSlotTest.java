/*
 * Starts the main FakeCallActivity under Robolectric and checks that its ad_container ends up with
 * a single inflated native banner whose title reads "Test ad".
 */
package com.mellelia.ahlandcall.ads;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mellelia.ahlandcall.FakeCallActivity;
import com.mellelia.ahlandcall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BannerSlotTest {

    /** Resuming the main screen loads its banner list; the first source's view fills ad_container. */
    @Test
    public void mainScreenBannerContainerGetsTheFirstSourcesAd() {
        FakeCallActivity activity = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        // Ad loading finishes through work posted to the main thread, so the looper is drained
        // before the container is inspected.
        ShadowLooper.idleMainLooper();

        ViewGroup container = (ViewGroup) activity.findViewById(R.id.ad_container);
        // A single child means only one source's view was added, not one view per source in the
        // list.
        assertEquals(1, container.getChildCount());
        TextView title = (TextView) container.findViewById(R.id.ad_title_textview);
        assertNotNull(title);
        assertEquals("Test ad", title.getText().toString());
        // Finding the native banner root proves the full banner layout was inflated, not only a
        // title view.
        assertNotNull(container.findViewById(R.id.ad_native_banner_root_linearLayout));
    }
}
