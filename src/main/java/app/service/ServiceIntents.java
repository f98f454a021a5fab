/*
 * Builds Intents for a package-scoped Uri, for a search query and for a fixed action in a fixed
 * package. Their strings come from XorStrings.decrypt.
 */
package app.service;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.promo.XorStrings;

public final class ServiceIntents {
   static {
      Uri.parse(XorStrings.decrypt("")).buildUpon().appendPath(XorStrings.decrypt("")).appendPath(XorStrings.decrypt("")).build();
   }

   public static Intent createPackageIntent(String packageName) {
      // Uri.fromParts with a null fragment gives an opaque Uri whose scheme-specific part is the
      // package name.
      Uri uri = Uri.fromParts(XorStrings.decrypt(""), packageName, null);
      Intent intent = new Intent(XorStrings.decrypt(""));
      intent.setData(uri);
      return intent;
   }

   public static Intent createSearchIntent(String query, @Nullable String extra) {
      Intent intent = new Intent(XorStrings.decrypt(""));
      Uri.Builder builder = Uri.parse(XorStrings.decrypt("")).buildUpon().appendQueryParameter(XorStrings.decrypt(""), query);
      // TextUtils.isEmpty is true for both null and an empty string, so the second query parameter
      // is added only when it has text.
      if(!TextUtils.isEmpty(extra)) {
         builder.appendQueryParameter(XorStrings.decrypt(""), extra);
      }

      intent.setData(builder.build());
      intent.setPackage(XorStrings.decrypt(""));
      intent.addFlags(524288);
      return intent;
   }

   public static Intent createBaseIntent() {
      Intent intent = new Intent(XorStrings.decrypt(""));
      intent.setPackage(XorStrings.decrypt(""));
      return intent;
   }
}
