/*
 * Keeps a bounded queue of prebuilt IChannel instances for each configured channel supplier.
 * buildPool parses a JSON array of ChannelConfig. The position of each entry becomes both its
 * queue index and the poolPriority of every instance built from it. getChannel takes from the
 * queue at CURRENT_CHANNEL_FALG, or builds a new instance when that queue is empty, and
 * releaseChannel offers an instance back to the queue at its poolPriority. buildPool must run
 * before getChannel, because the arrays stay null until it does.
 */
package com.calnelor.monkeyking.component.sender.channel;

import cn.hutool.json.JSONUtil;

import com.calnelor.monkeyking.exception.ConfigInitException;
import com.calnelor.monkeyking.utils.BaseEnum;
import com.calnelor.monkeyking.utils.LambdaUtils;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseClientPool {
    private static final Logger log = LoggerFactory.getLogger(BaseClientPool.class);

    public static String ALI_SMS = "ali_sms";
    public static String PROTO_EMAIL = "proto_email";


    public static String CHANNLE_SMS = "sms";
    public static String CHANNEL_EMAIL = "email";

    /**
     * Maps each supplier key to the IChannel class built for it. Every mapped class needs a public
     * constructor that takes the config string.
     */
    enum ChannelSupplierEnum implements BaseEnum {
        PROTO_EMAIL(BaseClientPool.PROTO_EMAIL, AliEmailChannel.class),
        ALI_SMS(BaseClientPool.ALI_SMS, AliSmsChannel.class);

        private String channelSupplier;
        private Class<? extends IChannel> channelClass;

        public String getChannelSupplier() {
            return channelSupplier;
        }

        ChannelSupplierEnum(String channelSupplier, Class channelClass) {
            this.channelClass = channelClass;
            this.channelSupplier = channelSupplier;

        }

        @Override
        public Object getValue() {
            return channelSupplier;
        }
    }


    /**
     * getChannel方法获取通道时使用的队列下标
     */
    protected volatile int CURRENT_CHANNEL_FALG = 0;

    /**
     * 可用的通道类型数量，根据配置并通过配置初始化对应的通道池
     */
    protected Integer MAX_CHANNEL_FALG = 0;

    /**
     * Each queue is filled with this many instances at build time and holds at most MAX_POOL_SIZE.
     */
    protected int INIT_POOL_SIZE = 10;

    protected int MAX_POOL_SIZE = 20;

    /**
     * 队列数组，每一个队列存储一种同类型的Channel对象
     */
    protected BlockingQueue<IChannel>[] channels = null;


    /**
     * Runs parallel to channels: the entry at index i is the config used to build more instances
     * for queue i.
     */
    protected ChannelConfig[] configs = null;


    protected BaseClientPool() {

    }

    /**
     * Rebuilds both arrays from scratch, sized to the number of config entries. An empty array
     * leaves zero queues.
     */
    synchronized public void buildPool(String emailConfig) {
        List<ChannelConfig> channelConfigs = JSONUtil.toList(JSONUtil.parseArray(emailConfig), ChannelConfig.class);

        this.MAX_CHANNEL_FALG = channelConfigs.size();

        channels = new BlockingQueue[MAX_CHANNEL_FALG];
        configs = new ChannelConfig[MAX_CHANNEL_FALG];
        channelConfigs.forEach(LambdaUtils.consumerWithIndex((item, index) -> {
            configs[index] = item;
            // Each queue holds up to 20 and starts with 10, so up to 10 more can be returned to it
            // before an offer fails.
            channels[index] = new ArrayBlockingQueue<>(MAX_POOL_SIZE);
            try {

                for (int i = 0; i < INIT_POOL_SIZE; i++) {
                    Optional<IChannel> optionalIChannel = buildChannelInstance(item, index);
                    if (optionalIChannel.isPresent()) {
                        channels[index].offer(optionalIChannel.get());
                    }
                }
            } catch (Exception e) {
                // Any failure while filling a queue logs the whole config and ends the JVM.
                log.error("BaseClientPool buildPool config:{}, error:{} 启动失败", emailConfig, e);
                System.exit(1);

            }
        }));
    }

    /**
     * 获取下一个通道
     *
     * @return
     */
    protected Optional<IChannel> getChannel() {
        IChannel channel = channels[CURRENT_CHANNEL_FALG].poll();
        if (channel == null) {
            // A new instance built here is not counted anywhere. When it is released it joins the
            // queue only if there is room.
            return buildChannelInstance(configs[CURRENT_CHANNEL_FALG], CURRENT_CHANNEL_FALG);
        }
        return Optional.of(channel);
    }

    protected boolean releaseChannel(IChannel channel) {
        if (Objects.isNull(channel)) {
            return false;
        }
        // offer returns false and drops the instance when the queue is already at MAX_POOL_SIZE.
        return channels[channel.poolPriority].offer(channel);
    }


    /**
     * Finds the class for the supplier key and calls its String constructor with the config data.
     * An unknown key throws ConfigInitException, and a failure in the constructor ends the JVM.
     */
    private static Optional<IChannel> buildChannelInstance(ChannelConfig channelConfig, int priority) {

        String channelSupplier = channelConfig.getChannelSupplier();
        Optional<ChannelSupplierEnum> channelSupplierEnum = BaseEnum.getEnum(ChannelSupplierEnum.class, channelSupplier);
        if (!channelSupplierEnum.isPresent()) {
            throw new ConfigInitException("配置参数与枚举 不匹配");
        }
        try {
            Constructor c = channelSupplierEnum.get().channelClass.getConstructor(String.class);
            IChannel channel = (IChannel) c.newInstance(channelConfig.getConfigData());
            // The priority ties the instance to its queue, so releaseChannel can find the queue
            // again.
            channel.setPoolPriority(priority);
            return Optional.of(channel);

        } catch (Exception e) {
            log.error("buildChannelInstance error:{} 启动失败", e);
            System.exit(1);
            return Optional.empty();
        }
    }


}
