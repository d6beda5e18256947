/*
 * Send request with sender, title, content, string extension parameters and receiving user ids.
 * @NotEmpty rejects a null or empty receiver list only when the object is validated.
 */
package com.calnelor.monkeyking.dto.old;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.HashMap;
import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
@ApiModel
public class MessageInfo {

    @ApiModelProperty("发送者id")
    private Long senderId;

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("扩展参数")
    private HashMap<String, String> extendParam;

    @ApiModelProperty("接收者用户id列表")
    @NotEmpty
    private List<Long> receiverIds;
}
