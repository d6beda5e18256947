/*
 * Reports every inbox message as sent without contacting any channel, building the result from the
 * inbox channel code, a fixed text value and a new snowflake id.
 */
package com.calnelor.monkeyking.component.sender.impl;

import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.component.sender.ISender;
import com.calnelor.monkeyking.component.sender.body.InboxContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import org.springframework.stereotype.Component;

/**
 * 消息中心发送 默认为收件箱
 *
 */
@Component
public class InboxSender implements ISender<InboxContentBody> {

  /**
   * Public and non-final, so reassigning it changes the code in all later results.
   */
  public static int CHANNEL = ChannelTypeEnum.INBOX.getChannelCode();

  @Override
  public MsgContentRes sendMsg(InboxContentBody msgContentBody) {
    return MsgContentRes.SUCC(CHANNEL, "xforce", IdGenerator.generateSnowFlakeId());
  }

}
