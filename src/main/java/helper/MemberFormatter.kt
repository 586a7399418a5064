/*
 * Builds a member's label as plain text and, for the cards, wraps it in one color span; a null
 * member shows an empty name and grade 0.
 */
package helper

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.meldatro.apps.teammanager.room.entity.MemberInfo

/**
 * The text a member is shown with in the formation lists and the result cards: the name, and the
 * grade after it when grades are to be shown.
 */
object MemberFormatter {

    /** "Kim" or, with [isLevel], "Kim (3.5)". */
    @JvmStatic
    fun getDisplayText(memberInfo: MemberInfo?, isLevel: Boolean): String {
        val name = memberInfo?.name ?: ""
        // The grade prints as Kotlin prints a Float, so grade 3 gives "Kim (3.0)", and a null
        // member with grades on gives " (0.0)".
        return if (isLevel) "$name (${memberInfo?.grade ?: 0f})" else name
    }

    /** A result card's tag text for [memberInfo], drawn in [textColor]. */
    @JvmStatic
    fun format(memberInfo: MemberInfo?, isLevel: Boolean, @ColorInt textColor: Int): CharSequence {
        val text = SpannableString(getDisplayText(memberInfo, isLevel))
        // EXCLUSIVE_EXCLUSIVE keeps text added later at either end out of the color.
        text.setSpan(ForegroundColorSpan(textColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
