/*
 * Looks up an Android system property by calling SystemProperties.get through reflection, and
 * returns a fixed fallback string on any of the four reflection failures.
 */
package com.mellelia.ahlandcall.util;

import java.lang.reflect.InvocationTargetException;

public class SystemProps {
    /** Reads an Android system property through reflection; returns "2.64" when that fails. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // get is static, so invoke ignores the class object passed as receiver; the result is
            // cast straight to String.
            return (String) cls.getDeclaredMethod("get", String.class).invoke(cls, key);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return "2.64";
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return "2.64";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return "2.64";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return "2.64";
        }
    }
}
