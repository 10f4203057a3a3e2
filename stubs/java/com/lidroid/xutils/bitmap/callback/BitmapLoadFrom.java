// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: where a loaded image came
// from. This stand-in keeps no cache, so every image comes from its URI.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
