/*
 * Resolves the notification small icon and its color from the host app's manifest meta-data,
 * falling back to SDK resources when the entries are absent. Each call reads the meta-data again
 * through PackageManager.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixlera.sdk.core.Ixlera;

public class NotificationResources
{
    private static Bundle readMetaData()
    {
        Context context = Ixlera.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        try
        {
            // Looks up the app's own package with GET_META_DATA; the Bundle is null when the
            // manifest declares no meta-data.
            final ApplicationInfo app = packageManager.getApplicationInfo( context.getApplicationInfo().packageName, PackageManager.GET_META_DATA );
            return app.metaData;
        }
        catch ( PackageManager.NameNotFoundException e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public static int getNotificationIconColor()
    {
        final Bundle bundle = readMetaData();
        int icon;
        // Bundle.getInt returns 0 for a missing key, so 0 is treated as not configured and the SDK
        // default is used.
        if ( bundle != null && bundle.getInt( "com.ixlera.sdk.messaging.notification_icon_color" ) != 0 )
            icon = bundle.getInt( "com.ixlera.sdk.messaging.notification_icon_color" );
        else icon = R.color.ixleraWhite;

        return icon;
    }

    public static int getNotificationIcon()
    {
        final Bundle bundle = readMetaData();
        int icon;
        if ( bundle != null && bundle.getInt( "com.ixlera.sdk.messaging.notification_icon" ) != 0 )
            icon = bundle.getInt( "com.ixlera.sdk.messaging.notification_icon" );
        else icon = R.drawable.ixlera_ic_default_icon;

        return icon;
    }

}
