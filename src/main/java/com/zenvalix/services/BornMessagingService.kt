/*
 * Firebase messaging service that registers refreshed push tokens with the Client SDK and forwards
 * incoming push data to Injector. If the first registration throws, it runs
 * SunriseManager.applicationStart on the application and tries once more. A second exception is
 * ignored. Success and failure callbacks only log.
 */
package com.zenvalix.services

import com.zenvalix.Application
import com.zenvalix.manager.analytics.SunriseManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.injector.Injector

import timber.log.Timber

class BornMessagingService: FirebaseMessagingService() {


    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: %s", token)
        Timber.d("sendRegistrationToServer(token)")
        try {
            Client.registerForPush(token, true).execute({
                Timber.d("Register for Push succeed: $token")
            }, {
                Timber.w("Register for push failed: $token")
            })
        } catch (e: Exception) {
            // A throw here, unlike the failure callback, is taken to mean the SDK is not yet set
            // up, so start-up is run before the retry.
            SunriseManager.applicationStart(Application.instance)
            try {
                Client.registerForPush(token, true).execute({
                    Timber.d("Register for Push succeed: $token")
                }, {
                    Timber.w("Register for push failed: $token")
                })
            } catch (e: Exception) {

            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // The whole data map goes to the SDK before anything else is done with the message.
        Injector.handlePushPayload(message.getData())
        Timber.d("From: %s", message.getFrom())

        // Data and notification payloads are only logged here; no job is scheduled.
        if (message.getData().isNotEmpty()) {
            Timber.d("Message data payload: %s", message.getData())
            Timber.d("scheduleJob()")
        }

        message.getNotification()?.let {
            Timber.d("Message Notification Body: %s", it.getBody())
        }
    }
}
