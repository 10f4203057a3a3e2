/*
 * Parses a JSON list reply into an error code, a message and a data array, then turns the array
 * into entities whose class is picked by the target object's type.
 */
package com.elderix.elderix.city;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;

import java.util.ArrayList;

public class ListResponse extends BaseResponse {

    public JSONArray dataArray;

    public ListResponse(Object target, String response) {
        super(target, response);
        JSONObject responseJson = JSON.parseObject(response);
        // If parsing yields null, the fields keep their defaults: errorCode 0, message "" and no
        // data, so getCount gives 0.
        if (responseJson != null) {
            // getInteger gives null when "error_code" is absent, and unboxing that into the int
            // field throws.
            this.errorCode = responseJson.getInteger("error_code");
            this.message = responseJson.getString("message");
            this.dataArray = responseJson.getJSONArray("data");
        }
    }

    public int getCount() {
        int ret = 0;
        if (this.dataArray != null) {
            ret = this.dataArray.size();
        }
        return ret;
    }

    public ArrayList<Object> parseItems() {
        ArrayList<Object> ret = new ArrayList<Object>();
        if (this.dataArray != null && this.dataArray.size() > 0) {
            for (int i = 0; i < this.getCount(); ++i) {
                JSONObject jsonObject = this.dataArray.getJSONObject(i);
                // Only the target's class matters. Each element is reparsed from its text as
                // JTJob, JTUser or JTCompany, and for any other target nothing is added.
                if(this.target instanceof JTJob) {
                    ret.add(JSON.parseObject(jsonObject.toString(), JTJob.class));
                } else if (this.target instanceof JTUser) {
                    ret.add(JSON.parseObject(jsonObject.toString(), JTUser.class));
                } else if (this.target instanceof JTCompany) {
                    ret.add(JSON.parseObject(jsonObject.toString(), JTCompany.class));
                }
            }
        }

        return ret;
    }
}
