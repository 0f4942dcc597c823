/*
 * Holds one notification action: its icon, title, PendingIntent, extras, remote inputs and
 * behaviour flags. The constructor works out the icon's type and copies its resource id into
 * iconResId only for type 2. It passes the title through NotificationBuilder.limitLength and
 * replaces null extras with an empty Bundle. getIcon goes the other way and builds an IconCompat
 * from iconResId when no icon object is held.
 */
package app.ui;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public class NotificationAction {

    public PendingIntent actionIntent;
    @Deprecated
    public int iconResId;
    public IconCompat icon;
    public CharSequence title;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs; //action时候使用
    public final RemoteInput[] dataOnlyRemoteInputs;
    public boolean showsUserInterface;
    public final int semanticAction;
    public boolean allowGeneratedReplies = true;
    public final boolean isContextual;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent,
                              Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs,
                              boolean showsUserInterface, int semanticAction,
                              boolean allowGeneratedReplies, boolean isContextual) {
        this.icon = icon;
        if (icon != null) {
            // A value of -1 means IconCompat has no cached type, so the platform Icon is asked
            // instead.
            int type = icon.mType;
            // Type not cached: ask the platform icon, via reflection below API 28
            if (type == -1) {
                int sdkInt = Build.VERSION.SDK_INT;
                Icon platformIcon = icon.toIcon();
                if (sdkInt >= 28) {
                    type = platformIcon.getType();
                } else {
                    try {
                        // Calls getType reflectively below API 28. The cast needs the method to
                        // return an Integer.
                        type = (Integer) platformIcon.getClass().getMethod("getType").invoke(platformIcon);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        new StringBuilder().append("Unable to get icon type ").append(platformIcon);
                        // If the lookup fails, type stays -1, so iconResId stays at its default 0.
                        type = -1;
                    }
                }
            }
            // Only type 2 copies a resource id. For any other type iconResId stays 0.
            if (type == 2) {
                this.iconResId = icon.getResId();
            }
        }
        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        // extras is never null after construction, so callers can add to it without a check.
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.showsUserInterface = showsUserInterface;
        this.semanticAction = semanticAction;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.isContextual = isContextual;
    }

    public IconCompat getIcon() {
        // A null icon with a resource id of 0 returns null. A non-zero id builds an icon once,
        // with null resources and an empty package, and caches it in icon.
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }

}
