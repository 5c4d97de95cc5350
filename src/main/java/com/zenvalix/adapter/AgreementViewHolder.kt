/*
 * Holds the views of one agreement row: checkbox, rich text, section header, the input with its
 * hint and error text, and the required-field notice. Each view is found by ID once when the row
 * is inflated, so binding does not repeat the lookups. listener keeps the text watcher attached to
 * the input so it can be removed before the row is rebound.
 */
package com.zenvalix.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.util.ui.checkbox.CheckBoxB2b
import com.zenvalix.util.ui.editText.EditTextB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.android.material.textfield.TextInputLayout

class AgreementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cbAgreement: CheckBoxB2b = itemView.findViewById(R.id.cb_agreement)
    val input: EditTextB2b = itemView.findViewById(R.id.input)
    val tvAgreement: TextViewB2b = itemView.findViewById(R.id.text_agreement)
    val container: RelativeLayout = itemView.findViewById(R.id.container)
    val agreementHeader: TextViewB2b = itemView.findViewById(R.id.agreement_header)
    val hint: TextInputLayout = itemView.findViewById(R.id.hint)
    val tvError: TextViewB2b = itemView.findViewById(R.id.tv_error)
    val errorContainer: LinearLayout = itemView.findViewById(R.id.error_container)
    val errorTV: TextViewB2b = itemView.findViewById(R.id.required_text)
    val inputContainer: RelativeLayout = itemView.findViewById(R.id.input_container)
    var listener: TextWatcher? = null
}
