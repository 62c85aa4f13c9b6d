/*
 * Elastic ease-out: 2^(-10t)·sin((t − period/4)·2π/period) + 1. It gives 0 at t=0, then a decaying
 * oscillation around 1; period sets the wavelength.
 */
package com.tellalor.sing.util;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    public float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2.0D, -10.0F * input) * Math.sin((double) (input - this.period / 4.0F) * (2.0D * Math.PI) / (double) this.period) + 1.0D);
    }
}
