// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: the parameters of a
// request. Query parameters go into the URL; body parameters are sent as a form, or as
// multipart/form-data when a file is among them.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    final List<String[]> queryParams = new ArrayList<>();
    final List<String[]> bodyParams = new ArrayList<>();
    final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[] { name, value });
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[] { name, value });
    }

    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }
}
