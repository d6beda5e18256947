/*
 * Keeps one shared pool, built from the CHANNEL_EMAIL entry of LocalCache.cache, and exposes
 * static methods to borrow channels from it and return them. The static block runs on first use of
 * the class and holds that thread until the cache has at least one entry. It then builds the pool,
 * which sets INSTANCE_FLAG. getChannel waits for that flag before delegating to the parent pool.
 */
package com.calnelor.monkeyking.component.sender.channel;

import com.calnelor.monkeyking.component.LocalCache;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 站内信客户端池, 在类加载时等待本地缓存就绪后完成初始化.
 */
public class InboxBaseClientPool extends BaseClientPool {

    private static final Logger log = LoggerFactory.getLogger(InboxBaseClientPool.class);

    protected static AtomicBoolean INSTANCE_FLAG = new AtomicBoolean(false);

    /**
     * 邮箱客户端池
     */
    private static InboxBaseClientPool emailClientPool;

    static {

        String config = "";

        // An interrupt during the wait is only remembered and re-asserted after the loop, so the
        // one-second sleeps keep polling until the cache fills.
        boolean interrupted = false;
        while (LocalCache.cache.isEmpty()){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                interrupted = true;
                log.error("InboxClientPool waiting LocalCache.cache InterruptedException");
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        // 读取邮箱客户端基础信息
        config = LocalCache.cache.get(CHANNEL_EMAIL);

        emailClientPool = new InboxBaseClientPool();
        emailClientPool.buildPool(config);
        log.info("EmailClientPool init success");
    }

    public static Optional<IChannel> getChannelInstance(){
      return emailClientPool.getChannel();
    }

    @Override
    public Optional<IChannel> getChannel() {
        // Sleeps in one-second steps while the flag is false; once the static block has built the
        // pool the flag is true and the loop is skipped.
        while (!INSTANCE_FLAG.get()){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                log.error("InboxClientPool waiting getChannel");
            }
        }

        return super.getChannel();
    }

    public static boolean releaseChannel2Pool(IChannel channel){
        return emailClientPool.releaseChannel(channel);
    }


    /**
     * 只生效一次
     * 再次调用时直接返回.
     * @param emailConfig
     */
    @Override
    public synchronized void buildPool(String emailConfig) {
        if(INSTANCE_FLAG.get()){
            return;
        }

        super.buildPool(emailConfig);
        INSTANCE_FLAG.compareAndSet(Boolean.FALSE,Boolean.TRUE);
    }
}
