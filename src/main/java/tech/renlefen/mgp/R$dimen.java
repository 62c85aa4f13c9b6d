/*
 * Holds two dimension identifiers; the class cannot be instantiated.
 */
package tech.renlefen.mgp;

public final class R$dimen {
    public static final int album_dp_10 = 2131165270;
    public static final int album_dp_4 = 2131165271;

    private R$dimen() {
    }
}
