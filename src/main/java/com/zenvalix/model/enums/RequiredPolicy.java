/*
 * Requirement policies, each keyed by a numeric id from 1 to 3.
 */
package com.zenvalix.model.enums;

public enum RequiredPolicy {
    ALL(1), NONE(2), ALL_OR_NONE(3);

    private int id;

    RequiredPolicy(int id){
        this.id = id;
    }


    /**
     * Maps an id back to its constant. Any other id, such as 0 or 7, falls back to ALL_OR_NONE
     * instead of failing.
     */
    public static RequiredPolicy getRequiredPolicy(int id){
        switch (id){
            case 1:
                return RequiredPolicy.ALL;
            case 2:
                return RequiredPolicy.NONE;
            case 3:
                return RequiredPolicy.ALL_OR_NONE;
        }
        return RequiredPolicy.ALL_OR_NONE;
    }

    public int getId() {
        return id;
    }
}
