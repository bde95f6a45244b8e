/*
 * Passes analytics calls from Java to BigDataManager and CommonPropertyManager through one lazily
 * created instance. Events go to a BigDataManager bound, at construction, to the host's
 * reporter/app/remoteLog path. Config, session id, user details, GPS location and IP go to the
 * shared CommonPropertyManager, and this class keeps no copy of them.
 */
package com.evdavo.app.module.bigData;

import com.android.ext.app.http.GlobalHttpHostUrl;
import com.jf.my.utils.bigData.BigDataManager;
import com.jf.my.utils.bigData.CommonPropertyManager;

import org.json.JSONObject;

public class SensorsDataManager {

    private BigDataManager bigDataManager;
    private static volatile SensorsDataManager instance;

    private SensorsDataManager() {
        // The host is read only here, once, when the single instance is created.
        bigDataManager = BigDataManager.Companion.getInstance(GlobalHttpHostUrl.INSTANCE.getHost() + "reporter/app/remoteLog");
    }

    /**
     * instance is volatile and checked again inside the class lock, so concurrent first calls
     * create one manager and other threads see it fully built.
     */
    public static SensorsDataManager sharedInstance() {
        if (instance == null) {
            synchronized (SensorsDataManager.class) {
                if (instance == null) {
                    instance = new SensorsDataManager();
                }
            }
        }
        return instance;
    }

    public void setConfig(String config) {
        CommonPropertyManager.Companion.getInstance().setConfig(config);
    }

    public void setSid(String sid) {
        CommonPropertyManager.Companion.getInstance().setSid(sid);
    }

    public void track(String event, JSONObject propertyJSONObject) {
        // Hands on the event name and properties object as given, with no copy or check here.
        bigDataManager.track(event, propertyJSONObject);
    }

    public void setUserInfo(String userId, String phone, String tokenId) {
        CommonPropertyManager.Companion.getInstance().setUserInfo(userId, phone, tokenId);
    }

    public void setGPSLocation(double latitude, double longitude) {
        CommonPropertyManager.Companion.getInstance().setGPSLocation(latitude, longitude);
    }

    public void setIp(String ip) {
        CommonPropertyManager.Companion.getInstance().setIp(ip);
    }
}
