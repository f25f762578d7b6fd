/*
 * Starts Crashlytics through Fabric on its own thread when AppConfig enables it, installs
 * CrashHandler as the default uncaught-exception handler and turns logging off. Each step has its
 * own try block, so one that fails does not skip the others. onLowMemory drops Glide's in-memory
 * cache.
 */
package com.mellelia.ahlandcall;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.CrashHandler;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (AppConfig.getInstance(this).isEnableFabric()) {
                new FabricInitThread(this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Logger.init().logLevel(LogLevel.NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

}
