/*
 * Callback that receives the id and list position of each removed photo.
 */
package com.tellalor.sing.app.me.personal;

public interface RemovePhotoListener {

    void onPhotoRemoved(long id,int position);
}
