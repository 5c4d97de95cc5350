/*
 * Declares an empty class with no fields or methods.
 */
package com.zenvalix.model.azaApi;

public class ResponseMessage {
}
