/*
 * Shows a cart limit error as a full screen with the main toolbar hidden, filling its title and
 * description from an ErrorMessage. Both the OK button and the close icon simply go back. The
 * message is passed only through newInstance, which stores it in a lateinit field.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.hideToolbar
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.cart.ErrorMessage
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CartLimitFragment : ToolbarChildFragment() {

    /**
     * Must be set by newInstance before onCreateView; a fragment made with the plain constructor
     * throws on first access in initViews.
     */
    private lateinit var errorMessage: ErrorMessage
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    private lateinit var close: ImageView
    private lateinit var title: TextViewB2b
    private lateinit var desc: TextViewB2b
    private lateinit var okButton: ButtonB2b

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cart_limit, container, false)

        initViews(view)

        return view
    }

    private fun initViews(view: View) {
        close = view.findViewById(R.id.close)
        title = view.findViewById(R.id.title)
        desc = view.findViewById(R.id.desc)
        okButton = view.findViewById(R.id.ok_button)

        // Text is set once here, so a message assigned after the view exists would not be shown.
        title.text = errorMessage.title
        desc.text = errorMessage.description

        okButton.setOnClickListener {
            activity?.onBackPressed()
        }
        close.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActive() {
        toolbarViewModel.update {
            // The toolbar is hidden here, so the layout's own close icon is what takes the user
            // back.
            it.showBack().hideExtraButtons().hideToolbar()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(errorMessage: ErrorMessage): CartLimitFragment {
            val fragment = CartLimitFragment()
            // Assigned straight to the field rather than through fragment arguments, so it is not
            // in a Bundle.
            fragment.errorMessage = errorMessage
            return fragment
        }
    }
}
