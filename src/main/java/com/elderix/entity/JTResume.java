/*
 * Groups a resume's company, project and education experience lists; each starts as an empty
 * ArrayList, so getters return a non-null list unless a setter was given null.
 */
package com.elderix.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class JTResume implements Serializable {
    public ArrayList<JTCompanyExp> company = new ArrayList<>();
    public ArrayList<JTProjectExp> project = new ArrayList<>();
    public ArrayList<JTEducationExp> education = new ArrayList<>();

    public ArrayList<JTCompanyExp> getCompany() {
        return company;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setCompany(ArrayList<JTCompanyExp> company) {
        this.company = company;
    }

    public ArrayList<JTProjectExp> getProject() {
        return project;
    }

    public void setProject(ArrayList<JTProjectExp> project) {
        this.project = project;
    }

    public ArrayList<JTEducationExp> getEducation() {
        return education;
    }

    public void setEducation(ArrayList<JTEducationExp> education) {
        this.education = education;
    }
}
