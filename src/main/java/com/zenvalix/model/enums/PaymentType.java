/*
 * Payment methods, each pairing a method string with a type id from 1 to 5. PAYU's string is
 * "online" rather than its own name.
 */
package com.zenvalix.model.enums;

import java.io.Serializable;

public enum PaymentType implements Serializable{
    PAYU("online",1),
    COD("cod",2),
    OFFLINE("offline",3),
    TWISTO("twisto",4),
    PAYPO("paypo",5);

    private String whMethod;
    private int typeId;

    PaymentType(String whMethod,int type){
        this.whMethod = whMethod;
        this.typeId = type;
    }

    public String getWhMethod(){
        return whMethod;
    }

    public int getTypeId(){
        return typeId;
    }
}
