/*
 * Shows a loyalty list where benefit rows come first and agreement rows follow, both taken from
 * the current data. Setting data refreshes the agreement list from its rewards program and redraws
 * everything, while onlyBenefit drops the agreement rows from the count. Agreement rows tie a
 * checkbox and an optional text or phone input directly to their AgreementItem, so user changes
 * are written back into the model as they happen. isAfterValidate is only read during bind to
 * decide whether a phone error is shown, so it must be set before the list is redrawn.
 */
package com.zenvalix.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.model.LoyalData
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.utils.ifNull
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.view.mapToVisible

class BenefitsAndAgreementsAdapter(
    val listener: (SuperRichText) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Agreements stay in agreementList while this is true; only getItemCount leaves them out.
     */
    var onlyBenefit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var data: LoyalData? = null
        set(value) {
            field = value
            // A missing agreement block becomes an empty list, so the count and lookups below see
            // zero agreements instead of null.
            agreementList = value?.agreements?.rewardsProgram ?: ArrayList()
            notifyDataSetChanged()
        }

    var agreementList: List<AgreementItem>? = null
        private set

    /**
     * Changing this does not redraw the list by itself; it takes effect on the next bind.
     */
    var isAfterValidate = false

    private var BENEFIT_TYPE = 0

    private val AGREEMENT_TYPE = 1

    /**
     * A single shared filter instance, so bind can check for it and remove it by identity on
     * reused input views.
     */
    private val phoneLengthFilter = InputFilter.LengthFilter(19)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            BENEFIT_TYPE -> {
                BenefitViewHolder(parent)
            }
            AGREEMENT_TYPE -> {
                AgreementViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.agreement_loyal,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException()
        }

    /**
     * Example: 3 benefits and 2 agreements give 5 rows, or 3 when onlyBenefit is true.
     */
    override fun getItemCount() =
        (data?.benefits?.size ?: 0) + if (!onlyBenefit) (agreementList?.size ?: 0) else 0

    /**
     * Positions below the benefit count are benefits; every later position is an agreement.
     */
    override fun getItemViewType(position: Int) =
        if (position >= (data?.benefits?.size ?: 0))
            AGREEMENT_TYPE
        else
            BENEFIT_TYPE

    private fun getAgreementItem(position: Int) =
        if (getItemViewType(position) == AGREEMENT_TYPE) {
            // With 3 benefits, position 4 maps to agreement index 1.
            agreementList?.get(position - (data?.benefits?.size ?: 0))
        } else {
            null
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BenefitViewHolder) {
            data?.benefits?.get(position)?.applyToView(holder.textView)
        } else if (holder is AgreementViewHolder) {
            // Agreement holders are only bound at positions at or past the benefit count, which is
            // where getAgreementItem returns an item.
            val item = getAgreementItem(position)!!
            // Remove listener so checked change listener is not fired because of view reuse
            holder.cbAgreement.setOnCheckedChangeListener(null)
            // Remove text changed listener on input text view to avoid unwanted callbacks
            holder.input.removeTextChangedListener(holder.listener)
            // Cleared after the old watcher is detached, so the previous item's value is not
            // overwritten with an empty string.
            holder.input.setText("")
            if (item.isErrorSet) {
                holder.cbAgreement.setHasError(true)
            } else {
                holder.cbAgreement.setHasError(false)
            }
            // Set while no checked listener is attached, so restoring the state does not write
            // back into any item.
            holder.cbAgreement.isChecked = item.isUserAccepted
            // Set up input view
            item.input?.let { userInput ->
                holder.inputContainer.visibility =
                    (userInput.isVisibleChecked && holder.cbAgreement.isChecked || userInput.isVisible).mapToVisible()
                // Phone inputs get the phone keyboard and the length filter; the error shows only
                // after validation, with the box checked and a non-empty value that is not exactly
                // 19 characters, so 12 characters shows it and 19 hides it.
                if (userInput.isPhone) {
                    holder.hint.hint = holder.itemView?.context?.getString(R.string.phone_hint_o)
                    holder.input.inputType = InputType.TYPE_CLASS_PHONE
                    // Limit phone input to 19 characters
                    if (phoneLengthFilter !in holder.input.filters) holder.input.filters += phoneLengthFilter
                    holder.tvError.visibility = (isAfterValidate && holder.cbAgreement.isChecked && (item.input?.value.isNotEmptyOrNull() && ((item.input?.value?.length == 19).not())))
                        .mapToVisible()
                } else {
                    holder.hint.hint = holder.itemView?.context?.getString(R.string.type_value)
                    // A reused view may still carry the phone filter from an earlier phone item,
                    // so it is stripped here.
                    holder.input.filters = holder.input.filters.filter { it !== phoneLengthFilter }.toTypedArray()
                    holder.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
                // Update view with user model value
                holder.input.setText(item.input?.value.orEmpty())
                // Set text changed listener to listen to text changes and update agreement accordingly
                val watcher = (object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        item.input?.value = editable?.toString()
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })
                holder.input.addTextChangedListener(watcher)
                // Kept on the holder so the next bind of this view can detach it before touching
                // the text.
                holder.listener = watcher
            }
            // Without an input the container is hidden, otherwise a reused view could keep showing
            // the previous item's input.
            item.input.ifNull {
                holder.inputContainer.visibility = View.GONE
            }
            holder.tvAgreement.buildAgreementRichText(
                item,
                listener
            )
            // Attached only after the state is restored; toggling updates the model and recomputes
            // input visibility with the same rule as above.
            holder.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
                item.isUserAccepted = isChecked
                item.input?.let {
                    holder.inputContainer.visibility =
                        (isChecked && it.isVisibleChecked || it.isVisible).mapToVisible()
                }
            }
            // Tapping anywhere on the row toggles the checkbox through its normal click path.
            holder.container.setOnClickListener {
                holder.cbAgreement.performClick()
            }
            holder.tvAgreement.setOnClickListener(null)
        }
    }

}
