// Stands in for the missing BaseModel: base of the models shown by content widget items.
package com.ixlera.sdk.content.model;

public abstract class BaseModel {
}
