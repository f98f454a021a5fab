/*
 * Rebuilds a DataHolder from a parcel. It reads tagged fields up to the end position from
 * DialogHelper.readHeader, constructs the holder, and calls its d() method before returning it.
 */
package app.data;

import app.common.helper.DialogHelper;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      String[] columns = null;
      CursorWindow[] windows = null;
      Bundle metadata = null;
      int versionCode = 0;
      int statusCode = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the header's low 16 bits. Ids 1 to 4 carry the columns, cursor windows,
         // status code and metadata, and the version code uses id 1000. Unknown ids are skipped,
         // so absent fields stay null or 0.
         switch('\uffff' & header) {
         case 1:
            columns = DialogHelper.readStringArray(parcel, header);
            break;
         case 2:
            windows = DialogHelper.readTypedArray(parcel, header, CursorWindow.CREATOR);
            break;
         case 3:
            statusCode = DialogHelper.readInt(parcel, header);
            break;
         case 4:
            metadata = DialogHelper.readBundle(parcel, header);
            break;
         case 1000:
            versionCode = DialogHelper.readInt(parcel, header);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      // Closes the read against the same end value that bounded the loop, before the holder is
      // built.
      DialogHelper.finishHeader(parcel, end);
      DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
      holder.d();
      return holder;
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataHolder[size];
   }
}
