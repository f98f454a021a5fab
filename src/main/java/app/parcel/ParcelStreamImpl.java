/*
 * Implements the stream over the parcel range from startPosition up to endPosition. Each record is
 * an int size, an int field id, then the value, where size counts from the size slot to the end of
 * the value. Writing records the size slot for each field id and fills in the size when the next
 * header or a flush arrives. Reading walks records forward from readPosition, so fields can only
 * be found in the order they were written.
 */
package app.parcel;

import android.os.Parcel;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

import app.promo.XorStrings;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelStreamImpl extends ParcelStream {

    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Offset of the next record header to examine; it only moves forward.
     */
    public int readPosition;
    public final int startPosition;
    /**
     * Maps a field id to the offset of its size slot; a repeated id overwrites the earlier offset.
     */
    public final SparseIntArray fieldPositions = new SparseIntArray();
    /**
     * -1 means no field is open, and flushPendingWrite then does nothing.
     */
    public int currentField = -1;

    static {
        XorStrings.decrypt("");
    }

    public ParcelStreamImpl(Parcel parcel, int startPosition, int endPosition, String prefix) {

        this.readPosition = 0;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public boolean seekToField(int fieldId) {
        int seekedPosition = -1;

        int size;
        // Each field is stored as: total size, field id, data
        while (this.readPosition < this.endPosition) {
            this.parcel.setDataPosition(this.readPosition);

            size = this.parcel.readInt();
            int fieldNum = this.parcel.readInt();

            this.readPosition += size;
            if (fieldNum == fieldId) {
                seekedPosition = this.parcel.dataPosition();
                break;
            }
        }

        if (seekedPosition == -1) {
            return false;
        } else {
            this.parcel.setDataPosition(seekedPosition);
            return true;
        }
    }

    @Override
    public void writeFieldHeader(int fieldId) {
        // Flushing first fixes the previous field's size before this field's header is written
        // after it.
        flushPendingWrite();
        this.currentField = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        // Placeholder for the size; flushPendingWrite overwrites it.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public ParcelStream createSubStream() {
        // The child starts at the parent's current data position, normally just after a seeked
        // header. It ends at the parent's readPosition, which after a seek is the end of that
        // record. If no seek has moved readPosition, the parent's end is kept. Each nesting level
        // adds two spaces to the prefix.
        return new ParcelStreamImpl(this.parcel, this.parcel.dataPosition(), this.readPosition == this.startPosition ? this.endPosition : this.readPosition, this.prefix + "  ");
    }

    @Override
    public void flushPendingWrite() {
        // Back-fill the size placeholder written by writeFieldHeader
        if (this.currentField >= 0) {
            int startOfDataPosition = this.fieldPositions.get(this.currentField);
            // The size runs from the size slot through the last written byte, header included. The
            // position is then restored to the end so later writes append. Repeating the flush
            // with no new data writes the same size again.
            int dataSize = this.parcel.dataPosition() - startOfDataPosition;
            this.parcel.setDataPosition(startOfDataPosition);
            this.parcel.writeInt(dataSize);
            this.parcel.setDataPosition(startOfDataPosition + dataSize);
        }
    }
}
