/*
 * Fieldless Swagger model, used as the upper bound of config results.
 */
package com.calnelor.domain.account;

import io.swagger.annotations.ApiModel;

@ApiModel("微信配置信息")
public class WechatConfigResp {
}
