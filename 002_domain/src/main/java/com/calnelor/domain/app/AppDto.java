/*
 * Application id and name, filled through setters. It is the result type of the user-center app
 * lookup in AppFeignClient. toString prints both fields, showing an unset one as "null".
 */
package com.calnelor.domain.app;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("应用")
public class AppDto {

    @ApiModelProperty("应用ID")
    private Long id;

    @ApiModelProperty("应用名称")
    private String appName;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String toString() {
        return "AppDto(id=" + this.getId() + ", appName=" + this.getAppName() + ")";
    }
}
