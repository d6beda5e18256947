/*
 * Fieldless Swagger model, so a request of this type carries no data.
 */
package com.calnelor.domain.account;

import io.swagger.annotations.ApiModel;

@ApiModel("查询微信配置信息请求")
public class WechatConfigReq {
}
