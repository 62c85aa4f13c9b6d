/*
 * Final bean holding one nullable MagicCubeSubRecordInfo, with no accessor declared.
 */
package com.tellalor.sing.roomplugins.bean;

import org.jetbrains.annotations.Nullable;

public final class MagicCubeRecordInfo {
    @Nullable
    private MagicCubeSubRecordInfo subRecordInfo;
}
