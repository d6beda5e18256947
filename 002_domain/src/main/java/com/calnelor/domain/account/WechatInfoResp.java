/*
 * Fieldless Swagger model, used as the upper bound of info results.
 */
package com.calnelor.domain.account;

import io.swagger.annotations.ApiModel;

@ApiModel("微信信息")
public class WechatInfoResp {
}
