/*
 * A notice from from_user about a subject, stamped with a long ctime.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTNotification implements Serializable {
    public long ctime;
    public JTUser from_user;
    public JTSubject subject;
}
