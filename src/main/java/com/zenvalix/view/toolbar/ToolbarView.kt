package com.zenvalix.view.toolbar

/**
 * Float states for the toolbar button, 1f for arrow and 0f for menu.
 */
const val BUTTON_ARROW_STATE = 1f
const val BUTTON_MENU_STATE = 0f
