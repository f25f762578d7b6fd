// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served by Maven Central): takes the
// kits once per process and logs them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            // Kits are only logged here, whereas Fabric starts each kit.
            for (Kit kit : kits) {
                Log.d("Fabric", "Initializing " + kit.getClass().getName());
            }
        }
        return singleton;
    }
}
