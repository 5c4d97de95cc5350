/*
 * Extension builders that each return a modified copy of a ToolbarState, for passing to
 * ToolbarViewModel.update. Every builder except hideToolbar also sets hidden to false, so applying
 * any other builder shows the toolbar again.
 */
@file:JvmName("ToolbarViewModelKt")

package com.zenvalix.activity.main

import com.zenvalix.activity.main.ToolbarViewModel.ToolbarState

// State builders

fun ToolbarState.showBack(): ToolbarState = copy(
    hidden = false,
    showBack = true,
    showGenderPicker = false
)

/**
 * Passing null returns the title to the gender translation or the app name.
 */
fun ToolbarState.setTitle(title: String?): ToolbarState = copy(
    hidden = false,
    title = title
)

fun ToolbarState.hideBack(): ToolbarState = copy(
    hidden = false,
    showBack = false
)

fun ToolbarState.showHome(): ToolbarState = hideBack()

/**
 * showBack and showGenderPicker each clear the other's flag, so these builders never leave both
 * set.
 */
fun ToolbarState.showGenderPicker(): ToolbarState = copy(
    hidden = false,
    showBack = false,
    showGenderPicker = true
)

fun ToolbarState.hideGenderPicker(): ToolbarState = copy(
    hidden = false,
    showGenderPicker = false
)

/**
 * withFilters defaults to false, so a plain call turns the filters button off.
 */
fun ToolbarState.showExtraButtons(withFilters: Boolean = false): ToolbarState = copy(
    hidden = false,
    showButtons = true,
    showFiltersButton = withFilters
)

fun ToolbarState.hideExtraButtons(): ToolbarState = copy(
    hidden = false,
    showButtons = false,
    showFiltersButton = false
)

fun ToolbarState.hideToolbar(): ToolbarState = copy(hidden = true)
