/*
 * Rebuilds a GetServiceRequest from a parcel. Fields arrive as header-tagged values in any order
 * up to the end position returned by DialogHelper.readHeader. Each field found overwrites its
 * local default, and all eleven locals are then passed to the constructor in a single call.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.helper.DialogHelper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = DialogHelper.readHeader(parcel);
      // When a field's id never appears, numeric fields stay 0, object fields stay null and the
      // flag stays false.
      int versionCode = 0;
      int serviceId = 0;
      int clientVersion = 0;
      String callingPackage = null;
      IBinder accountBinder = null;
      Scope[] scopes = null;
      Bundle extras = null;
      Account account = null;
      Feature[] defaultFeatures = null;
      Feature[] apiFeatures = null;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the header's low 16 bits. Ids 1 through 8 and 10 through 12 are stored.
         // Id 9 and any unknown id go to skipField rather than to a local.
         switch('\uffff' & header) {
         case 1:
            versionCode = DialogHelper.readInt(parcel, header);
            break;
         case 2:
            serviceId = DialogHelper.readInt(parcel, header);
            break;
         case 3:
            clientVersion = DialogHelper.readInt(parcel, header);
            break;
         case 4:
            callingPackage = DialogHelper.readString(parcel, header);
            break;
         case 5:
            accountBinder = DialogHelper.readBinder(parcel, header);
            break;
         case 6:
            scopes = DialogHelper.readTypedArray(parcel, header, Scope.CREATOR);
            break;
         case 7:
            extras = DialogHelper.readBundle(parcel, header);
            break;
         case 8:
            account = DialogHelper.readParcelable(parcel, header, Account.CREATOR);
            break;
         // Ids 10 and 11 both carry Feature arrays, and they must stay matched to the separate
         // defaultFeatures and apiFeatures constructor arguments.
         case 10:
            defaultFeatures = DialogHelper.readTypedArray(parcel, header, Feature.CREATOR);
            break;
         case 11:
            apiFeatures = DialogHelper.readTypedArray(parcel, header, Feature.CREATOR);
            break;
         case 12:
            flag = DialogHelper.readBoolean(parcel, header);
            break;
         default:
            DialogHelper.skipField(parcel, header);
         }
      }

      // The end value from readHeader is handed back once the loop has consumed every field, and
      // only then is the request built.
      DialogHelper.finishHeader(parcel, end);
      return new GetServiceRequest(versionCode, serviceId, clientVersion, callingPackage, accountBinder, scopes, extras, account, defaultFeatures, apiFeatures, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GetServiceRequest[size];
   }
}
