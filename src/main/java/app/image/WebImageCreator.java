/*
 * Rebuilds a WebImage from a parcel. It reads tagged fields until the end position given by
 * DialogHelper.readHeader, then passes them to the WebImage constructor.
 */
package app.image;

import app.common.helper.DialogHelper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      int versionCode = 0;
      Uri uri = null;
      int width = 0;
      int height = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header pick the field: 1 is the version, 2 the image Uri, 3 the
         // width and 4 the height. Unknown ids are skipped, so the width and height stay 0 when
         // absent.
         switch(header & 0xffff) {
         case 1:
            versionCode = DialogHelper.readInt(parcel, header);
            break;
         case 2:
            uri = DialogHelper.readParcelable(parcel, header, Uri.CREATOR);
            break;
         case 3:
            width = DialogHelper.readInt(parcel, header);
            break;
         case 4:
            height = DialogHelper.readInt(parcel, header);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      DialogHelper.finishHeader(parcel, end);
      return new WebImage(versionCode, uri, width, height);
   }

   @Override
   public final Object[] newArray(int size) {
      return new WebImage[size];
   }
}
