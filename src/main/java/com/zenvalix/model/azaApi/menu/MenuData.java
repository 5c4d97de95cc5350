/*
 * Holds the menu tree's top-level MenuNode list, read from the JSON key menu; it is null when the
 * key is absent.
 */
package com.zenvalix.model.azaApi.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuData implements Serializable {


    @SerializedName("menu")
    private List<MenuNode> menu;

    public List<MenuNode> getMenu() {
        return menu;
    }
}
