/*
 * Shows the languages offered by LanguageManager as a vertical list with the current one checked,
 * and applies a tapped language through LanguageManager.setCurrentLanguage. onCreateView builds
 * the list and its adapter. onActive sets the activity's shared toolbar for this screen.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.ToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.LanguageManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LanguagePickerFragment : ToolbarChildFragment() {

    private val toolbarViewModel by sharedViewModel<MainActivityToolbarViewModel>()
    private val languageManager by inject<LanguageManager>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_language_picker, container, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.languagesRv).apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        }

        val languages = languageManager.availableLanguages
        // indexOfFirst matches by language tag and gives -1 when no entry matches the current
        // language, so the adapter then starts with no row checked.
        var currentPosition = languageManager.availableLanguages.indexOfFirst {
            it.languageTag == languageManager.currentLanguage.languageTag
        }
        // The adapter moves the check mark itself, so this callback only hands the chosen Language
        // to LanguageManager with the view's context.
        recyclerView.adapter = LanguagePickerFragmentAdapter(languages, currentPosition) {
            languageManager.setCurrentLanguage(view.context, it)
        }

        return view
    }

    override fun onActive() {
        super.onActive()
        // The toolbar view model is shared with the activity, so on each call the back button
        // shows, the extra buttons hide and the title becomes the language setting label.
        this.toolbarViewModel.update {
            it.showBack().hideExtraButtons().setTitle(getString(R.string.settings_language))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LanguagePickerFragment()
    }
}
