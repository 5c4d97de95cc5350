/*
 * Abstract base with no members. Recommendation extends it, so widget listeners can accept any
 * model.
 */
package com.ixlera.sdk.content.model;

public abstract class BaseModel {
}
