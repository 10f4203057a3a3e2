/*
 * A like record that points at the liked JTUser, with its own id and a long ctime.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTLikeUser implements Serializable {
    public int id;
    public long ctime;
    public JTUser target_object;
}
