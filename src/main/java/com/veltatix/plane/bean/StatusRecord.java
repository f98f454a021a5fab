/*
 * Carries a status string with its creation time and flattens both into an Android Parcel so
 * records can be passed between components; CREATOR rebuilds a record from that Parcel.
 */
package com.veltatix.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusRecord implements Parcelable {

    public String createTime;
    public String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is createTime then status, and createFromParcel reads in that same order, so
        // any new field must be added at the same position in both methods.
        dest.writeString(this.createTime);
        dest.writeString(this.status);
    }

    public static final Creator<StatusRecord> CREATOR = new Creator<StatusRecord>() {
        @Override
        public StatusRecord createFromParcel(Parcel source) {
            StatusRecord record = new StatusRecord();
            record.createTime = source.readString();
            record.status = source.readString();
            return record;
        }

        @Override
        public StatusRecord[] newArray(int size) {
            return new StatusRecord[size];
        }
    };

}
