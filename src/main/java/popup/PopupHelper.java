package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds a popup's settings and its window; the caller builds the window from them.
 */
public final class PopupHelper {
    public final Context context;
    public int width;
    public int height;
    public int layoutId;
    public boolean outsideTouchable;
    public View contentView;
    public PopupWindow window;

    public PopupHelper(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }
}
