/*
 * FACEBOOK names the Firebase event that carries Facebook SDK failures.
 */
@file:JvmName("FacebookAnalManagerKt")

package com.zenvalix.manager.analytics

const val FACEBOOK = "FACEBOOK_EVENT"
const val ERROR = "ERROR"
