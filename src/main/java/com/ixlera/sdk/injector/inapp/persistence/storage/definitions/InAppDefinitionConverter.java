/*
 * A Room type-converter pair that serializes InAppDefinition to text with the Gson from ApiConfig2
 * and parses it back. Null passes through unchanged in both directions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.room.TypeConverter;

import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

/**
 * Stores a definition as its JSON text.
 */
public class InAppDefinitionConverter {

    @TypeConverter
    public static String toJson(InAppDefinition definition) {
        return definition == null ? null : ApiConfig2.getInstance().getGson().toJson(definition);
    }

    @TypeConverter
    public static InAppDefinition fromJson(String json) {
        // Parsing uses the Gson from ApiConfig2, as toJson does, so text written by toJson is read
        // with the same settings.
        return json == null ? null : ApiConfig2.getInstance().getGson().fromJson(json, InAppDefinition.class);
    }
}
