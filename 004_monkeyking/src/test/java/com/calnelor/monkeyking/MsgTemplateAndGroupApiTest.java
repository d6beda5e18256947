/*
 * Tests the template, group, group-item and dictionary endpoints over HTTP against a random-port
 * server, with StubServersApplication started once in this JVM and registered as the user-center
 * address, so group app names can be resolved. Every request goes through call, which adds the
 * tenant path prefix, appends appId=1 and sends user 11's headers. data requires HTTP 200 and
 * unwraps the data field, and first requires a list query to match exactly one row. Codes carry
 * the run suffix so each query sees only this run's rows. Service errors come back as HTTP 500
 * whose message names the exception.
 */
package com.calnelor.monkeyking;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import stubs.StubServersApplication;

/**
 * Templates, groups and group items, with the user-centre stand-in started in this JVM
 * on a free port (its app 1 is "消息中心", app 99 is unknown to it).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@SuppressWarnings({"unchecked", "rawtypes"})
class MsgTemplateAndGroupApiTest {

    // Create posts to the bare path; list, fetch, enable and delete use the same path plus "s".
    private static final String M = "/message/template", G = "/message/group";

    private static ConfigurableApplicationContext stubs;

    @Autowired
    private TestRestTemplate rest;

    /** codes and names of their own per run, since the database outlives the tests */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @DynamicPropertySource
    static void userCentre(DynamicPropertyRegistry registry) {
        if (stubs == null) {
            // the program's classpath would drag its database and broker into the stand-ins' context,
            // and its config/application.yml would set the port: both are overridden on the command line
            stubs = new SpringApplicationBuilder(StubServersApplication.class).run("--server.port=0",
                    "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration,"
                            + "org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration,"
                            + "org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration");
        }
        // The supplier is evaluated lazily, after the stub application has started and bound its
        // port.
        registry.add("spring.cloud.discovery.client.simple.instances.user-center[0].uri",
                () -> "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port"));
    }

    // Saves, lists, edits, disables and deletes one template, checking each step through the API.
    @Test
    void templatesAreSavedListedEditedEnabledAndDeleted() {
        assertThat(call(HttpMethod.POST, M, template(null, "T" + run, "模版" + run)).getBody()).containsEntry("code", 1);
        // Listing pages start at 0 here.
        Map<String, Object> first = first(M + "s?code=T" + run + "&enabled=true&page=0&size=5");
        assertThat(first).containsEntry("name", "模版" + run).containsEntry("content", "你好")
                .containsEntry("createdUser", "alice");
        String id = (String) first.get("id");

        // Posting again with the id updates that template; the GET below proves the subject
        // changed.
        Map<String, Object> edited = template(id, "T" + run, "模版" + run);
        edited.put("subject", "新主题");
        call(HttpMethod.POST, M, edited);
        call(HttpMethod.PUT, M + "s/" + id + "/enabled/false", null);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, M + "s/" + id, null)))
                .containsEntry("subject", "新主题").containsEntry("enabled", false);

        assertThat(call(HttpMethod.DELETE, M + "s/" + id, null).getStatusCode()).isEqualTo(HttpStatus.OK);
        ResponseEntity<Map> gone = call(HttpMethod.GET, M + "s/" + id, null);
        // A deleted id is answered with 500, not 404; the message names NoDataFoundException and
        // the id.
        assertThat(gone.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat((String) gone.getBody().get("message")).contains("NoDataFoundException", id);
    }

    @Test
    void groupsAreSavedWithTheirAppNameListedEnabledAndDeleted() {
        call(HttpMethod.POST, G, group("G" + run, 1));
        Map<String, Object> first = first(G + "s?app=1&code=G" + run + "&page=0&size=5");
        // appName is resolved from the user-center stub, and a group without items has an empty
        // sendChannelNames string.
        assertThat(first).containsEntry("name", "组G" + run).containsEntry("appName", "消息中心")
                .containsEntry("sendChannelNames", "");
        String id = (String) first.get("id");

        call(HttpMethod.PUT, G + "s/" + id + "/enabled/false", null);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, G + "s/" + id, null))).containsEntry("enabled", false);

        assertThat(call(HttpMethod.DELETE, G + "s/" + id, null).getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(call(HttpMethod.GET, G + "s/" + id, null).getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @Test
    void anAppUnknownToTheUserCentreLeavesTheAppNameEmpty() {
        // Saving still succeeds when the user centre does not know app 99; only appName stays
        // null.
        assertThat(call(HttpMethod.POST, G, group("U" + run, 99)).getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(first(G + "s?code=U" + run)).containsEntry("app", 99).containsEntry("appName", null);
    }

    @Test
    void groupItemsAreSavedListedEnabledAndDeletedAndRebuildTheGroupsChannelNames() {
        // Channels 81 and 82 are ensured in the dictionary, and their names are returned whether
        // just added or already present.
        Map<Integer, String> channels = sendChannels(81, 82);
        call(HttpMethod.POST, M, template(null, "I" + run, "明细模版" + run));
        call(HttpMethod.POST, G, group("I" + run, 1));
        String groupId = (String) first(G + "s?code=I" + run).get("id");

        assertThat(call(HttpMethod.POST, G + "/item", item(groupId, 81, "I" + run)).getBody()).containsEntry("code", 1);
        call(HttpMethod.POST, G + "/item", item(groupId, 82, "I" + run));
        // Item names are joined with a comma in save order, 81 then 82.
        assertThat(first(G + "s?code=I" + run)).containsEntry("sendChannelNames", channels.get(81) + "," + channels.get(82));

        Map<String, Object> page = data(call(HttpMethod.GET, G + "/items?msgGroupId=" + groupId + "&enabled=true", null));
        assertThat(page).containsEntry("total", 2);
        // sendChannelCode arrives as Integer, so it is compared with Integer 81.
        Map<String, Object> sms = ((List<Map<String, Object>>) page.get("content")).stream()
                .filter(m -> m.get("sendChannelCode").equals(81)).findFirst().orElseThrow();
        assertThat(sms).containsEntry("sendChannelName", channels.get(81)).containsEntry("msgTemplateName", "明细模版" + run);
        String id = (String) sms.get("id");

        call(HttpMethod.PUT, G + "/items/" + id + "/enabled/false", null);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, G + "/items/" + id, null))).containsEntry("enabled", false);

        assertThat(call(HttpMethod.DELETE, G + "/items/" + id, null).getStatusCode()).isEqualTo(HttpStatus.OK);
        // Deleting item 81 rebuilds the group's names to 82's alone.
        assertThat(first(G + "s?code=I" + run)).containsEntry("sendChannelNames", channels.get(82));
        assertThat(call(HttpMethod.GET, G + "/items/" + id, null).getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @Test
    void duplicateCodesAndNamesAreRefused() {
        call(HttpMethod.POST, M, template(null, "D" + run, "重复" + run));
        assertDuplicate(call(HttpMethod.POST, M, template(null, "D" + run, "另一个" + run)), "代码:[D" + run);
        assertDuplicate(call(HttpMethod.POST, M, template(null, "E" + run, "重复" + run)), "名称:[重复" + run);

        call(HttpMethod.POST, G, group("D" + run, 1));
        assertDuplicate(call(HttpMethod.POST, G, group("D" + run, 1)), "代码:[D" + run);
        // group() names a group "组" plus its code, so the name is overwritten to reuse the first
        // group's name.
        Map<String, Object> sameName = group("E" + run, 1);
        sameName.put("name", "组D" + run);
        assertDuplicate(call(HttpMethod.POST, G, sameName), "名称:[组D" + run);
    }

    private static void assertDuplicate(ResponseEntity<Map> answer, String detail) {
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        // The message must name DuplicationException and the clashing field's bracketed detail.
        assertThat((String) answer.getBody().get("message")).contains("DuplicationException", detail);
    }

    /** the send-channel dictionary names of these codes, each added when missing */
    private Map<Integer, String> sendChannels(int... codes) {
        // Each code is posted every run, and the answer is ignored, so an item already present
        // does not stop the test.
        for (int code : codes) {
            call(HttpMethod.POST, "/dictionary/item", new HashMap<>(Map.of("dictCode", "sendChannel", "dictName", "发送通道",
                    "dictItemCode", code, "dictItemName", "通道" + code, "enabled", true)));
        }
        List<Map<String, Object>> all = data(call(HttpMethod.GET, "/dictionary/items/all?dictCode=sendChannel", null));
        // Collectors.toMap throws on duplicate keys, so each dictItemCode must appear once under
        // sendChannel.
        return all.stream().collect(Collectors.toMap(m -> (Integer) m.get("dictItemCode"), m -> (String) m.get("dictItemName")));
    }

    private static Map<String, Object> template(String id, String code, String name) {
        // The body is mutable so edits can add fields; the id is put in only when updating.
        Map<String, Object> template = new HashMap<>(Map.of("app", 1, "code", code, "name", name, "content", "你好", "enabled", true));
        if (id != null) {
            template.put("id", id);
        }
        return template;
    }

    private static Map<String, Object> group(String code, long app) {
        return new HashMap<>(Map.of("code", code, "name", "组" + code, "app", app, "enabled", true));
    }

    private static Map<String, Object> item(String groupId, int channel, String templateCode) {
        return new HashMap<>(Map.of("msgGroupId", groupId, "sendChannelCode", channel, "msgTemplateCode", templateCode, "enabled", true));
    }

    private Map<String, Object> first(String listPath) {
        Map<String, Object> page = data(call(HttpMethod.GET, listPath, null));
        // Exactly one hit, which the run-specific code guarantees when the save worked.
        assertThat(page).containsEntry("total", 1);
        return ((List<Map<String, Object>>) page.get("content")).get(0);
    }

    private ResponseEntity<Map> call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", "11");
        headers.add("x-user-name", "alice");
        headers.add("x-tenant-id", "7");
        // appId is joined with & or ? depending on whether the path already has a query.
        String url = "/7/message/v1/mkm" + path + (path.contains("?") ? "&" : "?") + "appId=1";
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    // Requires HTTP 200, then casts data to whatever type the caller expects.
    private static <T> T data(ResponseEntity<Map> answer) {
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
        return (T) answer.getBody().get("data");
    }
}
