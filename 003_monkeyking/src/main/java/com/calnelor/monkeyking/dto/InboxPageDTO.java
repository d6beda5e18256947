/*
 * Pairs an InboxDetail list with a total message count, which defaults to zero.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class InboxPageDTO {

    @ApiModelProperty("总消息数")
    private long total;

    @ApiModelProperty("消息列表")
    private List<InboxDetail> inBoxDetails;
}
