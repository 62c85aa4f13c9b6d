/*
 * Final class with no fields or methods, so it holds no data.
 */
package com.tellalor.sing.mine.wallet;

public final class RecordItem {
}
