/*
 * Maps animation progress to a sine wave around 1 that dies away exponentially. At input 0 the
 * sine term is -1, so the output starts at 0.
 */
package cz.mitalor.mpizza.activities;

import android.view.animation.Interpolator;

class ElasticInterpolator implements Interpolator {
        private static double period = 0.13;

        @Override
        public float getInterpolation(float input) {

            return (float)(Math.pow(2.f, -10.f * input / 2.f) * Math.sin( ((input / 2.f) - period/4.f) * (2.f * Math.PI) / period) + 1.f);
        }


    }
