/*
 * Loads the résumé for the record screen. The response body is parsed by ResumeResponse, and a
 * server error is shown as a toast. Otherwise each non-empty list of work, project and education
 * entries is passed to the activity to display. A network failure shows a fixed toast.
 */
package com.elderix.elderix.owner;

import com.elderix.entity.JTResume;
import com.elderix.elderix.city.ResumeResponse;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

class OwnerResumeCallback implements HttpClient.HttpCallback {

    final OwnerRecordActivity activity;

    OwnerResumeCallback(OwnerRecordActivity ownerRecordActivity) {
        this.activity = ownerRecordActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        ResumeResponse parser = new ResumeResponse(new JTResume(), response.result);
        // A server error carries no "data", so only its message is shown.
        if (parser.errorCode != 0) {
            ToastUtil.show(this.activity, parser.message);
            return;
        }
        // parseResume's result must be a JTResume, or this cast throws.
        JTResume resume = (JTResume) parser.parseResume();
        // Null or empty lists are skipped, so a section with no entries keeps whatever it already
        // showed.
        if (resume.company != null && resume.company.size() > 0) {
            this.activity.showWorkExperiences(resume.company);
        }

        if (resume.project != null && resume.project.size() > 0) {
            this.activity.showProjectExperiences(resume.project);
        }

        if (resume.education != null && resume.education.size() > 0) {
            this.activity.showEducationExperiences(resume.education);
        }

    }

    @Override
    public void onFailure(HttpException error, String message) {
        ToastUtil.show(this.activity, "网络异常,请保持网络畅通");
    }
}
