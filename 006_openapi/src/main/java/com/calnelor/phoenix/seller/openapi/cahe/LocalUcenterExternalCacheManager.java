/*
 * Answers every lookup of a user's company and org id lists with a fixed Left message, whatever
 * ids are passed.
 */
package com.calnelor.phoenix.seller.openapi.cahe;

import io.vavr.Tuple2;
import io.vavr.control.Either;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 用户中心数据本地缓存
 */
@Component
public class LocalUcenterExternalCacheManager {

    /**
     * 查询用户可操作的公司id和组织id；本程序未接用户中心，返回失败信息
     */
    public Either<String, Tuple2<List<Long>, List<Long>>> getOrgIdAndCompanyIdList(Long sysUserId, Long groupId, Long orgId) {
        return Either.left("用户中心未接入");
    }
}
