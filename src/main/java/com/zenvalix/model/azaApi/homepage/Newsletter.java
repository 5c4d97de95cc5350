/*
 * Plain holder for a newsletter prompt's text and its button label.
 */
package com.zenvalix.model.azaApi.homepage;

public class Newsletter {
    public String text;
    public String buttonName;
}
