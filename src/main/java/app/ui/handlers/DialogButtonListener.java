package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import callbacks.Callback0;

import com.my.tools.ui.MainActivity;

import ads.component.Checks;

// MainActivity 对话框按钮：关闭对话框后执行 block
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Callback0 block;

    public DialogButtonListener(Dialog dialog, Callback0 block) {
        this.dialog = dialog;
        this.block = block;
    }

    @Override public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Callback0 block = this.block;
        int i = MainActivity.DEFAULT_TAB_INDEX;
        Checks.checkParameter(dialog, "$this_apply");
        Checks.checkParameter(block, "$blcok");
        // Dismisses first, then runs block. If block throws, the dialog is already closed.
        dialog.dismiss();
        block.invoke();
    }
}
