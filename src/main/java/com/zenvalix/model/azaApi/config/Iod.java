// Stands in for the missing model of the data protection officer's contact in the contact data.
package com.zenvalix.model.azaApi.config;

public class Iod {
    public String name;

    public String email;
}
