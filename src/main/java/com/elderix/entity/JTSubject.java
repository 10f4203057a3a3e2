/*
 * Names what a notice is about, with type giving its kind and name its label.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTSubject implements Serializable {
    /**
     * "job" or "user"
     */
    public String type;
    public String name;
}
