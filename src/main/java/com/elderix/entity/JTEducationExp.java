/*
 * Serializable holder for one schooling entry, with school, major, degree code, and from and to
 * dates as ints.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTEducationExp implements Serializable {
    public int id;
    public String school_name;
    public String major_name;
    public int degree;
    public int from_date;
    public int to_date;
}
