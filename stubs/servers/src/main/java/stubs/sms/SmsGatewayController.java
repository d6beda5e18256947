/*
 * Stand-in for the Aliyun SMS gateway's SendSms action (RPC style: POST /?Action=SendSms with the
 * parameters in the query or the form body), reached by the message centre's AliSmsChannel through
 * the DOMAIIN key of its msg_send_channel row. PhoneNumbers, SignName and TemplateCode are
 * required: a missing one answers {"Code":"Missing<Name>","Message":…,"RequestId":…}; otherwise the
 * message is recorded and the answer is {"Code":"OK","Message":"OK","RequestId":…,"BizId":…}.
 * GET /sms/messages?phone= lists the recorded messages (all of them without phone).
 */
package stubs.sms;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmsGatewayController {

    private static final List<String> REQUIRED = List.of("PhoneNumbers", "SignName", "TemplateCode");

    private final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();

    private final AtomicLong sequence = new AtomicLong();

    @RequestMapping(path = "/", params = "Action=SendSms")
    public Map<String, String> sendSms(@RequestParam Map<String, String> params) {
        String requestId = UUID.randomUUID().toString().toUpperCase();
        // Only presence is checked: any AccessKeyId and Signature, or none at all, are taken, and
        // numbers, sign and template are not validated. The Aliyun gateway rejects unsigned calls
        // and unknown templates.
        for (String name : REQUIRED) {
            if (!StringUtils.hasText(params.get(name))) {
                return Map.of("Code", "Missing" + name, "Message", name + " is mandatory for this action.", "RequestId", requestId);
            }
        }
        String bizId = System.currentTimeMillis() + "^" + sequence.getAndIncrement();
        messages.add(Map.of("phoneNumbers", params.get("PhoneNumbers"), "signName", params.get("SignName"),
                "templateCode", params.get("TemplateCode"), "templateParam", params.getOrDefault("TemplateParam", ""),
                "bizId", bizId));
        return Map.of("Code", "OK", "Message", "OK", "RequestId", requestId, "BizId", bizId);
    }

    @GetMapping("/sms/messages")
    public List<Map<String, String>> messages(@RequestParam(value = "phone", required = false) String phone) {
        return messages.stream().filter(m -> phone == null || m.get("phoneNumbers").contains(phone)).collect(Collectors.toList());
    }
}
