/*
 * Router provider interface for opening user-related dialogs on a FragmentActivity: sex choice,
 * country selection, room password entry and room creation. It also redeclares init with a
 * Context, which comes from IProvider.
 */
package com.tellalor.sing.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A router provider, so implementations are found through the router.
 */
public interface IJMUserProvider extends IProvider {
    void showSexChoiceDialog(@NotNull FragmentActivity activity);

    void showSelectCountryDialog(@NotNull FragmentActivity activity);

    /**
     * Redeclares IProvider.init.
     */
    @Override
    void init(Context context);

    /**
     * block is nullable, so implementations must handle a call that passes no callback; when
     * present, it takes a String and returns Unit.
     */
    void showInputRoomPasswordDialog(@NotNull FragmentActivity activity, @Nullable Function1<? super String, Unit> block);

    void showCreateRoomDialog(@NotNull FragmentActivity activity);
}
