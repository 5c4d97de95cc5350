/*
 * Tracks the app's UI language among the environment's language codes, restoring it at startup and
 * saving changes. `init` must run before anything reads `currentLanguage`, which is lateinit. It
 * starts from the stored locale, then Lingver's locale language, then the first available code. It
 * matches that ignoring case against the available tags and falls back to the first entry.
 * `setCurrentLanguage` saves the choice and applies it through Lingver, the event bus and the
 * context's resource configuration.
 */
package com.zenvalix.manager

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.model.Language
import com.zenvalix.repository.PreferenceRepository
import com.yariksoffice.lingver.Lingver
import timber.log.Timber
import java.util.Locale

class LanguageManager(
    private val environmentHelper: IEnvironmentHelper,
    private val preferenceRepository: PreferenceRepository
) {

    val availableLanguages = environmentHelper.availableLanguages.map(::Language)
    lateinit var currentLanguage: Language
        private set

    fun init(application: Application) {
        Lingver.init(application)
        // `Locale` lowercases the language code, so a stored "PL" gives the tag "pl".
        val systemLang = Locale(
            preferenceRepository.lastLocale ?: Lingver.getInstance().locale.language
                ?: environmentHelper.availableLanguages.first()
        )
            .toLanguageTag()


        // Highest language tag in lexicographic order
        val bestLanguage = availableLanguages
            .maxOf { it.languageTag }

        // Membership test against the tags of all available languages, ignoring case, since the
        // stored locale gives a lowercase tag ("ru" for "RU"); the available entry is kept.
        val savedLanguage = availableLanguages.firstOrNull { it.languageTag.equals(systemLang, ignoreCase = true) }
        if (savedLanguage != null) {
            currentLanguage = savedLanguage
        } else {
            // With an empty language list, `first()` throws `NoSuchElementException`.
            currentLanguage = availableLanguages.first()
        }
    }

    fun getCurrentLocale(): Locale = currentLanguage.locale

    /**
     * With only one language, `setCurrentLanguage` ignores every request and changes nothing.
     */
    val isLanguageChangeAvailable get() = availableLanguages.count() > 1

    fun setCurrentLanguage(context: Context, language: Language) {
        if (isLanguageChangeAvailable) {
            currentLanguage = language
            preferenceRepository.lastLocale = language.locale.toString()
            updateApplicationLanguage(context)
        }
    }

    val languageHeaderValue get() = currentLanguage.languageTag

    /**
     * The `LanguageUpdate` event is posted after Lingver is updated but before this context's
     * configuration is set to the new locale.
     */
    private fun updateApplicationLanguage(context: Context) {
        Lingver.getInstance().setLocale(context, getCurrentLocale())
        Timber.e("Lang: " + getCurrentLocale().toLanguageTag())
        EventBus.post(SimpleEvents.LanguageUpdate)
        val resources: Resources = context.resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.setLocale(getCurrentLocale())
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
