/*
 * Collapsible language selector. A header row shows the current language from LanguageManager, and
 * tapping the header expands a list of the other available languages. Picking one saves it in
 * LanguageManager, refreshes the header and the list, calls the update listener and toggles the
 * list. LanguageManager holds the state, and the getters read it again on every access.
 */
package com.zenvalix.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.manager.LanguageManager
import com.zenvalix.model.Language
import com.zenvalix.util.helpers.AnimationHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguagePicker : RelativeLayout, KoinComponent {
  private var list: RecyclerView? = null
  private var arrow: ImageView? = null
  /**
   * Injected lazily through Koin. It is first used in init through updateValues, so Koin must be
   * ready before this view is inflated.
   */
  internal val languageManager: LanguageManager by inject()
  private var updateListener: () -> Unit = {}

  private val pickedLang
    get() = languageManager.currentLanguage

  private val availableLanguages
    get() = languageManager.availableLanguages

  private val pickedDrawable
    get() = pickedLang.getDrawable(context)

  /**
   * The order matters. The language is saved first so that updateValues sees the new current
   * language, and toggleView then flips the list's visibility.
   */
  private val action: (Language) -> Unit = { language ->
    languageManager.setCurrentLanguage(context, language)
    updateValues()
    toggleView()
  }

  /**
   * Created with the property initializers, which run before either constructor body, so init can
   * attach the adapter.
   */
  private val adapter = LanguageItemsAdapter(action)

  constructor(context: Context) : super(context) {
    val view = LayoutInflater.from(context).inflate(R.layout.language_picker, this, true)
    init(view)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val view = LayoutInflater.from(context).inflate(R.layout.language_picker, this, true)
    init(view)
  }

  private fun init(view: View) {
    list = view.findViewById(R.id.list)
    list?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    list?.adapter = adapter
    this.arrow = view.findViewById(R.id.arrow)
    findViewById<LinearLayout>(R.id.firstView).setOnClickListener { toggleView() }
    updateValues()
  }

  internal fun updateValues() {
    // All work is skipped when the header already shows the current language's text. For example,
    // if the header shows the same text as the current language, the list and the listener are
    // left untouched.
    findViewById<TextViewB2b>(R.id.language_text).takeIf { it?.text != pickedLang.getText() }?.let {
      it.text = pickedLang.getText()
      pickedDrawable?.let { findViewById<ImageView>(R.id.image)?.setImageResource(it) }
      // The list offers every language except the current one
      adapter.data = availableLanguages.filter { it.languageTag != pickedLang.languageTag }
      updateListener()
    }
  }

  internal fun toggleView() {
    // Only GONE counts as closed. VISIBLE, INVISIBLE or a null list take the collapse branch.
    if (list?.visibility == View.GONE) {
      list?.visibility = View.VISIBLE
      // Opening turns the arrow from 0 to 180 degrees, and closing turns it from 180 to 360
      // degrees, so it ends at the same angle it started.
      AnimationHelper.startRotateAnimation(arrow, 0f, 180f, 400)
    } else {
      AnimationHelper.startRotateAnimation(arrow, 180f, 360f, 400)
      list?.visibility = View.GONE
    }
  }

  /**
   * The listener is called by updateValues only when the header text changed. Setting a new one
   * replaces the previous listener.
   */
  fun setOnUpdateListener(action: () -> Unit) {
    this.updateListener = action
  }
}
