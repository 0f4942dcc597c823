package handlers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.my.tools.ui.TimeZoneActivity

/** Touching a letter of the A-Z list hands that letter to the list's listener. */
class LetterTouchListener(
    private val adapter: TimeZoneActivity.LetterIndexAdapter,
    private val letter: String
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        adapter.titleLayoutListener(letter)
        return false
    }
}
