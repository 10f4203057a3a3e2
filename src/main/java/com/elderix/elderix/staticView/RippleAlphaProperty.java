/*
 * Property that reads and writes MaterialRippleLayout's ripple alpha, so an animator can fade the
 * ripple. get and set act on the layout passed in, not the stored one.
 */
package com.elderix.elderix.staticView;

import android.util.Property;

class RippleAlphaProperty extends Property<MaterialRippleLayout, Integer> {
    final MaterialRippleLayout layout;

    RippleAlphaProperty(MaterialRippleLayout layout, Class type, String name) {
        super(type, name);
        this.layout = layout;
    }

    @Override
    public Integer get(MaterialRippleLayout layout) {

        return layout.getRippleAlpha();
    }

    @Override
    public void set(MaterialRippleLayout layout, Integer value) {

        layout.setRippleAlpha(value);
    }
}
