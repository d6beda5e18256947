/*
 * Sends one HTML email over SMTP with JavaMail, built from an EmailContentBody, and reports the
 * outcome as a MsgContentRes. The constructor turns a JSON config into SMTP Properties and an
 * Authenticator that reads the account and password back from those Properties. sendMsg opens a
 * Session on each call, builds a mixed multipart message from the body and any http(s)
 * attachments, and passes it to send. Whether it succeeds or fails, sendMsg hands the instance
 * back to the email pool in its finally block.
 */
package com.calnelor.monkeyking.component.sender.channel;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.component.sender.body.EmailContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.dto.EmailAttachment;
import com.calnelor.monkeyking.exception.ConfigInitException;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.utils.FilePathUtils;
import com.calnelor.monkeyking.utils.JSONParseUtils;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.activation.DataHandler;
import javax.activation.URLDataSource;
import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class AliEmailChannel extends IChannel<EmailContentBody, MsgContentRes> {
    private static final Logger log = LoggerFactory.getLogger(AliEmailChannel.class);


    /**
     * props 邮件配置文件
     */
    private final Properties props;
    /**
     * 认证管理器，用来发送邮件用
     */
    private final Authenticator authenticator;

    /**
     * Channel code and supplier key go into every MsgContentRes this class returns. They let
     * callers tell email results from other channels.
     */
    public static int CHANNEL = ChannelTypeEnum.EMAIL.getChannelCode();

    public static String CHANNEL_SUPPILER = BaseClientPool.ChannelSupplierEnum.PROTO_EMAIL.getChannelSupplier();


    /**
     * An empty config logs and ends the JVM at once. Each key is read with its own
     * ConfigInitException naming the key, to be used when that key is absent.
     */
    public AliEmailChannel(String propsJson) throws Exception {
        if (StringUtils.isEmpty(propsJson)) {
            log.error("ali 邮箱配置异常");
            System.exit(1);
        }

        JSONObject jsonObject = JSONUtil.parseObj(propsJson);
        String ALIDM_SMTP_HOST = JSONParseUtils.getString(jsonObject, "ALIDM_SMTP_HOST", new ConfigInitException("ALI EMAIL ALIDM_SMTP_HOST配置不存在"));
        String ALIDM_SMTP_PORT = JSONParseUtils.getString(jsonObject, "ALIDM_SMTP_PORT", new ConfigInitException("ALI EMAIL ALIDM_SMTP_PORT配置不存在"));
        String ALIDM_SMTP_ACCOUNTNAME = JSONParseUtils.getString(jsonObject, "ALIDM_SMTP_ACCOUNTNAME", new ConfigInitException("ALI EMAIL ALIDM_SMTP_ACCOUNTNAME配置不存在"));
        String ALIDM_SMTP_PASSWORD = JSONParseUtils.getString(jsonObject, "ALIDM_SMTP_PASSWORD", new ConfigInitException("ALI EMAIL ALIDM_SMTP_PASSWORD配置不存在"));

        props = new Properties();
        //开启SMTP认证
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.host", ALIDM_SMTP_HOST);
        props.put("mail.smtp.port", ALIDM_SMTP_PORT); //如果是SSL加密方式，应修改此处的端口(SSL方式端口一般是465)
        //发送邮件的账户名称
        props.put("mail.user", ALIDM_SMTP_ACCOUNTNAME);
        // The password is kept in props so that the Authenticator below can read it back.
        props.put("mail.password", ALIDM_SMTP_PASSWORD);

        // The Authenticator reads user and password from props each time JavaMail asks, so they
        // always match what the constructor stored.
        authenticator = new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // 用户名、密码
                String userName = props.getProperty("mail.user");
                String password = props.getProperty("mail.password");
                return new PasswordAuthentication(userName, password);
            }
        };
    }





    /**
     * 发送邮件
     *
     * @param emailContentBody
     * @return
     */
    public MsgContentRes sendMsg(EmailContentBody emailContentBody) {

        //创建session对象，用于发送邮件
        Session mailSession = Session.getInstance(props, authenticator);
        // This id is used in the header and in every result, success or error. A body without an
        // id gets a fresh snowflake id.
        Long id = Optional.ofNullable(emailContentBody.getId()).orElse(IdGenerator.generateSnowFlakeId());

        MimeMessage message = new MimeMessage(mailSession) {
        };


        try {
            // A blank sender name is replaced on the caller's body object itself, not on a copy.
            if(StringUtils.isBlank(emailContentBody.getSenderName())){
                emailContentBody.setSenderName("消息中心");
            }
            InternetAddress from = new InternetAddress(props.getProperty("mail.user"), emailContentBody.getSenderName());
            // The header carries the id followed by '#', so id 42 gives "42#".
            message.setHeader("X-Notify-Message-ID", id + "#");
            message.setFrom(from);
            // Null and empty receivers are dropped and the rest are joined with commas, so
            // receivers "a@x", "" and "b@y" give "a@x,b@y".
            String toList = emailContentBody.getReceiverModelList().stream()
                    .filter(model -> !StringUtils.isEmpty(model.getReceiver()))
                    .map(MessageListener.ReceiverModel::getReceiver)
                    .collect(Collectors.joining(","));

            // If no address is left, an error comes back without a send. The finally block still
            // returns the instance to the pool.
            if(StringUtils.isEmpty(toList)){
                return MsgContentRes.ERROR(CHANNEL, CHANNEL_SUPPILER,id, "缺少有效的邮箱地址");
            }

            // parse splits the comma list. A malformed address throws, and the catch below turns
            // that into an error result.
            InternetAddress[] iaToList = InternetAddress.parse(toList);

            message.setRecipients(MimeMessage.RecipientType.TO, iaToList);
            message.setSubject(emailContentBody.getSubject());

            //正文
            MimeBodyPart text = new MimeBodyPart();
            // The body is always sent as UTF-8 HTML, whatever the content holds.
            text.setContent(emailContentBody.getContent(), "text/html;charset=UTF-8");

            //整合
            MimeMultipart multipart = new MimeMultipart("mixed");
            multipart.addBodyPart(text);

            //attachments
            List<EmailAttachment> attachments = emailContentBody.getAttachments();
            if (!CollectionUtils.isEmpty(attachments)) {
                for (EmailAttachment attachment : attachments) {

                    // Only http and https URLs get through. Any other scheme throws and the whole
                    // send fails.
                    URL url = attachmentUrl(attachment.getFileUrl());
                    MimeBodyPart part = new MimeBodyPart();

                    // URLDataSource reads from the URL when the message is written out. A URL that
                    // can't be reached therefore fails during send, not here.
                    part.setDataHandler(new DataHandler(new URLDataSource(url)));

                    String name = attachment.getDisplayName();
                    // A blank display name takes the file name from the URL. A display name with
                    // no dot gets the URL's file suffix appended.
                    if (StringUtils.isBlank(name)) {
                        name = FilePathUtils.getFileName(attachment.getFileUrl());
                    } else {
                        if (!name.contains(".")) {
                            name = name + FilePathUtils.getFileNameSuffix(attachment.getFileUrl());
                        }

                    }
                    // The name is MIME-encoded so that non-ASCII names survive in the part
                    // headers.
                    part.setFileName(MimeUtility.encodeText(name));
                    multipart.addBodyPart(part);
                }
            }

            message.setContent(multipart);

            log.info("发送邮件");
            send(message);

            return MsgContentRes.SUCC(CHANNEL, CHANNEL_SUPPILER,id);
        } catch (Exception e) {
            // Any failure is logged with the serial number, the receivers and the full body, then
            // returned as an error carrying the exception message.
            log.error("ali 发送邮件出现异常{},serialNo:{},receiver:{},body:{}", e,emailContentBody.getSerialNo(), JSONUtil.toJsonStr(emailContentBody.getReceiverModelList()), JSONUtil.toJsonStr(emailContentBody));
            return MsgContentRes.ERROR(CHANNEL, CHANNEL_SUPPILER,id,e.getMessage());
        } finally {
            releaseChannel();
        }

    }

    /**
     * Transport.send takes the Session from the message, so the props and Authenticator set up
     * above apply.
     */
    public void send(MimeMessage message)  throws MessagingException{
        Transport.send(message);
    }

    /**
     * Parses the URL and rejects every protocol except http and https, whatever the case. For
     * example, "file:/tmp/a" throws MalformedURLException.
     */
    private static URL attachmentUrl(String fileUrl) throws MalformedURLException {
        URL url = new URL(fileUrl);
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new MalformedURLException("unsupported attachment url protocol: " + protocol);
        }
        return url;
    }


    /**
     * The instance is always offered back to the email pool, and false is returned whether or not
     * the offer succeeded.
     */
    @Override
    protected boolean releaseChannel() {
        EmailBaseClientPool.releaseChannel2Pool(this);
        return false;
    }
}
