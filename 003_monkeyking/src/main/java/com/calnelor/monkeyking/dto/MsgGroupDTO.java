/*
 * Describes a message group: its code and name, message type, send channels, owning application,
 * enabled flag and audit fields. Lombok @Data generates accessors, equals, hashCode and toString.
 * The @NotNull rules on code, name, app and enabled apply only when Bean Validation runs.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.Instant;

import javax.validation.constraints.NotNull;

/**
 * 消息组.
 */

@Data
@ApiModel("消息组")
public class MsgGroupDTO {

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("代码")
    @NotNull
    private String code;

    @ApiModelProperty("名称")
    @NotNull
    private String name;

    /**
     * Neither the type code nor the type name is required here.
     */
    @ApiModelProperty("消息类型代码")
    private Integer msgTypeCode;

    @ApiModelProperty("消息类型名称")
    private String msgTypeName;

    /**
     * Channel names are held as one comma-joined string such as "a,b", not as a list.
     */
    @ApiModelProperty("发送通道，多个渠道使用英文逗号分隔")
    private String sendChannelNames;

    /**
     * The application is required by its numeric ID, while appName next to it may be null.
     */
    @ApiModelProperty("所属应用ID")
    @NotNull
    private Long app;

    @ApiModelProperty("所属应用名")
    private String appName;

    @ApiModelProperty("是否可用")
    @NotNull
    private Boolean enabled;

    @ApiModelProperty("创建者ID")
    private String createdUserId;

    @ApiModelProperty("创建者名称")
    private String createdUser;

    /**
     * Instant values are points in time with no time zone attached.
     */
    @ApiModelProperty("创建时间")
    private Instant createdTime;

    @ApiModelProperty("更细者ID")
    private String updatedUserId;

    @ApiModelProperty("更细者名称")
    private String updatedUser;

    @ApiModelProperty("更新时间")
    private Instant updatedTime;

}
