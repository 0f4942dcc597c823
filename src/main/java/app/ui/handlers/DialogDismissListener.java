/*
 * On any dialog button, whose index is ignored, dismisses the dialog that raised the click and
 * then invokes the block given at construction.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

// Coutrys 对话框按钮：关闭对话框后执行 block
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Function0 block;

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$blcok");
        dialogInterface.dismiss();
        block.invoke();
    }

    public DialogDismissListener(Function0 block) {
        this.block = block;
    }
}
