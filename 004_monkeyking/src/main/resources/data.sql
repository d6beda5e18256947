-- Rows run at every start after schema.sql (Spring Boot's default data.sql); existing rows are kept.
-- The send channels, pointed at the stand-ins (stubs/servers): the Aliyun SMS gateway stand-in on
-- 127.0.0.1:8090 and the SMTP stand-in on 127.0.0.1:3025. ChannelConfigScheduler loads them.
INSERT IGNORE INTO msg_send_channel (id, channel_code, channel_config, channel_status) VALUES (1, 'sms',
    '[{"channelSupplier":"ali_sms","configData":"{\\"ACCESS_KEY_ID\\":\\"stand-in\\",\\"ACCESS_KEY_SECRET\\":\\"stand-in\\",\\"DOMAIIN\\":\\"127.0.0.1:8090\\",\\"VERSION\\":\\"2017-05-25\\"}"}]', 1);

INSERT IGNORE INTO msg_send_channel (id, channel_code, channel_config, channel_status) VALUES (2, 'email',
    '[{"channelSupplier":"proto_email","configData":"{\\"ALIDM_SMTP_HOST\\":\\"127.0.0.1\\",\\"ALIDM_SMTP_PORT\\":\\"3025\\",\\"ALIDM_SMTP_ACCOUNTNAME\\":\\"notice@monkeyking.local\\",\\"ALIDM_SMTP_PASSWORD\\":\\"stand-in\\"}"}]', 1);

-- The send channel names (dictionary sendChannel; codes as ChannelTypeEnum) that groups and items show.
INSERT IGNORE INTO data_dict_item (id, dict_code, dict_name, dict_item_code, dict_item_name, enabled) VALUES
    (1, 'sendChannel', '发送通道', 0, '站内信', 1),
    (2, 'sendChannel', '发送通道', 1, '短信', 1),
    (3, 'sendChannel', '发送通道', 2, '邮件', 1);
