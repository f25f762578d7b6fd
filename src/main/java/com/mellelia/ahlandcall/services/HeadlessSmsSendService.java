/*
 * Declares a Service with no binding: onBind returns null and nothing else is overridden.
 */
package com.mellelia.ahlandcall.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 无头短信发送服务；不提供具体功能。
 */
public class HeadlessSmsSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
