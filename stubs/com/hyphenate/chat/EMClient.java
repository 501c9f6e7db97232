// Stand-in for the Easemob IM SDK (not rebuilt): an in-memory IM service in this process. It keeps
// who is logged in; conversations, messages, contacts and user info live in its managers.
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private Context context;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isSdkInited() {
        return context != null;
    }

    public void loginWithToken(String userName, String token, EMCallBack callBack) {
        // The stub answers at once on the caller's thread and accepts any non-empty token, whereas
        // the SDK checks the token with its server.
        if (context == null) {
            callBack.onError(1, "SDK not initialized");
        } else if (userName == null || userName.isEmpty() || "null".equals(userName) || token == null || token.isEmpty()) {
            callBack.onError(101, "invalid user name or token");
        } else {
            currentUser = userName;
            callBack.onSuccess();
        }
    }

    public void logout(boolean unbindToken) {
        // unbindToken is ignored.
        currentUser = null;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }
}
