/*
 * Single-method callback receiving the clicked child view and its item position.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnJQItemChildClickListener {
    void onItemChildClick(@NotNull View view, int position);
}
