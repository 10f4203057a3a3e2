package com.elderix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's own API server (config/ApiConfig.baseUrl), see ApiServer: the
 * data it keeps in memory (users and their tokens, verification codes, profiles, files, resumes,
 * companies, jobs, likes, dislikes, hits, notifications, ads) and every endpoint's work. Callers
 * hold the instance's lock while calling handle.
 */
final class ApiStore {

    static final int FEEDBACK_ID = 305027;

    static final int ERR_PARAM = 10001;
    static final int ERR_LOGIN = 10002;
    static final int ERR_NOT_FOUND = 10003;
    static final int ERR_FORBIDDEN = 10004;
    static final int ERR_TOKEN = 10005;
    static final int ERR_CODE = 10006;
    static final int ERR_EXISTS = 10007;
    static final int ERR_NO_ROUTE = 10404;

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // Fields each record takes from request parameters, by type.
    private static final String[] USER_INTS = {"sex", "birth_day", "degree", "experience", "work_status",
            "current_city_id", "native_city_id", "expect_city_id", "expect_job_category_id",
            "expect_min_salary", "expect_max_salary"};
    private static final String[] USER_STRS = {"name", "alias", "email", "introduction", "company_name",
            "company_position", "current_city_name", "native_city_name", "expect_city_name", "blog_url",
            "sina_weibo_url", "github_url", "zcool_url"};
    private static final String[] COMPANY_INTS = {"city_id", "size", "nature", "industry_id"};
    private static final String[] COMPANY_STRS = {"name", "alias", "city_name", "website", "address",
            "industry_name", "abstract", "description", "current_vc_stage"};
    private static final String[] JOB_INTS = {"city_id", "category_id", "salary_min", "salary_max", "min_degree",
            "min_experience", "need_count"};
    private static final String[] JOB_STRS = {"name", "thread_title", "city_name", "salary", "description", "address"};
    private static final Map<String, String[][]> RESUME_FIELDS = new HashMap<>();

    static {
        RESUME_FIELDS.put("companies", new String[][]{{"from_date", "to_date"},
                {"company_name", "job_name", "salary", "description"}});
        RESUME_FIELDS.put("educations", new String[][]{{"degree", "from_date", "to_date"},
                {"school_name", "major_name"}});
        RESUME_FIELDS.put("projects", new String[][]{{"from_date", "to_date"},
                {"project_name", "position", "description"}});
    }

    static final class User {
        int id;
        String phone;
        String password;
        final JSONObject fields = blank(USER_INTS, USER_STRS);
        int photoId;
        int companyId;
        int pendingCompanyId;
        long ctime = now();
        int hits;
        final Set<Integer> dislikedJobs = new HashSet<>();
        final Set<Integer> dislikedUsers = new HashSet<>();
    }

    static final class Company {
        int id;
        final JSONObject fields = blank(COMPANY_INTS, COMPANY_STRS);
        int logoId;
        long ctime = now();
        long refreshTime = ctime;
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> pending = new LinkedHashSet<>();
    }

    static final class Job {
        int id;
        int userId;
        int companyId;
        final JSONObject fields = blank(JOB_INTS, JOB_STRS);
        long ctime = now();
        int hits;
    }

    static final class Like {
        int id;
        int userId;
        String type;
        int targetId;
        long ctime = now();
    }

    static final class Notice {
        int toUserId;
        int fromUserId;
        String type;
        int targetId;
        long ctime = now();
        boolean read;
    }

    static final class Entry {
        int id;
        int userId;
        String kind;
        JSONObject fields;
    }

    static final class StoredFile {
        int id;
        int ownerId;
        String target;
        String name;
        String contentType;
        byte[] bytes;
    }

    private static JSONArray cities;
    private final SecureRandom random = new SecureRandom();
    private int seq = 0;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Job> jobs = new LinkedHashMap<>();
    private final Map<Integer, Like> likes = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<Integer, Entry> entries = new LinkedHashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();
    private final List<int[]> ads = new ArrayList<>();

