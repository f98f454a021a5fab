package com.veltatix.plane.bean;

/**
 * Which parts of the application forms are filled in.
 */
public class ApplicationProgress {
    public boolean personalInfoPart;
    public boolean employmentPart;
    public boolean contactPart;
    public boolean filePart;

    public boolean isPersonalInfoPart() {
        return personalInfoPart;
    }

    public boolean isEmploymentPart() {
        return employmentPart;
    }

    public boolean isContactPart() {
        return contactPart;
    }

    public boolean isFilePart() {
        return filePart;
    }
}
