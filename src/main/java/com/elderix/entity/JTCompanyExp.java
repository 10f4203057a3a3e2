/*
 * Serializable holder for one work-history entry, with company, job title, salary text,
 * description, and from and to dates stored as ints.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTCompanyExp implements Serializable {
    public int id;
    public String company_name;
    public String job_name;
    public String salary;
    public String description;
    public int from_date;
    public int to_date;
}
