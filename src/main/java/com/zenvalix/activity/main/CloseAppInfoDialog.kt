/*
 * Shows the shop-closing notice as a bottom sheet: two buttons dismiss it, three views open fixed
 * links when tapped, and two text lines get one tappable underlined phrase each. All link opening
 * is passed to openUrl, and the view binding created in onCreateView is used by every later step.
 * This means onViewCreated and the two content setters depend on onCreateView having run first.
 */
package com.zenvalix.activity.main

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.databinding.CloseAppBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that explains the shop closing; every link it shows is passed to openUrl rather
 * than opened here. The default lets the framework recreate the sheet, which then opens no link.
 */
class CloseAppInfoDialog(val openUrl: (String) -> Unit = {}) : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "CloseAppInfoDialog"
    }

    // Assigned only in onCreateView; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: CloseAppBottomSheetDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CloseAppBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.acceptButton.setOnClickListener { dismiss() }
        // Each setter fills a different text view, so the order of these two calls does not
        // matter.
        setContent4()
        setContent3()
        // A tap anywhere on content4 opens the rules page, while the span inside contentDot4 opens
        // the contact page instead.
        binding.content4.setOnClickListener {
            openUrl("https://shop.example/all-rules")
        }
        binding.contactText.setOnClickListener {
            openUrl("https://shop.example/contact")
        }
        binding.returnsText.setOnClickListener {
            openUrl("https://shop.example/product-replacement")
        }
    }

    private fun setContent4() {
        // The text is a fixed literal rather than a string resource, so it shows the same in every
        // locale.
        val text = "інфолінія працює до 31.01.2026 року."

        val accentColor = Color.BLACK
        // The phrase opens the text, so start1 is 0 and end1 is 0 + 9 = 9. Because the phrase is
        // part of the literal, indexOf cannot return -1 here.
        val start1 = text.indexOf("інфолінія")
        val end1 = start1 + "інфолінія".length

        val spannableString = SpannableString(text)

        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span later is not made
        // clickable.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl("https://shop.example/contact")
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call applies the default link styling, and the two lines after it
                // override the color to black while keeping the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = accentColor
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contentDot4.text = spannableString
        // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan, so
        // onClick would never fire.
        binding.contentDot4.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the colored box that would otherwise flash over the
        // phrase when it is pressed.
        binding.contentDot4.highlightColor = Color.TRANSPARENT
    }

    private fun setContent3() {
        val text =
            "повернення та рекламації ми також обслуговуємо після закриття магазину"
        val accentColor = Color.BLACK
        // The phrase also starts the text: start2 is 0 and end2 is 0 + 24 = 24, which covers the
        // two 10-letter words, the 2-letter word and the two spaces.
        val start2 = text.indexOf("повернення та рекламації")
        val end2 = start2 + "повернення та рекламації".length

        val spannableString2 = SpannableString(text)

        spannableString2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl("https://shop.example/product-replacement")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = accentColor
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contentDot3.text = spannableString2
        binding.contentDot3.movementMethod = LinkMovementMethod.getInstance()
        binding.contentDot3.highlightColor = Color.TRANSPARENT
    }
}
