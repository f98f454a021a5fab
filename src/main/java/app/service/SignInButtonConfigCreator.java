/*
 * Rebuilds a SignInButtonConfig from a parcel, reading tagged fields up to the end position from
 * DialogHelper.readHeader.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.helper.DialogHelper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.SignInButtonConfig;

public final class SignInButtonConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      int versionCode = 0;
      Scope[] scopes = null;
      int buttonSize = 0;
      int colorScheme = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the header's low 16 bits: 1 is the version, 2 the button size, 3 the
         // color scheme and 4 the scopes. The locals are declared in a different order, but the
         // constructor takes them in id order. Unknown ids are skipped, so absent fields stay 0 or
         // null.
         switch('\uffff' & header) {
         case 1:
            versionCode = DialogHelper.readInt(parcel, header);
            break;
         case 2:
            buttonSize = DialogHelper.readInt(parcel, header);
            break;
         case 3:
            colorScheme = DialogHelper.readInt(parcel, header);
            break;
         case 4:
            scopes = DialogHelper.readTypedArray(parcel, header, Scope.CREATOR);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      DialogHelper.finishHeader(parcel, end);
      return new SignInButtonConfig(versionCode, buttonSize, colorScheme, scopes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInButtonConfig[size];
   }
}
