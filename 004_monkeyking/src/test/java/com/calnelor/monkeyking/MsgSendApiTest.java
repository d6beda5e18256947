/*
 * Runs message sending end to end against the live service: each test creates templates and a
 * group over HTTP, posts a send, then polls the database and the stub servers' recording endpoints
 * until results appear. Setup happens in a fixed order. standIns runs before the context is built:
 * it purges leftover queue contents, reserves an SMTP port, boots StubServersApplication and
 * registers it as the user-center address. pointTheChannelsAtTheStandIns then saves and rewrites
 * the sms and email channel rows and reloads the channel cache, and putTheChannelRowsBack restores
 * them. Anything asynchronous is read through await, which gives up after 30 seconds.
 */
package com.calnelor.monkeyking;

import cn.hutool.json.JSONUtil;

import com.calnelor.monkeyking.component.LocalCache;
import com.calnelor.monkeyking.component.sender.body.GroupMsgConentBody;
import com.calnelor.monkeyking.rabbitmq.AbstractMqMsgListener;
import com.calnelor.monkeyking.rabbitmq.MessageListener;
import com.calnelor.monkeyking.scheduler.ChannelConfigScheduler;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;
import stubs.StubServersApplication;

/**
 * Sending end to end (group send and the v1 direct send): HTTP, RabbitMQ, the listeners, the channels,
 * the stand-ins started in this JVM (users 7 alice with phone and e-mail, 9 bob, 11 carol with neither),
 * the rows and the inbox counters. The send channel rows point at the stand-ins during the run.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.rabbitmq.listener.simple.auto-startup=true")
@SuppressWarnings({"unchecked", "rawtypes"})
class MsgSendApiTest {

    // Static because both the property source and the BeforeAll hook are static; the null check in
    // standIns keeps a repeated registration from booting a second stub application.
    private static ConfigurableApplicationContext stubs;
    // Port picked for the stub SMTP server and later written into the email channel config, so
    // both sides agree on it.
    private static int smtpPort;
    // Original channel_config per row id, captured before any row is overwritten so
    // putTheChannelRowsBack can restore exactly those rows.
    private static final Map<Long, String> channelRows = new HashMap<>();

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ChannelConfigScheduler channelConfigScheduler;
    // Injected so a test can call onMessage directly, without going through the broker.
    @Autowired
    private MessageListener messageListener;

    /** codes of their own per run, since the database outlives the tests */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    // Spring calls this before building the application context, so the stubs must already be
    // running when the user-center URI supplier is read.
    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) throws IOException {
        if (stubs == null) {
            // bodies left queued by an aborted run would reach the channels before their rows are set
            CachingConnectionFactory broker = new CachingConnectionFactory("localhost");
            // getQueueProperties answers null for a queue that does not exist, so the filter
            // purges only queues already declared on the broker.
            RabbitAdmin admin = new RabbitAdmin(broker);
            Stream.of(AbstractMqMsgListener.GROUP_QUEUE_NAME, AbstractMqMsgListener.INBOX_QUEUE_NAME, AbstractMqMsgListener.SMS_QUEUE_NAME,
                    AbstractMqMsgListener.EMAIL_QUEUE_NAME).filter(q -> admin.getQueueProperties(q) != null).forEach(admin::purgeQueue);
            // The temporary connection factory is closed here; the application under test opens
            // its own.
            broker.destroy();
            // Binding port 0 lets the OS choose a free port; the socket is closed straight away so
            // the stub SMTP server can bind the same number.
            try (ServerSocket socket = new ServerSocket(0)) {
                smtpPort = socket.getLocalPort();
            }
            // Database, JPA and Rabbit auto-configuration are excluded so the stub application
            // starts without a datasource or broker connection.
            stubs = new SpringApplicationBuilder(StubServersApplication.class).run("--server.port=0", "--stubs.smtp.port=" + smtpPort,
                    "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration,"
                            + "org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration,"
                            + "org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration");
        }
        // Service lookups of the user-center instance resolve to the stub server's root, which
        // serves users 7, 9 and 11.
        registry.add("spring.cloud.discovery.client.simple.instances.user-center[0].uri", () -> stub(""));
    }

    // JUnit resolves the autowired parameters from the test context, so this runs after the
    // context exists but before any test sends.
    @BeforeAll
    static void pointTheChannelsAtTheStandIns(@Autowired JdbcTemplate jdbc, @Autowired ChannelConfigScheduler scheduler) {
        jdbc.query("select id, channel_config from msg_send_channel", rs -> {
            channelRows.put(rs.getLong(1), rs.getString(2));
        });
        // The stub application's HTTP port, which doubles as the SMS gateway endpoint.
        String port = stubs.getEnvironment().getProperty("local.server.port");
        // The SMS channel's domain is the stub's host and port; the keys are spelled exactly as
        // the channel reads them.
        channel(jdbc, "sms", "ali_sms", Map.of("ACCESS_KEY_ID", "k", "ACCESS_KEY_SECRET", "s", "DOMAIIN", "127.0.0.1:" + port, "VERSION", "2017-05-25"));
        // The email channel's SMTP host and port become the stub SMTP server on smtpPort.
        channel(jdbc, "email", "proto_email", Map.of("ALIDM_SMTP_HOST", "127.0.0.1", "ALIDM_SMTP_PORT", String.valueOf(smtpPort),
                "ALIDM_SMTP_ACCOUNTNAME", "notice@monkeyking.local", "ALIDM_SMTP_PASSWORD", "p"));
        // Without this reload the in-memory channel config would keep the old rows until the
        // scheduler's next run.
        scheduler.loadChannelConfigCache();
    }

    @AfterAll
    static void putTheChannelRowsBack(@Autowired JdbcTemplate jdbc) {
        // Only rows present at startup are restored, by id; rows inserted and deleted by tests are
        // untouched.
        channelRows.forEach((id, config) -> jdbc.update("update msg_send_channel set channel_config = ? where id = ?", config, id));
    }

    // Users 7 and 11 across three channels give six rows. User 11 has no phone or e-mail, so its
    // SMS and e-mail rows fail while its inbox row succeeds.
    @Test
    void aGroupMessageReachesTheInboxTheSmsGatewayAndTheMailServer() {
        String group = group("G" + run, "SMS_" + run);
        // Unread count is read first because the database outlives runs; the check later is
        // relative, before + 1.
        long before = unread(7);
        // The attachment URL points at a stub endpoint, so the mail sender has something real to
        // download.
        String serialNo = send(group, Map.of("userIds", List.of(7, 11), "needParseUserId", true, "appId", 20,
                "param", Map.of("orderNo", run), "extendParam", Map.of("url", "https://shop.example/" + run),
                "attachments", List.of(Map.of("displayName", "清单", "fileUrl", stub("/api/v1/users?ids=7")))));

        // Waits until at least six record rows joined to their details exist for this serial
        // number.
        List<Map<String, Object>> rows = rows(serialNo, 6);
        // Channel codes 0, 1 and 2 match the inbox, SMS and e-mail group items. A successful row
        // must carry an empty err_msg, since a null would concatenate as "null" and miss the
        // expected string.
        assertThat(rows).extracting(r -> r.get("send_channel") + "/" + r.get("receiver_user_id") + "/" + r.get("receiver") + "/"
                + r.get("send_status") + "/" + r.get("err_msg") + "/" + r.get("msg_type") + "/" + r.get("receiver_app_id"))
                .containsExactlyInAnyOrder("0/7/alice/1//1/20", "0/11/carol/1//1/20", "1/7/13800000007/1//1/20",
                        "1/11//0/用户不存在手机号码/1/20", "2/7/alice@example.com/1//1/20", "2/11//0/用户不存在邮箱号码/1/20");
        // The SMS stub must have recorded the signature, the external template code and the param
        // map rendered as JSON.
        assertThat(standIn("/sms/messages?phone=13800000007")).anySatisfy(sms -> assertThat(sms)
                .containsEntry("signName", "签名" + run).containsEntry("templateCode", "SMS_" + run)
                .containsEntry("templateParam", "{\"orderNo\":\"" + run + "\"}"));
        // Subject comes from the E template's subject and text from its content with ${orderNo}
        // replaced by the run code.
        assertThat(standIn("/smtp/messages?to=alice@example.com")).anySatisfy(mail -> {
            assertThat(mail).containsEntry("subject", "发货G" + run).containsEntry("text", "<b>订单 " + run + " 已发货</b>");
            // Exactly one attachment, listed by its display name followed by " (".
            assertThat((List<String>) mail.get("attachments")).singleElement().asString().startsWith("清单 (");
        });

        // send_channel is compared with Integer 0 and receiver_user_id with Long 7, matching the
        // types the JDBC row maps return.
        Object inboxId = rows.stream().filter(r -> r.get("send_channel").equals(0) && r.get("receiver_user_id").equals(7L))
                .findFirst().get().get("id");
        // Polls new-inbox until the count rose by exactly one, then requires lastMsgId to be the
        // inbox row's id as a string.
        assertThat(await(() -> newInbox(7), n -> ((Number) n.get("unreadCount")).longValue() == before + 1))
                .containsEntry("lastMsgId", String.valueOf(inboxId));
    }

    @Test
    void theV1DirectSendLandsInTheReceiversInbox() {
        // Sender 11 posts straight to receiver 9 without a group; the response data is the serial
        // number.
        String serialNo = (String) call(HttpMethod.POST, "/7/message/v1/mkm/inbox?appId=20", Map.of("senderId", 11,
                "title", "直接" + run, "content", "<p>你好" + run + "</p>", "receiverIds", List.of(9)), 11).getBody().get("data");
        // The row must name the receiver, tenant 7 from the header and app "20" from the query
        // string, with status 1.
        assertThat(rows(serialNo, 1)).singleElement().satisfies(row -> assertThat(row).containsEntry("receiver", "bob")
                .containsEntry("receiver_tenant_id", 7L).containsEntry("receiver_app_id", "20").containsEntry("send_status", 1));

        // Read as user 9; get(0) relies on the newest message being listed first.
        Map<String, Object> page = (Map<String, Object>) call(HttpMethod.GET, "/7/message/v1/mkm/inboxes?appId=20&page=1&size=5", null, 9)
                .getBody().get("data");
        assertThat(((List<Map<String, Object>>) page.get("messages")).get(0))
                .containsEntry("title", "直接" + run).containsEntry("content", "<p>你好" + run + "</p>");
    }

    // The group's SMS item has no external template code, and only phones are given, so exactly
    // one SMS row is expected.
    @Test
    void aGatewayErrorCodeIsRecordedAndAnUnknownGroupAnswersNoData() {
        String serialNo = send(group("E" + run, null), Map.of("phones", List.of("13700000000")));
        // The gateway's error code is stored in err_code and the row marked failed with status 0.
        assertThat(rows(serialNo, 1)).singleElement().satisfies(row -> assertThat(row)
                .containsEntry("err_code", "MissingTemplateCode").containsEntry("send_status", 0).containsEntry("receiver", "13700000000"));

        // An unknown group code is answered with body code 0 and a message rather than an HTTP
        // error.
        assertThat(call(HttpMethod.POST, "/7/message/v2/mkm/message?appId=1", Map.of("groupCode", "none" + run), 11).getBody())
                .containsEntry("code", 0).containsEntry("message", "消息组模板配置不存在");
    }

    @Test
    void aDisabledChannelLeavesTheChannelCache() {
        // A nanoTime id avoids colliding with existing rows in a database that outlives runs.
        long id = System.nanoTime();
        String code = "c" + run;
        // Status 1 puts the row in the cache; its config is an empty JSON list.
        jdbc.update("insert into msg_send_channel (id, channel_code, channel_config, channel_status) values (?, ?, '[]', 1)", id, code);
        try {
            channelConfigScheduler.loadChannelConfigCache();
            assertThat(LocalCache.cache).containsKey(code);
            jdbc.update("update msg_send_channel set channel_status = 0 where id = ?", id);
            channelConfigScheduler.loadChannelConfigCache();
            // After disabling and reloading, the key must be gone while the enabled sms and email
            // channels stay.
            assertThat(LocalCache.cache).doesNotContainKey(code).containsKeys("sms", "email");
        } finally {
            // Deletes the row even when an assertion fails, so later loads never see it.
            jdbc.update("delete from msg_send_channel where id = ?", id);
        }
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void aFailedGroupMessageIsLoggedWithItsStackTrace(CapturedOutput output) {
        // A body with only its serial number set is expected to fail inside onMessage.
        GroupMsgConentBody body = new GroupMsgConentBody();
        body.setSerialNo("S" + run);
        messageListener.onMessage(body, Map.of(), null);
        // The log must show the serial number and a stack frame from MessageListener.onMessage.
        assertThat(output.getOut()).contains("S" + run).contains("at " + MessageListener.class.getName() + ".onMessage");
    }

    /** a group with an inbox, an SMS and an e-mail template, message type 1 */
    private String group(String code, String externalCode) {
        // Creates templates suffixed I, S and E with ${orderNo} placeholders, creates the group,
        // reads its id back and adds one item per channel.
        String m = "/7/message/v1/mkm/message";
        template(code + "I", "订单${orderNo}已发货", "<p>您的订单 ${orderNo} 已发货</p>");
        template(code + "S", "发货", "订单${orderNo}已发货");
        template(code + "E", "发货" + code, "<b>订单 ${orderNo} 已发货</b>");
        call(HttpMethod.POST, m + "/group?appId=1", Map.of("code", code, "name", "组" + code, "msgTypeCode", 1, "app", 1, "enabled", true), 11);
        // The group id is read from the list filtered by code, first entry of its content.
        Map<String, Object> groups = (Map<String, Object>) call(HttpMethod.GET, m + "/groups?appId=1&code=" + code, null, 11).getBody().get("data");
        Object id = ((List<Map<String, Object>>) groups.get("content")).get(0).get("id");
        // A mutable copy, since Map.of is immutable and the external code may still be added.
        Map<String, Object> sms = new HashMap<>(Map.of("msgGroupId", id, "sendChannelCode", 1, "msgTemplateCode", code + "S",
                "smsSignature", "签名" + run, "enabled", true));
        // With null the key is left out entirely rather than sent as null.
        if (externalCode != null) {
            sms.put("externalMsgTemplateCode", externalCode);
        }
        Stream.of(Map.of("msgGroupId", id, "sendChannelCode", 0, "msgTemplateCode", code + "I", "enabled", true), sms,
                Map.of("msgGroupId", id, "sendChannelCode", 2, "msgTemplateCode", code + "E", "enabled", true))
                .forEach(item -> call(HttpMethod.POST, m + "/group/item?appId=1", item, 11));
        return code;
    }

    private void template(String code, String subject, String content) {
        call(HttpMethod.POST, "/7/message/v1/mkm/message/template?appId=1", Map.of("app", 1, "code", code, "name", "模版" + code,
                "subject", subject, "content", content, "enabled", true), 11);
    }

    // Copies the body into a mutable map to add groupCode; returns the serial number from data.
    private String send(String group, Map<String, Object> body) {
        Map<String, Object> dto = new HashMap<>(body);
        dto.put("groupCode", group);
        return (String) call(HttpMethod.POST, "/7/message/v2/mkm/message?appId=1", dto, 11).getBody().get("data");
    }

    // Each record joins its detail on the same id. After 30 seconds whatever was found is
    // returned, and the caller's assertion reports the shortfall.
    private List<Map<String, Object>> rows(String serialNo, int count) {
        return await(() -> jdbc.queryForList("select r.*, d.err_code, d.err_msg from msg_send_record r join msg_send_detail d"
                + " on d.id = r.id where r.serial_no = ?", serialNo), list -> list.size() >= count);
    }

    private Map<String, Object> newInbox(long userId) {
        // lastMsgId=0 and appIds=20 cover every inbox message of app 20.
        return (Map<String, Object>) call(HttpMethod.GET, "/7/message/v2/mkm/new-inbox?appId=1&appIds=20&lastMsgId=0", null, userId)
                .getBody().get("data");
    }

    private long unread(long userId) {
        return ((Number) newInbox(userId).get("unreadCount")).longValue();
    }

    // The headers carry user id, user name and tenant 7. The body is read as a raw Map so tests
    // can see code, message and data even on error statuses.
    private ResponseEntity<Map> call(HttpMethod method, String url, Object body, long userId) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", String.valueOf(userId));
        headers.add("x-user-name", "u" + userId);
        headers.add("x-tenant-id", "7");
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    // A plain RestTemplate reads the stub server's recording endpoints, which answer a JSON list.
    private static List<Map<String, Object>> standIn(String path) {
        return new RestTemplate().getForObject(stub(path), List.class);
    }

    private static String stub(String path) {
        return "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port") + path;
    }

    // channel_config holds a JSON list of one supplier entry whose configData is itself a JSON
    // string, so the config is encoded twice.
    private static void channel(JdbcTemplate jdbc, String code, String supplier, Map<String, String> config) {
        jdbc.update("update msg_send_channel set channel_config = ? where channel_code = ?",
                JSONUtil.toJsonStr(List.of(Map.of("channelSupplier", supplier, "configData", JSONUtil.toJsonStr(config)))), code);
    }

    // Evaluates once, then every 200 ms until the predicate holds or 30 seconds pass, returning
    // the last value either way. An interrupt restores the flag instead of aborting.
    private static <T> T await(Supplier<T> value, Predicate<T> done) {
        long end = System.currentTimeMillis() + 30_000;
        T current = value.get();
        while (!done.test(current) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            current = value.get();
        }
        return current;
    }
}
