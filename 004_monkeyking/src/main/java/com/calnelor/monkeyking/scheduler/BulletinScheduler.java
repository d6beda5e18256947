/*
 * Every 30 seconds, rebuilds three shared bulletin indexes in LocalCache from the available
 * bulletins and their privileges. Bulletins are first keyed by id. Privileges for those ids are
 * then grouped under a "type-value" key, and each privilege type collects its keys. The results
 * are merged into the static maps in place.
 */
package com.calnelor.monkeyking.scheduler;

import com.google.common.base.Stopwatch;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calnelor.monkeyking.component.LocalCache;
import com.calnelor.monkeyking.domain.Bulletin;
import com.calnelor.monkeyking.domain.BulletinPrivilege;
import com.calnelor.monkeyking.dto.BulletinDetail;
import com.calnelor.monkeyking.repository.BulletinPrivilegeRepository;
import com.calnelor.monkeyking.repository.BulletinRepository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class BulletinScheduler {

    private static final Logger log = LoggerFactory.getLogger(BulletinScheduler.class);

    @Autowired
    private BulletinRepository bulletinRepository;

    @Autowired
    private BulletinPrivilegeRepository bulletinPrivilegeRepository;


    /**
     * The fixed delay counts 30000 ms from the end of the previous run, so runs never overlap on
     * one instance.
     */
    @Scheduled(fixedDelayString = "30000")
    public void loadBulltinCache() {
        Map<String,List<BulletinDetail>> tmpMap = Maps.newHashMap();
        // Maps a privilege type to the keys seen for it; a key is appended once per privilege row,
        // so the same key can appear more than once.
        Map<Integer, List<String>> bulletinLevelMap = Maps.newHashMap();

        log.debug("Refreshing bulletin cache");
        Stopwatch stopwatch = Stopwatch.createStarted();

        List<Bulletin> avilableBulletins = bulletinRepository.findAvailableBulletins();

        log.info("Found available bulletin count {}", avilableBulletins.size());

        // toMap throws on a duplicate bulletin id, which ends this run before any cache is
        // replaced.
        Map<Long,BulletinDetail> bulletinHashMapTmp = avilableBulletins.stream()
                 .collect(Collectors.toMap(Bulletin::getId,Bulletin::toDTO));

        List<Long> bulletinIds = avilableBulletins.stream()
                 .map(Bulletin::getId).collect(Collectors.toList());

        List<BulletinPrivilege> bulletinPrivileges = bulletinPrivilegeRepository.findBulletinPrivilegeByBulletinIds(bulletinIds);

        // group bulletins by "privilegeType-privilegeValue" key and collect keys per privilege type
        bulletinPrivileges.forEach( bulletinPrivilege -> {
            // Example: type 1 with value A on bulletin 7 gives key "1-A", so tmpMap holds {"1-A":
            // [bulletin 7]} and bulletinLevelMap holds {1: ["1-A"]}.
            String key = bulletinPrivilege.getBulletinPrivilegeType()+"-"+bulletinPrivilege.getBulletinPrivilegeValue();
            Long bulletinId = bulletinPrivilege.getBulletinId();
            // A privilege whose bulletin is not in the available set adds no detail, but its key
            // is still recorded under its type below.
            if (bulletinHashMapTmp.containsKey(bulletinId)) {
                BulletinDetail bulletin = bulletinHashMapTmp.get(bulletinId);
                List<BulletinDetail> tmp = tmpMap.containsKey(key) ? tmpMap.get(key) : Lists.newArrayList();
                tmp.add(bulletin);
                if (!tmpMap.containsKey(key)) {
                    tmpMap.putIfAbsent(key, tmp);
                }
            }
            if (bulletinLevelMap.containsKey(bulletinPrivilege.getBulletinPrivilegeType())) {
                bulletinLevelMap.get(bulletinPrivilege.getBulletinPrivilegeType()).add(key);
            } else {
                List<String> keys = Lists.newArrayList();
                keys.add(key);
                bulletinLevelMap.put(bulletinPrivilege.getBulletinPrivilegeType(),keys);
            }
        });

        // putAll followed by retainAll updates the shared map in place rather than swapping it, so
        // between the two steps readers can still see ids that this run dropped.
        LocalCache.bulletinHashMap.putAll(bulletinHashMapTmp);
        LocalCache.bulletinHashMap.keySet().retainAll(bulletinHashMapTmp.keySet());

        LocalCache.bulletinLevelMap.putAll(bulletinLevelMap);
        LocalCache.bulletinLevelMap.keySet().retainAll(bulletinLevelMap.keySet());

        // Stores only ids per key, in privilege row order; Long.parseLong throws if a detail id is
        // not numeric, and by then the first two caches have already been updated.
        tmpMap.forEach((k,v) -> {
            LocalCache.bulletinSortMap.put(k,
                    v.stream().map(x->Long.parseLong(x.getId())).collect(Collectors.toList()));
        });
        LocalCache.bulletinSortMap.keySet().retainAll(tmpMap.keySet());



        // elapsed(SECONDS) truncates, so a run under one second logs 0.
        log.debug("Refreshed bulletin cache in {}s", stopwatch.elapsed(TimeUnit.SECONDS));
        log.info("Loaded cache bulletinLevelMap size: {}, bulletinSortMap size: {}",
                LocalCache.bulletinLevelMap.size(),LocalCache.bulletinSortMap.size());
    }
}
