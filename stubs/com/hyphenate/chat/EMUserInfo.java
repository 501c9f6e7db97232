// Stand-in for the Easemob IM SDK (not rebuilt): a user's public profile.
package com.hyphenate.chat;

public class EMUserInfo {

    private final String userId;
    private final String nickname;
    private final String avatarUrl;
    private final String ext;

    public EMUserInfo(String userId, String nickname, String avatarUrl, String ext) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.ext = ext;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The profile's extension, a JSON object (company, position, industry). */
    public String getExt() {
        return ext;
    }
}
