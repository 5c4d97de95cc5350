/*
 * Response model whose "data" JSON field Gson reads into a Token, alongside the fields of
 * ResponseModelBase.
 */
package com.zenvalix.model.azaApi.user;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.zenvalix.model.requestDataModel.Token;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ResponseModelBase {

    @SerializedName("data")
    private Token data;

    public Token getData() {
        return data;
    }
}
