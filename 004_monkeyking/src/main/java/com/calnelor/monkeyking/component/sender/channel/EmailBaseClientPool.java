/*
 * Holds the single email pool, built in the static initializer. The initializer blocks class
 * loading, checking LocalCache.cache once a second until it is no longer empty, then builds the
 * pool from its "email" entry. INSTANCE_FLAG is set once the build finishes, and getChannel waits
 * on it, so callers never see queues that are only half built.
 */
package com.calnelor.monkeyking.component.sender.channel;

import com.calnelor.monkeyking.component.LocalCache;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailBaseClientPool extends BaseClientPool{
    private static final Logger log = LoggerFactory.getLogger(EmailBaseClientPool.class);
    protected static AtomicBoolean INSTANCE_FLAG = new AtomicBoolean(false);

    private static EmailBaseClientPool emailClientPool ;

    static {
        String config = "";
        boolean interrupted = false;
        // The wait continues after an interrupt. The interrupt flag is restored only once the loop
        // ends.
        while(LocalCache.cache.isEmpty()){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                interrupted = true;
                log.error("EmailClientPool waiting LocalCache.cache InterruptedException");
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        config = LocalCache.cache.get(CHANNEL_EMAIL);
        emailClientPool = new EmailBaseClientPool();
        // A second buildPool call is ignored once INSTANCE_FLAG is set.
        emailClientPool.buildPool(config);
        log.info("EmailClientPool init success");
    }



    public static Optional<IChannel> getChannelInstance(){
        return emailClientPool.getChannel();
    }




    /**
     * Waits, checking once a second, until the pool is fully built, then takes from the queue as
     * the base class does.
     */
    @Override
    @SuppressWarnings("all")
    public Optional<IChannel> getChannel(){
        // channel初始化完成才能提供服务
        for(;;){
            if(INSTANCE_FLAG.get()){
                break;
            }else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    log.error("EmailClientPool getChannel  InterruptedException");
                    Thread.currentThread().interrupt();
                }
            }
        }
        return super.getChannel();
    }

    public static boolean releaseChannel2Pool(IChannel channel){
       return emailClientPool.releaseChannel(channel);
    }


    @Override
    synchronized public void buildPool(String emailConfig) {
        if(INSTANCE_FLAG.get()){
            return ;
        }
        super.buildPool(emailConfig);
        // The flag is set only after every queue is filled, which opens getChannel to callers.
        INSTANCE_FLAG.compareAndSet(false,true);
    }
}
