/*
 * Lombok bean for one inbox list entry. Times are epoch milliseconds held as Long, null when
 * unset.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 站内信列表项
 */
@Data
@ApiModel("站内信")
public class InboxDetail {

    @ApiModelProperty("消息ID")
    private String id;

    @ApiModelProperty("主题")
    private String subject;

    @ApiModelProperty("内容摘要")
    private String contentSummary;

    @ApiModelProperty("链接")
    private String url;

    /**
     * readStatusDesc is set separately, and nothing here keeps it in step with this code.
     */
    @ApiModelProperty("阅读状态 0:未读 1:已读")
    private Integer readStatus;

    @ApiModelProperty("阅读状态描述")
    private String readStatusDesc;

    @ApiModelProperty("扩展参数")
    private String extendParam;

    @ApiModelProperty("站内信展示方式，多值使用英文逗号分隔")
    private String inboxPresentations;

    @ApiModelProperty("创建时间(毫秒)")
    private Long createTime;

    @ApiModelProperty("阅读时间(毫秒)")
    private Long readTime;
}
