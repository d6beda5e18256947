/*
 * Static maps with no instances. Each map call is thread-safe, but the List values stored in them
 * get no extra guarding here.
 */
package com.calnelor.monkeyking.component;

import com.calnelor.monkeyking.dto.BulletinDetail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-process caches filled by the schedulers and read by request threads, hence thread-safe maps.
 */
public final class LocalCache {

    /**
     * send channel settings by key
     */
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * available bulletins by id
     */
    public static final Map<Long, BulletinDetail> bulletinHashMap = new ConcurrentHashMap<>();

    /**
     * bulletin keys ("level-privilegeValue") by privilege level
     */
    public static final Map<Integer, List<String>> bulletinLevelMap = new ConcurrentHashMap<>();

    /**
     * bulletin ids by bulletin key
     */
    public static final Map<String, List<Long>> bulletinSortMap = new ConcurrentHashMap<>();

    /**
     * Private constructor, so only the static maps are ever used.
     */
    private LocalCache() {
    }
}
