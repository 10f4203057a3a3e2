/*
 * Holds one company record as public fields with matching getters and setters, and turns it into
 * JSON text, a display string or a new instance. toJson writes the fields under their own names
 * except signature, which goes out as "abstract", matching the @JSONField mapping on its accessors
 * so fastjson reads and writes the same key. The logo file is kept apart from that data: toJson,
 * copy and toString all leave it out.
 */
package com.elderix.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class JTCompany implements Serializable {
    public int id;
    public String name;
    public String alias;
    public int city_id;
    public String city_name;
    /**
     * Size and nature are plain int codes, not the Enumerate types, so nothing in this class
     * checks their range.
     */
    public int size;
    public int nature;
    public String logo_url;
    public String website;
    public String address;
    public float lng;
    public float lat;
    public int industry_id;
    public String industry_name;
    public String signature;
    public String description;
    public int job_count;
    public int ctime;
    public int refresh_time;
    public String current_vc_stage;
    public ArrayList<JTCompanyVC> vc_stage;

    /**
     * Set only through setLogo or direct field access; a copy() result starts with this as null,
     * and toJson sends logo_url instead.
     */
    public File logo;

    /**
     * Joins five text fields with hyphens; String.format prints a null field as "null", so a
     * company with only name "Acme" set gives "Acme-null-null-null-null".
     */
    @Override
    public String toString() {
        return String.format("%s-%s-%s-%s-%s", name, alias, address, signature, description);
    }

    /**
     * Builds the JSON by hand from each field rather than serializing the object, so a field added
     * to the class is left out until a put line is added here. vc_stage is stored as the list
     * object itself and is rendered by fastjson when toString runs.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("name", name);
        jsonObject.put("alias", alias);
        jsonObject.put("city_id", city_id);
        jsonObject.put("city_name", city_name);
        jsonObject.put("size", size);
        jsonObject.put("nature", nature);
        jsonObject.put("logo_url", logo_url);
        jsonObject.put("website", website);
        jsonObject.put("address", address);
        jsonObject.put("lng", lng);
        jsonObject.put("lat", lat);
        jsonObject.put("industry_id", industry_id);
        jsonObject.put("industry_name", industry_name);
        // Written under "abstract", the same key the @JSONField accessors use; abstract is a Java
        // keyword and cannot name a field.
        jsonObject.put("abstract", signature);
        jsonObject.put("description", description);
        jsonObject.put("job_count", job_count);
        jsonObject.put("ctime", ctime);
        jsonObject.put("refresh_time", refresh_time);
        jsonObject.put("current_vc_stage", current_vc_stage);
        jsonObject.put("vc_stage", vc_stage);
        return jsonObject.toString();
    }

    /**
     * Field-by-field shallow copy: vc_stage points at the same ArrayList, so adding to or removing
     * from one company's list changes the other's too. logo is not copied and stays null in the
     * result.
     */
    public JTCompany copy() {
        JTCompany company = new JTCompany();
        company.id = this.id;
        company.name = this.name;
        company.alias = this.alias;
        company.city_id = this.city_id;
        company.city_name = this.city_name;
        company.size = this.size;
        company.nature = this.nature;
        company.logo_url = this.logo_url;
        company.website = this.website;
        company.address = this.address;
        company.lng = this.lng;
        company.lat = this.lat;
        company.industry_id = this.industry_id;
        company.industry_name = this.industry_name;
        company.signature = this.signature;
        company.description = this.description;
        company.job_count = this.job_count;
        company.ctime = this.ctime;
        company.refresh_time = this.refresh_time;
        company.current_vc_stage = this.current_vc_stage;
        company.vc_stage = this.vc_stage;
        return company;
    }

    // getter & setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    /**
     * Tells fastjson to use the key "abstract" for this property on output, matching the key
     * toJson writes by hand.
     */
    @JSONField(name = "abstract")
    public String getSignature() {
        return signature;
    }

    /**
     * On parsing, a JSON "abstract" value is routed into signature through this setter.
     */
    @JSONField(name = "abstract")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getJob_count() {
        return job_count;
    }

    public void setJob_count(int job_count) {
        this.job_count = job_count;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
    }

    public String getCurrent_vc_stage() {
        return current_vc_stage;
    }

    public void setCurrent_vc_stage(String current_vc_stage) {
        this.current_vc_stage = current_vc_stage;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this company and in
     * any copy() made from it.
     */
    public ArrayList<JTCompanyVC> getVc_stage() {
        return vc_stage;
    }

    public void setVc_stage(ArrayList<JTCompanyVC> vc_stage) {
        this.vc_stage = vc_stage;
    }

    public File getLogo() {
        return logo;
    }

    public void setLogo(File logo) {
        this.logo = logo;
    }
}
