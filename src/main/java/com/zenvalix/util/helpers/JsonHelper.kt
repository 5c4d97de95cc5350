/*
 * Reads a raw resource fully into a String, decoded as UTF-8, and closes the stream through use
 * even when reading fails.
 */
package com.zenvalix.util.helpers

import android.content.res.Resources

object JsonHelper {

    fun readJSONStringFromRawFile(resources: Resources, id: Int): String =
        resources.openRawResource(id).bufferedReader().use { it.readText() }
}
