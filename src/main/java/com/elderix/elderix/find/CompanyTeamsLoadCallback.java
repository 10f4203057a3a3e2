/*
 * Drives the team-member request for JobCompanyTeamsView. The progress dialog is shown on start
 * and dismissed on success or failure. On success the raw response body is handed, with the
 * company, to renderMembers.
 */
package com.elderix.elderix.find;

import com.elderix.entity.JTCompany;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class CompanyTeamsLoadCallback implements HttpClient.HttpCallback {
    final JobCompanyTeamsView view;
    final JTCompany company;
    CompanyTeamsLoadCallback(JobCompanyTeamsView view, JTCompany company) {
        this.view = view;
        this.company = company;
    }

    @Override
    public void onStart() {
        view.progressDialog.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        view.progressDialog.dismiss();
        view.renderMembers(responseInfo.result, company);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure nothing is rendered and no message is shown.
        view.progressDialog.dismiss();
    }
}
