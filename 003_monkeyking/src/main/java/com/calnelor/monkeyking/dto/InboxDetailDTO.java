/*
 * Lombok bean for one inbox message's full view. It is like the list entry but has the whole
 * content and no url, extension parameter or presentation; times are epoch milliseconds.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 站内信详情
 */
@Data
@ApiModel("站内信详情")
public class InboxDetailDTO {

    @ApiModelProperty("消息ID")
    private String id;

    @ApiModelProperty("主题")
    private String subject;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("阅读状态 0:未读 1:已读")
    private Integer readStatus;

    @ApiModelProperty("创建时间(毫秒)")
    private Long createTime;

    @ApiModelProperty("阅读时间(毫秒)")
    private Long readTime;
}
