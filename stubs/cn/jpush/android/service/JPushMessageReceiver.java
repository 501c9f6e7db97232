// Stand-in for JPush (not rebuilt): the receiver that the push service sends its events to
// (action RECEIVE_MESSAGE), each named by the extra EVENT: a custom message, an opened
// notification, or a tapped notification button.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EVENT = "cn.jpush.android.intent.EVENT";
    public static final String MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String action = intent.getStringExtra(EVENT);
        if (MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.extra = intent.getStringExtra(EXTRA);
            onMessage(context, message);
        } else if (NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
            message.notificationExtras = intent.getStringExtra(EXTRA);
            onNotifyMessageOpened(context, message);
        } else if (NOTIFICATION_CLICK_ACTION.equals(action)) {
            // This stub passes on only these three events. JPush's own receiver also delivers
            // registration, connection and alias results to further callbacks, which this stub
            // lacks.
            onMultiActionClicked(context, intent);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
