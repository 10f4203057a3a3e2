/*
 * Builds and sends the create, update and delete requests for three kinds of resume entries:
 * companies, educations and projects, each under its own path below /users/resume. Adds POST the
 * entry's fields to the collection path. Updates PUT the same fields to the collection path
 * followed by the entry's id. Deletes send DELETE to that id path with only
 * ApiConfig.buildBaseParams. Each request gets its own callback object wrapping the caller's
 * UserCallback, which is how the outcome reaches the caller.
 */
package com.elderix.elderix.api;

import com.elderix.entity.JTCompanyExp;
import com.elderix.entity.JTEducationExp;
import com.elderix.entity.JTProjectExp;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

import java.util.HashMap;

public class ResumeExpRequests {

    /**
     * Sends six fields of the entry as form parameters; the entry's id is not among them.
     */
    public static void addCompanyExp(JTCompanyExp exp, UserApi.UserCallback listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_name", exp.company_name);
        params.put("job_name", exp.job_name);
        params.put("salary", exp.salary);
        params.put("description", exp.description);
        params.put("from_date", exp.from_date);
        params.put("to_date", exp.to_date);

        // The fields go through ApiConfig.buildMultipartParams, and CompanyExpAddCallback later
        // reports to listener and logs resume_company_add on success.
        HttpClient.post(ApiConfig.buildUrl("/users/resume/companies"), ApiConfig.buildMultipartParams(params),
                new CompanyExpAddCallback(listener));
    }

    /**
     * Sends the same six fields as addCompanyExp, but the target entry is picked by exp.id in the
     * path; for example, id 42 gives /users/resume/companies/42.
     */
    public static void updateCompanyExp(JTCompanyExp exp, UserApi.UserCallback listener) {
        HashMap params = new HashMap();
        params.put("company_name", exp.company_name);
        params.put("job_name", exp.job_name);
        params.put("salary", exp.salary);
        params.put("description", exp.description);
        params.put("from_date", exp.from_date);
        params.put("to_date", exp.to_date);

        HttpClient.put(ApiConfig.buildUrl("/users/resume/companies/" + exp.id),
                ApiConfig.buildMultipartParams(params), new CompanyExpUpdateCallback(listener));
    }

    /**
     * Only the id is needed, because the request carries base params and no entry fields.
     */
    public static void deleteCompanyExp(int id, UserApi.UserCallback listener) {
        HttpClient.delete(ApiConfig.buildUrl("/users/resume/companies/" + id), ApiConfig.buildBaseParams(),
                new CompanyExpDeleteCallback(listener));
    }

    /**
     * Education entries send five fields: school, major, degree and the two dates, with no salary
     * or description.
     */
    public static void addEducationExp(JTEducationExp edu, UserApi.UserCallback listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("school_name", edu.school_name);
        params.put("major_name", edu.major_name);
        params.put("degree", edu.degree);
        params.put("from_date", edu.from_date);
        params.put("to_date", edu.to_date);

        HttpClient.post(ApiConfig.buildUrl("/users/resume/educations"), ApiConfig.buildMultipartParams(params),
                new EducationAddCallback(listener));
    }

    /**
     * Mirrors addEducationExp but sends a PUT addressed by edu.id, for example
     * /users/resume/educations/7 for id 7.
     */
    public static void updateEducationExp(JTEducationExp edu, UserApi.UserCallback listener) {
        HashMap params = new HashMap();
        params.put("school_name", edu.school_name);
        params.put("major_name", edu.major_name);
        params.put("degree", edu.degree);
        params.put("from_date", edu.from_date);
        params.put("to_date", edu.to_date);

        HttpClient.put(ApiConfig.buildUrl("/users/resume/educations/" + edu.id),
                ApiConfig.buildMultipartParams(params), new EducationUpdateCallback(listener));
    }

    /**
     * Removes the education entry at /users/resume/educations/{id}, sending base params only.
     */
    public static void deleteEducationExp(int id, UserApi.UserCallback listener) {
        HttpClient.delete(ApiConfig.buildUrl("/users/resume/educations/" + id), ApiConfig.buildBaseParams(),
                new EducationDeleteCallback(listener));
    }

    /**
     * Project entries send name, position, description and the two dates.
     */
    public static void addProjectExp(JTProjectExp exp, UserApi.UserCallback listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("project_name", exp.project_name);
        params.put("position", exp.position);
        params.put("description", exp.description);
        params.put("from_date", exp.from_date);
        params.put("to_date", exp.to_date);

        HttpClient.post(ApiConfig.buildUrl("/users/resume/projects"), ApiConfig.buildMultipartParams(params),
                new ProjectAddCallback(listener));
    }

    /**
     * Same five fields as addProjectExp, sent as a PUT to the path ending in exp.id.
     */
    public static void updateProjectExp(JTProjectExp exp, UserApi.UserCallback listener) {
        HashMap params = new HashMap();
        params.put("project_name", exp.project_name);
        params.put("position", exp.position);
        params.put("description", exp.description);
        params.put("from_date", exp.from_date);
        params.put("to_date", exp.to_date);

        HttpClient.put(ApiConfig.buildUrl("/users/resume/projects/" + exp.id), ApiConfig.buildMultipartParams(params),
                new ProjectUpdateCallback(listener));
    }

    /**
     * Deletes the project entry addressed by id, sending base params only.
     */
    public static void deleteProjectExp(int id, UserApi.UserCallback listener) {
        HttpClient.delete(ApiConfig.buildUrl("/users/resume/projects/" + id), ApiConfig.buildBaseParams(),
                new ProjectDeleteCallback(listener));
    }
}
