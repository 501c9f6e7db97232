// Stand-in for the Easemob IM SDK (not rebuilt): contacts and invitations of the logged-in user.
// The IM service shares its users with the backend stand-in, which keeps the friend requests and
// friendships (as the real IM service and the app's server share them).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.util.ArrayList;
import java.util.List;
import stubs.backend.Backend;

public class EMContactManager {

    EMContactManager() {
    }

    private static Backend server() throws HyphenateException {
        Backend backend = Backend.getCurrent();
        if (backend == null) throw new HyphenateException(300, "server not reachable");
        return backend;
    }

    private static int me() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) throw new HyphenateException(201, "user is not logged in");
        return Integer.parseInt(user);
    }

    public void asyncAddContact(String username, String reason, EMCallBack callBack) {
        async(() -> server().addFriendRequest(me(), Integer.parseInt(username), reason), callBack);
    }

    public void asyncAcceptInvitation(String username, EMCallBack callBack) {
        async(() -> answer(username, true), callBack);
    }

    public void asyncDeclineInvitation(String username, EMCallBack callBack) {
        async(() -> answer(username, false), callBack);
    }

    private void answer(String username, boolean accept) throws HyphenateException {
        try {
            server().answerFriendRequest(Integer.parseInt(username), me(), accept);
        } catch (IllegalStateException e) {
            throw new HyphenateException(210, e.getMessage());
        }
    }

    public void asyncDeleteContact(String username, EMCallBack callBack) {
        async(() -> server().removeFriend(me(), Integer.parseInt(username)), callBack);
    }

    private interface Call {
        void run() throws HyphenateException;
    }

    /** Runs the call on a thread of its own, as the IM service answers, and reports its outcome. */
    private static void async(Call call, EMCallBack callBack) {
        new Thread(() -> {
            try {
                call.run();
                callBack.onSuccess();
            } catch (HyphenateException e) {
                callBack.onError(e.getErrorCode(), e.getMessage());
            }
        }).start();
    }

    public void asyncFetchAllContactsFromLocal(EMValueCallBack<List<EMContact>> callBack) {
        asyncFetchAllContactsFromServer(callBack);
    }

    public void asyncFetchAllContactsFromServer(EMValueCallBack<List<EMContact>> callBack) {
        new Thread(() -> {
            try {
                List<EMContact> contacts = new ArrayList<>();
                for (Integer id : server().friendsOf(me())) contacts.add(new EMContact(String.valueOf(id)));
                callBack.onSuccess(contacts);
            } catch (HyphenateException e) {
                callBack.onError(e.getErrorCode(), e.getMessage());
            }
        }).start();
    }
}
