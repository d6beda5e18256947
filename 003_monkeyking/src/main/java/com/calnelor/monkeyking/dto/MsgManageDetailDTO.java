/*
 * Carries a message's error detail, body text and subject; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MsgManageDetailDTO {

    @ApiModelProperty(value = "异常详情")
    private String errorMsg;

    @ApiModelProperty(value = "正文")
    private String msgContent;

    @ApiModelProperty(value = "标题")
    private String msgSubject;

}
