/*
 * Sends SMS through the Aliyun SDK's generic SendSms action and maps the reply to a MsgContentRes.
 * The constructor builds one client and one CommonRequest from a JSON config, with fixed method,
 * domain, version and action. Each sendMsg call then overwrites the request's query parameters,
 * sends it and judges the reply by its Code field. Because that single request object is changed
 * on every call, an instance must serve one send at a time, which relies on the pool handing it to
 * one caller between take and release.
 */
package com.calnelor.monkeyking.component.sender.channel;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.calnelor.monkeyking.common.ChannelTypeEnum;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;
import com.calnelor.monkeyking.component.sender.body.SmsContentBody;
import com.calnelor.monkeyking.exception.ConfigInitException;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.utils.JSONParseUtils;

import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AliSmsChannel extends IChannel<SmsContentBody,MsgContentRes> {
    private static final Logger log = LoggerFactory.getLogger(AliSmsChannel.class);

    public static int CHANNEL = ChannelTypeEnum.SMS.getChannelCode();

    public static String CHANNEL_SUPPILER = BaseClientPool.ChannelSupplierEnum.ALI_SMS.getChannelSupplier();

    private  final  IAcsClient client ;
    private  final  CommonRequest request;


    /**
     * An empty config logs and ends the JVM. Each required key is read with a ConfigInitException
     * naming it, for use when the key is absent.
     */
    public AliSmsChannel(String configJson) throws  Exception{
        if (StringUtils.isEmpty(configJson)) {
            log.error("ali 邮箱配置异常");
            System.exit(1);
        }

        JSONObject jsonObject = JSONUtil.parseObj(configJson);
        String accessKeyId = JSONParseUtils.getString(jsonObject,"ACCESS_KEY_ID" ,new ConfigInitException("ALI SMS  ACCESS_KEY_ID配置不存在"));
        String accessKeySecret = JSONParseUtils.getString(jsonObject,"ACCESS_KEY_SECRET" ,new ConfigInitException("ALI SMS ACCESS_KEY_SECRET配置不存在"));
        String aliSmsDomain = JSONParseUtils.getString(jsonObject,"DOMAIIN" ,new ConfigInitException("ALI SMS DOMAIIN配置不存在"));
        String aliSmsVersion = JSONParseUtils.getString(jsonObject,"VERSION" ,new ConfigInitException("ALI SMS VERSION配置不存在"));

        // The profile uses region id "default" with the configured key pair.
        DefaultProfile profile = DefaultProfile.getProfile("default",accessKeyId,accessKeySecret);

        this.client = new DefaultAcsClient(profile);
        this.request = new CommonRequest();
        // These request settings stay fixed for the instance's lifetime. Only the query parameters
        // change per send.
        request.setMethod(MethodType.POST);
        request.setDomain(aliSmsDomain);
        request.setVersion(aliSmsVersion);
        request.setAction("SendSms");


    }


    public MsgContentRes sendMsg(SmsContentBody smsContentBody) {

        // Null and empty receivers are dropped and the rest are joined with ", ", so receivers
        // "A", "" and "B" give "A, B".
        String phoneStr = smsContentBody.getReceiverModelList().stream()
                .filter(model -> !StringUtils.isEmpty(model.getReceiver()))
                .map(MessageListener.ReceiverModel::getReceiver)
                .collect(Collectors.joining(", "));


        if (StringUtils.isEmpty(phoneStr)) {
            return MsgContentRes.ERROR(CHANNEL, CHANNEL_SUPPILER,smsContentBody.getId(), "无效的手机号码");
        }

        // All four parameters are written on every call, so values left from the previous send are
        // replaced.
        request.putQueryParameter("PhoneNumbers", phoneStr);
        String smsSignName = smsContentBody.getSignName();
        // An empty sign name falls back to SMS_SIGN from IChannel.
        smsSignName = StringUtils.isEmpty(smsSignName) ? SMS_SIGN : smsSignName;

        request.putQueryParameter("SignName", StringUtils.isEmpty(smsSignName) ? SMS_SIGN : smsSignName);

        request.putQueryParameter("TemplateCode", smsContentBody.getExternalTemplateCode());
        // Template parameters are serialized to a JSON string, as the TemplateParam query
        // parameter expects.
        request.putQueryParameter("TemplateParam", JSONUtil.toJsonStr(smsContentBody.getTemplateParam()));
        try {
            CommonResponse response = send();
            // The reply's data string is parsed as JSON and read for Code, Message, RequestId and
            // BizId.
            JSONObject smsDataMap = JSONUtil.parseObj(response.getData());

            String code = smsDataMap.getStr("Code");
            String message = smsDataMap.getStr("Message");
            String requestId = smsDataMap.getStr("RequestId");
            String bizId = smsDataMap.getStr("BizId");

            // Only Code "OK" counts as success. Any other code is logged and returned with that
            // code and its message.
            if (StringUtils.equals(code, "OK")) {
                return MsgContentRes.SUCC(CHANNEL, CHANNEL_SUPPILER,smsContentBody.getId());
            } else {
                log.error("receiver {},发送失败requestI:{},servialNo:{} messge:{} body:{} ", phoneStr, requestId,smsContentBody.getSerialNo(), message,JSONUtil.toJsonStr(smsContentBody));
                return MsgContentRes.ERROR(CHANNEL, CHANNEL_SUPPILER,smsContentBody.getId(), code, message);
            }

        } catch (ClientException e) {
            log.error("receiver {},发送失败原因 :{},servialNo:{},body:{} ", phoneStr, e,smsContentBody.getSerialNo(),JSONUtil.toJsonStr(smsContentBody));
            return MsgContentRes.ERROR(CHANNEL, CHANNEL_SUPPILER,smsContentBody.getId(), e.getMessage());
        } finally {
            releaseChannel();
        }
    }


    public CommonResponse send() throws ClientException{
        return client.getCommonResponse(request);
    }

    @Override
    protected boolean releaseChannel() {
        // Returns whether the SMS pool accepted the instance back.
        return   SmsBaseClientPool.releaseChannel2Pool(this);
    }


    public IAcsClient getClient() {
        return this.client;
    }

    public CommonRequest getRequest() {
        return this.request;
    }

    /**
     * Two channels are equal when their client and their request are equal by their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AliSmsChannel)) return false;
        final AliSmsChannel other = (AliSmsChannel) o;
        if (!other.canEqual(this)) return false;
        final Object this$client = this.getClient();
        final Object other$client = other.getClient();
        if (this$client == null ? other$client != null : !this$client.equals(other$client)) return false;
        final Object this$request = this.getRequest();
        final Object other$request = other.getRequest();
        if (this$request == null ? other$request != null : !this$request.equals(other$request)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AliSmsChannel;
    }

    @Override
    public int hashCode() {
        // Combines the client and request hashes with prime 59, using 43 for a null field, so the
        // result agrees with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $client = this.getClient();
        result = result * PRIME + ($client == null ? 43 : $client.hashCode());
        final Object $request = this.getRequest();
        result = result * PRIME + ($request == null ? 43 : $request.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AliSmsChannel(client=" + this.getClient() + ", request=" + this.getRequest() + ")";
    }
}
