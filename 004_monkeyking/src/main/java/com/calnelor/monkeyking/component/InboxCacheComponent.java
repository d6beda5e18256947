/*
 * Keeps counters and message ids as strings in one concurrent map shared by every caller. Reads
 * skip absent keys, updateInboxUnreadNum adds per key atomically, and batchUpdate overwrites.
 * Nothing evicts entries, so the map grows for as long as the bean lives.
 */
package com.calnelor.monkeyking.component;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 站内信缓存: 按用户、应用记录未读数与最新消息id(值均为字符串), 键由 {@link #generateKey} 生成,
 * 应用为空串时表示该用户的全部应用. 缓存在进程内存中, 缺失时由 MsgInboxServiceImpl.initUserCache 从数据库重建.
 */
@Component
public class InboxCacheComponent {

    private final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * 如 generateKey(7, "20", "mkm_user_lastMsgId_") 得 mkm_user_lastMsgId_7_20
     */
    public static String generateKey(Object userId, String appId, String prefix) {
        // String concatenation turns a null userId into "null" inside the key.
        return prefix + userId + "_" + appId;
    }

    /**
     * 批量取值, 不存在的键不出现在结果中(全部不存在时为空列表)
     */
    public List<String> batchGetValueByKey(List<String> keys) {
        // Dropping misses means results don't line up with keys by position. Only equal sizes show
        // that every key was found.
        return keys.stream().map(cache::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * 未读数加 num(可为负), 键不存在时从 0 开始
     */
    public void updateInboxUnreadNum(String key, long num) {
        // merge applies the function atomically for an existing key. For example, a stored "3"
        // with num -1 becomes "2". A stored non-numeric value makes parseLong throw.
        cache.merge(key, String.valueOf(num), (old, add) -> String.valueOf(Long.parseLong(old) + Long.parseLong(add)));
    }

    /**
     * 批量覆盖写入
     */
    public void batchUpdate(Map<String, String> values) {
        cache.putAll(values);
    }
}
