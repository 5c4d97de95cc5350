/*
 * Single callback an implementer receives once a dialog is dismissed.
 */
package com.zenvalix.interfaces

interface DialogFragmentInterface {
    fun onDialogDismissed()
}
