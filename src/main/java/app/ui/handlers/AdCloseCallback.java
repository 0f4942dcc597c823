/*
 * Runs when the start screen's ad closes. The Boolean result is unboxed but otherwise ignored.
 * MainActivity is opened only while MyApp.startedActivityCount is above zero, and the start
 * activity is finished in either case, so it never stays open behind.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.Logger;
import kotlin.Unit;

import com.my.tools.MyApp;
import com.my.tools.ui.MainActivity;
import com.my.tools.ui.StartActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

// StartActivity 广告关闭回调
public final class AdCloseCallback extends Lambda implements Function1 {
    public final StartActivity activity;

    public AdCloseCallback(StartActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Logger.INSTANCE.log("showAD.....close..");
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // With a count of zero no activity is started, and the finish below simply closes the
        // start screen.
        if (MyApp.startedActivityCount > 0) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
