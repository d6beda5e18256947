/*
 * Keeps one shared SMS pool, built from the CHANNLE_SMS entry of LocalCache.cache, behind static
 * borrow and release methods. Loading the class blocks the loading thread, polling once a second,
 * until the cache holds any entry; the pool is then built and INSTANCE_FLAG set. getChannel waits
 * on that flag and then defers to the parent pool.
 */
package com.calnelor.monkeyking.component.sender.channel;

import com.calnelor.monkeyking.component.LocalCache;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsBaseClientPool extends BaseClientPool {

    private static final Logger log = LoggerFactory.getLogger(SmsBaseClientPool.class);

    protected static AtomicBoolean INSTANCE_FLAG = new AtomicBoolean(false);

    /**
     * 短信客户端池
     */
    private static SmsBaseClientPool smsClientPool;

    static {

        String config = "";

        boolean interrupted = false;
        while (LocalCache.cache.isEmpty()){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                interrupted = true;
                log.error("SmsClientPool waiting LocalCache.cache InterruptedException");
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        // 读取短信客户端基础信息
        config = LocalCache.cache.get(CHANNLE_SMS);

        smsClientPool = new SmsBaseClientPool();
        smsClientPool.buildPool(config);
        log.info("SmsClientPool init succss");
    }

    public static Optional<IChannel> getChannelInstance(){
        return smsClientPool.getChannel();
    }

    @Override
    public Optional<IChannel> getChannel() {
        while (!INSTANCE_FLAG.get()){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                log.error("SmsClientPool waiting getChannel");
            }
        }
        return super.getChannel();
    }

    public static boolean releaseChannel2Pool(IChannel channel){
        return smsClientPool.releaseChannel(channel);
    }


    /**
     * 只能调用一次
     * 调用两次及以上 抛出 RuntimeException.
     * @param emailConfig
     */
    @Override
    public synchronized void buildPool(String emailConfig) {
        // The static block already makes the one allowed call, so any later call fails with
        // RuntimeException instead of rebuilding the pool.
        if(INSTANCE_FLAG.get()){
            throw new RuntimeException("重复实例化");
        }

        // The flag is raised only after the parent build has returned, and that is what releases
        // threads waiting in getChannel.
        super.buildPool(emailConfig);
        INSTANCE_FLAG.compareAndSet(Boolean.FALSE,Boolean.TRUE);
    }
}
