/*
 * Declares a Spring MVC contract for WeChat data under a global path: a GET that returns WeChat
 * info, a POST that takes a config request and returns config data, and a POST that creates a
 * parameterized official-account QR code. Each path is a property-placeholder template that Spring
 * resolves when it registers the mappings.
 */
package com.calnelor.api.global.account;

import com.calnelor.api.common.Uri;
import com.calnelor.api.common.response.ResponseEntity;
import com.calnelor.domain.account.CreateQrcodeReq;
import com.calnelor.domain.account.WechatConfigReq;
import com.calnelor.domain.account.WechatConfigResp;
import com.calnelor.domain.account.WechatInfoResp;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 微信信息
 */
public interface WechatInfoApi {

    /**
     * 查询微信信息
     * @return 微信信息
     */
    @ResponseBody
    @RequestMapping(
            name = "查詢微信信息",
            value = Path.INFO,
            method = RequestMethod.GET)
    <T extends WechatInfoResp> ResponseEntity<T> info();


    /**
     * 查询微信配置信息
     */
    @ResponseBody
    @RequestMapping(
            name = "查詢微信配置信息",
            value = Path.CONFIG,
            method = RequestMethod.POST)
    <T extends WechatConfigResp> ResponseEntity<T> config(@RequestBody final WechatConfigReq request);

    /**
     * 生成带参公众号二维码
     */
    @ResponseBody
    @RequestMapping(
            name = "生成带参公众号二维码",
            value = Path.CREATE,
            method = RequestMethod.POST)
    ResponseEntity<Object> create(@RequestBody final CreateQrcodeReq request);

    /**
     * Each constant uses two placeholders: a URL prefix that defaults to /api and a version
     * segment that defaults to empty.
     */
    interface Path extends Uri {

        /**
         * With neither property set, this resolves to /api/global/wechat/info; with the version
         * set to /v1, it becomes /api/global/v1/wechat/info.
         */
        String INFO = "${xforce.tenant.service.url.prefix:/api}/global${xforce.tenant.service.version:}/wechat/info";

        String CONFIG = "${xforce.tenant.service.url.prefix:/api}/global${xforce.tenant.service.version:}/wechat/config";

        /**
         * Unlike the other two paths, this one adds a qrcode segment before the action:
         * /api/global/wechat/qrcode/create by default.
         */
        String CREATE = "${xforce.tenant.service.url.prefix:/api}/global${xforce.tenant.service.version:}/wechat/qrcode/create";
    }
}
