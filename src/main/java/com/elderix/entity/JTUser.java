/*
 * Serializable profile of one person, kept in public fields: contact details, employer data,
 * education and experience codes, current, native and expected cities, expected pay range, link
 * URLs, and the login token. The employer appears both as id, name and position and as nested
 * company and pending_company objects. A few fields also have getters or setters, but most are
 * read and written directly. The same type describes both job seekers and company users.
 */
package com.elderix.entity;

import java.io.Serializable;

public class JTUser implements Serializable {
    public int id;
    public String alias;
    public String email;
    public String mobile;
    public String company_id;
    public String company_name;
    public String company_position;
    public int is_company_admin;
    /**
     * This is null for a person with no company. ElderixDatabaseHelperTest caches a user first
     * with it null and then with it set, and reads each state back.
     */
    public JTCompany company;
    public JTCompany pending_company;
    public int pending_company_id;
    public String name;
    public int experience;
    public int degree;
    public String introduction;
    public int sex;
    public String photo_url;
    public int birth_day;
    public int work_status;
    public int current_city_id;
    public String current_city_name;
    public int native_city_id;
    public String native_city_name;
    public int expect_city_id;
    public String expect_city_name;
    public int expect_job_category_id;
    public int expect_min_salary;
    public int expect_max_salary;
    public String blog_url;
    public String sina_weibo_url;
    public String github_url;
    public String zcool_url;
    public int ctime;
    public int is_liked;
    /**
     * Issued by the server at login; kept XOR-encoded in the preferences, not in the database.
     */
    public String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public int getSex() {
        return sex;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_position(String company_position) {
        this.company_position = company_position;
    }
}
