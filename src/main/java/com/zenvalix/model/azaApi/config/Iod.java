/*
 * Plain holder of a name and an email in public fields.
 */
package com.zenvalix.model.azaApi.config;

public class Iod {
    public String name;

    public String email;
}
