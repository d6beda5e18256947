/*
 * Sends an email body through a channel borrowed from EmailBaseClientPool and returns the
 * channel's result unchanged. If the pool yields no channel, the serial number is logged and
 * ThridPartException is thrown. Any exception from the channel's send is logged with the serial
 * number and the whole body as JSON. It is then rethrown as ThridPartException carrying only the
 * original message, not the cause.
 */
package com.calnelor.monkeyking.component.sender.impl;

import cn.hutool.json.JSONUtil;

import com.calnelor.monkeyking.component.sender.ISender;
import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.channel.EmailBaseClientPool;
import com.calnelor.monkeyking.component.sender.channel.IChannel;
import com.calnelor.monkeyking.exception.ThridPartException;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 邮件sender
 */
@Component
public class EmailSender implements ISender<EmailContentBody> {

  private static final Logger log = LoggerFactory.getLogger(EmailSender.class);

  @Override
  public MsgContentRes sendMsg(EmailContentBody msgContentBody) {

    MsgContentRes msgContentRes = null;
    Optional<IChannel> optionalIChannel = EmailBaseClientPool.getChannelInstance();

    if (!optionalIChannel.isPresent()) {
      log.error("EmailClientPool.getChannelInstance  获取失败，发生流水号:{}", msgContentBody.getSerialNo());
      throw new ThridPartException("EmailClientPool.getChannelInstance 获取失败");
    }
    try {

      msgContentRes  = optionalIChannel.get().sendMsg(msgContentBody);

    } catch (Exception e) {
      log.error(" 邮箱发送 发生异常流水号:{},报文{}", msgContentBody.getSerialNo(), JSONUtil.toJsonStr(msgContentBody));
      throw new ThridPartException(e.getMessage());
    }
    return msgContentRes;
  }

}
