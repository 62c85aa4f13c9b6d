/*
 * Declares a single provider that returns a non-null SparseArray mapping int keys to
 * JMBaseViewHolder.ViewHolderType subclasses.
 */
package com.tellalor.sing.serviceapi.hall;

import android.util.SparseArray;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder;

import org.jetbrains.annotations.NotNull;

public interface IJMHallOtherStyle {
    //获得其他的样式
    @NotNull
    public SparseArray<Class<? extends JMBaseViewHolder.ViewHolderType<?>>> getOtherStyles();
}
