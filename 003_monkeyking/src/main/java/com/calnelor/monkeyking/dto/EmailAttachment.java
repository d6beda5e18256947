/*
 * Carries one email attachment as a display name and a file location. Plain getters and setters do
 * no checks, so either field may be null. Serializable lets instances pass through Java
 * serialization.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 邮件附件.
 */
public class EmailAttachment implements Serializable {

    @ApiModelProperty(value = "附件名称", dataType = "String", name = "displayName", example = "附件名称")
    private String displayName;

    /**
     * Set through setFileUrl, which stores the string exactly as given without checking its
     * format.
     */
    @ApiModelProperty(value = "附件路径", dataType = "String", name = "fileUrl", example = "http://xxx.jpg")
    private String fileUrl;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String url) {
        this.fileUrl = url;
    }
}
