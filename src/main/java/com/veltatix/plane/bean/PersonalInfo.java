/*
 * Profile record of a person held in public String fields, each with a plain getter and setter
 * that pass values through unchanged. Every field starts null except whatsappId, which starts as
 * "". getRegion is the one derived value, joining the four location fields into a single display
 * string.
 */
package com.veltatix.plane.bean;

import android.support.annotation.Nullable;

public class PersonalInfo {

    /**
     * facebookId
     */
    @Nullable
    public String facebookId;

    /**
     * whatsappId
     */
    public String whatsappId = "";

    /**
     * fullName
     */
    public String fullName;

    /**
     * email
     */
    public String email;

    /**
     * birthday
     */
    public String birthday;

    /**
     * credentialNo
     */
    public String credentialNo;

    /**
     * area
     */
    public String area;

    /**
     * address
     */
    public String address;

    /**
     * gender
     */
    public String gender;

    /**
     * religion
     */
    public String religion;

    /**
     * maritalStatus
     */
    public String maritalStatus;

    /**
     * childrenNumber
     */
    public String childrenNumber;

    /**
     * lastEducation
     */
    public String lastEducation;

    /**
     * residenceDuration
     */
    public String residenceDuration;

    /**
     * familyNameInLaw
     */
    public String familyNameInLaw;

    /**
     * credentialType
     */
    public String credentialType;

    /**
     * province
     */
    public String province;

    /**
     * city
     */
    public String city;

    /**
     * district
     */
    public String district;

    public String getFacebookId() {
        return facebookId;
    }

    /**
     * Returns "" on a new object rather than null, but setWhatsappId(null) still stores null.
     */
    public String getWhatsappId() {
        return whatsappId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getReligion() {
        return religion;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getChildrenNumber() {
        return childrenNumber;
    }

    public String getLastEducation() {
        return lastEducation;
    }

    public String getResidenceDuration() {
        return residenceDuration;
    }

    public String getFamilyNameInLaw() {
        return familyNameInLaw;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Joins province, city, district and area in that order; each of the first three is followed
     * by two spaces, and any null part is skipped entirely. With province P, city C, district null
     * and area A it gives "P  C  A". With all four null it gives "", and with only province set it
     * gives "P  " with trailing spaces. An empty string is not null, so a province of "" still
     * adds two spaces.
     */
    public String getRegion(){
        StringBuffer bf =  new StringBuffer();
        // Inside each branch + binds before ?:, so the two-space separator is added only when that
        // part is non-null; area is appended last with no separator.
        return bf.append(province == null ? "" : province + "  ").append(city == null ? "" : city + "  ").append(district == null ? "" : district + "  ").append(area == null ? "" : area)
                .toString();
    }

    public void setFacebookId(@Nullable String facebookId) {
        this.facebookId = facebookId;
    }

    public void setWhatsappId(String whatsappId) {
        this.whatsappId = whatsappId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setChildrenNumber(String childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public void setLastEducation(String lastEducation) {
        this.lastEducation = lastEducation;
    }

    public void setResidenceDuration(String residenceDuration) {
        this.residenceDuration = residenceDuration;
    }

    public void setFamilyNameInLaw(String familyNameInLaw) {
        this.familyNameInLaw = familyNameInLaw;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
