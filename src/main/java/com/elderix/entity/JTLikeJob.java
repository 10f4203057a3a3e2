/*
 * A like record that points at the liked JTJob, with its own id and a long ctime.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTLikeJob implements Serializable {
    public int id;
    public long ctime;
    public JTJob target_object;
}
