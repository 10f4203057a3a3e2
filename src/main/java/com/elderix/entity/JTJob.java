/*
 * Serializable job posting kept in public fields. Pay appears twice, as the salary_min and
 * salary_max ints and as salary text. The posting embeds its company as a JTCompany and its poster
 * as a JTUser, and stores is_liked as an int.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTJob implements Serializable {
    public int id;
    public String name;
    public String thread_title;
    public int city_id;
    public String city_name;
    public int category_id;
    public int salary_min;
    public int salary_max;
    public String salary;
    public int min_degree;
    public int min_experience;
    public int need_count;
    public String description;
    public String address;
    public int company_id;
    public JTCompany company;
    public JTUser user;
    public int is_liked;
}
