/*
 * Context extensions that forward to LanguageHelper.getString, so strings come from Resources in
 * the app's chosen language rather than the device locale.
 */
package com.zenvalix.util

import android.content.Context
import androidx.annotation.StringRes

fun Context.getStringOv(languageHelper: LanguageHelper, @StringRes res:Int):String{
    return languageHelper.getString(this, res)
}

fun Context.getStringOv(languageHelper: LanguageHelper, @StringRes res:Int, vararg args:Any?):String{
    return languageHelper.getString(this, res, *args)
}
