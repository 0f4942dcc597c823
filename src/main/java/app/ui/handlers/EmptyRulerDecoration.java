/*
 * Its offset hook checks only that outRect and parent are non-null and writes nothing into
 * outRect, so items get no extra space.
 */
package app.ui.handlers;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyRulerDecoration extends RecyclerView.ItemDecoration {
    @Override public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
    }
}
