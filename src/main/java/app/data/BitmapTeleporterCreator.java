/*
 * Rebuilds a BitmapTeleporter from a parcel by reading field headers until the end position
 * returned by DialogHelper.readHeader, then passing what was found to the constructor.
 */
package app.data;

import app.common.helper.DialogHelper;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      int versionCode = 0;
      ParcelFileDescriptor descriptor = null;
      int type = 0;

      // The low 16 bits of each header select the field: 1 is the version code, 2 the file
      // descriptor and 3 the type. Any other id is skipped, and a field that never appears keeps
      // its default of 0 or null.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch('\uffff' & header) {
         case 1:
            versionCode = DialogHelper.readInt(parcel, header);
            break;
         case 2:
            descriptor = DialogHelper.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            break;
         case 3:
            type = DialogHelper.readInt(parcel, header);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      DialogHelper.finishHeader(parcel, end);
      return new BitmapTeleporter(versionCode, descriptor, type);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BitmapTeleporter[size];
   }
}
