package callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item click of lists whose rows do nothing when tapped (the A-Z letters, the BMI classes).
 */
public final class NoOpCallbacks implements OnItemClickListener {
    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
