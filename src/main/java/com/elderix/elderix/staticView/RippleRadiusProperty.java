/*
 * Property exposing MaterialRippleLayout's ripple radius as a Float so an animator can grow it.
 * RippleAnimatorListener zeroes the same radius when a ripple ends.
 */
package com.elderix.elderix.staticView;

import android.util.Property;

class RippleRadiusProperty extends Property<MaterialRippleLayout, Float> {
    final MaterialRippleLayout layout;

    RippleRadiusProperty(MaterialRippleLayout layout, Class type, String name) {
        super(type, name);
        this.layout = layout;
    }

    @Override
    public Float get(MaterialRippleLayout layout) {

        return layout.getRadius();
    }

    @Override
    public void set(MaterialRippleLayout layout, Float value) {

        layout.setRadius(value);
    }
}
