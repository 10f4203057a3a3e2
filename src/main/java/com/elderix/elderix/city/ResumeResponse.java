/*
 * Parses a resume reply into an error code, a message and a data object. parseResume then appends
 * the data's company, project and education entries to the target resume's own lists.
 */
package com.elderix.elderix.city;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTCompanyExp;
import com.elderix.entity.JTEducationExp;
import com.elderix.entity.JTProjectExp;
import com.elderix.entity.JTResume;

public class ResumeResponse extends BaseResponse {

    private JSONObject dataObject;

    public ResumeResponse(Object target, String response) {
        super(target, response);
        // A null parse result leaves dataObject null, so parseResume then returns target
        // untouched.
        JSONObject responseJson = JSON.parseObject(response);
        if (responseJson != null) {
            // A reply lacking "error_code" makes getInteger return null, and unboxing it into the
            // int field throws here.
            this.errorCode = responseJson.getInteger("error_code");
            this.message = responseJson.getString("message");
            this.dataObject = responseJson.getJSONObject("data");
        }
    }

    /**
     * Entries are added to the target's existing lists and never cleared, so calling this twice
     * duplicates them. For a non-resume target, or a body without "data" (an error reply), target
     * is returned unchanged.
     */
    public Object parseResume() {

        // The target's company, project and education lists must already exist, since entries are
        // added to them directly.
        if (this.target instanceof JTResume && this.dataObject != null) {
            // Each array is optional: one that is missing or empty leaves its list as it was, so a
            // reply with only "education" adds to that list alone.
            JSONArray companyArray = this.dataObject.getJSONArray("company");
            if (companyArray != null && companyArray.size() > 0) {
                for (int i = 0; i < companyArray.size(); ++i) {
                    // Each element is turned back into JSON text and parsed into the entry class.
                    JSONObject jsonObject = companyArray.getJSONObject(i);
                    ((JTResume)this.target).company.add(JSON.parseObject(jsonObject.toString(), JTCompanyExp.class));
                }
            }

            JSONArray projectArray = this.dataObject.getJSONArray("project");
            if (projectArray != null && projectArray.size() > 0) {
                for (int i = 0; i < projectArray.size(); ++i) {
                    JSONObject jsonObject = projectArray.getJSONObject(i);
                    ((JTResume)this.target).project.add(JSON.parseObject(jsonObject.toString(), JTProjectExp.class));
                }
            }

            JSONArray educationArray = this.dataObject.getJSONArray("education");
            if (educationArray != null && educationArray.size() > 0) {
                for (int i = 0; i < educationArray.size(); ++i) {
                    JSONObject jsonObject = educationArray.getJSONObject(i);
                    ((JTResume)this.target).education.add(JSON.parseObject(jsonObject.toString(), JTEducationExp.class));
                }
            }
        }

        return this.target;
    }
}
