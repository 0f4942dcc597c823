/*
 * Confirms a country choice by publishing the activity's selectedCountry through
 * ToolDataManager.toolsChanges, then leaving through onBackPressed. The notification is sent
 * first, so listeners get the new selection before the activity starts closing.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.tools.ToolDataManager;

import com.my.tools.ui.CoutrysActivity;

import java.util.Objects;

// Coutrys 的确认回调：保存选择后返回
public final class CoutrysConfirmAction extends Lambda implements Function0 {
    public final CoutrysActivity activity;

    public CoutrysConfirmAction(CoutrysActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override public Object invoke() {
        CoutrysActivity activity = this.activity;
        // A null activity fails here with a NullPointerException before any change is sent.
        Objects.requireNonNull(activity);
        ToolDataManager.toolsChanges.notifyChanged(activity.selectedCountry);
        // Cleared before onBackPressed runs, so the exit shows no "mytoolc" ad and just closes.
        activity.showAd = false;
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
