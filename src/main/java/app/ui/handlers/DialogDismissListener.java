package app.ui.handlers;

import android.content.DialogInterface;

import callbacks.Callback0;

import com.my.tools.ui.CoutrysActivity;

import ads.component.Checks;

// Coutrys 对话框按钮：关闭对话框后执行 block
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Callback0 block;

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        Callback0 block = this.block;
        int i2 = CoutrysActivity.DEFAULT_FLAG;
        Checks.checkParameter(block, "$blcok");
        // Dismisses before running block, so block always sees the dialog closed and can safely
        // open another one.
        dialogInterface.dismiss();
        block.invoke();
    }

    public DialogDismissListener(Callback0 block) {
        this.block = block;
    }
}
