/*
 * Enumerates three update states, NONE, SHOULD and FORCE, with no attached behavior.
 */
package com.zenvalix.model.config

enum class ApplicationUpdateStatus { NONE, SHOULD, FORCE }
