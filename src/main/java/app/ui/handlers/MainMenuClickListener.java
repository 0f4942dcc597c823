/*
 * Handles two menu actions on MainActivity, chosen by kind at construction. Kind 0 opens
 * RulerActivity with a ruler_type extra picked from the fragment currently shown. Every other kind
 * closes the settings popup if it exists, then starts an email compose intent and falls back to a
 * toast when that launch throws.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.fragments.PlaceholderFragment;
import app.fragments.ToolFragment;

import base.BaseFragment;
import popup.PopupHelper;

import com.my.tools.ui.MainActivity;
import com.my.tools.ui.RulerActivity;

import kotlin.jvm.internal.Intrinsics;

// MainActivity 的点击：0 打开尺子，1 发邮件反馈
public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity it = this.activity;
                Intrinsics.checkNotNullParameter(it, "this$0");
                BaseFragment current = it.currentFragment;
                Intent intent = new Intent(it, RulerActivity.class);
                // ToolFragment maps to ruler_type 0 and PlaceholderFragment to 1. Any other
                // fragment, null included, opens nothing, and the prepared intent is dropped.
                if (current instanceof ToolFragment) {
                    intent.putExtra("ruler_type", 0);
                    it.startActivity(intent);
                    return;
                } else if (current instanceof PlaceholderFragment) {
                    intent.putExtra("ruler_type", 1);
                    it.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }

            default: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // clockHelper and its window are created only when MainPopupClickListener first
                // shows the menu, so either can still be null here.
                PopupHelper popupHelper = activity.clockHelper;
                if (popupHelper != null) {
                    PopupWindow window = popupHelper.window;
                    if (window != null) {
                        window.dismiss();
                    }
                }
                try {
                    // A SENDTO intent with a mailto URI resolves only to email apps. When none is
                    // installed, startActivity throws ActivityNotFoundException, and the catch
                    // turns that into a long toast naming the contact address.
                    Intent intent2 = new Intent("android.intent.action.SENDTO");
                    intent2.setData(Uri.parse("mailto:support@mail.example"));
                    intent2.putExtra("android.intent.extra.SUBJECT", "Feedback");
                    intent2.putExtra("android.intent.extra.TEXT", "mail content");
                    activity.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Contact us by email:support@mail.example", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }
}
