/*
 * A thread that runs Fabric.with with Crashlytics for the app, so that setup stays off the thread
 * that runs App.onCreate.
 */
package com.mellelia.ahlandcall;

import io.fabric.sdk.android.Fabric;

class FabricInitThread extends Thread {
    final App app;

    FabricInitThread(App app) {
        super();
        this.app = app;
    }

    @Override
    public void run() {
        Fabric.with(app, new com.crashlytics.android.Crashlytics());
    }
}
