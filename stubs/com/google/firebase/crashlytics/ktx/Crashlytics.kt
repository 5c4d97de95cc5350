// Stand-in for com.google.firebase:firebase-crashlytics-ktx (not served by the registry): the Firebase.crashlytics property.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
