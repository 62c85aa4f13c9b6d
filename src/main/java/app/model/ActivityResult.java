/*
 * Bundles one activity result's request code, result code and intent. resultCode has no getter and
 * is read through its public field.
 */
package app.model;

import android.content.Intent;

public class ActivityResult {
    public int requestCode;
    public int resultCode;
    public Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data){
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;

    }

    public Intent getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
