package contract;

import android.widget.EditText;

import app.model2.BindPhoneEvents;

/**
 * The password-change screen: its three inputs, and the call made once the change went through.
 */
public interface JMIDPasswordUpdateView {

    EditText getOldPasswordEt();

    EditText getPasswordEditText();

    EditText getPasswordConfirmEditText();

    void onUpdateSuccess(BindPhoneEvents.Result result);
}
