/*
 * Published-jobs tab for a company. The first bindCompany shows the loading dialog and asks JobApi
 * for the company's jobs, giving PublishJobCallback this view and the api. renderJobs turns a list
 * into one row per job and keeps that list in jobs.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elderix.entity.JTCompany;
import com.elderix.entity.JTJob;
import com.elderix.elderix.R;
import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.DictUtils;
import com.elderix.util.JobFormatter;

import java.util.ArrayList;

public class JobCompanyPublishJobView extends LinearLayout {

    public static int layoutRes = R.layout.job_company_publish_job_layout;

    private ArrayList<Object> jobs = null;
    LoadingDialog progressDialog;
    LinearLayout jobsContent;

    public JobCompanyPublishJobView(Context context) {
        super(context);
    }

    public JobCompanyPublishJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCompany(JTCompany company) {
        progressDialog = new LoadingDialog(getContext());
        jobsContent = (LinearLayout) findViewById(R.id.job_company_jobs_content);

        // Once jobs holds a list, binding again redraws it without a new request.
        if (jobs != null) {
            renderJobs(jobs, jobsContent);
        } else {
            loadJobs(company);
        }
    }

    private void loadJobs(JTCompany company) {
        progressDialog.show();
        JobApi jobApi = new JobApi(getContext());
        jobApi.loadJobs(company, new PublishJobCallback(this, jobApi));
    }

    /**
     * Each item is tagged with its JTJob so the shared click listener can tell which job was
     * tapped. The list is kept in jobs and replaces the rows shown before; an empty or null list
     * adds nothing.
     */
    final void renderJobs(ArrayList<Object> objects, LinearLayout jobsContent) {
        jobs = objects;
        jobsContent.removeAllViews();
        if (objects != null && objects.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            DictUtils dictUtils = new DictUtils(getContext());

            for (int i = 0; i < objects.size(); i++) {
                // Every element must be a JTJob; anything else throws ClassCastException here.
                JTJob job = (JTJob) objects.get(i);

                // Inflated against this view for layout params but not attached; the row is added
                // to jobsContent below.
                JTShowImageAndTextItemView view = (JTShowImageAndTextItemView) inflater.inflate(R.layout.show_image_and_text_item_view, this, false);

                // For salary text "10-20", city "Shanghai", experience label "3" and degree label
                // "本科" this gives "10-20  Shanghai  3年工作经验  本科学历".
                String details = String.format("%s  %s  %s年工作经验  %s学历",
                        JobFormatter.formatSalary(job), job.city_name, dictUtils.getJobExperienceInt(job.min_experience), dictUtils.getDegree(job.min_degree));

                view.setTag(job);
                // The first flag is false and no image URL is passed, unlike the team rows, which
                // pass true and a photo URL.
                view.setData(false, job.name, details, null, new PublishedJobClickListener(this));
                jobsContent.addView(view);
            }
        }
    }
}
