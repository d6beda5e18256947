package com.calnelor.monkeyking.client;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户中心用户查询
 */
@FeignClient(name = "user-center", contextId = "userQueryClient")
public interface UserQueryClient {

    /**
     * 按用户id查询用户联系方式
     *
     * @param ids 逗号分隔的用户id, 如 "7,9"
     * @return 用户中心的 JSON: {"result":{"content":[{"id","tenantId","userName","userPhone","mobile","email","userEmailAddr"}]}}
     */
    @GetMapping("/api/v1/users")
    String userInfoQuery(@RequestParam("ids") String ids);
}
