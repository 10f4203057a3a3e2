/*
 * Serializable holder for one project entry, with name, role, description, and from and to dates
 * as ints.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTProjectExp implements Serializable {
    public int id;
    public String project_name;
    public String position;
    public String description;
    public int from_date;
    public int to_date;
}
