/*
 * A FrameLayout with no behaviour of its own; @JvmOverloads generates constructors for one, two or
 * three arguments.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RedEnvelopeFallingLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, 0)
