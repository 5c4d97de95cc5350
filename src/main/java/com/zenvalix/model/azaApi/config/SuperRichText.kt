/*
 * Extends RichText with an optional style and renders the label as styled spans. appendSpans
 * appends the label to a SpannableStringBuilder, then layers spans over just that range. It first
 * adds spans chosen by type (bold, or a clickable underline) and then spans from the style
 * (strikethrough, colour, font size). applyToView builds the text on a fresh builder and enables
 * link handling so clickable spans respond. The class can go through a Parcel or Java
 * serialization; the Parcel holds RichText's fields first and then the style, in that order.
 */
package com.zenvalix.model.azaApi.config

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View

import com.arlib.floatingsearchview.util.Util
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.gson.annotations.SerializedName

import java.util.regex.Pattern
import java.io.Serializable

open class SuperRichText : RichText, Parcelable, Serializable {

    /**
     * Accepts "#" followed by exactly 3 or 6 hex digits, such as "#fa0" or "#ffaa00", and rejects
     * 8-digit values with alpha.
     */
    private val HEX_WEBCOLOR_PATTERN = "^#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})$"
    private val pattern: Pattern = java.util.regex.Pattern.compile(HEX_WEBCOLOR_PATTERN)

    @SerializedName("style")
    var style: RichTextStyle?

    constructor(style: RichTextStyle?, label: String?, type: String, url: String?, value: String?) : super(label, type, url, value) {
        this.style = style
    }

    constructor() : super() {
        this.style = null
    }

    /**
     * Reads what writeToParcel wrote: the RichText fields, then the style.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.style = parcel.readSerializable() as RichTextStyle?
    }

    override fun hashCode(): Int {
        var hash = super.hashCode()
        hash += style?.hashCode() ?: 0
        return hash
    }

    /**
     * Declared as a member extension, so it can only be called inside this class's scope; it is
     * open so subclasses can replace the check.
     */
    open fun String.isHexValid(): Boolean {
        val matcher = pattern.matcher(this)
        return matcher.matches()
    }

    fun appendSpans(
            builder: SpannableStringBuilder,
            listener: ((SuperRichText) -> Unit)? = null
    ): SpannableStringBuilder {

        // The length is taken before appending, so every span covers only this label: with "Hi "
        // already in the builder and label "you", the spans cover [3, 6).
        val start: Int = builder.length
        builder.append(label)

        when (type) {
            RichTextType.BOLD -> {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, start + label!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            RichTextType.UNDERLINE -> {
                // On tap, a given listener receives this item; without one, a non-null url goes to
                // NavHelper.handleUnknownUrl along with the label, and a null url does nothing.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        if (listener != null)
                            listener.invoke(this@SuperRichText)
                        else
                            url?.let { NavHelper.handleUnknownUrl(it, label) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        ds.color = ds.linkColor
                        super.updateDrawState(ds)
                    }

                }, start, start + label!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> {}
        }

        val myStyle = style
        if (myStyle != null) {
            // The check is a substring match, so a combined value like "underline line-through"
            // still gets struck through.
            myStyle.decoration?.let {
                if (it.contains("line-through"))
                    builder.setSpan(StrikethroughSpan(), start, start + label!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (myStyle != null) {
            myStyle.color?.let {
                val processedColor = if (it == "#00000") "#000000" else it
                // Invalid colours fall back to black, and 3-digit shorthand is widened by doubling
                // each digit: "#fa0" drops to "fa0", then folds to "#ff", "#ffaa", "#ffaa00". The
                // result is always 7 characters, which Color.parseColor accepts.
                val finalColor =
                        if (!processedColor.isHexValid()) "#000000"
                        else if (processedColor.length == 4) processedColor.drop(1).fold("#") { acc, c -> acc + c + c }
                        else processedColor

                builder.setSpan(ForegroundColorSpan(Color.parseColor(finalColor)), start, start + label!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (myStyle != null) {
            myStyle.fontSize?.let {
                // fontSize is treated as sp and converted to pixels, because AbsoluteSizeSpan is
                // built here from a pixel value.
                builder.setSpan(AbsoluteSizeSpan(Util.spToPx(it)), start, start + label!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder
    }

    fun applyToView(view: TextViewB2b) {

        // Returns without touching the view when label is null, because appendSpans computes span
        // ends from label!!.
        label ?: return

        // No listener is passed here, so taps on an underline are handled only through NavHelper
        // with url.
        val finalText = appendSpans(SpannableStringBuilder())

        view.text = finalText
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Must stay after super.writeToParcel, because the Parcel constructor reads the style
        // last.
        parcel.writeSerializable(style)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<SuperRichText> {
        override fun createFromParcel(parcel: Parcel): SuperRichText {
            return SuperRichText(parcel)
        }

        override fun newArray(size: Int): Array<SuperRichText?> {
            return arrayOfNulls(size)
        }
    }

}
