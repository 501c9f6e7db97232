// Stand-in for the Easemob IM SDK (not rebuilt): the chats of each user in this process. A sent
// message is stored with its sender and its receiver and its status callback answered; one sent to
// an agent<id> conversation gets a reply computed from its content (stand-in for the AI). Listeners
// and status callbacks run on the IM service's own thread, as the SDK calls them.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import stubs.backend.Backend;

public class EMChatManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The IM service's thread, on which it calls the app back. */
    private static final Executor IM = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    /** How long the AI stand-in takes to answer. */
    private static final long REPLY_DELAY_MS = 500;

    private final Map<String, Map<String, EMConversation>> chats = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private synchronized EMConversation conversation(String user, String id, boolean create) {
        Map<String, EMConversation> own = chats.get(user);
        if (own == null) {
            if (!create) return null;
            own = new LinkedHashMap<>();
            chats.put(user, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null && create) {
            // Unlike the SDK, this stub ignores the type passed to getConversation and creates
            // every conversation as Chat.
            conversation = new EMConversation(id, EMConversation.EMConversationType.Chat);
            own.put(id, conversation);
        }
        return conversation;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversation(EMClient.getInstance().getCurrentUser(), id, createIfNotExists);
        if (conversation != null) conversation.holdLatestInMemory();
        return conversation;
    }

    /** The logged-in user's conversations, the latest active first. */
    public synchronized List<EMConversation> getAllConversationsBySort() {
        Map<String, EMConversation> own = chats.get(EMClient.getInstance().getCurrentUser());
        List<EMConversation> list = own == null ? new ArrayList<>() : new ArrayList<>(own.values());
        list.removeIf(c -> c.getLastMessage() == null);
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        message.setStatus(EMMessage.Status.INPROGRESS);
        MAIN.post(() -> {
            EMCallBack callback = message.getMessageStatusCallback();
            if (me == null) {
                message.setStatus(EMMessage.Status.FAIL);
                if (callback != null) IM.execute(() -> callback.onError(201, "User is not logged in"));
                return;
            }
            conversation(me, message.getTo(), true).append(message);
            message.setStatus(EMMessage.Status.SUCCESS);
            if (callback != null) IM.execute(callback::onSuccess);
            if (message.getTo().startsWith("agent")) {
                MAIN.postDelayed(() -> receiveMessage(agentReply(message)), REPLY_DELAY_MS);
            } else {
                EMMessage copy = EMMessage.createReceiveMessage(message.getType());
                copy.setFrom(me);
                copy.setTo(message.getTo());
                copy.addBody(message.getBody());
                conversation(message.getTo(), me, true).append(copy);
            }
        });
    }

    /**
     * The IM server hands the logged-in user a message from another user or para. A command
     * message goes to the listeners only and is kept out of the conversation.
     */
    public void receiveMessage(EMMessage message) {
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd) conversation(message.getTo(), message.getFrom(), true).append(message);
        if (!message.getTo().equals(EMClient.getInstance().getCurrentUser())) return;
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener l : listeners) {
            IM.execute(() -> {
                if (cmd) l.onCmdMessageReceived(list);
                else l.onMessageReceived(list);
            });
        }
    }

    private static EMMessage agentReply(EMMessage message) {
        String name = "para";
        Backend backend = Backend.getCurrent();
        if (backend != null) {
            for (Backend.Agent a : backend.getAgents()) if (message.getTo().equals("agent" + a.getId())) name = a.getName();
        }
        String text = message.getBody() instanceof EMTextMessageBody
                ? "我是" + name + "，你说的是「" + ((EMTextMessageBody) message.getBody()).getMessage() + "」，我记住了。"
                : "我是" + name + "，听到了你" + ((EMVoiceMessageBody) message.getBody()).getLength() + "秒的语音。";
        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.setFrom(message.getTo());
        reply.setTo(message.getFrom());
        reply.addBody(new EMTextMessageBody(text));
        return reply;
    }
}
