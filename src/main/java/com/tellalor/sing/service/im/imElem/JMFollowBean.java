/*
 * Holds follow content text and an int type code. Content stays null and type stays 0 until their
 * setters run.
 */
package com.tellalor.sing.service.im.imElem;

import org.jetbrains.annotations.Nullable;

public final class JMFollowBean {
  @Nullable
private String content;
private int type;

@Nullable
public final String getContent() {
   return this.content;
}

public final int getType() {
   return this.type;
}

public final void setContent(@Nullable String content) {
   this.content = content;
}

public final void setType(int type) {
   this.type = type;
}
   
}
