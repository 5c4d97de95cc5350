/*
 * Reads carrier, country, roaming and connection details from the Android telephony and
 * connectivity services, using the SDK's application context. The values are gathered into the
 * NetworkDetails constants that callers read. Each private helper returns null, or NONE for the
 * connection type, when a system service is missing instead of throwing. The network generation
 * depends on the connection type, so a Wi-Fi connection suppresses the 2G/3G/4G label.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixlera.sdk.core.Ixlera;

public class NetworkUtils {
    /**
     * Interface fields are implicitly static final and are not compile-time constants, so they are
     * computed once, when one of them is first accessed; later changes in connectivity or roaming
     * are not reflected.
     */
    public interface NetworkDetails {
        String operatorName = NetworkUtils.getOperatorName();
        String simCountry = NetworkUtils.getSimCountryIso();
        String networkCountry = NetworkUtils.getNetworkCountryIso();
        /**
         * Ixlera's application context must be available at that moment, because every helper
         * reaches the system services through it.
         */
        String connectionType = NetworkUtils.getConnectionType( Ixlera.getApplicationContext() );
        String roamingState = NetworkUtils.getRoamingState();
        String networkGeneration = NetworkUtils.getNetworkGeneration();
    }

    private static String getOperatorName() {
        TelephonyManager tm = (TelephonyManager) Ixlera.getApplicationContext()
                .getSystemService( Context.TELEPHONY_SERVICE );
        return tm != null ? tm.getNetworkOperatorName() : null;
    }

    private static String getSimCountryIso() {
        TelephonyManager tm = (TelephonyManager) Ixlera.getApplicationContext()
                .getSystemService( Context.TELEPHONY_SERVICE );
        return tm != null ? tm.getSimCountryIso() : null;
    }

    // Maps the mobile network subtype to 2G/3G/4G; null when offline or on Wi-Fi.
    private static String getNetworkGeneration() {
        String returnValue = null;
        ConnectivityManager cm = (ConnectivityManager) Ixlera.getApplicationContext()
                .getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
        // The null check on ni runs first, so with no active network the method returns null
        // without querying the connection type; CELL and NONE both pass the Wi-Fi test. Example: a
        // cellular LTE connection gives CELL, which is not WIFI, so the result is 4G; any subtype
        // not listed gives UNKNOWN.
        if( null != ni &&
                !getConnectionType( Ixlera.getApplicationContext() ).equals( "WIFI" ) ) {
            switch( ni.getSubtype() ) {
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    returnValue = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    returnValue = "4G";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    returnValue = "2G";
                    break;
                // CDMA EV-DO and eHRPD subtypes are grouped as 3G alongside the UMTS/HSPA family
                // above.
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    returnValue = "3G";
                    break;
                default:
                    returnValue = "UNKNOWN";
            }
        }
        return returnValue;
    }

    private static String getNetworkCountryIso() {
        TelephonyManager tm = (TelephonyManager) Ixlera.getApplicationContext()
                .getSystemService( Context.TELEPHONY_SERVICE );
        return tm != null ? tm.getNetworkCountryIso() : null;
    }

    private static String getRoamingState() {
        TelephonyManager tm = (TelephonyManager) Ixlera.getApplicationContext()
                .getSystemService( Context.TELEPHONY_SERVICE );
        // Reported as the string true or false, matching the other String fields.
        return tm != null ? Boolean.toString( tm.isNetworkRoaming() ) : null;
    }

    private static String getLegacyConnectionType(Context context) {
        String types = "NONE";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return types;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "CELL";
            }
        }
        return types;
    }

    /**
     * Uses the NetworkCapabilities of the active network; any exception is printed and the result
     * falls back to NONE, as does a null capabilities result.
     */
    private static String getConnectionTypeFromCapabilities(Context context) {
        String types = "NONE";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return types;
            }
            Network activeNetwork = cm.getActiveNetwork();
            final NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return types;
            }
            // Wi-Fi is checked before cellular, so a network with both transports reports WIFI; a
            // network with neither, such as Ethernet, falls through to NONE.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WIFI";
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "CELL";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return types;
    }

    private static String getConnectionType(Context context) {
        // Its result, which is WIFI, CELL or NONE, is stored in NetworkDetails and compared
        // against WIFI in getNetworkGeneration.
        return getConnectionTypeFromCapabilities(context);
    }
}
