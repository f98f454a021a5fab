package app.core.data.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Object read back from an external stream by {@code LogUtils.readExternalObject}; it carries no fields.
 */
public class AccountAccessor implements Externalizable {

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
    }
}
