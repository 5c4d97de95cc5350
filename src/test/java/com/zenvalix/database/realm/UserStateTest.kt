package com.zenvalix.database.realm

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserStateTest {

	/** The shop API gets the stored token (X-Auth-Token) only while it is valid: present and not expired. */
	@Test
	fun onlyAPresentUnexpiredTokenIsValid() {
		// One hour in milliseconds: 60 × 60 × 1000.
		val hour = 3_600_000L
		// An hour on either side of the current time, so time passing while the test runs cannot
		// change a result.
		assertTrue(UserState(tokenString = "t", tokenValidation = System.currentTimeMillis() + hour).hasValidToken)
		assertFalse(UserState(tokenString = "t", tokenValidation = System.currentTimeMillis() - hour).hasValidToken)
		assertFalse(UserState(tokenString = null, tokenValidation = System.currentTimeMillis() + hour).hasValidToken)
	}
}
