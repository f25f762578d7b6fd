/*
 * Initialises the SDK's DuAdNetwork at most once per process, using a JSON config built from the
 * given placement ids.
 */
package com.obrobex.baidu;

import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * duSdk 统一管理器
 */
public class DuAdNetworkInitializer {
    /**
     * The class names of the two ad types, kept as constants.
     */
    public static final String nativeCardClassName = BaiduNativeCard.class.getName();
    public static final String nativeBannerClassName = BaiduNativeBanner.class.getName();

    /**
     * This is set only after DuAdNetwork.init returns, so a failed init leaves it false and the
     * next call tries again. After a successful init, later pid lists are ignored.
     */
    private static boolean initialized =false;
    public static void init(Context applicationContext, ArrayList<Integer> pids){
        try {
            if(!initialized){
                DuAdNetwork.init(applicationContext.getApplicationContext(), buildConfigJson(applicationContext, pids));
                initialized = true;
            }

        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    /**
     * 根据给的pid列表创建对应的JSON配置
     */
    private static String buildConfigJson(Context context, ArrayList<Integer> pids){
        // For example, pids [101, 102] give a "native" array [{"pid":"101"},{"pid":"102"}] and an
        // empty "list" array, with each pid written as a string.
        JSONObject parent = new JSONObject();
        try {
            JSONArray json = new JSONArray();
            for (Integer pid : pids) {
                JSONObject pidJson = new JSONObject();
                pidJson.put("pid", pid + "");
                json.put(pidJson);
            }
            parent.put("native", json);
            parent.put("list", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parent.toString();

    }
}
