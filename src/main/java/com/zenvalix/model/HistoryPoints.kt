/*
 * Describes one points history entry parsed from JSON, and turns its date strings into a shorter
 * display form using patterns taken from string resources.
 */
package com.zenvalix.model

import android.content.Context
import com.zenvalix.R
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

data class HistoryPoints(
        @SerializedName("actionName")
        val actionName: String,
        @SerializedName("createdDate")
        val createdDate: String,
        @SerializedName("expirationDate")
        val expirationDate: String,
        @SerializedName("isExpired")
        val isExpired: Boolean,
        @SerializedName("points")
        val points: Int,
        @SerializedName("arrow")
        val arrow: Boolean,
        @SerializedName("expirationDescription")
        val expirationDescription: String?
){
        fun getDateString(dateString : String, context: Context): String{
                // Parses with the simple_date_format pattern; a string whose start does not match
                // makes parse throw ParseException.
                val date = SimpleDateFormat(context.getString(R.string.simple_date_format)).parse(dateString)
                // Reformats the parsed Date with just_date_format in the default locale.
                return SimpleDateFormat(context.getString(R.string.just_date_format)).format(date)
        }
}
