/*
 * Serves bulletins to end users from LocalCache instead of the database. getBulletinList builds
 * the cache keys that apply to the user, each a bulletin level and a value joined by a dash. It
 * collects the bulletin ids stored under those keys in bulletinSortMap, drops duplicates, and cuts
 * out the requested page. The remaining ids are then resolved to details through bulletinHashMap.
 */
package com.calnelor.monkeyking.service.impl;

import com.google.api.client.util.Sets;
import com.google.common.collect.Lists;
import com.calnelor.monkeyking.common.BulletinLevelEnum;
import com.calnelor.monkeyking.component.LocalCache;
import com.calnelor.monkeyking.dto.BulletinDetail;
import com.calnelor.monkeyking.dto.BulletinDetailDTO;
import com.calnelor.monkeyking.dto.BulletinPageDTO;
import com.calnelor.monkeyking.service.IMsgBulletinService;
import com.calnelor.monkeyking.utils.ObjectCheckAndExcuteUtils;
import com.calnelor.tenant.security.core.domain.IAuthorizedUser;
import com.calnelor.tenant.security.core.domain.ICompany;
import com.calnelor.tenant.security.core.domain.IOrg;
import com.calnelor.tenant.security.token.domain.IRole;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class MsgBulletinServiceImpl implements IMsgBulletinService {


    @Override
    public BulletinPageDTO getBulletinList(Pageable pageable, List<String> appids, IAuthorizedUser<?, ?> authorizedUser) {

        Set<String> keys = buildBulletinKey(appids, authorizedUser);
        // The page becomes a half-open index range: page 2 with size 10 gives start 20 and end 30.
        return queryBulletinsFromCache(keys, pageable.getPageNumber() * pageable.getPageSize() , (pageable.getPageNumber() + 1) * pageable.getPageSize());
    }

    @Override
    public BulletinDetailDTO getBulletinDetail(Long bulletinId) {

        // A bulletin missing from the cache yields null rather than an exception, and only its
        // content is copied into the result.
        BulletinDetail bulletin = LocalCache.bulletinHashMap.get(bulletinId);
        if (bulletin == null) {
            return null;
        }
        BulletinDetailDTO bulletinDetailDTO = new BulletinDetailDTO();
        bulletinDetailDTO.setBulletinContent(bulletin.getBulletinContent());
        return bulletinDetailDTO;
    }

    private <O extends IOrg & ICompany, R extends IRole> Set<String> buildBulletinKey(List<String> appids, IAuthorizedUser<O, R> authorizedUser) {

        Set<String> res = Sets.newHashSet();

        // set tenant
        Long tenantId = authorizedUser.getTenantId();
        // Every user gets a tenant-level key; when the tenant id is null its suffix is the string
        // "null", and the set absorbs the guarded repeat add below.
        res.add(BulletinLevelEnum.TENANT_LEVEL.getBulletinLevel() + "-" + tenantId);
        ObjectCheckAndExcuteUtils.docheckAndExcute(tenantId,x->Objects.isNull(x), x-> { res.add(BulletinLevelEnum.TENANT_LEVEL.getBulletinLevel() + "-" + tenantId); return x; });

        // set company
        ObjectCheckAndExcuteUtils.docheckAndExcute( authorizedUser.getParentCompanies(), x->Objects.nonNull(x) && CollectionUtils.isNotEmpty(x), x-> {
            // One company-level key is added per parent company, built from the company object's
            // string form.
            List<String> keys = x.stream()
                    .map(company-> BulletinLevelEnum.COMPANY_LEVEL.getBulletinLevel() + "-" + company)
                    .collect(Collectors.toList());
            res.addAll(keys);
            return x;
        });

        // set plat
        res.add(BulletinLevelEnum.PLAT_LEVEL.getBulletinLevel() + "-");

        // set app
        if (CollectionUtils.isNotEmpty(appids)) {
            // Explicit app ids limit the app-level keys to those apps; without them, every
            // app-level key listed in bulletinLevelMap is included.
            appids.forEach(appid -> res.add(BulletinLevelEnum.APP_LEVEL.getBulletinLevel() + "-" + appid));
        } else {
            List<String> appLevelKeys = LocalCache.bulletinLevelMap.get(BulletinLevelEnum.APP_LEVEL.getBulletinLevel());
            res.addAll(CollectionUtils.isEmpty(appLevelKeys) ? CollectionUtils.EMPTY_COLLECTION : appLevelKeys);
        }

        return res;
    }

    private BulletinPageDTO queryBulletinsFromCache(Set<String> bulletinCacheKey, Integer start, Integer end) {

        List<Long> idList = Lists.newArrayList();
        bulletinCacheKey.forEach( key -> {
            // Keys with no cached list, or an empty one, add nothing.
            List<Long> bulletinIds = LocalCache.bulletinSortMap.get(key);
            if (CollectionUtils.isNotEmpty(bulletinIds)) {
                idList.addAll(bulletinIds);
            }
        });

        // set distinct
        Set<Long> idSet = new LinkedHashSet<>(idList);

        // The LinkedHashSet above drops ids that appear under several keys and keeps the
        // first-seen order, which follows the HashSet's key iteration and then each key's own list
        // order. The total is this distinct count, taken before paging.
        BulletinPageDTO bulletinPageDTO = new BulletinPageDTO();
        bulletinPageDTO.setTotal(idSet.size());

        // set sublist
        List<Long> res = Lists.newArrayList(idSet);
        // Both ends are clamped to the list size. With 25 ids, page 2 of size 10 returns indexes
        // 20 to 24, and a page past the end returns an empty list.
        res = res.subList(start > res.size() ? res.size() : start, end > res.size() ? res.size() : end);

        // get the bulletins
        List<BulletinDetail> bulletins = Lists.newArrayList();
        // Ids are resolved through bulletinHashMap in page order, and an empty page skips the
        // lookups.
        if (CollectionUtils.isNotEmpty(res)) {
            bulletins = res.stream()
                    .map( id -> LocalCache.bulletinHashMap.get(id))
                    .collect(Collectors.toList());
        }

        bulletinPageDTO.setBulletins(bulletins);

        return bulletinPageDTO;
    }
}
