/*
 * Holds a Gson-filled title and description and turns them into a custom dialog. getAlertDialog
 * inflates the alert_dialog layout, fills its title and content views with empty text for null
 * values, and wires its button to close the dialog; the caller still has to show the result.
 */
package com.zenvalix.model.azaApi.segmentation

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView

import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.gson.annotations.SerializedName

class SegmentationAlert {

    @SerializedName("description")
    var description: String? = null
    @SerializedName("title")
    var title: String? = null

    fun getAlertDialog(activity: Activity): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        val view: View = activity.getLayoutInflater().inflate(R.layout.alert_dialog, null)
        val title = view.findViewById<TextViewB2b>(R.id.title)
        title.setText(this.title ?: "")
        val content = view.findViewById<TextViewB2b>(R.id.content)
        content.setText(description ?: "")
        builder.setView(view)
        builder.setCancelable(true)
        val dialog: AlertDialog = builder.create()
        // The dialog is created before this listener is set so the lambda can capture it and
        // dismiss it.
        view.findViewById<TextView>(R.id.button).setOnClickListener { v -> dialog.dismiss() }
        return dialog
    }

}
