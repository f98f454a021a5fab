/*
 * Base type for a field-tagged stream over an Android Parcel. Writers call writeFieldHeader before
 * each value and flushPendingWrite after the last one. Readers call seekToField to place the
 * parcel on a field's data. The int and Parcelable helpers here cast this to ParcelStreamImpl and
 * use its parcel directly, so they work only on that subclass; any other subclass gets a
 * ClassCastException.
 */
package app.parcel;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.VersionedParcelable;

import app.promo.XorStrings;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ParcelStream {

    static {
        XorStrings.decrypt("");
    }

    /**
     * Empty by default, so calling it has no effect unless a subclass overrides it.
     */
    public void onFlagsChanged(boolean writeMode, boolean useDefault) {

    }

    /**
     * Write a field with an identifier, use this method to start writing a new value
     */
    public abstract void writeFieldHeader(int fieldId);

    public abstract boolean seekToField(int fieldId);

    /**
     * Returns defaultValue when the field id is not found. Otherwise seekToField has left the
     * parcel just past the record header, so readInt reads the stored value.
     */
    public int readIntField(int defaultValue, int fieldNum) {
        return !seekToField(fieldNum) ? defaultValue : ((ParcelStreamImpl) this).parcel.readInt();
    }

    /**
     * The header must come first: it closes any open field and opens this one, whose size is
     * filled in by the next header or flush.
     */
    public void writeIntField(int value, int fieldNum) {
        writeFieldHeader(fieldNum);
        ((ParcelStreamImpl) this).parcel.writeInt(value);
    }

    public <T extends Parcelable> T readParcelableField(T defaultVal, int fieldNum) {
        if (!seekToField(fieldNum)) {
            return defaultVal;
        }
        // The Parcelable's class is resolved through the class loader that loaded
        // ParcelStreamImpl.
        return ((ParcelStreamImpl) this).parcel.readParcelable(ParcelStreamImpl.class.getClassLoader());
    }

    public abstract String readString();

    public abstract ParcelStream createSubStream();

    public abstract void flushPendingWrite();

    /**
     * Builds a class name by formatting the decoded pattern with the package name and simple name
     * of cls. It then loads that class through cls's own loader without running its static
     * initializer. A ClassNotFoundException propagates to the caller.
     */
    public static Class loadHelperClass(Class<? extends VersionedParcelable> cls) throws ClassNotFoundException {
        String packageName = cls.getPackage().getName();
        String className = cls.getSimpleName();
        String helperClassName = String.format(XorStrings.decrypt(""), new Object[]{packageName, className});
        return Class.forName(helperClassName, false, cls.getClassLoader());
    }
}
