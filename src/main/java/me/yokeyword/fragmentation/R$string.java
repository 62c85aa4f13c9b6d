/*
 * Two integer string constants for the stack views; not instantiable.
 */
package me.yokeyword.fragmentation;

public final class R$string {

    public static final int fragmentation_stack_help = 2131953004;

    public static final int fragmentation_stack_view = 2131953005;

    private R$string() {
    }
}
