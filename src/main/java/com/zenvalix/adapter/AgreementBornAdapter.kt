/*
 * Binds agreement items to list rows with a checkbox, rich text, an optional section header and an
 * optional text or phone input. Each bind first detaches the row's old listeners and resets the
 * input. It then draws error, header and input state from the item's flags, and attaches new
 * listeners that write checkbox and text changes back into the item. Checking a box also updates
 * items linked by requiredField and redraws every row. The optional callback receives name/value
 * string pairs on item count, row creation and bind.
 */
package com.zenvalix.adapter

import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.checkbox.CheckBoxB2b
import com.zenvalix.util.ui.editText.EditTextB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ifNull
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.view.mapToVisible
import com.google.android.material.textfield.TextInputLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * showHearers turns on section headers; without it no header is ever shown.
 */
class AgreementBornAdapter(
    listener: AgreementAdapterProvider,
    private val showHearers: Boolean = false,
    val callback: ((String, String) -> Unit)? = null
) : BaseBornAdapter<AgreementBornAdapter.AgreementViewHolder, BaseAdapterProvider<AgreementItem>>(listener),
    KoinComponent {

    /**
     * The row's views are looked up once per inflated row, and the holder is reused across
     * positions.
     */
    inner class AgreementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        /**
         * Holds the watcher added in the last bind so the next bind can remove it before the row
         * shows another item.
         */
        var listener: TextWatcher? = null
    }

    /**
     * Each count request also goes to the callback, so it fires on every layout pass as well as
     * from onCreateViewHolder.
     */
    override fun getItemCount(): Int {
        callback?.invoke("itemCount", super.getItemCount().toString())
        return super.getItemCount()
    }

    val environmentHelper: EnvironmentHelper by inject()
    /**
     * Only read during bind, so rows must be rebound after it changes before required-phone errors
     * show.
     */
    var isAfterValidate = false
    var listener = listener
    /**
     * A single filter instance capping phone input at 19 characters; keeping one instance lets the
     * identity checks below find it.
     */
    private val phoneLengthFilter = InputFilter.LengthFilter(19)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        // Reading itemCount calls getItemCount, so "itemCount" reaches the callback twice here.
        callback?.invoke("itemCount", itemCount.toString())
        callback?.invoke("onCreateViewHolder()", "")
        return AgreementViewHolder(
            LayoutInflater.from(provider.context).inflate(
                R.layout.agreement_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        callback?.invoke("onBind($position)", " done")
        val item = provider.getItem(position)
        // Listeners are removed before state is set so that setting isChecked or text here neither
        // runs the dependency logic nor writes into the item this row showed before.
        holder.cbAgreement.setOnCheckedChangeListener(null)
        holder.input.removeTextChangedListener(holder.listener)
        holder.input.setText("")

        // isErrorSet is raised and cleared by the dependency logic in the checkbox listener below.
        if (item.isErrorSet) {
            holder.cbAgreement.setHasError(true)
        } else {
            holder.cbAgreement.setHasError(false)

        }
        // The notice needs both the flag and a non-empty text; otherwise it is hidden so a reused
        // row drops an old notice.
        if (item.showFieldSet && item.requiredFieldText.isNotEmptyOrNull()) {
            holder.errorContainer.visibility = View.VISIBLE
            holder.errorTV.text = item.requiredFieldText
        } else {
            holder.errorContainer.visibility = View.GONE
        }
        holder.cbAgreement.isChecked = item.isUserAccepted
        // A header shows on the first row and wherever the section changes; for sections A, A, B
        // it appears at positions 0 and 2.
        holder.agreementHeader.visibility =
            ((position == 0 || item.section != provider.getItem(position - 1).section) && showHearers).mapToVisible()
        holder.agreementHeader.text =
            listener.sections.find { it.id == item.section }?.title ?: ""

        item.input?.let {
            // Visible when always visible, or when visible-on-check and the box is checked.
            holder.inputContainer.visibility =
                ((it.isVisibleChecked && holder.cbAgreement.isChecked) || it.isVisible).mapToVisible()
            if (it.isPhone) {
                holder.hint.hint =
                    provider.context?.getString(if (it.isRequired) R.string.phone_hint else R.string.phone_hint_o)
                holder.input.inputType = TYPE_CLASS_PHONE
                // The membership check keeps a reused phone row from stacking the same filter
                // again.
                if (phoneLengthFilter !in holder.input.filters) holder.input.filters += phoneLengthFilter
                // Shows an error for a required, checked phone that is invalid after validation,
                // or for an optional phone with a non-empty invalid value. An empty optional phone
                // shows none.
                holder.tvError.visibility =
                    ((isAfterValidate && holder.cbAgreement.isChecked && it.isRequired && !Validations.isPhoneStringCorrect(
                        it.value
                    ))
                        ||
                            (!it.isRequired && it.value.isNotEmptyOrNull() && !Validations.isPhoneStringCorrect(
                                it.value
                            ))).mapToVisible()
            } else {
                holder.hint.hint =
                    provider.context?.getString(R.string.type_value)
                // Removes the phone filter by identity, so a row that showed a phone before keeps
                // no length cap.
                holder.input.filters = holder.input.filters.filter { it !== phoneLengthFilter }.toTypedArray()
                holder.input.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            // The value is set before the watcher is attached, so loading it does not write back
            // into the item.
            holder.input.setText(item.input?.value ?: "")
            holder.listener = holder.input.doAfterTextChanged {
                item.input?.value = it?.toString()
            }
        }
        // Rows without input hide the container, so a reused row does not keep an earlier row's
        // field.
        item.input.ifNull {
            holder.inputContainer.visibility = View.GONE
        }
        callback?.invoke("onBind($position)", "${item.name}")
        // A link click notifies the listener, then sends navigation to a static page built from
        // the link's url.
        holder.tvAgreement.buildAgreementRichText(item) {
            it.url?.let { url ->
                listener.onUrlClicked()
                NavHelper.uri(generateStaticPageUri(url, "")).sendEvent()
            }
        }
        // Attached last, so only user changes reach the item and the dependency logic.
        holder.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isUserAccepted = isChecked
            item.input?.let {
                holder.inputContainer.visibility = ((isChecked && it.isVisibleChecked) || it.isVisible).mapToVisible()
            }
            // Mark the not yet accepted agreement this one depends on
            val requiredField = item.requiredField
            // requiredField names the item that must be accepted first. If B requires an
            // unaccepted A, checking B flags A with an error and shows B's notice, and unchecking
            // B clears both.
            if (requiredField != null && requiredField.isNotEmptyOrNull()) {
                provider.collection.find { it.name == item.requiredField && !it.isUserAccepted }
                    ?.let { itemI ->
                        if (isChecked) {
                            itemI.isErrorSet = true
                            item.showFieldSet = true
                        } else {
                            itemI.isErrorSet = false
                            item.showFieldSet = false
                        }
                        // Every row is redrawn because the flagged item may sit at any position.
                        notifyDataSetChanged()
                    }
            }
            // The other direction covers this item being another's prerequisite. Only the first
            // such dependant is found. Checking clears this item's error and the dependant's
            // notice; unchecking while the dependant is accepted brings both back.
            provider.collection.find { item.name == it.requiredField }?.let { it ->
                if (isChecked) {
                    // Disable error
                    item.isErrorSet = false
                    it.showFieldSet = false
                    notifyDataSetChanged()
                } else if (it.isUserAccepted) {
                    // Enable error
                    item.isErrorSet = true
                    it.showFieldSet = true
                    notifyDataSetChanged()

                }
            }
        }
        holder.container.setOnClickListener {
            // performClick toggles the checkbox, so a tap anywhere on the row goes through the
            // same listener.
            holder.cbAgreement.performClick()
        }
        holder.tvAgreement.setOnClickListener(null)
    }
}
