/*
 * Job requests: listing the jobs of a company or a user, and creating, editing or deleting a
 * single job. Listing is the only instance operation. loadJobs sends a GET, and its
 * JobListCallback stores the parsed items back into this object's jobs field, which getJobs then
 * returns. Create, update and delete are static, and each reports through its own callback, which
 * records an analytics event on success.
 */
package com.elderix.elderix.api;

import android.content.Context;

import com.elderix.entity.JTCompany;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class JobApi {
	/**
	 * JobListCallback writes this field on each load, replacing the list rather than adding to it.
	 * It stays empty until the first reply arrives.
	 */
	ArrayList<Object> jobs = new ArrayList<>();
    private Context context;

    public JobApi(Context context){
        this.context = context;
    }

    public void loadJobs(final Object target, final UserApi.UserCallback listener) {
        HashMap<String, Object> params = new HashMap<>();
        // The limit is fixed at 100 and no offset is sent, so loadJobs cannot ask for further
        // pages.
        params.put("limit", 100);
        String url = null;
        if (target instanceof JTCompany) {
            url = ApiConfig.buildUrl("/companies/" + ((JTCompany)target).id + "/jobs");
        } else if (target instanceof JTUser) {
            url = ApiConfig.buildUrl("/users/" + ((JTUser)target).id + "/jobs");
        }
        // Any target other than a JTCompany or JTUser, null included, leaves url null. In that
        // case no request is sent, only a toast appears, and the listener is never called.
        if (url != null) {
            HttpClient.get(url, ApiConfig.buildSignedParams(params), new JobListCallback(this, listener));
        } else {
            ToastUtil.show(context, "request url error");
        }
    }

    /**
     * Returns the field itself, so the caller sees whichever list the latest load stored.
     */
    public ArrayList<Object> getJobs() {
        return jobs;
    }

    public static void addJob(JTJob job, final UserApi.UserCallback listener) {
    	String url = ApiConfig.buildUrl("/jobs");
        HashMap<String, Object> params = new HashMap<>();
    	params.put("name", job.name);
    	params.put("thread_title", job.thread_title);
    	params.put("city_id", job.city_id);
    	params.put("category_id", job.category_id);
    	params.put("salary_min", job.salary_min);
    	params.put("salary_max", job.salary_max);
    	params.put("min_degree", job.min_degree);
    	params.put("min_experience", job.min_experience);
    	params.put("description", job.description);
    	params.put("need_count", job.need_count);
    	// job.company must be set, since its id is read here. updateJob has the same requirement.
    	params.put("company_id", job.company.id);
    	HttpClient.post(url, ApiConfig.buildMultipartParams(params), new JobAddCallback(listener));
    }

    public static void updateJob(JTJob job, final UserApi.UserCallback listener) {
        String url = ApiConfig.buildUrl("/jobs/" + job.id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", job.name);
        params.put("thread_title", job.thread_title);
        params.put("city_id", job.city_id);
        params.put("category_id", job.category_id);
        params.put("salary_min", job.salary_min);
        params.put("salary_max", job.salary_max);
        params.put("min_degree", job.min_degree);
        params.put("min_experience", job.min_experience);
        params.put("description", job.description);
        params.put("need_count", job.need_count);
        params.put("company_id", job.company.id);
        // Editing uses POST to /jobs/{id} with the same fields as addJob, for example /jobs/15 for
        // job 15.
        HttpClient.post(url, ApiConfig.buildMultipartParams(params), new JobUpdateCallback(listener));
    }

    public static void deleteJob(final int job_id, final UserApi.UserCallback listener) {
        String url = ApiConfig.buildUrl("/jobs/" + job_id);
        HttpClient.delete(url, ApiConfig.buildBaseParams(), new JobDeleteCallback(listener));
    }
}
