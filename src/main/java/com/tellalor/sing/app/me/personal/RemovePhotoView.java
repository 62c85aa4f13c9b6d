/*
 * View side of removal: drops the item at a given pager position.
 */
package com.tellalor.sing.app.me.personal;

public interface RemovePhotoView {

    void removeItem(int position);
}
