/*
 * Shows a bottom sheet whose content text view is filled from a list of SuperRichText passed in
 * through the arguments bundle. The list is read in onCreate and handed to applyToTextView when
 * the view is built. The close icon and the close button both dismiss the sheet. The host activity
 * must implement NewSignInInterface, which onAttach checks. Every dismissal then asks the host to
 * fetch the user profile, until onDetach clears that reference.
 */
package com.zenvalix.fragment.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.activity.NewSignInInterface
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.util.InterfaceImplementationException
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SmallModal : BottomSheetDialogFragment() {
    companion object {
        const val LIST = "LIST"

        /**
         * Creates the sheet with its content. The list is copied into an ArrayList under LIST so
         * it can be stored as parcelables in the arguments.
         */
        fun newInstance(modalContent: List<SuperRichText>): SmallModal {
            return SmallModal().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(LIST, ArrayList(modalContent))
                }
            }
        }
    }

    lateinit var contentTextView: TextViewB2b
    private var list: List<SuperRichText> = listOf()

    private var newSignCallback : NewSignInInterface?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing LIST entry falls back to an empty list. requireArguments throws if no bundle
        // was set at all, which newInstance always avoids.
        list = requireArguments().getParcelableArrayList(LIST) ?: listOf()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is NewSignInInterface) {
            throw InterfaceImplementationException(context, NewSignInInterface::class)
        }
        newSignCallback = context
    }

    override fun onDetach() {
        super.onDetach()
        newSignCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is null after onDetach, so no profile fetch happens once the sheet is
        // detached.
        newSignCallback?.fetchUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_small_modal, container, false)

        contentTextView = view.findViewById(R.id.content)

        view.findViewById<ImageView>(R.id.close_icon)
            .setOnClickListener { dismiss() }

        view.findViewById<ButtonB2b>(R.id.close_button)
            .setOnClickListener { dismiss() }

        list.applyToTextView(contentTextView)

        return view
    }
}
