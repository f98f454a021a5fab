/*
 * Reads an integer from the app's manifest meta-data into metadataVersion once per process,
 * guarded by a shared lock and an initialized flag.
 */
package app.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.packageinfo.PackageHelper;
import app.packageinfo.PackageHelperHolder;
import app.promo.XorStrings;

public final class GmsMetadata {
   public static Object lock = new Object();
   public static boolean initialized = false;
   public static int metadataVersion;

   public static void initFromMetadata(Context context) {
      synchronized(lock) {
         if(initialized) {
            return;
         }

         // The flag is set before the lookup. A missing meta-data bundle or a failed lookup is
         // therefore never retried, and metadataVersion keeps its default of 0.
         initialized = true;
         String packageName = context.getPackageName();
         PackageHelper helper = PackageHelperHolder.getHelper(context);

         try {
            // Meta-data is read through the PackageHelper's context, not through the context
            // passed in. The passed-in context only supplies the package name.
            Bundle metaData = helper.context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if(metaData == null) {
               return;
            }

            metaData.getString(XorStrings.decrypt(""));
            metadataVersion = metaData.getInt(XorStrings.decrypt(""));
         } catch (PackageManager.NameNotFoundException e) {
            Log.wtf(XorStrings.decrypt(""), XorStrings.decrypt(""), e);
         }
      }
   }
}
