/*
 * Builds 24-character random tokens from ASCII digits and letters using SecureRandom, and closes
 * resources while ignoring any exception.
 */
package com.elderix.util;

import java.io.Closeable;
import java.security.SecureRandom;
import java.util.Random;

public class RandomTokenUtils {
  
	
	
	public static String randomAlphanumeric() {
        StringBuilder letters = new StringBuilder();
        // The end bound is exclusive, so passing '9' + 1 makes '9' itself included.
        appendCharRange(letters, '0', '9' + 1);
        appendCharRange(letters, 'A', 'Z' + 1);
        appendCharRange(letters, 'a', 'z' + 1);
        String chars = letters.toString();
        int AMOUNT=24;
        StringBuilder ret = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < AMOUNT; i++) {
            // Each of the 24 positions draws from the 62-character alphabet, which gives about 143
            // bits per token.
            ret.append(chars.charAt(random.nextInt(chars.length())));
        }
        return ret.toString();
	}

	// Appends every character from firstCharIncl up to, but not including, lastCharExcl.
	public static void appendCharRange(StringBuilder builder, int firstCharIncl, int lastCharExcl) {
	    for (int c = firstCharIncl; c < lastCharExcl; c++) {
	      builder.append((char) c);
	    }
	}

	/**
	 * Any exception is swallowed, including the NullPointerException thrown when closeable is
	 * null.
	 */
	public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // don't care;
        }
    }

}
