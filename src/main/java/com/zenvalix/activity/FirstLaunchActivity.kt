/*
 * Runs the first-launch screen, where the user picks a gender or none, may switch language or open
 * the app regulations, and is then sent on to MainActivity. Every button goes through onClick,
 * which stores a gender in GenderRepository and logs a homepage screen view. It leaves for
 * MainActivity only when PreferenceRepository.incrementAppLaunchCount returns true. The
 * regulations text opens a static page fragment over the layout, and onBackPressed lets Back close
 * only such fragments.
 */
package com.zenvalix.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import com.zenvalix.R
import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.staticPage.StandAloneStaticPage
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.translation
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.LanguagePicker
import org.koin.android.ext.android.inject
import timber.log.Timber

const val RECREATE = "RECREATE"

class FirstLaunchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Koin's inject delegate resolves these lazily, on first access.
     */
    private val genderRepository: GenderRepository by inject()
    private val preferenceRepository: PreferenceRepository by inject()
    private val languageManager: LanguageManager by inject()

    var recreateOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_launch)

        findViewById<LanguagePicker>(R.id.languagePicker)?.let {
            // The picker is shown only when a language change is available. A hidden picker is
            // still found below, so its listener is attached either way.
            it.isVisible = languageManager.isLanguageChangeAvailable
        }

        // The activity starts a fresh instance of itself and finishes the current one, so the
        // screen is rebuilt from scratch after a language choice.
        findViewById<LanguagePicker>(R.id.languagePicker).onLanguageSelected = {

            startActivity( Intent(this, FirstLaunchActivity::class.java) )
            finish()
        }

        // Html.fromHtml turns the markup in the string resource into styled text, and the whole
        // view then becomes one click target for the regulations.
        findViewById<TextViewB2b>(R.id.text).text = Html.fromHtml(getString(R.string.before_using_app_read_regulations))

        findViewById<ButtonB2b>(R.id.btn_female)?.setOnClickListener(this)
        findViewById<ButtonB2b>(R.id.btn_male)?.setOnClickListener(this)
        findViewById<ButtonB2b>(R.id.btn_kid)?.setOnClickListener(this)
        findViewById<ButtonB2b>(R.id.btn_none)?.setOnClickListener(this)
        findViewById<ButtonB2b>(R.id.btn_start_shopping)?.setOnClickListener(this)

        findViewById<TextViewB2b>(R.id.text).setOnClickListener(this::regulationsOnClick)

    }

    // Back only closes an opened fragment, never the activity itself
    override fun onBackPressed() {
        // super pops the fragment added in regulationsOnClick. When no fragment is present, Back
        // is swallowed and the activity stays open.
        if (supportFragmentManager.fragments.size > 0) {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_female -> genderRepository.setGender(Gender.WOMEN)

            R.id.btn_male -> genderRepository.setGender(Gender.MEN)

            R.id.btn_kid -> genderRepository.setGender(Gender.KIDS)

            R.id.btn_none -> genderRepository.setGender(Gender.NOT_SET)

            // Start shopping stores the same gender as the female button.
            R.id.btn_start_shopping -> genderRepository.setGender(Gender.WOMEN)
        }

        // This runs after the when for any view routed here, reporting whatever getLastGender
        // returns at that point.
        AnalyticsManager.screenView(
            name = AnalyticsConst.Screen.homepage_screen,
            gender = genderRepository.getLastGender().translation
        )

        // If this returns false, the gender has already been stored and logged, but the user stays
        // on this screen.
        if (preferenceRepository.incrementAppLaunchCount()) {
            Timber.e("applauch : ${preferenceRepository.appLaunchCount}")

            startActivity(Intent(this, MainActivity::class.java))
            // Finishing here removes this activity from the task, so Back from MainActivity does
            // not return to it.
            finish()
        }

    }

    fun regulationsOnClick(view: View) {
        AnalyticsManager.screenView(AnalyticsConst.Screen.regulations_screen)

        // The back-stack entry is what onBackPressed pops. Using add rather than replace keeps any
        // existing fragments in the container.
        supportFragmentManager.beginTransaction()
        .addToBackStack(null)
        .add(
            R.id.fragment_container,
            StandAloneStaticPage.newInstance(
                StaticPageFragment.custom(
                    getString(R.string.regulations_of_app),
                    getString(R.string.regulation_application_pdf_url)
                )
            )
        )
        .commit()
    }
}
