/*
 * Stand-in for the SMTP server that the message centre's AliEmailChannel sends through (the
 * ALIDM_SMTP_HOST/ALIDM_SMTP_PORT of its msg_send_channel row). GreenMail (from Maven Central)
 * listens on 127.0.0.1 at stubs.smtp.port (3025 when the stand-ins run as a program; not started
 * when the property is unset), takes any account name and password, and keeps every mail it
 * receives. GET /smtp/messages?to= lists them (all without to): from, to, subject, the text of the
 * body parts and the attachments' file names with their sizes.
 */
package stubs.smtp;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PreDestroy;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnProperty("stubs.smtp.port")
public class SmtpController {

    private final GreenMail greenMail;

    public SmtpController(@Value("${stubs.smtp.port}") int port) {
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
    }

    @PreDestroy
    public void stop() {
        greenMail.stop();
    }

    @GetMapping("/smtp/messages")
    public List<Map<String, Object>> messages(@RequestParam(value = "to", required = false) String to)
            throws MessagingException, IOException {
        List<Map<String, Object>> answer = new ArrayList<>();
        // one copy is kept per recipient: list each mail once
        Set<String> seen = new HashSet<>();
        for (MimeMessage message : greenMail.getReceivedMessages()) {
            String recipients = InternetAddress.toString(message.getRecipients(MimeMessage.RecipientType.TO));
            if ((to != null && !recipients.contains(to)) || !seen.add(message.getMessageID() + recipients + message.getSubject())) {
                continue;
            }
            Map<String, Object> mail = new LinkedHashMap<>();
            mail.put("from", MimeUtility.decodeText(InternetAddress.toString(message.getFrom())));
            mail.put("to", recipients);
            mail.put("subject", message.getSubject());
            StringBuilder text = new StringBuilder();
            List<String> attachments = new ArrayList<>();
            read(message, text, attachments);
            mail.put("text", text.toString());
            mail.put("attachments", attachments);
            answer.add(mail);
        }
        return answer;
    }

    private static void read(Part part, StringBuilder text, List<String> attachments) throws MessagingException, IOException {
        if (part.getFileName() != null) {
            attachments.add(MimeUtility.decodeText(part.getFileName()) + " (" + part.getInputStream().readAllBytes().length + " bytes)");
        } else if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                read(multipart.getBodyPart(i), text, attachments);
            }
        } else if (part.isMimeType("text/*")) {
            text.append(part.getContent());
        }
    }
}
