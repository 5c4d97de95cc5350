/*
 * Keeps a single gender choice in sync with two checkboxes that behave as a pair where either can
 * be deselected. The checkbox listeners and setGender call each other: ticking a box calls
 * setGender, which rewrites both boxes. The gender field holds the value that selectedGender
 * reports.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.zenvalix.R
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.model.gender.Gender

class SelectGenderFragment : BaseFragment() {
    /**
     * Stays NOT_SET until a box is ticked or setGender is called.
     */
    private var gender = Gender.NOT_SET
    private var maleButton: CheckBox? = null
    private var femaleButton: CheckBox? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_gender, container, false)
        setComponents(view)
        setListeners()
        return view
    }

    private fun setComponents(view: View) {
        maleButton = view.findViewById(R.id.gender_male)
        femaleButton = view.findViewById(R.id.gender_female)
    }

    // Unchecking the currently selected gender resets the selection
    private fun setListeners() {
        // Example: with WOMEN selected, ticking male calls setGender(MEN), which unticks female.
        // The female listener then sees false while gender is already MEN, so it doesn't reset to
        // NOT_SET. Setting a box to the state it already has fires no callback, which ends the
        // chain.
        maleButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setGender(Gender.MEN)
            } else if (gender == Gender.MEN) {
                setGender(Gender.NOT_SET)
            }
        }
        femaleButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setGender(Gender.WOMEN)
            } else if (gender == Gender.WOMEN) {
                setGender(Gender.NOT_SET)
            }
        }
    }

    private fun checkMale() {
        maleButton?.isChecked = true
        femaleButton?.isChecked = false
    }

    private fun checkFemale() {
        femaleButton?.isChecked = true
        maleButton?.isChecked = false
    }

    private fun checkNotSet() {
        femaleButton?.isChecked = false
        maleButton?.isChecked = false
    }

    /**
     * Before onCreateView the buttons are still null, so only the field changes.
     */
    fun setGender(gender: Gender) {
        this.gender = gender
        // Any Gender value other than the three named ones ticks the female box, while the field
        // keeps that other value.
        when (gender) {
            Gender.MEN -> checkMale()
            Gender.WOMEN -> checkFemale()
            Gender.NOT_SET -> checkNotSet()
            else -> checkFemale()
        }
    }

    val selectedGender: Gender
        get() = gender
}
