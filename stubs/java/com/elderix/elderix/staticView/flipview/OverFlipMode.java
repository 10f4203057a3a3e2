// Stands in for the flip view library the welcome screen uses (android-flipview's OverFlipMode),
// which no registry serves: how a flip past the first or last page looks.
package com.elderix.elderix.staticView.flipview;

public enum OverFlipMode {
    GLOW, RUBBER_BAND
}
