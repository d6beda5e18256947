/*
 * Links an external message template code to an internal template code, a send channel and a
 * channel supplier, and adds audit fields. Lombok @Data generates accessors, equals, hashCode and
 * toString. The @NotNull rules take effect only when Bean Validation is run on the object.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.Instant;

import javax.validation.constraints.NotNull;

/**
 * 外部消息模板.
 */

@Data
@ApiModel("外部消息模版")
public class ExternalMsgTemplateDTO {

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("外部消息模版代码")
    @NotNull
    private String externalMsgTemplateCode;

    @ApiModelProperty("内部消息模版代码")
    @NotNull
    private String msgTemplateCode;

    @ApiModelProperty("消息发送通道代码")
    @NotNull
    private String msgSendChannelCode;

    /**
     * Several channels share one string joined by ASCII commas, for example "a,b", rather than a
     * list.
     */
    @ApiModelProperty("发送通道，多个渠道使用英文逗号分隔")
    private String sendChannels;

    @ApiModelProperty("渠道供应商代码")
    @NotNull
    private Integer channelSupplierCode;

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
