/*
 * Appends one message to the DebugLog file on a background thread, with the logger's prefix in
 * front and a blank line after it. The stream is closed on every path: after a successful write,
 * and after an Exception, which is printed and swallowed. It is also closed after any other
 * Throwable, which is rethrown once the stream is closed.
 */
package com.mellelia.ahlandcall.util;

import java.io.FileOutputStream;
import java.io.IOException;

class LogWriteThread extends Thread {
    final DebugLog logger;
    final String message;

    LogWriteThread(DebugLog logger, String message) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public void run() {
        FileOutputStream fileStream = null;
        try {
            // true opens the file in append mode, so earlier entries stay.
            fileStream = new FileOutputStream(this.logger.getLogFile(), true);
            // getBytes uses the platform default charset.
            fileStream.write((this.logger.getLogPrefix() + this.message + "\n\n").getBytes());
            fileStream.flush();
            try {
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw th;
        }
    }
}
