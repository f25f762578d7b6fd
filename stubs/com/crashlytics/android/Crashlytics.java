// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit of Fabric, not served by Maven
// Central): it reports nothing; the app's own CrashHandler still handles uncaught exceptions.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
