// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a message
// of a type number (its class's @AVIMMessageType). Its content is JSON of the type ("_lctype") and
// of the fields marked @AVIMMessageField, as LeanCloud sends it; setContent reads them back.
package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AVIMTypedMessage extends AVIMMessage {

    private int messageType;

    public AVIMTypedMessage() {
        AVIMMessageType type = getClass().getAnnotation(AVIMMessageType.class);
        if (type != null) {
            messageType = type.type();
        }
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public String getContent() {
        JSONObject json = new JSONObject(true);
        json.put("_lctype", messageType);
        try {
            for (Field field : messageFields()) {
                json.put(field.getAnnotation(AVIMMessageField.class).name(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json.toJSONString();
    }

    @Override
    public void setContent(String content) {
        JSONObject json = JSON.parseObject(content);
        if (json == null) {
            return;
        }
        if (json.containsKey("_lctype")) {
            messageType = json.getIntValue("_lctype");
        }
        try {
            for (Field field : messageFields()) {
                String name = field.getAnnotation(AVIMMessageField.class).name();
                if (json.containsKey(name)) {
                    field.set(this, json.getObject(name, field.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Field> messageFields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> cls = getClass(); cls != AVIMTypedMessage.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.isAnnotationPresent(AVIMMessageField.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
