/*
 * Every five minutes, reloads the available send channels into LocalCache.cache as channel code to
 * channel config, and fails the run when none are found.
 */
package com.calnelor.monkeyking.scheduler;

import com.google.common.collect.Maps;
import com.calnelor.monkeyking.component.LocalCache;
import com.calnelor.monkeyking.domain.MsgSendChannel;
import com.calnelor.monkeyking.exception.ConfigInitException;
import com.calnelor.monkeyking.repository.MsgSendChannelRepository;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ChannelConfigScheduler {

    private static final Logger log = LoggerFactory.getLogger(ChannelConfigScheduler.class);

    @Autowired
    private MsgSendChannelRepository msgSendChannelRepository;


    /**
     * The 300000 ms delay counts from the end of the previous run.
     */
    @Scheduled(fixedDelayString = "300000")
    public void loadChannelConfigCache() {
        // Built separately so that LocalCache.cache changes only after the query succeeds.
        Map<String,String> cacheTmp = Maps.newConcurrentMap();
        List<MsgSendChannel> msgSendChannels = msgSendChannelRepository.findAvailableSendChannel();
        // A null or empty result throws before LocalCache.cache is touched, so the last loaded
        // configs stay in place.
        if(CollectionUtils.isEmpty(msgSendChannels)){
            throw new ConfigInitException("未找到 渠道配置数据，请确认数据库中是否配置");
        }
        msgSendChannels.forEach(msgSendChannel -> {
            // putIfAbsent keeps the first config returned for a duplicated channel code.
            cacheTmp.putIfAbsent(msgSendChannel.getChannelCode(), msgSendChannel.getChannelConfig());
        });
        // Codes missing from this load (disabled or removed channels) are dropped from the cache.
        LocalCache.cache.putAll(cacheTmp);
        LocalCache.cache.keySet().retainAll(cacheTmp.keySet());
    }
}
