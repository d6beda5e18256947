/*
 * Describes how a company relates to a tenant: the tenant's name and code, beside the company's
 * name, tax number, code, number, platform source, industry line and customer category. Every
 * field is a String with no checks, and the Swagger labels only document the model for the API.
 */
package com.calnelor.domain.company;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("公司租户关系")
public class CompanyTenantRelDto {
    /**
     * The fields are protected, so subclasses and classes in this package can read and write them
     * without the accessors.
     */
    @ApiModelProperty("租户名称")
    protected String tenantName;

    @ApiModelProperty("租户代码")
    protected String tenantCode;
    @ApiModelProperty("企业名称")
    protected String companyName;
    @ApiModelProperty("税号")
    protected String taxNo;
    /**
     * companyCode and companyNo are separate values, and neither is derived from the other here.
     */
    @ApiModelProperty("公司编码")
    protected String companyCode;
    @ApiModelProperty("公司编号")
    protected String companyNo;
    /**
     * Free text, with no list of allowed platforms enforced.
     */
    @ApiModelProperty("平台来源")
    protected String source;
    @ApiModelProperty("产业线")
    protected String industry;
    @ApiModelProperty("客户属性")
    protected String clientCategory;

    /**
     * The empty constructor lets frameworks such as Jackson build an instance and then fill it
     * through the setters.
     */
    public CompanyTenantRelDto() {
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setClientCategory(String clientCategory) {
        this.clientCategory = clientCategory;
    }

    public String getTenantName() {
        return this.tenantName;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getTaxNo() {
        return this.taxNo;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public String getCompanyNo() {
        return this.companyNo;
    }

    public String getSource() {
        return this.source;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getClientCategory() {
        return this.clientCategory;
    }

    /**
     * Lists all nine fields in declaration order and prints null for any field not yet set.
     */
    public String toString() {
        return "CompanyTenantRelDto(tenantName=" + this.getTenantName() + ", tenantCode=" + this.getTenantCode() + ", companyName=" + this.getCompanyName() + ", taxNo=" + this.getTaxNo() + ", companyCode=" + this.getCompanyCode() + ", companyNo=" + this.getCompanyNo() + ", source=" + this.getSource() + ", industry=" + this.getIndustry() + ", clientCategory=" + this.getClientCategory() + ")";
    }
}
