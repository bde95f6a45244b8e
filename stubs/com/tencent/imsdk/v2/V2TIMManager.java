// Stand-in for Tencent IM v2 (imsdk-plus): an in-process IM server. Each V2TIMManager is one client
// (getInstance() is the app's; a test makes more with new V2TIMManager()); groups, history and accounts are shared,
// and callbacks arrive on the main looper as the SDK's do. The app's backend imports accounts with their nicknames
// and sends group messages as the server's REST API does.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;

    private static final List<V2TIMManager> clients = new ArrayList<>();
    static final Map<String, Set<V2TIMManager>> groups = new HashMap<>();
    static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    /** Imported accounts: user id to nickname. */
    static final Map<String, String> accounts = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final V2TIMManager instance = new V2TIMManager();

    public final V2TIMMessageManager messages = new V2TIMMessageManager(this);
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private String loginUser;

    public V2TIMManager() {
        synchronized (V2TIMManager.class) {
            clients.add(this);
        }
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messages;
    }

    static void post(Runnable r) {
        main.post(r);
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Signs in; a client already signed in as the same user elsewhere is put offline. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        synchronized (V2TIMManager.class) {
            if (!userID.equals(loginUser)) leaveAll();
            for (V2TIMManager other : clients) {
                if (other != this && userID.equals(other.loginUser)) {
                    other.leaveAll();
                    other.loginUser = null;
                    for (V2TIMSDKListener l : other.sdkListeners) post(l::onKickedOffline);
                }
            }
            loginUser = userID;
        }
        for (V2TIMSDKListener l : sdkListeners) {
            post(l::onConnecting);
            post(l::onConnectSuccess);
        }
        post(callback::onSuccess);
    }

    private void leaveAll() {
        for (Set<V2TIMManager> members : groups.values()) members.remove(this);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (loginUser == null) {
                post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>()).add(this);
        }
        post(callback::onSuccess);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        boolean wasMember;
        synchronized (V2TIMManager.class) {
            Set<V2TIMManager> members = groups.get(groupID);
            wasMember = members != null && members.remove(this);
        }
        if (wasMember) post(callback::onSuccess);
        else post(() -> callback.onError(ERR_SVR_GROUP_NOT_MEMBER, "not a member of group " + groupID));
    }

    /** Server side: registers (or updates) an account's profile, as the backend does when it issues a userSig. */
    public static synchronized void importAccount(String userID, String nickName) {
        accounts.put(userID, nickName);
    }

    /** Profiles of imported accounts carry their nickname; others only the user id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            for (String id : userIDList) infos.add(new V2TIMUserFullInfo(id, accounts.get(id)));
        }
        post(() -> callback.onSuccess(infos));
    }

    /** Server side: a custom message from [sender] to every member of the group, as the server's group message API sends it. */
    public static void sendGroupCustomMessage(String groupID, String sender, byte[] data) {
        V2TIMMessage message = new V2TIMMessage(null, new V2TIMCustomElem(data));
        List<V2TIMMessageManager> targets = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            V2TIMMessageManager.deliver(message, sender, groupID);
            for (V2TIMManager m : groups.getOrDefault(groupID, new LinkedHashSet<>())) targets.add(m.messages);
        }
        for (V2TIMMessageManager t : targets) t.receive(message);
    }

    boolean isMember(String groupID) {
        Set<V2TIMManager> members = groups.get(groupID);
        return members != null && members.contains(this);
    }
}
