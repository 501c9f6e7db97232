// Stand-in for the Easemob chat UIKit (not rebuilt): the kit's settings (the speaker is on).
package com.hyphenate.easeui;

public final class ChatUIKitClient {

    public interface SettingsProvider {
        boolean isSpeakerOpened();
    }

    private static final SettingsProvider SETTINGS = () -> true;

    private ChatUIKitClient() {
    }

    public static SettingsProvider getSettingsProvider() {
        return SETTINGS;
    }
}
