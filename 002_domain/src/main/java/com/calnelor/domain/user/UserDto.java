/*
 * Carries one user's ids and contact data, using the field names of the entries under
 * result.content in the user-center query JSON, so a mapper can fill it by name. Phone and email
 * each appear twice under different names (userPhone/mobile, email/userEmailAddr). All four are
 * kept as given, and nothing here picks one over the other or fills one from another.
 */
package com.calnelor.domain.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("用户")
public class UserDto {

    /**
     * Ids are boxed Long, so an absent id stays null rather than becoming 0.
     */
    @ApiModelProperty("用户ID")
    private Long id;

    @ApiModelProperty("租户ID")
    private Long tenantId;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("用户手机")
    private String userPhone;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("用户邮箱地址")
    private String userEmailAddr;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserEmailAddr() {
        return this.userEmailAddr;
    }

    public void setUserEmailAddr(String userEmailAddr) {
        this.userEmailAddr = userEmailAddr;
    }

    /**
     * Lists all seven fields in declaration order, printing unset ones as "null".
     */
    public String toString() {
        return "UserDto(id=" + this.getId() + ", tenantId=" + this.getTenantId() + ", userName=" + this.getUserName() + ", userPhone=" + this.getUserPhone() + ", mobile=" + this.getMobile() + ", email=" + this.getEmail() + ", userEmailAddr=" + this.getUserEmailAddr() + ")";
    }
}
