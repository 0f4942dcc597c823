package handlers

import app.ui.handlers.TimeZoneSearchHelper
import com.my.tools.ui.TimeZoneActivity

/** A letter picked in the A-Z list scrolls the zones to it, as the index bar does. */
class LetterSelectListener(private val activity: TimeZoneActivity) : (String) -> Unit {
    override fun invoke(letter: String) = TimeZoneSearchHelper(activity, 1).onIndexChanged(letter)
}
