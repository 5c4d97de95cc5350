/*
 * Wraps a language tag and derives a Locale, a drawable id and display text from it, pairing the
 * tag UK with region UA.
 */
package com.zenvalix.model

import android.content.Context
import java.util.Locale

class Language (val languageTag : String){

    val locale: Locale
    get() {
        val builder = Locale.Builder()
        builder.setLanguage(languageTag)
        // Only the exact uppercase tag UK gets region UA added.
        if (languageTag == "UK") builder.setRegion("UA")
        return builder.build()
    }
    fun getDrawable(context: Context) : Int? {
       // getIdentifier returns 0, not null, when no drawable is named by the lowercased tag.
       return context.resources.getIdentifier(languageTag.toLowerCase(), "drawable", context.packageName)
   }

    fun getText(): String {
        return languageTag.capitalize()
    }

    fun getTrueShortName() : String {
        if (getText() == "UK") return "UA"
      return getText()
    }
}
