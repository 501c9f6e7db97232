// Stand-in for JPush (not rebuilt): a notification that the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', extras='" + notificationExtras + "'}";
    }
}
