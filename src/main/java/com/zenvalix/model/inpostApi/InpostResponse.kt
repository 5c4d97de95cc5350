/*
 * Empty response type with no fields of its own.
 */
package com.zenvalix.model.inpostApi

class InpostResponse
