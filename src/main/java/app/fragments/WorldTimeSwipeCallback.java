/*
 * Swipe handling for the world time list. Rows cannot be dragged, and a dark background is drawn
 * behind a row while it is swiped. A completed swipe stores the swiped entry in the fragment's
 * selectedWorldTime field and then decides whether to delete it. The callback shares the
 * fragment's Paint, adapter and view model. Deletion runs as a DeleteWorldTimeTask launched in the
 * view model's coroutine scope.
 */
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
    /**
     * Source of the shared Paint, the list adapter, the view model and the selectedWorldTime
     * field.
     */
    public final WorldTimeFragment fragment;

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only swipes get a background.
        // A positive dX fills from the left edge to dX. A negative dX fills back from the right
        // edge, so dX = -120 on a row ending at 1080 fills 960 to 1080.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
            view.getBottom();
            view.getTop();
            RectF rectF;
            if (dX > 0.0f) {
                // Both directions use the same colour, so only the rectangle differs.
                this.fragment.paint.setColor(Color.parseColor("#191a1d"));
                rectF = new RectF((float) view.getLeft(), (float) view.getTop(), dX, (float) view.getBottom());
            } else {
                this.fragment.paint.setColor(Color.parseColor("#191a1d"));
                rectF = new RectF(((float) view.getRight()) + dX, (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
            }
            canvas.drawRect(rectF, this.fragment.paint);
        }
        // The super call comes after the background is drawn, so the translated row is painted on
        // top of it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Logger.INSTANCE.log("worldTime---onSwiped--" + direction);
        // Either direction deletes the swiped entry, unless its zone compares equal to the default
        // zone. In that case the adapter is refreshed, so the row returns to place.
        if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
            WorldTimeFragment worldTimeFragment = this.fragment;
            ListAdapter<WorldTimeEntity, ?> listAdapter = worldTimeFragment.mAdapter;
            if (listAdapter != null) {
                // getAdapterPosition gives the row's current position in the adapter's list. The
                // entry there is stored on the fragment before any check runs.
                Object obj = listAdapter.getCurrentList().get(viewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "mAdapter.currentList[viewHolder.adapterPosition]");
                worldTimeFragment.selectedWorldTime = (WorldTimeEntity) obj;
                // Zones are compared with Intrinsics.areEqual, which uses equals. In Joda-Time,
                // forID returns the default zone for a null ID, so such an entry is kept. An
                // unknown ID throws IllegalArgumentException.
                DateTimeZone defaultZone = DateTimeZone.getDefault();
                WorldTimeEntity worldTimeEntity = this.fragment.selectedWorldTime;
                if (worldTimeEntity != null) {
                    DateTimeZone zone = DateTimeZone.forID(worldTimeEntity.getTimeZone());
                    if (!Intrinsics.areEqual(defaultZone, zone)) {
                        WorldTimeViewModel viewModel = this.fragment.getViewModel();
                        WorldTimeEntity worldTimeEntity2 = this.fragment.selectedWorldTime;
                        if (worldTimeEntity2 != null) {
                            Objects.requireNonNull(viewModel);
                            // The delete runs asynchronously with the default context and start
                            // mode. This path makes no adapter refresh of its own.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteWorldTimeTask(viewModel, worldTimeEntity2));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("worldTimeEntity");
                        throw null;
                    }
                    ListAdapter<WorldTimeEntity, ?> listAdapter2 = this.fragment.mAdapter;
                    if (listAdapter2 != null) {
                        // notifyDataSetChanged rebinds every row, which redraws the swiped row
                        // back in place.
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
                // A null adapter raises Kotlin's uninitialized-property error naming mAdapter.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    /**
     * onSwiped acts only on LEFT or RIGHT. Any other flag in swipeDirs lets the helper accept the
     * swipe, but onSwiped then does nothing.
     */
    public WorldTimeSwipeCallback(WorldTimeFragment worldTimeFragment, int swipeDirs) {
        // Drag directions 0 disable moving, and swipeDirs gives the allowed swipe directions.
        super(0, swipeDirs);
        this.fragment = worldTimeFragment;
    }
}
