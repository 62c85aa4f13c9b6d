/*
 * Wraps an int response code and sorts it into fixed groups through static helpers that take the
 * raw int, so the checks need no boxed instance. box_impl and unbox_impl move between the raw int
 * and a wrapper object, whose equals, hashCode and toString call the same static helpers.
 */
package com.tellalor.billing;

import kotlin.collections.SetsKt;
import kotlin.jvm.JvmInline;

/**
 * Inline wrapper around a billing response code.
 */
@JvmInline
final class BillingResponse {
    private final int code;

    public static final boolean isNonrecoverableError_impl(int code) {
        // The code sets used by these checks don't overlap, and a code outside all of them, such
        // as 9, makes every check return false.
        return SetsKt.setOf(2, 3, 5).contains(code);
    }

    public static final boolean isRecoverableError_impl(int code) {
        return SetsKt.setOf(6, -1).contains(code);
    }

    public static final boolean isTerribleFailure_impl(int code) {
        return SetsKt.setOf(4, -2, 8, 1).contains(code);
    }

    private BillingResponse(int code) {
        this.code = code;
    }

    public static final BillingResponse box_impl(int code) {
        return new BillingResponse(code);
    }

    public static int constructor_impl(int code) {
        return code;
    }

    public static boolean equals_impl(int code, Object other) {
        // Only a boxed BillingResponse can compare equal here; an Integer with the same value does
        // not.
        if (!(other instanceof BillingResponse)) {
            return false;
        }
        return code == ((BillingResponse) other).unbox_impl();
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static final boolean getCanFailGracefully_impl(int code) {
        return code == 7;
    }

    public static int hashCode_impl(int code) {
        return code;
    }

    public static final boolean isOk_impl(int code) {
        return code == 0;
    }

    public static String toString_impl(int code) {
        return "BillingResponse(code=" + code + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(code, other);
    }

    public final int getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(code);
    }

    @Override
    public String toString() {
        return toString_impl(code);
    }

    public final int unbox_impl() {
        return code;
    }
}
