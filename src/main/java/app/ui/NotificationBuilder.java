package app.ui;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Gives NotificationAction the notification builder's length limit for texts.
 */
final class NotificationBuilder extends NotificationCompat.Builder {
    private NotificationBuilder(Context context) {
        super(context, "");
    }

    static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }
}
