/*
 * View contract for the greeting panel: it shows the greeting text and a list of novices.
 */
package com.tellalor.sing.app.im.ui.message;

import java.util.List;

import pb.nano.JmFriendExt;

public interface GreetView {
    public void setGreetText(String text);

    public void setData(List<JmFriendExt.JmNovice> list);
}
