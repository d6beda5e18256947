/*
 * One entry of a pool's JSON config array: a supplier key plus that channel's own config string.
 * Lombok's @Data generates its accessors.
 */
package com.calnelor.monkeyking.component.sender.channel;

import lombok.Data;

@Data
public class ChannelConfig {
    private String channelSupplier;
    private String configData;
}
