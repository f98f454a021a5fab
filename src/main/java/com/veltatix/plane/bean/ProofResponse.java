package com.veltatix.plane.bean;

import java.util.List;

/**
 * The uploaded files of the user.
 */
public class ProofResponse {
    public List<FilesBean> files;

    public List<FilesBean> getFiles() {
        return files;
    }

    public static class FilesBean {
        public String fileType;
        public String url;

        public String getFileType() {
            return fileType;
        }

        public String getUrl() {
            return url;
        }
    }
}
