/*
 * Adds SMS data to the message body: an external template code, a sender signature and the
 * template parameters as one string.
 */
package com.calnelor.monkeyking.component.sender.body;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * The Swagger annotations only describe fields for API documentation.
 */
@Data
public class SmsContentBody extends MsgContentBody {
    /** 外部消息模版编码 */
    @ApiModelProperty(value = "外部模板编码",
            dataType = "Long", name = "templateCode")
    private String externalTemplateCode;

    /** 发送者签名 */
    @ApiModelProperty(value = "发送者签名",
            dataType = "String", name = "signName")
    private String signName;

    /** 模版参数 */
    private String templateParamStr;
}
