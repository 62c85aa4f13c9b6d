/*
 * Immutable value holding one permission's name, whether it was granted and whether a rationale
 * should be shown. Two instances are equal only when all three fields match, and hashCode mixes
 * the same fields so equal objects hash alike.
 */
package com.tellalor.base.com.whale.base.permission;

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
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Permission that = (Permission) other;

        if (granted != that.granted) {
            return false;
        }
        if (shouldShowRationale != that.shouldShowRationale) {
            return false;
        }
        // name is dereferenced here and in hashCode, so it must be non-null.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // For example, granted true and rationale false gives (h*31+1)*31, where h is the name's
        // hash.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
