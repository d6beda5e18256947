package com.calnelor.monkeyking.client;

import com.calnelor.api.common.response.ResponseEntity;
import com.calnelor.domain.app.AppDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 用户中心：应用信息（服务名 user-center，地址见 application.yml）
 */
@FeignClient(name = "user-center", contextId = "appFeignClient")
public interface AppFeignClient {

    /**
     * 根据应用ID查询应用
     *
     * @param app 应用ID
     * @return 应用信息，result 为应用
     */
    @GetMapping("/api/global/apps/{app}")
    ResponseEntity<AppDto> info(@PathVariable("app") Long app);
}
