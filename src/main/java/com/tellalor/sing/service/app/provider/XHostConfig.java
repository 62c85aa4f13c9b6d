/*
 * Holds one eagerly created instance of a final class that has a private constructor and no
 * members.
 */
package com.tellalor.sing.service.app.provider;

import org.jetbrains.annotations.NotNull;

public final class XHostConfig {

    @NotNull
    public static final XHostConfig INSTANCE = new XHostConfig();

    private XHostConfig() {
    }
}
