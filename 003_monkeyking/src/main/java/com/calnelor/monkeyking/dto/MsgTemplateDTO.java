/*
 * Transfer form of a message template, built by MsgTemplate.toDTO and turned back by
 * MsgTemplate.of. Ids and user ids travel as strings and are parsed to Long on the way back.
 * @NotNull on code, name, content and enabled is checked only when a caller validates the object.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.time.Instant;

import javax.validation.constraints.NotNull;

/**
 * 消息模板.
 */
@Data
@ToString
@ApiModel("消息模版")
public class MsgTemplateDTO {

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("所属应用ID")
    private Long app;

    @ApiModelProperty("代码")
    @NotNull
    private String code;

    @ApiModelProperty("名称")
    @NotNull
    private String name;

    @ApiModelProperty("主题")
    private String subject;

    @ApiModelProperty("内容")
    @NotNull
    private String content;

    @ApiModelProperty("是否可用")
    @NotNull
    private Boolean enabled;

    @ApiModelProperty("创建者ID")
    private String createdUserId;

    @ApiModelProperty("创建者名称")
    private String createdUser;

    @ApiModelProperty("创建时间")
    private Instant createdTime;

    @ApiModelProperty("更细者ID")
    private String updatedUserId;

    @ApiModelProperty("更细者名称")
    private String updatedUser;

    @ApiModelProperty("更新时间")
    private Instant updatedTime;
}
