/*
 * log takes a pattern and arguments but produces no output.
 */
package com.elderix.util;

public class Logger {
    public static void log(String pattern, Object... args) {
    }
}
