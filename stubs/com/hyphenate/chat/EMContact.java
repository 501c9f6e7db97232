// Stand-in for the Easemob IM SDK (not rebuilt): one contact, by IM user name (the app's user id).
package com.hyphenate.chat;

public class EMContact {

    private final String username;

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
