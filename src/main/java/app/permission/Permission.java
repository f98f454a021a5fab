/*
 * Value object for the outcome of one permission request. Equality and hashing cover the name,
 * granted and shouldShowRationale. toString writes a decoded prefix, the quoted name, the granted
 * flag, the rationale flag and a closing brace.
 */
package app.permission;

import app.promo.XorStrings;
import app.util.log.LogUtils;

/**
 * Result of a single permission request: the permission name, whether it was granted
 * and whether a rationale should be shown.
 */
public class Permission {

    public final String name;

    public final boolean granted;

    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {

        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        // Exact class match: an instance of a subclass is never equal to a Permission.
        if (o == null || Permission.class != o.getClass()) {

            return false;
        }

        Permission that = (Permission) o;

        if (granted != that.granted) {

            return false;
        }

        if (shouldShowRationale != that.shouldShowRationale) {

            return false;
        }

        // The name is compared last. A null name throws NullPointerException here and in hashCode.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {

        // Example: name hash h, granted true, rationale false gives 31*(31*h + 1) + 0 = 961h + 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        sb.append(XorStrings.decode(""));
        // The single-quote character is passed as the delimiter for the name.
        LogUtils.appendCharLocalized(sb, name, '\'', "");
        LogUtils.appendBoolLocalized(sb, granted, "");
        sb.append(shouldShowRationale);
        sb.append('}');

        return sb.toString();
    }
}
