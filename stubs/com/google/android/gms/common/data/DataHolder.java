package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.data.DataHolderCreator;

/**
 * Stand-in for Play services' com.google.android.gms.common.data.DataHolder (not available here): rows of data in
 * cursor windows, with their column names, a status code and metadata. It writes itself in the layout {@link
 * DataHolderCreator} reads it back from.
 */
public final class DataHolder implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataHolder> CREATOR = new DataHolderCreator();
    public final int versionCode;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    public int rowCount;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** Counts the rows of the windows. */
    public void d() {
        this.rowCount = 0;
        if (this.windows != null) {
            for (CursorWindow window : this.windows) {
                this.rowCount += window.getNumRows();
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringArray(dest, 1, this.columns);
        SafeParcelWriter.writeTypedArray(dest, 2, this.windows, flags);
        SafeParcelWriter.writeInt(dest, 3, this.statusCode);
        SafeParcelWriter.writeBundle(dest, 4, this.metadata);
        SafeParcelWriter.writeInt(dest, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Collects the rows of a data holder with these columns. */
    public static class a_2 {
        public final String[] columns;
        public final String uniqueColumn;

        public a_2(String[] columns, String uniqueColumn, Object rows) {
            this.columns = columns;
            this.uniqueColumn = uniqueColumn;
        }
    }
}
