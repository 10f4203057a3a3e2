// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a file
// message (type -6). LeanCloud uploads the file when the message is sent; here the file stays
// where it is, and its URL is its file:// URI, which every client in this process can read.
package com.avos.avoscloud.im.v2.messages;

import android.net.Uri;

import com.avos.avoscloud.im.v2.AVIMMessageField;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@AVIMMessageType(type = -6)
public class AVIMFileMessage extends AVIMTypedMessage {

    @AVIMMessageField(name = "_lcfile")
    Map<String, Object> file;

    String localFilePath;

    public AVIMFileMessage() {
    }

    public AVIMFileMessage(String localPath) throws IOException {
        File localFile = new File(localPath);
        if (!localFile.isFile()) {
            throw new FileNotFoundException(localPath);
        }
        localFilePath = localPath;
        file = new HashMap<>();
        file.put("url", Uri.fromFile(localFile).toString());
    }

    public String getFileUrl() {
        return file == null ? null : (String) file.get("url");
    }

    /**
     * The file on this device, for the sender's own message only.
     */
    public String getLocalFilePath() {
        return localFilePath;
    }
}
