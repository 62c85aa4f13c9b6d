/*
 * Session contract exposing bubble info; implementations must return a non-null JMBubbleInfo.
 */
package com.tellalor.sing.roomplugins.session;

import com.tellalor.sing.roomplugins.bean.JMBubbleInfo;

import org.jetbrains.annotations.NotNull;

public interface IJMRoomPluginsSession {
    @NotNull
    JMBubbleInfo getBubbleInfo();

}
