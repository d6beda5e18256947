/*
 * Exercises the data dictionary item HTTP API end to end against the server running on a random
 * port, through TestRestTemplate. Every request goes through call, which adds the user and tenant
 * headers and the appId query parameter. The data helper insists on a 200 and unwraps the "data"
 * field of the answer. The first test walks one item through create, search, edit, disable and
 * delete, and the second checks the failure answers for unknown ids and duplicate codes.
 */
package com.calnelor.monkeyking;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataDictItemApiTest {

    /**
     * The 7 in the path is the same value call sends as x-tenant-id.
     */
    private static final String BASE = "/7/message/v1/mkm/dictionary";

    @Autowired
    private TestRestTemplate rest;

    /** a dictionary code of its own per run, since the database outlives the tests */
    private final String dictCode = "t" + UUID.randomUUID().toString().substring(0, 8);

    @Test
    @SuppressWarnings("unchecked")
    void itemsAreSavedListedEditedEnabledAndDeleted() {
        // No id in the body, so this creates an item; an envelope code of 1 is what the test takes
        // as success.
        assertThat(call(HttpMethod.POST, "/item", item(null, 1, "消息一")).getBody()).containsEntry("code", 1);
        call(HttpMethod.POST, "/item", item(null, 2, "通知二"));

        // Only the first item's name contains the filter text 消息, so one match is expected. The
        // created-by fields are expected to come from the x-user-id and x-user-name headers.
        Map<String, Object> page = data(call(HttpMethod.GET, "/items?dictCode=" + dictCode + "&dictItemName=消息&enabled=true&page=0&size=5", null));
        assertThat(page).containsEntry("total", 1);
        Map<String, Object> first = ((List<Map<String, Object>>) page.get("content")).get(0);
        assertThat(first).containsEntry("dictItemName", "消息一").containsEntry("createdUserId", "11")
                .containsEntry("createdUser", "alice");
        String id = (String) first.get("id");

        List<Map<String, Object>> all = data(call(HttpMethod.GET, "/items/all?dictCode=" + dictCode, null));
        assertThat(all).extracting(m -> m.get("dictItemCode")).containsExactlyInAnyOrder(1, 2);

        // Posting again with the id edits the same item instead of adding a third one.
        call(HttpMethod.POST, "/item", item(id, 1, "消息改"));
        call(HttpMethod.PUT, "/items/" + id + "/enabled/false", null);
        Map<String, Object> edited = data(call(HttpMethod.GET, "/items/" + id, null));
        assertThat(edited).containsEntry("dictItemName", "消息改").containsEntry("enabled", false);

        assertThat(call(HttpMethod.DELETE, "/items/" + id, null).getStatusCode()).isEqualTo(HttpStatus.OK);
        // After deletion the lookup fails with a 500, the same answer as for an id that never
        // existed.
        assertThat(call(HttpMethod.GET, "/items/" + id, null).getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @Test
    void unknownIdsAndDuplicateCodesAreRefused() {
        ResponseEntity<Map> unknown = call(HttpMethod.GET, "/items/42", null);
        assertThat(unknown.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        // The error message is expected to carry the exception's name and the missing id.
        assertThat((String) unknown.getBody().get("message")).contains("NoDataFoundException", "[42]不存在");
        assertThat(call(HttpMethod.DELETE, "/items/42", null).getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);

        call(HttpMethod.POST, "/item", item(null, 1, "一"));
        // Same dictCode and dictItemCode 1 as the line before, so the save is refused and the
        // message names the dictionary code.
        ResponseEntity<Map> duplicate = call(HttpMethod.POST, "/item", item(null, 1, "重复"));
        assertThat(duplicate.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat((String) duplicate.getBody().get("message")).contains("DuplicationException", dictCode);
    }

    private Map<String, Object> item(String id, int code, String name) {
        // Map.of is immutable, so its entries are copied into a HashMap before the optional id is
        // put.
        Map<String, Object> item = new java.util.HashMap<>(Map.of("dictCode", dictCode, "dictName", "测试",
                "dictItemCode", code, "dictItemName", name, "enabled", true));
        if (id != null) {
            item.put("id", id);
        }
        return item;
    }

    private ResponseEntity<Map> call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", "11");
        headers.add("x-user-name", "alice");
        headers.add("x-tenant-id", "7");
        // Appends appId=1 with & when the path already has a query and with ? otherwise, so
        // "/items/all?dictCode=…" gets "&appId=1" and "/items/42" gets "?appId=1".
        String url = BASE + path + (path.contains("?") ? "&" : "?") + "appId=1";
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(ResponseEntity<Map> answer) {
        // A failing answer stops the test here, so callers only ever see the payload of a 200.
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
        return (T) answer.getBody().get("data");
    }
}
