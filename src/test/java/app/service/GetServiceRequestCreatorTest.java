package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class GetServiceRequestCreatorTest {

    @Test
    public void readGivesBackTheWrittenFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Binder accessor = new Binder();
        Account account = new Account("user@example.test", "com.example");
        GetServiceRequest written = new GetServiceRequest(4, 44, 12451000, "cn.veltatix.plane.org", accessor,
                new Scope[]{new Scope(1, "email")}, extras, account, new Feature[]{new Feature("sign_in", 2L)}, null,
                true);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        GetServiceRequest read = (GetServiceRequest) new GetServiceRequestCreator().createFromParcel(parcel);

        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(4, read.versionCode);
        assertEquals(44, read.serviceId);
        assertEquals(12451000, read.clientVersion);
        assertEquals("cn.veltatix.plane.org", read.callingPackage);
        assertSame(accessor, read.accountAccessor);
        assertEquals("email", read.scopes[0].scopeUri);
        assertEquals("v", read.extras.getString("k"));
        assertEquals(account, read.account);
        assertEquals("sign_in", read.defaultFeatures[0].name);
        assertEquals(2L, read.defaultFeatures[0].version);
        assertNull(read.apiFeatures);
        assertTrue(read.requestsSignIn);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringArray(parcel, 9, new String[]{"from", "a", "newer", "version"});
        SafeParcelWriter.writeInt(parcel, 2, 44);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        GetServiceRequest read = (GetServiceRequest) new GetServiceRequestCreator().createFromParcel(parcel);

        assertEquals(44, read.serviceId);
        assertNull(read.scopes);
    }
}
