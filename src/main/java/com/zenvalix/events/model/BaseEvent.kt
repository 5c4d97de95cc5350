/*
 * Empty marker interface that every sealed event hierarchy here implements.
 */
package com.zenvalix.events.model

interface BaseEvent
