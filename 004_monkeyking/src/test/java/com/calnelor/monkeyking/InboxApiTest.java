/*
 * Drives the version 1 and 2 inbox endpoints, the operator's message list and detail, and the end
 * users' bulletin list over HTTP. Messages are written straight through
 * InboxMsgListener.saveSendRecord instead of through the API. write stores one record plus its
 * detail and returns the shared id. v2 and call build the URL under the user's path and send user,
 * name and tenant headers for the chosen user, and data asserts 200 and unwraps the payload. The
 * random user and its neighbour other act as separate tenants, so each test sees only this run's
 * rows.
 */
package com.calnelor.monkeyking;

import com.calnelor.monkeyking.domain.MsgSendDetail;
import com.calnelor.monkeyking.domain.MsgSendRecord;
import com.calnelor.monkeyking.rabbitmq.InboxMsgListener;
import com.calnelor.monkeyking.repository.MsgSendRecordRepository;
import com.calnelor.monkeyking.repository.NewMsgExtendsRepository;
import com.calnelor.monkeyking.scheduler.BulletinScheduler;
import com.calnelor.monkeyking.utils.id.IdGenerator;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Inbox v2 and v1, message management and the end users' bulletin list
 * through HTTP. Messages are written the way the listeners write them (saveSendRecord).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@SuppressWarnings({"unchecked", "rawtypes"})
class InboxApiTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private InboxMsgListener inboxMsgListener;
    @Autowired
    private MsgSendRecordRepository msgSendRecordRepository;
    @Autowired
    private NewMsgExtendsRepository newMsgExtendsRepository;
    @Autowired
    private BulletinScheduler bulletinScheduler;

    /** users (also the tenant) of their own per run, since the database outlives the tests */
    private final long user = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000), other = user + 1;
    // Used as serial number and inside group names, so operator searches match only rows of this
    // run.
    private final String tag = "t" + user;

    @Test
    void v2CountsListsReadsAndDeletesOnlyTheUsersOwnMessages() {
        // a, b and c are the user's unread channel-0 messages and o belongs to other; the
        // channel-1 message written next is expected in no inbox count.
        long a = write(user, "20", 0, 1), b = write(user, "20", 0, 1), c = write(user, "30", 0, 1), o = write(other, "20", 0, 1);
        write(user, "20", 1, 1);
        List<String> twoApps = List.of("20", "30");
        // The repository queries are checked directly first: with apps 20 and 30 the first two
        // each give two rows, and the third's first column is 3, the number of a, b and c.
        assertThat(msgSendRecordRepository.findRecords(user, twoApps, 0, 0L)).hasSize(2);
        assertThat(msgSendRecordRepository.findNewMsgCount(user, twoApps, 0, 0L)).hasSize(2);
        assertThat(((Object[]) newMsgExtendsRepository.findNewMsgCount(user, twoApps, 0, 0L).get(0))[0]).asString().isEqualTo("3");
        // App 20 alone has 2 unread with b the newest; app 40 in the list adds nothing; without
        // appIds all three count and c is newest.
        assertNew("&appIds=20", 0, 2, b);
        assertNew("&appIds=30,40", 0, 1, c);
        assertNew("", 0, 3, c);
        // With lastMsgId at the newest id the unread count stays 3 while the returned lastMsgId is
        // 0, so the count does not depend on lastMsgId.
        assertNew("", c, 3, 0);

        Map<String, Object> page = v2(HttpMethod.GET, "/inboxes?page=1&size=10&readStatus=0&appIds=20", null, user);
        assertThat(page).containsEntry("total", 2);
        // Newest first: b was written after a.
        assertThat((List<Map<String, Object>>) page.get("inBoxDetails")).extracting(m -> m.get("id")).containsExactly(id(b), id(a));
        assertThat((Map<String, Object>) v2(HttpMethod.GET, "/inboxes/" + a, null, user)).containsEntry("content", "<p>正文" + a + "</p>");

        // o belongs to other, so only a is marked read: app 20's unread count drops to 1 and o
        // keeps read status 0.
        v2(HttpMethod.POST, "/inboxes/read-status?readStatus=1", List.of(a, o), user);
        assertNew("&appIds=20", 0, 1, b);
        assertThat(msgSendRecordRepository.findById(o).get().getReadStatus()).isZero();
        v2(HttpMethod.POST, "/inboxes/read-status?readStatus=0", List.of(a), user);
        assertNew("&appIds=20", 0, 2, b);

        // Deletion likewise ignores other users' ids: a is gone and o remains.
        v2(HttpMethod.POST, "/inboxes", List.of(a, o), user);
        assertNew("", 0, 2, c);
        assertThat(msgSendRecordRepository.findById(a)).isEmpty();
        assertThat(msgSendRecordRepository.findById(o)).isPresent();
        // call is used instead of v2 because v2 would fail the test on the expected 500.
        assertThat(call(HttpMethod.GET, "/" + user + "/message/v2/mkm/inboxes/" + a + "?appId=1", null, user).getStatusCode())
                .isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @Test
    void v1PollsListsReadsShowsAndDeletes() {
        // b goes to app "0", which the app-20 poll and list below are expected to include; the
        // app-30 message is left out of both.
        long a = write(user, "20", 0, 1), b = write(user, "0", 0, 1);
        write(user, "30", 0, 1);
        String v1 = "/" + user + "/message/v1/mkm";
        // True because b, newer than a, is in scope; false once lastMsgId is b itself.
        assertThat((Boolean) data(call(HttpMethod.GET, v1 + "/new-inbox?appId=20&lastMsgId=" + a, null, user))).isTrue();
        assertThat((Boolean) data(call(HttpMethod.GET, v1 + "/new-inbox?appId=20&lastMsgId=" + b, null, user))).isFalse();

        Map<String, Object> page = data(call(HttpMethod.GET, v1 + "/inboxes?appId=20&page=1&size=10", null, user));
        // maxMsgId is the newest id in scope and messages come newest first, which puts a at index
        // 1.
        assertThat(page).containsEntry("total", 2).containsEntry("unreadCount", 2).containsEntry("maxMsgId", id(b));
        assertThat(((List<Map<String, Object>>) page.get("messages")).get(1)).containsEntry("content", "<p>正文" + a + "</p>");

        // The answer is the number of rows changed, here 1.
        assertThat((Integer) data(call(HttpMethod.PUT, v1 + "/inboxes/" + a + "/read-status", null, user))).isEqualTo(1);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, v1 + "/inboxes/" + a, null, user))).containsEntry("status", 1);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, v1 + "/inboxes?appId=20&page=1&size=10", null, user)))
                .containsEntry("unreadCount", 1);

        // Ids go comma-separated in the path, and the answer counts both deletions.
        assertThat((Integer) data(call(HttpMethod.DELETE, v1 + "/inboxes/" + a + "," + b + "?appId=20", null, user))).isEqualTo(2);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, v1 + "/inboxes?appId=20&page=1&size=10", null, user)))
                .containsEntry("total", 0).containsEntry("unreadCount", 0);
    }

    @Test
    void managementListFiltersAndDetail() {
        // inbox is the user's successful channel-0 delivery; sms goes to other on channel 1 with
        // send status 0, so write gives its detail the error text.
        long inbox = write(user, "20", 0, 1), sms = write(other, "30", 1, 0);
        String all = "/messages?appId=1&page=1&size=10&serialNo=" + tag;
        // Both rows carry the run's tag as serial number, so this filter alone gives 2.
        assertThat(total(all)).isEqualTo(2);
        // Every filter here matches sms and none matches inbox.
        assertThat(total(all + "&sendChannel=1&sendStatus=0&receiver=u" + other + "&receiverUserId=" + other + "&receiverAppid=30")).isEqualTo(1);
        // The stored group name is 消息组 plus the tag, so this shorter value is expected to match as
        // a part of it.
        assertThat(total(all + "&msgType=1&msgGroupName=组" + tag + "&sendChannel=0")).isEqualTo(1);
        // A start time one minute ahead excludes everything just written.
        assertThat(total(all + "&startTime=" + (System.currentTimeMillis() + 60_000))).isZero();

        Map<String, Object> detail = data(call(HttpMethod.GET, "/" + user + "/message/v2/mkm/operation/messages/" + sms + "?appId=1", null, user));
        assertThat(detail).containsEntry("errorMsg", "用户不存在手机号码").containsEntry("msgContent", "<p>正文" + sms + "</p>");
        // An id 7 above a real one is not expected to exist; only the error message is checked, so
        // call is used directly.
        ResponseEntity<Map> unknown = call(HttpMethod.GET, "/" + user + "/message/v2/mkm/operation/messages/" + (inbox + 7) + "?appId=1", null, user);
        assertThat((String) unknown.getBody().get("message")).contains("NoDataFoundException");
    }

    @Test
    void endUsersSeeAPublishedTenantBulletinAfterTheRefill() {
        String admin = "/" + user + "/message/v2/mkm/operation";
        // Bulletin type 2 with privilege type 2 and the user's id as the only privilege value; the
        // test expects it to reach only that tenant.
        call(HttpMethod.POST, admin + "/bulletin?appId=1", Map.of("bulletinType", 2, "privilegeType", 2,
                "privilegeValues", List.of(Map.of("id", String.valueOf(user), "name", "n")), "bulletinSubject", "公告" + tag,
                "bulletinContent", "<p>正文" + tag + "</p>", "bulletinPosition", "0"), user);
        Map<String, Object> listed = data(call(HttpMethod.GET, admin + "/bulletins?appId=1&page=1&size=10&bulletinSubject=" + tag, null, user));
        String id = (String) ((List<Map<String, Object>>) listed.get("bulletins")).get(0).get("id");
        // withdraw=false publishes the bulletin.
        call(HttpMethod.PUT, admin + "/bulletin/" + id + "?appId=1&withdraw=false", null, user);
        // The end users' list is expected to show the bulletin only after this refresh, so the
        // scheduler method is called directly instead of waited for.
        bulletinScheduler.loadBulltinCache();

        // size=200 leaves room for bulletins left by earlier runs in the same database.
        String list = "/" + user + "/message/v2/mkm/bulletins?appId=1&page=1&size=200";
        Map<String, Object> seen = data(call(HttpMethod.GET, list, null, user));
        assertThat((List<Map<String, Object>>) seen.get("bulletins")).extracting(m -> m.get("id") + "/" + m.get("bulletinSubject"))
                .contains(id + "/公告" + tag);
        // Same URL but with other's headers, which means other's tenant, so the bulletin must not
        // appear.
        Map<String, Object> otherTenant = data(call(HttpMethod.GET, list, null, other));
        assertThat((List<Map<String, Object>>) otherTenant.get("bulletins")).extracting(m -> m.get("id")).doesNotContain(id);
        assertThat((Map<String, Object>) data(call(HttpMethod.GET, "/" + user + "/message/v2/mkm/bulletins/" + id + "?appId=1", null, user)))
                .containsEntry("bulletinContent", "<p>正文" + tag + "</p>");
    }

    /** one record and its detail, as a listener saves them; a failed send carries the SMS error */
    private long write(long userId, String app, int channel, int sendStatus) {
        // The record and its detail share this id, which is also returned to the caller.
        long id = IdGenerator.generateSnowFlakeId();
        LocalDateTime now = LocalDateTime.now();
        MsgSendRecord record = new MsgSendRecord();
        record.setId(id);
        record.setReceiverUserId(userId);
        // Tenant equals the user id, matching the tenant header call sends for that user.
        record.setReceiverTenantId(userId);
        record.setReceiver("u" + userId);
        record.setReceiverAppId(app);
        record.setSendChannel(channel);
        record.setSendStatus(sendStatus);
        record.setReadStatus(0);
        record.setMsgType(1);
        record.setSerialNo(tag);
        record.setMsgGroupName("消息组" + tag);
        record.setMsgSubject("主题" + id);
        record.setCreateTime(now);
        record.setUpdateTime(now);
        MsgSendDetail detail = new MsgSendDetail();
        detail.setId(id);
        detail.setMsgContent("<p>正文" + id + "</p>");
        // Only a send status other than 1 gets the error text; status 1 stores an empty one.
        detail.setErrMsg(sendStatus == 1 ? "" : "用户不存在手机号码");
        inboxMsgListener.saveSendRecord(List.of(detail), List.of(record));
        return id;
    }

    private void assertNew(String appIds, long lastMsgId, int unread, long newest) {
        Map<String, Object> answer = v2(HttpMethod.GET, "/new-inbox?lastMsgId=" + lastMsgId + appIds, null, user);
        // Ids are compared as strings, the form id(...) produces.
        assertThat(answer).containsEntry("unreadCount", unread).containsEntry("lastMsgId", id(newest));
    }

    private long total(String query) {
        return ((Number) ((Map<String, Object>) data(call(HttpMethod.GET, "/" + user + "/message/v2/mkm/operation" + query, null, user))).get("total")).longValue();
    }

    private <T> T v2(HttpMethod method, String path, Object body, long userId) {
        // The path is always under this.user; userId only chooses the headers.
        return data(call(method, "/" + user + "/message/v2/mkm" + path + (path.contains("?") ? "&" : "?") + "appId=1", body, userId));
    }

    private ResponseEntity<Map> call(HttpMethod method, String url, Object body, long userId) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", String.valueOf(userId));
        headers.add("x-user-name", "u" + userId);
        headers.add("x-tenant-id", String.valueOf(userId));
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    private static String id(long id) {
        return String.valueOf(id);
    }

    private static <T> T data(ResponseEntity<Map> answer) {
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
        return (T) answer.getBody().get("data");
    }
}
