// Stand-in for Tencent IM v2 (imsdk-plus): one client's messages; a group message goes to every other member's listeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager client;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        List<V2TIMMessageManager> targets = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            if (client.getLoginUser() == null) {
                V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
                return null;
            }
            if (!client.isMember(groupID)) {
                V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SVR_GROUP_NOT_MEMBER, "not a member of group " + groupID));
                return null;
            }
            deliver(message, client.getLoginUser(), groupID);
            Set<V2TIMManager> members = V2TIMManager.groups.get(groupID);
            for (V2TIMManager m : members) if (m != client) targets.add(m.messages);
        }
        for (V2TIMMessageManager t : targets) t.receive(message);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /** The server's part of a send (under the V2TIMManager lock): stamps the message with its sender's profile and keeps it. */
    static void deliver(V2TIMMessage message, String sender, String groupID) {
        message.msgID = UUID.randomUUID().toString();
        message.sender = sender;
        message.nickName = V2TIMManager.accounts.get(sender);
        message.groupID = groupID;
        message.timestamp = System.currentTimeMillis() / 1000;
        V2TIMManager.history.computeIfAbsent(groupID, k -> new ArrayList<>()).add(message);
    }

    void receive(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) V2TIMManager.post(() -> l.onRecvNewMessage(message));
    }

    /** Up to count messages of the group, newest first, older than lastMsg when given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            List<V2TIMMessage> all = V2TIMManager.history.getOrDefault(groupID, new ArrayList<>());
            int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
