/*
 * Passes the column names to DataHolder.a_2, with null for its two other arguments.
 */
package app.data;

import com.google.android.gms.common.data.DataHolder;

public final class KeyedDataHolder extends DataHolder.a_2 {
   public KeyedDataHolder(String[] columns, String keyColumn) {
      super(columns, null, null);
   }
}
