/*
 * Tracks whether the app uses Ukrainian or Russian and builds locale-specific Resources and query
 * strings from that choice. The choice is kept in PreferenceRepository and cached in currLanguage
 * on first read, so the preference is read at most once until setAppLocale overwrites the cache.
 * Every locale takes its region from R.string.id_ua; only the language part changes.
 */
package com.zenvalix.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.repository.PreferenceRepository
import java.util.Locale

class LanguageHelper(private val preferenceRepository: PreferenceRepository) {
    enum class Language {
        RU, UA
    }

    /**
     * Copies the context configuration before setting the locale, so the caller's own
     * configuration is left unchanged; a new Resources object is built on each call.
     */
    fun getLocalizedResources(context: Context): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(getCurrentLanguageLocale(context))

        return context.createConfigurationContext(configuration).resources
    }

    fun getString(context: Context, id: Int): String {
        return getLocalizedResources(context).getString(id)
    }

    fun getString(context: Context, id: Int, vararg ars: Any?): String {
        return getLocalizedResources(context).getString(id, *ars)
    }

    private var currLanguage: Language? = null

    fun getCurrentLanguageLocale(context: Context): Locale{
        return Locale.Builder().setLanguage(context.getString(if(getCurrentLanguage() == LanguageHelper.Language.UA)R.string.id_uk else R.string.id_ru).lowercase())
                .setRegion(context.getString(R.string.id_ua)).build()
    }
    fun getCurrentLanguageQuery(context: Context):String{
        return context.getString(if(getCurrentLanguage() == LanguageHelper.Language.UA)R.string.id_uk_UA else R.string.id_ru_UA)
    }
    fun getCurrentLanguageQueryCamel(context: Context):String{
        return context.getString(if(getCurrentLanguage() == LanguageHelper.Language.UA)R.string.id_uk_UA else R.string.id_ru_UA)
    }

    /**
     * Any stored value other than the id_ua string selects RU.
     */
    fun getCurrentLanguage():Language{
        if(currLanguage == null){
            if(preferenceRepository.getDefaultLanguage(Application.instance) == Application.instance.getString(R.string.id_ua)){
                currLanguage = LanguageHelper.Language.UA
            }else{
                currLanguage = LanguageHelper.Language.RU
            }
        }
        return currLanguage!!
    }
    /**
     * Updates the cache before saving, so later getCurrentLanguage calls return the new value
     * without rereading preferences.
     */
    fun setAppLocale(language: LanguageHelper.Language, context: Context){
        currLanguage = language
        preferenceRepository.setDefaultLanguage(context.getString(if(language == LanguageHelper.Language.UA)R.string.id_ua else R.string.id_ru))
        var locale  = getCurrentLanguageLocale(context)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.applicationContext.createConfigurationContext(configuration)
    }
}
