/*
 * Runs a block of edits on one Editor, then commits them asynchronously with apply.
 */
@file:JvmName("PrefsRepoKt")

package com.zenvalix.repository

import android.content.SharedPreferences

inline fun SharedPreferences.editMe(operation: SharedPreferences.Editor.() -> Unit){
    val editor = edit()
    operation(editor)
    editor.apply()
}
