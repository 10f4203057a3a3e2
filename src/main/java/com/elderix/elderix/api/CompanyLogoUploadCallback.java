/*
 * Second step of saving a company with a new logo. Once the upload yields a file id, the stored
 * company is sent to CompanyApi.updateCompany with that id. If the upload fails, the save ends
 * with an empty error.
 */
package com.elderix.elderix.api;

import com.elderix.entity.JTCompany;

final class CompanyLogoUploadCallback implements FileApi.UploadCallback {
    final UserApi.UserCallback listener;
    final JTCompany company;

    CompanyLogoUploadCallback(JTCompany company, UserApi.UserCallback listener) {
        this.company = company;
        this.listener = listener;
    }

    @Override
    public void onUploaded(int newFileId) {
        CompanyApi.updateCompany(company, newFileId, listener);
    }

    @Override
    public void onFailure(String errorMessage) {
        if (listener != null)
            listener.onError("");
    }
}
