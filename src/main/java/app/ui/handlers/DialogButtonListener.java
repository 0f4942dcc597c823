/*
 * On a button click, closes the given dialog and then runs the supplied block; both are fixed at
 * construction. Because the dialog is dismissed first, the block runs with it already gone, and a
 * block that throws still leaves it closed.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

import com.my.tools.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

// MainActivity 对话框按钮：关闭对话框后执行 block
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0 block;

    public DialogButtonListener(Dialog dialog, Function0 block) {
        this.dialog = dialog;
        this.block = block;
    }

    @Override public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Intrinsics.checkNotNullParameter(block, "$blcok");
        dialog.dismiss();
        block.invoke();
    }
}
