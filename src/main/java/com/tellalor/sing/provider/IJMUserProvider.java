package com.tellalor.sing.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import upload.FileUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends FileUploader, so implementations also carry its upload contract.
 */
public interface IJMUserProvider extends FileUploader {
    void showSexChoiceDialog(@NotNull FragmentActivity activity);

    void showSelectCountryDialog(@NotNull FragmentActivity activity);

    /**
     * Redeclares FileUploader.init with a Context argument.
     */
    @Override
    void init(Context context);

    /**
     * block may be null, so the dialog can be shown without a String callback.
     */
    void showInputRoomPasswordDialog(@NotNull FragmentActivity activity, @Nullable Function1<? super String, Unit> block);

    void showCreateRoomDialog(@NotNull FragmentActivity activity);
}
