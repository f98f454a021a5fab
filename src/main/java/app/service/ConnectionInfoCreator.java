/*
 * Rebuilds a zzb from a parcel that holds a Bundle under field id 1 and a Feature array under id
 * 2, reading until the end position from DialogHelper.readHeader.
 */
package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.helper.DialogHelper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zzb;

public final class ConnectionInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      Bundle bundle = null;
      Feature[] features = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the header's low 16 bits identify the field. Any other id is skipped, and a
         // missing field leaves its constructor argument null.
         switch('\uffff' & header) {
         case 1:
            bundle = DialogHelper.readBundle(parcel, header);
            break;
         case 2:
            features = DialogHelper.readTypedArray(parcel, header, Feature.CREATOR);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      DialogHelper.finishHeader(parcel, end);
      return new zzb(bundle, features);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzb[size];
   }
}
