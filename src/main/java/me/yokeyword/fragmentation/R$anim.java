/*
 * Integer constants named after horizontal and vertical fragment enter, exit and pop animations
 * and two no-animation variants, usable wherever an int animation id is taken. The private
 * constructor blocks instantiation.
 */
package me.yokeyword.fragmentation;

public final class R$anim {

    public static final int h_fragment_enter = 2130772011;

    public static final int h_fragment_exit = 2130772012;

    public static final int h_fragment_pop_enter = 2130772013;

    public static final int h_fragment_pop_exit = 2130772014;

    public static final int no_anim = 2130772027;

    public static final int v_fragment_enter = 2130772047;

    public static final int v_fragment_exit = 2130772048;

    public static final int v_fragment_pop_enter = 2130772049;

    public static final int v_fragment_pop_exit = 2130772050;

    public static final int pop_exit_no_anim = 2130772034;

    private R$anim() {
    }
}
