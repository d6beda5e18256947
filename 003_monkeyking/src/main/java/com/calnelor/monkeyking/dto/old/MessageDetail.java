/*
 * Message view with title, status and java.util.Date times, where InboxDetailDTO uses subject,
 * readStatus and epoch-millisecond Longs.
 */
package com.calnelor.monkeyking.dto.old;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel
public class MessageDetail {

    @ApiModelProperty("消息id")
    private String id;

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("链接")
    private String url;

    @ApiModelProperty("状态 0:未读 1:已读")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("阅读时间")
    private Date readTime;
}
