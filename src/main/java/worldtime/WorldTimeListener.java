package worldtime;

import android.view.View;

/**
 * Click on a world clock row; the adapter is given none, so rows do nothing when tapped.
 */
public interface WorldTimeListener extends View.OnClickListener {
}
