/*
 * Holds one flat row for exporting a company's packages: tenant code, tax number, status name and
 * package codes, all as Strings.
 */
package com.calnelor.domain.company;

public class CompanyPackageExportDto {

    private String tenantCode;

    private String taxNum;

    /**
     * The status is held as a String, so any lookup from a status value must happen before it is
     * set.
     */
    private String statusName;

    /**
     * A single String holds every code, and joining several codes into it is left to whoever calls
     * the setter.
     */
    private String packageCodes;

    public CompanyPackageExportDto() {
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setPackageCodes(String packageCodes) {
        this.packageCodes = packageCodes;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public String getTaxNum() {
        return this.taxNum;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getPackageCodes() {
        return this.packageCodes;
    }

    public String toString() {
        return "CompanyPackageExportDto(tenantCode=" + this.getTenantCode() + ", taxNum=" + this.getTaxNum() + ", statusName=" + this.getStatusName() + ", packageCodes=" + this.getPackageCodes() + ")";
    }
}
