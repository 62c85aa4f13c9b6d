/*
 * A small builder around the platform AlertDialog. The setters store a value and return the same
 * instance, so calls can be chained. show builds a new dialog from the stored values, with a
 * single OK button.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.app.AlertDialog
import android.content.Context

/**
 * A message with one button; the button closes the dialog and then runs its click listener.
 */
class OneButtonDialog(private val context: Context?) {
    private var message: CharSequence? = null
    private var onRightButtonClick: (() -> Unit)? = null

    fun setMessage(message: CharSequence?): OneButtonDialog {
        this.message = message
        return this
    }

    fun setOnRightButtonClickListener(listener: () -> Unit): OneButtonDialog {
        onRightButtonClick = listener
        return this
    }

    fun show() {
        // Without a context, show does nothing.
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onRightButtonClick?.invoke()
            }
            .show()
    }
}
