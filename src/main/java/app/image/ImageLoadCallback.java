/*
 * Receives loaded images. setBitmap wraps a non-null bitmap in a drawable and hands it to the
 * subclass's setDrawable, marked as loaded and not a placeholder.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.promo.XorStrings;

public abstract class ImageLoadCallback {
   public int loadState;

   public final void setBitmap(Context context, Bitmap bitmap, boolean fromCache) {
      if(bitmap == null) {
         throw new IllegalArgumentException(XorStrings.decrypt(""));
      } else {
         // Building the BitmapDrawable from the context's resources lets it take the display
         // density into account.
         this.setDrawable(new BitmapDrawable(context.getResources(), bitmap), fromCache, false, true);
      }
   }

   public abstract void setDrawable(Drawable drawable, boolean fromCache, boolean isPlaceholder, boolean isLoaded);
}
