package app.fragments;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import util.Logger;
import app.viewmodel.DeleteWorldTimeTask;
import viewmodel.WorldTimeViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.joda.time.DateTimeZone;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * time swipe callback
 */
public final class WorldTimeSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final WorldTimeFragment fragment;

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Reordering is not supported, so every move is refused.
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only swipes get a background.
        // f is the horizontal offset. A positive f fills from the left edge to f. A negative f
        // fills back from the right edge, so f = -120 on a row ending at 1080 fills 960 to 1080.
        if (i == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
            view.getBottom();
            view.getTop();
            RectF rectF;
            if (f > 0.0f) {
                this.fragment.paint.setColor(Color.parseColor("#191a1d"));
                rectF = new RectF((float) view.getLeft(), (float) view.getTop(), f, (float) view.getBottom());
            } else {
                this.fragment.paint.setColor(Color.parseColor("#191a1d"));
                rectF = new RectF(((float) view.getRight()) + f, (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
            }
            canvas.drawRect(rectF, this.fragment.paint);
        }
        // The super call moves the row itself by the offset, so it must run in every state.
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Logger.INSTANCE.log("worldTime---onSwiped--" + i);
        // Either direction deletes the swiped entry, unless its zone compares equal to the default
        // zone. In that case the adapter is refreshed, so the row returns to place.
        if (i == ItemTouchHelper.LEFT || i == ItemTouchHelper.RIGHT) {
            WorldTimeFragment worldTimeFragment = this.fragment;
            ListAdapter<WorldTimeEntity, ?> listAdapter = worldTimeFragment.mAdapter;
            if (listAdapter != null) {
                Object obj = listAdapter.getCurrentList().get(viewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "mAdapter.currentList[viewHolder.adapterPosition]");
                // The swiped entry is kept on the fragment as selectedWorldTime.
                worldTimeFragment.selectedWorldTime = (WorldTimeEntity) obj;
                DateTimeZone defaultZone = DateTimeZone.getDefault();
                WorldTimeEntity worldTimeEntity = this.fragment.selectedWorldTime;
                if (worldTimeEntity != null) {
                    DateTimeZone zone = DateTimeZone.forID(worldTimeEntity.getTimeZone());
                    if (!Intrinsics.areEqual(defaultZone, zone)) {
                        WorldTimeViewModel viewModel = this.fragment.getViewModel();
                        WorldTimeEntity worldTimeEntity2 = this.fragment.selectedWorldTime;
                        if (worldTimeEntity2 != null) {
                            Objects.requireNonNull(viewModel);
                            // Deletion is handed to DeleteWorldTimeTask for this view model. The
                            // row is not removed from the adapter here.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteWorldTimeTask(viewModel, worldTimeEntity2));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("worldTimeEntity");
                        throw null;
                    }
                    ListAdapter<WorldTimeEntity, ?> listAdapter2 = this.fragment.mAdapter;
                    if (listAdapter2 != null) {
                        listAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("worldTimeEntity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    public WorldTimeSwipeCallback(WorldTimeFragment worldTimeFragment, int i) {
        // Drag directions 0 disable moving, and i gives the allowed swipe directions.
        super(0, i);
        this.fragment = worldTimeFragment;
    }
}
