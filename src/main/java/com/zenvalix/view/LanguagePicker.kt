/*
 * A custom view that inflates its own layout and shows the available languages in a vertical list,
 * with the current language moved to the top. Tapping an entry first stores it as the current
 * language through LanguageManager, then calls onLanguageSelected. It also listens on the event
 * bus for menu actions and closes the list's adapter when the menu state becomes CLOSE. Its
 * lifecycle comes from the registry that LifecycleView drives on window attach and detach.
 */
package com.zenvalix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.events.model.MenuState
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.events.registerForBus
import com.zenvalix.manager.LanguageManager
import com.zenvalix.model.Language
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguagePicker : LifecycleView, KoinComponent {

    var onLanguageSelected: ((Language) -> Unit)? = null
    private val languageManager: LanguageManager by inject()

    override fun getLifecycle(): Lifecycle = lifecycleReg

    /**
     * Both constructors inflate the layout into this view before init, because init looks up
     * rv_language and arrow by id and needs them to exist.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.language_picker, this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.language_picker, this, true)
        init()
    }

    fun init() {
        val rvLanguage = findViewById<RecyclerView>(R.id.rv_language)
        rvLanguage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, adapter changes show at once without animation.
        rvLanguage.itemAnimator = null
        val arrow = findViewById<ImageView>(R.id.arrow)
        // languageList is read once here, so the adapter gets the order as of construction, and
        // later language changes do not reorder it.
        rvLanguage.adapter = LanguageMenuAdapter(languageList, arrow) {
            languageManager.setCurrentLanguage(context, it)
            onLanguageSelected?.invoke(it)
        }
        // Registration is posted, so it runs on a later pass of the main thread's message queue
        // rather than during construction.
        runOnUIThread {
            registerForBus(SimpleEvents.MenuAction::class.java) {
                when (it.newState) {
                    MenuState.CLOSE -> {
                        (rvLanguage.adapter as LanguageMenuAdapter).close()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * This is recomputed on every read. For example, with available [en, de, fr] and current de,
     * it gives [de, en, fr].
     */
    private val languageList
        get() = languageManager.availableLanguages.moveToFirst {
            it.languageTag == languageManager.currentLanguage.languageTag
        }

    /**
     * Copies the list, then removes the first match from the copy and reinserts it at index 0. If
     * nothing matches, it throws, so init fails unless the current language's tag is among the
     * available languages.
     */
    private fun <E> List<E>.moveToFirst(predicate: (E) -> Boolean): List<E> {
        val currentList = toMutableList()
        for (element in this) {
            if (predicate(element)) {
                currentList.remove(element)
                currentList.add(0, element)
                return currentList
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
