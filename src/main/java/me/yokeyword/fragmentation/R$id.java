/*
 * Integer id constants named hierarchy and isexpand; not instantiable.
 */
package me.yokeyword.fragmentation;

public final class R$id {

    public static final int hierarchy = 2131363155;

    public static final int isexpand = 2131363365;

    private R$id() {
    }
}
