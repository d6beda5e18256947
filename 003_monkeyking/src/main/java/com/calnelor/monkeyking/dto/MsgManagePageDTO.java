/*
 * One page of message query results: total holds the overall message count, msgManageItems the
 * listed rows.
 */
package com.calnelor.monkeyking.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MsgManagePageDTO {

    @ApiModelProperty(value = "总消息数")
    private long total;

    @ApiModelProperty(value = "消息列表")
    private List<MsgManageItem> msgManageItems;
}
