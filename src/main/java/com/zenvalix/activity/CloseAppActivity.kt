/*
 * Shows a fixed notice screen in which short phrases and some whole views act as links, and each
 * link sends a fixed web address to the system through an ACTION_VIEW intent. onCreate inflates
 * the layout, then initView looks up every view, builds the styled text through initContainerView
 * and attaches the plain click listeners. Each setContent method follows one pattern: it finds a
 * phrase inside a sentence, wraps that range in a ClickableSpan and installs LinkMovementMethod so
 * taps on the range reach the span. All navigation goes through openUrlActivity.
 */
package com.zenvalix.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvalix.R

class CloseAppActivity : AppCompatActivity() {

    /**
     * These fields stay null until initView runs, and findViewById returns null for an id that is
     * not in the layout, so every later use goes through ?. and a missing view is skipped rather
     * than crashing.
     */
    private var contentView : ConstraintLayout?                 = null

    private var title       : AppCompatTextView?                = null
    private var content1    : AppCompatTextView?                = null
    private var contentDot2 : AppCompatTextView?                = null
    private var content_dot3: AppCompatTextView?                = null
    private var content_dot4: AppCompatTextView?                = null
    private var content4    : AppCompatTextView?                = null
    private var content5    : AppCompatTextView?                = null
    private var contact_text: AppCompatTextView?                = null
    private var returns_text: AppCompatTextView?                = null
    private var privacy     : AppCompatTextView?                = null
    private var privacy_policy     : AppCompatTextView?                = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The layout has to be set before initView, because findViewById searches only the
        // inflated content view.
        setContentView(R.layout.activity_close_app)

        initView()
    }

    private fun initView()
    {
        contentView  = findViewById(R.id.content_view)

        title        = findViewById(R.id.title)

        content1     = findViewById(R.id.content1)

        contentDot2  = findViewById(R.id.content_dot2)

        content_dot3 = findViewById(R.id.content_dot3)

        content_dot4 = findViewById(R.id.content_dot4)

        content4     = findViewById(R.id.content4)
        content5     = findViewById(R.id.content5)
        contact_text = findViewById(R.id.contact_text)
        returns_text = findViewById(R.id.returns_text)
        privacy      = findViewById(R.id.privacy)
        privacy_policy = findViewById(R.id.privacy_policy)



        // This call has to come after the lookups above, because the setContent methods write into
        // the fields they just assigned.
        initContainerView()


        contact_text?.setOnClickListener { openUrlActivity("https://shop.example/contact") }
        returns_text?.setOnClickListener { openUrlActivity("https://shop.example/product-replacement") }
        privacy?.setOnClickListener      { openUrlActivity("https://shop.example/pdf/uk/shop_rules.pdf") }
        privacy_policy?.setOnClickListener { openUrlActivity("https://shop.example/all-rules") }
    }

    private fun initContainerView()
    {
        setContent1()
        setContent3()
        setContent4()
        // The listener covers the whole view, unlike the spans built below, which react only to
        // taps on their phrase.
        content4?.setOnClickListener { openUrlActivity("https://shop.example/all-rules") }
    }

    private fun setContent1()
    {
        val fullText = "повідомляємо, що магазин shop.example завершив свою діяльність 31 грудня 2025 року о 12:00"

        val linkText = "shop.example завершив свою діяльність"

        // indexOf returns the first match, or -1 if the phrase is absent; here the phrase is a
        // literal part of fullText, so the result is non-negative. If the sentence were edited so
        // the phrase no longer matches, setSpan would throw for the negative start.
        val startIndex = fullText.indexOf(linkText)

        val spannableString = SpannableString(fullText)

        // The span runs from startIndex to startIndex plus the phrase length, so it covers exactly
        // the phrase. SPAN_EXCLUSIVE_EXCLUSIVE stops it from growing if text is inserted at either
        // edge.
        spannableString.setSpan(
            object : ClickableSpan()
            {
                override fun onClick(widget: View)
                {
                    openUrlActivity(url = "https://shop.example/product-replacement")
                }

                // This runs whenever the span is drawn. super first applies the default link
                // styling, and the lines after it override that styling, giving an orange phrase
                // with no underline.
                override fun updateDrawState(ds: TextPaint)
                {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#FB6A2C")
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            startIndex + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content1?.text = spannableString
        // Without LinkMovementMethod a TextView does not pass touches to a ClickableSpan, so
        // onClick would never fire.
        content1?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint that the movement method paints behind a span
        // while it is pressed.
        content1?.highlightColor = android.graphics.Color.TRANSPARENT
    }

    private fun setContent3()
    {
        val fullText = "повернення та рекламації ви можете оформити відповідно до чинних правил"

        val linkBlackText = "повернення та рекламації"

        val startIndex = fullText.indexOf(linkBlackText)

        val spannableString = SpannableString(fullText)

        spannableString.setSpan(
            object : ClickableSpan()
            {
                override fun onClick(widget: View)
                {
                    openUrlActivity(url = "https://shop.example/product-replacement")
                }

                // These are the same overrides as in setContent1, but with an underline and black
                // text, so the phrase matches the surrounding text apart from the underline.
                override fun updateDrawState(ds: TextPaint)
                {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = Color.BLACK
                }
            },
            startIndex,
            startIndex + linkBlackText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content_dot3?.text = spannableString
        content_dot3?.movementMethod = LinkMovementMethod.getInstance()
        content_dot3?.highlightColor = android.graphics.Color.TRANSPARENT
    }

    private fun setContent4()
    {
        val fullText = "інфолінія працює до 31.01.2026 р."
        val linkRedText = "інфолінія"

        // Here the phrase opens the sentence, so startIndex is 0 and the span covers the first 9
        // characters, the length of linkRedText.
        val startIndex = fullText.indexOf(linkRedText)

        val spannableString = SpannableString(fullText)

        spannableString.setSpan(
            object : ClickableSpan()
            {
                override fun onClick(widget: View)
                {
                    openUrlActivity("https://shop.example/contact")
                }

                override fun updateDrawState(ds: TextPaint)
                {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = Color.BLACK
                }
            },
            startIndex,
            startIndex + linkRedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content_dot4?.text = spannableString
        content_dot4?.movementMethod = LinkMovementMethod.getInstance()
        content_dot4?.highlightColor = android.graphics.Color.TRANSPARENT
    }


    /**
     * The URL becomes an implicit ACTION_VIEW intent, and the system picks an app to handle it. If
     * no installed app can handle it, startActivity throws ActivityNotFoundException.
     */
    private fun openUrlActivity(url: String)
    {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