    ApiStore() {
        User feedback = new User();
        feedback.id = FEEDBACK_ID;
        feedback.fields.put("name", "意见反馈");
        feedback.fields.put("company_position", "客服");
        feedback.fields.put("introduction", "有问题或建议，请发消息给我们");
        feedback.photoId = store(FEEDBACK_ID, "user_photo", "feedback.png", "image/png",
                ApiServer.png(120, 120, 0x2f80ed)).id;
        users.put(feedback.id, feedback);

        int image = store(0, "ad", "ad.png", "image/png", ApiServer.png(640, 360, 0xf2994a)).id;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Elderix</title></head>"
                + "<body><h2>Elderix 招聘</h2><p>找工作、招人才，左右一滑就好。</p></body></html>";
        int page = store(0, "ad", "ad.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)).id;
        ads.add(new int[]{image, page});
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject blank(String[] ints, String[] strs) {
        JSONObject o = new JSONObject(true);
        for (String k : ints) {
            o.put(k, 0);
        }
        for (String k : strs) {
            o.put(k, "");
        }
        return o;
    }

    /** Copies the given parameters that the record knows into it, as ints or strings. */
    private static void apply(ApiRequest r, JSONObject into, String[] ints, String[] strs) throws ApiError {
        for (String k : ints) {
            if (r.param(k) != null && !r.param(k).trim().isEmpty()) {
                into.put(k, r.intParam(k, 0));
                // A city is sent by its id; the server names it
                String name = k.replace("_id", "_name");
                if (k.endsWith("city_id") && into.containsKey(name)) {
                    into.put(name, cityName(into.getIntValue(k)));
                }
            }
        }
        for (String k : strs) {
            if (r.param(k) != null) {
                into.put(k, r.param(k).trim());
            }
        }
    }

    /** A province's or city's name in the app's city list (src/main/assets/cities.json), or "". */
    private static String cityName(int id) {
        if (cities == null) {
            try {
                cities = JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/cities.json")), StandardCharsets.UTF_8));
            } catch (IOException e) {
                cities = new JSONArray();
            }
        }
        for (int i = 0; i < cities.size(); i++) {
            JSONObject province = cities.getJSONObject(i);
            if (province.getIntValue("id") == id) {
                return province.getString("name");
            }
            JSONArray list = province.getJSONArray("cities");
            for (int j = 0; list != null && j < list.size(); j++) {
                if (list.getJSONObject(j).getIntValue("id") == id) {
                    return list.getJSONObject(j).getString("name");
                }
            }
        }
        return "";
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized StoredFile file(int id) {
        return files.get(id);
    }

    Object handle(ApiRequest r) throws ApiError {
        // Endpoints open without a token
        if (r.is("POST", "login")) {
            return login(r);
        }
        if (r.is("POST", "users")) {
            return register(r);
        }
        if (r.is("POST", "requestCode")) {
            return requestCode(r);
        }
        if (r.is("POST", "verifyCode")) {
            checkCode(r.require("name"), r.require("reason"), r.require("code"), false);
            return null;
        }
        if (r.is("PUT", "users", "password") && r.param("code") != null) {
            User user = usersByPhone.get(r.require("name"));
            String password = r.require("password");
            checkCode(r.require("name"), "reset_password", r.require("code"), true);
            if (user == null) {
                throw new ApiError(ERR_NOT_FOUND, "该手机号未注册");
            }
            user.password = password;
            return null;
        }

        Integer uid = tokens.get(r.param("token"));
        if (uid == null) {
            throw new ApiError(ERR_TOKEN, "登录已过期，请重新登录");
        }
        r.asker = uid;
        User me = users.get(uid);

        if (r.is("PUT", "users", "password")) {
            String newPassword = r.require("new_password");
            if (!r.require("old_password").equals(me.password)) {
                throw new ApiError(ERR_LOGIN, "原密码错误");
            }
            me.password = newPassword;
            return null;
        }
        if (r.is("POST", "files")) {
            ApiRequest.Upload upload = r.files.get("file");
            if (upload == null || upload.bytes.length == 0) {
                throw new ApiError(ERR_PARAM, "缺少文件 file");
            }
            StoredFile f = store(me.id, r.require("target"), upload.fileName, upload.contentType, upload.bytes);
            JSONObject data = new JSONObject(true);
            data.put("id", f.id);
            data.put("url", url(r, f.id));
            return data;
        }
        if (r.is("GET", "ads")) {
            JSONArray list = new JSONArray();
            for (int[] ad : ads) {
                JSONObject o = new JSONObject(true);
                o.put("image_url", url(r, ad[0]));
                o.put("url", url(r, ad[1]));
                list.add(o);
            }
            return list;
        }

        // users
        if (r.is("GET", "users")) {
            String keyword = r.keyword();
            JSONArray list = new JSONArray();
            for (User u : users.values()) {
                if (!text(u.fields, "name").isEmpty()
                        && matches(keyword, u.fields, "name", "introduction", "company_name", "company_position")) {
                    list.add(userJson(r, u));
                }
            }
            return limit(r, list);
        }
        if (r.is("GET", "users", "recommend")) {
            // job_ids (comma-joined): only people whose expected job category is one of those jobs'
            Set<Integer> categories = null;
            String jobIds = r.param("job_ids");
            if (jobIds != null && !jobIds.trim().isEmpty()) {
                categories = new HashSet<>();
                for (String id : jobIds.split(",")) {
                    try {
                        Job j = jobs.get(Integer.parseInt(id.trim()));
                        if (j != null) {
                            categories.add(j.fields.getIntValue("category_id"));
                        }
                    } catch (NumberFormatException e) {
                        throw new ApiError(ERR_PARAM, "参数 job_ids 应为整数: " + jobIds);
                    }
                }
            }
            JSONArray list = new JSONArray();
            List<User> all = new ArrayList<>(users.values());
            Collections.reverse(all);
            for (User u : all) {
                int expected = u.fields.getIntValue("expect_job_category_id");
                if (u.id != me.id && u.id != FEEDBACK_ID && !text(u.fields, "name").isEmpty()
                        && likeOf(me.id, "user", u.id) == null && !me.dislikedUsers.contains(u.id)
                        && (categories == null || (expected > 0 && categories.contains(expected)))) {
                    list.add(userJson(r, u));
                }
            }
            return limit(r, list);
        }
        if (r.is("GET", "users", "#")) {
            return userJson(r, user(r.num(1)));
        }
        if (r.is("PUT", "users", "#")) {
            if (r.num(1) != me.id) {
                throw new ApiError(ERR_FORBIDDEN, "只能修改自己的资料");
            }
            int photo = r.intParam("photo_file_id", 0);
            if (photo != 0 && !files.containsKey(photo)) {
                throw new ApiError(ERR_NOT_FOUND, "文件不存在");
            }
            apply(r, me.fields, USER_INTS, USER_STRS);
            if (photo != 0) {
                me.photoId = photo;
            }
            return userJson(r, me);
        }
        if (r.is("POST", "users", "#", "like")) {
            User target = user(r.num(1));
            if (target.id == me.id) {
                throw new ApiError(ERR_PARAM, "不能喜欢自己");
            }
            return like(me, "user", target.id, target.id);
        }
        if (r.is("POST", "users", "#", "dislike")) {
            me.dislikedUsers.add(user(r.num(1)).id);
            return null;
        }
        if (r.is("POST", "users", "#", "hit")) {
            user(r.num(1)).hits++;
            return null;
        }
        if (r.is("GET", "users", "#", "jobs")) {
            int owner = user(r.num(1)).id;
            JSONArray list = new JSONArray();
            for (Job j : newestJobs()) {
                if (j.userId == owner) {
                    list.add(jobJson(r, j));
                }
            }
            return limit(r, list);
        }
        if (r.is("GET", "users", "#", "resume")) {
            int owner = user(r.num(1)).id;
            JSONObject data = new JSONObject(true);
            data.put("company", resumeList(owner, "companies"));
            data.put("project", resumeList(owner, "projects"));
            data.put("education", resumeList(owner, "educations"));
            return data;
        }
        if (r.is("GET", "users", "#", "likes", "users") || r.is("GET", "users", "#", "likes", "jobs")) {
            int owner = user(r.num(1)).id;
            String type = r.path[3].equals("users") ? "user" : "job";
            List<Like> all = new ArrayList<>(likes.values());
            Collections.reverse(all);
            JSONArray list = new JSONArray();
            for (Like l : all) {
                if (l.userId == owner && l.type.equals(type)) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", l.id);
                    o.put("ctime", l.ctime);
                    o.put("target_object", type.equals("user") ? userJson(r, users.get(l.targetId))
                            : jobJson(r, jobs.get(l.targetId)));
                    list.add(o);
                }
            }
            return limit(r, list);
        }
        if (r.is("DELETE", "users", "#", "likes", "users", "#") || r.is("DELETE", "users", "#", "likes", "jobs", "#")) {
            mine(r, me);
            Like l = likeOf(me.id, r.path[3].equals("users") ? "user" : "job", r.num(4));
            if (l == null) {
                throw new ApiError(ERR_NOT_FOUND, "没有这条喜欢记录");
            }
            likes.remove(l.id);
            return null;
        }
        if (r.is("DELETE", "users", "#", "likes", "#")) {
            mine(r, me);
            Like l = likes.get(r.num(3));
            if (l == null || l.userId != me.id) {
                throw new ApiError(ERR_NOT_FOUND, "没有这条喜欢记录");
            }
            likes.remove(l.id);
            return null;
        }
        if (r.path.length >= 3 && r.path[0].equals("users") && r.path[1].equals("resume")
                && RESUME_FIELDS.containsKey(r.path[2])) {
            return resume(r, me);
        }

        // jobs
        if (r.is("GET", "jobs")) {
            String keyword = r.keyword();
            JSONArray list = new JSONArray();
            for (Job j : newestJobs()) {
                Company c = companies.get(j.companyId);
                if (matches(keyword, j.fields, "name", "thread_title", "description")
                        || (c != null && !keyword.isEmpty() && matches(keyword, c.fields, "name", "alias"))) {
                    list.add(jobJson(r, j));
                }
            }
            return limit(r, list);
        }
        if (r.is("GET", "jobs", "recommend")) {
            int category = me.fields.getIntValue("expect_job_category_id");
            List<Job> wanted = new ArrayList<>();
            List<Job> others = new ArrayList<>();
            for (Job j : newestJobs()) {
                if (j.userId != me.id && likeOf(me.id, "job", j.id) == null && !me.dislikedJobs.contains(j.id)) {
                    (category > 0 && j.fields.getIntValue("category_id") == category ? wanted : others).add(j);
                }
            }
            wanted.addAll(others);
            JSONArray list = new JSONArray();
            for (Job j : wanted) {
                list.add(jobJson(r, j));
            }
            return limit(r, list);
        }
        if (r.is("POST", "jobs")) {
            Job j = new Job();
            saveJob(r, me, j);
            j.id = ++seq;
            jobs.put(j.id, j);
            return jobJson(r, j);
        }
        if (r.is("GET", "jobs", "#")) {
            return jobJson(r, job(r.num(1)));
        }
        if (r.is("POST", "jobs", "#") || r.is("PUT", "jobs", "#")) {
            Job j = ownJob(r, me);
            saveJob(r, me, j);
            return jobJson(r, j);
        }
        if (r.is("DELETE", "jobs", "#")) {
            Job j = ownJob(r, me);
            jobs.remove(j.id);
            likes.values().removeIf(l -> l.type.equals("job") && l.targetId == j.id);
            return null;
        }
        if (r.is("POST", "jobs", "#", "like")) {
            Job j = job(r.num(1));
            if (j.userId == me.id) {
                throw new ApiError(ERR_PARAM, "不能喜欢自己发布的职位");
            }
            return like(me, "job", j.id, j.userId);
        }
        if (r.is("POST", "jobs", "#", "dislike")) {
            me.dislikedJobs.add(job(r.num(1)).id);
            return null;
        }
        if (r.is("POST", "jobs", "#", "hit")) {
            job(r.num(1)).hits++;
            return null;
        }

        // companies
        if (r.is("GET", "companies")) {
            String keyword = r.keyword();
            JSONArray list = new JSONArray();
            for (Company c : companies.values()) {
                if (matches(keyword, c.fields, "name", "alias", "abstract", "description")) {
                    list.add(companyJson(r, c));
                }
            }
            return limit(r, list);
        }
        if (r.is("POST", "companies")) {
            if (me.companyId > 0) {
                throw new ApiError(ERR_EXISTS, "您已加入公司，请先退出");
            }
            Company c = new Company();
            r.require("name");
            apply(r, c.fields, COMPANY_INTS, COMPANY_STRS);
            ApiRequest.Upload logo = r.files.get("logo");
            if (logo != null && logo.bytes.length > 0) {
                c.logoId = store(me.id, "company_logo", logo.fileName, logo.contentType, logo.bytes).id;
            }
            c.id = ++seq;
            companies.put(c.id, c);
            cancelPending(me);
            addMember(c, me);
            c.admins.add(me.id);
            return companyJson(r, c);
        }
        if (r.is("GET", "companies", "#")) {
            return companyJson(r, company(r.num(1)));
        }
        if (r.is("POST", "companies", "#") || r.is("PUT", "companies", "#")) {
            Company c = company(r.num(1));
            admin(c, me);
            int logo = r.intParam("logo_file_id", 0);
            if (logo != 0 && !files.containsKey(logo)) {
                throw new ApiError(ERR_NOT_FOUND, "文件不存在");
            }
            if (r.param("name") != null && r.param("name").trim().isEmpty()) {
                throw new ApiError(ERR_PARAM, "公司名称不能为空");
            }
            String oldName = text(c.fields, "name");
            apply(r, c.fields, COMPANY_INTS, COMPANY_STRS);
            for (int id : c.members) {
                if (text(users.get(id).fields, "company_name").equals(oldName)) {
                    users.get(id).fields.put("company_name", text(c.fields, "name"));
                }
            }
            if (logo != 0) {
                c.logoId = logo;
            }
            c.refreshTime = now();
            return companyJson(r, c);
        }
        if (r.is("GET", "companies", "#", "jobs")) {
            int cid = company(r.num(1)).id;
            JSONArray list = new JSONArray();
            for (Job j : newestJobs()) {
                if (j.companyId == cid) {
                    list.add(jobJson(r, j));
                }
            }
            return limit(r, list);
        }
        if (r.is("GET", "companies", "#", "members")) {
            Company c = company(r.num(1));
            JSONArray list = new JSONArray();
            for (int id : c.members) {
                list.add(userJson(r, users.get(id)));
            }
            return list;
        }
        if (r.is("POST", "companies", "#", "members")) {
            Company c = company(r.num(1));
            if (me.companyId == c.id) {
                throw new ApiError(ERR_EXISTS, "您已是该公司成员");
            }
            if (me.companyId > 0) {
                throw new ApiError(ERR_EXISTS, "您已加入其他公司，请先退出");
            }
            cancelPending(me);
            if (c.members.isEmpty()) {
                // A company nobody belongs to any more is taken over by whoever joins it
                addMember(c, me);
                c.admins.add(me.id);
            } else {
                c.pending.add(me.id);
                me.pendingCompanyId = c.id;
            }
            return userJson(r, me);
        }
        if (r.is("DELETE", "companies", "#", "members")) {
            Company c = company(r.num(1));
            if (!c.members.contains(me.id) && !c.pending.contains(me.id)) {
                throw new ApiError(ERR_NOT_FOUND, "您不是该公司成员");
            }
            removeMember(c, me);
            return null;
        }
        if (r.is("POST", "companies", "#", "members", "#")) {
            // Approves an application; the app has no screen for it, an admin's client or a test may call it
            Company c = company(r.num(1));
            admin(c, me);
            User u = user(r.num(3));
            if (!c.pending.contains(u.id)) {
                throw new ApiError(ERR_NOT_FOUND, "没有该用户的申请");
            }
            cancelPending(u);
            addMember(c, u);
            return userJson(r, u);
        }
        if (r.is("DELETE", "companies", "#", "members", "#")) {
            Company c = company(r.num(1));
            User u = user(r.num(3));
            if (u.id != me.id) {
                admin(c, me);
            }
            if (!c.members.contains(u.id) && !c.pending.contains(u.id)) {
                throw new ApiError(ERR_NOT_FOUND, "该用户不是公司成员");
            }
            removeMember(c, u);
            return null;
        }

        // notifications
        if (r.is("GET", "notifications", "unreadCount")) {
            int unread = 0;
            for (Notice n : notices) {
                if (n.toUserId == me.id && !n.read) {
                    unread++;
                }
            }
            int applications = 0;
            for (Company c : companies.values()) {
                if (c.admins.contains(me.id)) {
                    applications += c.pending.size();
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("like", unread);
            data.put("company_member", applications);
            return data;
        }
        if (r.is("GET", "notifications", "like")) {
            JSONArray list = new JSONArray();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                if (n.toUserId == me.id) {
                    JSONObject subject = new JSONObject(true);
                    subject.put("type", n.type);
                    subject.put("id", n.targetId);
                    Job j = n.type.equals("job") ? jobs.get(n.targetId) : null;
                    User u = n.type.equals("user") ? users.get(n.targetId) : null;
                    subject.put("name", j != null ? text(j.fields, "name") : u != null ? text(u.fields, "name") : "");
                    JSONObject o = new JSONObject(true);
                    o.put("ctime", n.ctime);
                    o.put("is_read", n.read ? 1 : 0);
                    o.put("from_user", userJson(r, users.get(n.fromUserId)));
                    o.put("subject", subject);
                    list.add(o);
                }
            }
            return limit(r, list);
        }
        if (r.is("PUT", "notifications", "like")) {
            for (Notice n : notices) {
                if (n.toUserId == me.id) {
                    n.read = true;
                }
            }
            return null;
        }
        throw new ApiError(ERR_NO_ROUTE, "接口不存在: " + r.method + " /" + String.join("/", r.path));
    }

    // ---- accounts

    private Object requestCode(ApiRequest r) throws ApiError {
        String phone = r.require("name");
        String reason = r.require("reason");
        if ("register_user".equals(reason)) {
            if (usersByPhone.containsKey(phone)) {
                throw new ApiError(ERR_EXISTS, "该手机号已注册");
            }
        } else if ("reset_password".equals(reason)) {
            if (!usersByPhone.containsKey(phone)) {
                throw new ApiError(ERR_NOT_FOUND, "该手机号未注册");
            }
        } else {
            throw new ApiError(ERR_PARAM, "未知的 reason: " + reason);
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone + "/" + reason, code);
        lastCodes.put(phone, code);
        // The console stands in for the text-message service
        System.out.println("code for " + phone + " (" + reason + "): " + code);
        return null;
    }

    private void checkCode(String phone, String reason, String code, boolean consume) throws ApiError {
        String expected = codes.get(phone + "/" + reason);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(ERR_CODE, "验证码错误");
        }
        if (consume) {
            codes.remove(phone + "/" + reason);
        }
    }

    private Object register(ApiRequest r) throws ApiError {
        String phone = r.require("name");
        String password = r.require("password");
        if (usersByPhone.containsKey(phone)) {
            throw new ApiError(ERR_EXISTS, "该手机号已注册");
        }
        checkCode(phone, "register_user", r.require("code"), true);
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.password = password;
        users.put(u.id, u);
        usersByPhone.put(phone, u);
        return withToken(r, u);
    }

    private Object login(ApiRequest r) throws ApiError {
        User u = usersByPhone.get(r.require("name"));
        if (u == null || !u.password.equals(r.require("password"))) {
            throw new ApiError(ERR_LOGIN, "用户名或密码错误");
        }
        return withToken(r, u);
    }

    private JSONObject withToken(ApiRequest r, User u) {
        // Digits and upper-case letters: their XOR-0x71 form, which the app stores, stays printable
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append("0123456789ABCDEF".charAt(random.nextInt(16)));
        }
        tokens.put(token.toString(), u.id);
        r.asker = u.id;
        JSONObject data = userJson(r, u);
        data.put("token", token.toString());
        return data;
    }

    // ---- likes

    private Like likeOf(int userId, String type, int targetId) {
        for (Like l : likes.values()) {
            if (l.userId == userId && l.type.equals(type) && l.targetId == targetId) {
                return l;
            }
        }
        return null;
    }

    /** True when other liked me, or liked a job I posted. */
    private boolean likedBack(int other, int me) {
        for (Like l : likes.values()) {
            if (l.userId == other && (l.type.equals("user") ? l.targetId == me
                    : jobs.containsKey(l.targetId) && jobs.get(l.targetId).userId == me)) {
                return true;
            }
        }
        return false;
    }

    private Object like(User me, String type, int targetId, int targetOwner) {
        Like l = likeOf(me.id, type, targetId);
        if (l == null) {
            l = new Like();
            l.id = ++seq;
            l.userId = me.id;
            l.type = type;
            l.targetId = targetId;
            likes.put(l.id, l);
            Notice n = new Notice();
            n.toUserId = targetOwner;
            n.fromUserId = me.id;
            n.type = type;
            n.targetId = targetId;
            notices.add(n);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", l.id);
        data.put("is_mutually_liked", likedBack(targetOwner, me.id) ? 1 : 0);
        return data;
    }

    // ---- jobs, companies, resumes

    private void saveJob(ApiRequest r, User me, Job j) throws ApiError {
        if (j.id == 0) {
            r.require("name");
        } else if (r.param("name") != null && r.param("name").trim().isEmpty()) {
            throw new ApiError(ERR_PARAM, "职位名称不能为空");
        }
        int cid = r.intParam("company_id", j.id == 0 ? 0 : j.companyId);
        if (cid > 0 && !companies.containsKey(cid)) {
            throw new ApiError(ERR_NOT_FOUND, "公司不存在");
        }
        apply(r, j.fields, JOB_INTS, JOB_STRS);
        j.userId = me.id;
        j.companyId = cid > 0 ? cid : me.companyId;
    }

    private Job ownJob(ApiRequest r, User me) throws ApiError {
        Job j = job(r.num(1));
        if (j.userId != me.id) {
            throw new ApiError(ERR_FORBIDDEN, "只能修改自己发布的职位");
        }
        return j;
    }

    private List<Job> newestJobs() {
        List<Job> all = new ArrayList<>(jobs.values());
        Collections.reverse(all);
        return all;
    }

    private void admin(Company c, User me) throws ApiError {
        if (!c.admins.contains(me.id)) {
            throw new ApiError(ERR_FORBIDDEN, "只有公司管理员可以操作");
        }
    }

    private void addMember(Company c, User u) {
        c.members.add(u.id);
        u.companyId = c.id;
        u.fields.put("company_name", text(c.fields, "name"));
    }

    private void cancelPending(User u) {
        Company old = companies.get(u.pendingCompanyId);
        if (old != null) {
            old.pending.remove(u.id);
        }
        u.pendingCompanyId = 0;
    }

    private void removeMember(Company c, User u) {
        if (c.pending.remove(u.id)) {
            u.pendingCompanyId = 0;
        }
        if (c.members.remove(u.id)) {
            c.admins.remove(u.id);
            u.companyId = 0;
            if (text(u.fields, "company_name").equals(text(c.fields, "name"))) {
                u.fields.put("company_name", "");
            }
            if (c.admins.isEmpty() && !c.members.isEmpty()) {
                c.admins.add(c.members.iterator().next());
            }
        }
    }

    private Object resume(ApiRequest r, User me) throws ApiError {
        String kind = r.path[2];
        String[][] spec = RESUME_FIELDS.get(kind);
        if (r.is("POST", "users", "resume", kind)) {
            Entry e = new Entry();
            e.id = ++seq;
            e.userId = me.id;
            e.kind = kind;
            e.fields = blank(spec[0], spec[1]);
            apply(r, e.fields, spec[0], spec[1]);
            entries.put(e.id, e);
            return entryJson(e);
        }
        if (r.is("PUT", "users", "resume", kind, "#") || r.is("DELETE", "users", "resume", kind, "#")) {
            Entry e = entries.get(r.num(3));
            if (e == null || e.userId != me.id || !e.kind.equals(kind)) {
                throw new ApiError(ERR_NOT_FOUND, "简历条目不存在");
            }
            if (r.method.equals("DELETE")) {
                entries.remove(e.id);
                return null;
            }
            apply(r, e.fields, spec[0], spec[1]);
            return entryJson(e);
        }
        throw new ApiError(ERR_NO_ROUTE, "接口不存在: " + r.method + " /" + String.join("/", r.path));
    }

    private JSONArray resumeList(int userId, String kind) {
        JSONArray list = new JSONArray();
        for (Entry e : entries.values()) {
            if (e.userId == userId && e.kind.equals(kind)) {
                list.add(entryJson(e));
            }
        }
        return list;
    }

    // ---- lookups

    private User user(int id) throws ApiError {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(ERR_NOT_FOUND, "用户不存在");
        }
        return u;
    }

    private Job job(int id) throws ApiError {
        Job j = jobs.get(id);
        if (j == null) {
            throw new ApiError(ERR_NOT_FOUND, "职位不存在");
        }
        return j;
    }

    private Company company(int id) throws ApiError {
        Company c = companies.get(id);
        if (c == null) {
            throw new ApiError(ERR_NOT_FOUND, "公司不存在");
        }
        return c;
    }

    private static void mine(ApiRequest r, User me) throws ApiError {
        if (r.num(1) != me.id) {
            throw new ApiError(ERR_FORBIDDEN, "只能修改自己的喜欢记录");
        }
    }

    private StoredFile store(int ownerId, String target, String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = ++seq;
        f.ownerId = ownerId;
        f.target = target;
        f.name = name;
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(f.id, f);
        return f;
    }

    // ---- JSON views (keys are the app's entity field names)

    private static String url(ApiRequest r, int fileId) {
        return fileId > 0 ? "http://" + r.host + "/files/" + fileId : "";
    }

    private static String text(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    private static boolean matches(String keyword, JSONObject o, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (text(o, k).toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray limit(ApiRequest r, JSONArray list) throws ApiError {
        int limit = r.intParam("limit", 100);
        while (limit >= 0 && list.size() > limit) {
            list.remove(list.size() - 1);
        }
        return list;
    }

    private JSONObject userJson(ApiRequest r, User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("mobile", u.phone == null ? "" : u.phone);
        o.putAll(u.fields);
        o.put("photo_url", url(r, u.photoId));
        o.put("company_id", u.companyId);
        Company c = companies.get(u.companyId);
        o.put("is_company_admin", c != null && c.admins.contains(u.id) ? 1 : 0);
        o.put("company", c != null ? companyJson(r, c) : new JSONObject());
        o.put("pending_company_id", u.pendingCompanyId);
        Company p = companies.get(u.pendingCompanyId);
        o.put("pending_company", p != null ? companyJson(r, p) : new JSONObject());
        o.put("ctime", u.ctime);
        o.put("is_liked", likeOf(r.asker, "user", u.id) != null ? 1 : 0);
        return o;
    }

    private JSONObject companyJson(ApiRequest r, Company c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.putAll(c.fields);
        o.put("logo_url", url(r, c.logoId));
        int count = 0;
        for (Job j : jobs.values()) {
            if (j.companyId == c.id) {
                count++;
            }
        }
        o.put("job_count", count);
        o.put("ctime", c.ctime);
        o.put("refresh_time", c.refreshTime);
        return o;
    }

    private JSONObject jobJson(ApiRequest r, Job j) {
        JSONObject o = new JSONObject(true);
        o.put("id", j.id);
        o.putAll(j.fields);
        Company c = companies.get(j.companyId);
        if (text(j.fields, "address").isEmpty() && c != null) {
            o.put("address", text(c.fields, "address"));
        }
        o.put("company_id", j.companyId);
        o.put("company", c != null ? companyJson(r, c) : new JSONObject());
        o.put("user", userJson(r, users.get(j.userId)));
        o.put("ctime", j.ctime);
        o.put("is_liked", likeOf(r.asker, "job", j.id) != null ? 1 : 0);
        return o;
    }

    private static JSONObject entryJson(Entry e) {
        JSONObject o = new JSONObject(true);
        o.put("id", e.id);
        o.putAll(e.fields);
        return o;
    }
}
