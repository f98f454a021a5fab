package com.veltatix.plane.bean;

/**
 * The saved job and company information.
 */
public class CompanyInfoResponse {
    public String companyName;
    public String profession;
    public String salary;
    public String companyProvince;
    public String companyCity;
    public String companyDistrict;
    public String companyArea;
    public String companyPhone;

    public String getCompanyName() {
        return companyName;
    }

    public String getProfession() {
        return profession;
    }

    public String getSalary() {
        return salary;
    }

    public String getCompanyProvince() {
        return companyProvince;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public String getCompanyDistrict() {
        return companyDistrict;
    }

    public String getCompanyArea() {
        return companyArea;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getRegion() {
        StringBuffer bf = new StringBuffer();
        return bf.append(companyProvince == null ? "" : companyProvince + "  ").append(companyCity == null ? "" : companyCity + "  ").append(companyDistrict == null ? "" : companyDistrict + "  ").append(companyArea == null ? "" : companyArea)
                .toString();
    }
}
