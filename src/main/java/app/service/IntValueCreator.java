/*
 * Rebuilds a zzr from a parcel whose only known field, id 1, carries an int. Every other id is
 * skipped, and the value defaults to 0.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.helper.DialogHelper;

import com.google.android.gms.common.internal.zzr;

public final class IntValueCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      int value = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if(('\uffff' & header) != 1) {
            DialogHelper.skipField(parcel, header);
         } else {
            value = DialogHelper.readInt(parcel, header);
         }
      }

      // finishHeader receives the same end position that bounded the loop.
      DialogHelper.finishHeader(parcel, end);
      return new zzr(value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzr[size];
   }
}
