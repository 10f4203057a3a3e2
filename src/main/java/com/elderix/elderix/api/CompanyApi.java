/*
 * Static entry points for company requests: joining, leaving, creating, editing and searching.
 * Each method builds a path with ApiConfig.buildUrl, fills in parameters and gives HttpClient a
 * callback object that reads the reply and reports to the caller's listener. Editing with a new
 * logo takes two requests in order. First saveCompany uploads the file through FileApi.
 * CompanyLogoUploadCallback then receives the file id, and only after that does updateCompany send
 * the company fields.
 */
package com.elderix.elderix.api;

import android.content.Context;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

import java.util.HashMap;

public class CompanyApi {

    public static void joinCompany(final int company_id, final UserApi.UserCallback listener) {
        // For company_id 42 this is /companies/42/members. leaveCompany uses the same path with
        // DELETE instead of POST, so the HTTP verb alone decides the action.
        String url = ApiConfig.buildUrl("/companies/" + company_id + "/members");
    	HttpClient.post(url, ApiConfig.buildBaseParams(), new CompanyJoinCallback(listener));
    }

    public static void leaveCompany(final int company_id, final UserApi.UserCallback listener) {
        String url = ApiConfig.buildUrl("/companies/" + company_id + "/members");
        HttpClient.delete(url, ApiConfig.buildBaseParams(), new CompanyLeaveCallback(listener));
    }

    public static void addCompany(Context context, final JTCompany company, final UserApi.UserCallback listener) {
        String url = ApiConfig.buildUrl("/companies");
    	HashMap<String, Object> params = new HashMap<>();
    	params.put("name", company.name);
    	params.put("alias", company.alias);
    	params.put("city_id", company.city_id);
    	params.put("size", company.size);
    	params.put("nature", company.nature);
    	params.put("address", company.address);
    	params.put("industry_id", company.industry_id);
    	// The company's signature field is sent under the key abstract, both here and in
    	// updateCompany.
    	params.put("abstract", company.signature);
    	params.put("description", company.description);
        // Creation puts the logo File itself in the multipart body, whereas updateCompany sends
        // only the id of a logo that was already uploaded.
        params.put("logo", company.logo);
    	HttpClient.post(url, ApiConfig.buildMultipartParams(params), new CompanyAddCallback(listener));
    }

    public static void saveCompany(final JTCompany company, final UserApi.UserCallback listener) {
        // A logo with a non-empty path is uploaded first under the target company_logo, and the
        // update runs later from CompanyLogoUploadCallback. If the upload fails, no update is
        // sent.
        if (company.logo != null && company.logo.getAbsolutePath().length() > 0 )  {
            FileApi.uploadFile("company_logo", company.logo, new CompanyLogoUploadCallback(company, listener));
        } else {
            updateCompany(company, -1, listener);
        }
    }

    /**
     * Package-private so that CompanyLogoUploadCallback can call it with the uploaded file's id.
     * Callers with no new logo pass -1, which leaves logo_file_id out of the request.
     */
    static void updateCompany(final JTCompany company, int logo_file_id, final UserApi.UserCallback listener) {
        String url = ApiConfig.buildUrl("/companies/" + company.id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", company.name);
        params.put("alias", company.alias);
        params.put("city_id", company.city_id);
        params.put("size", company.size);
        params.put("nature", company.nature);
        params.put("address", company.address);
        params.put("industry_id", company.industry_id);
        params.put("abstract", company.signature);
        params.put("description", company.description);
        // -1 means no new logo was uploaded
        if (logo_file_id > -1) params.put("logo_file_id", logo_file_id);
        HttpClient.post(url, ApiConfig.buildMultipartParams(params), new CompanyUpdateCallback(listener));
    }

    public interface CompanyCallback {
        void onSuccess(String json);

        void onFailure(String errorMessage);
    }

    public static void searchCompanies(String keyword, final CompanyCallback listener) {
        String url = ApiConfig.buildUrl("/companies");

        HashMap<String, Object> params = new HashMap<>();
        // A null keyword sends no keyword parameter, so the search carries only what
        // buildSignedParams adds.
        if (keyword != null) params.put("keyword", keyword);
        HttpClient.get(url, ApiConfig.buildSignedParams(params), new CompanyListCallback(listener));
    }
}
