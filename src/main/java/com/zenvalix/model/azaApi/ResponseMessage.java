// Stands in for the missing model of a payment method's message; nothing reads its content.
package com.zenvalix.model.azaApi;

public class ResponseMessage {
}
