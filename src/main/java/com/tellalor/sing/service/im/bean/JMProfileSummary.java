/*
 * Contract for a profile entry: id, name, description and a click action given a Context.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;

public interface JMProfileSummary {
    String getIdentify();
    String getName();
    String getDescription();
    void onClick(Context context);
}
