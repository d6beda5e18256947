/*
 * Tests the migration endpoints under /global/message, which move rows from old tables into
 * msg_send_record and msg_send_detail and log each move in msg_migration. Fixtures are inserted
 * with JdbcTemplate into message_info with receiver_relation and into the phoenix_message_N
 * shards. Results are read back through records, migrations and IMsgInboxService for what a user
 * sees. Every call signs in with the run's user as tenant, keeping each run's rows apart.
 */
package com.calnelor.monkeyking;

import com.calnelor.monkeyking.dto.InboxDetail;
import com.calnelor.monkeyking.service.IMsgInboxService;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Migration of the old inbox tables through HTTP. Each run takes a day of its own before the default
 * window (20 years back) and users of its own, since the database outlives the tests.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MigrationTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IMsgInboxService msgInboxService;

    private final long user = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);
    /**
     * A day between 1975 and about 27 years later, 10,000 days being the upper bound; the window
     * covers that day's first hour.
     */
    private final LocalDateTime start = LocalDateTime.of(1975, 1, 1, 0, 0).plusDays(ThreadLocalRandom.current().nextInt(10_000));
    /**
     * For example start 1990-05-03T00:00 gives end=1990-05-03T01:00, both in ISO form.
     */
    private final String window = "start=" + start + "&end=" + start.plusHours(1);

    @Test
    void towerNotificationMovesReceiversInsideTheWindowAndReRunsDoNotDouble() {
        long msg = messageInfo(start.plusMinutes(10), "<p>old&nbsp;<b>notice</b></p>");
        // One second past the window's end, so its receiver is not migrated.
        long outside = messageInfo(start.plusHours(1).plusSeconds(1), "late");
        // Three receivers: the user read msg at start + 20 min, user + 1 has msg unread, and the
        // user has outside unread; only the first two fall in the window, hence 2 records.
        jdbc.update("insert into receiver_relation(msg_id,receiver_id,tenant_id,app_id,status,read_time) values (?,?,77,3,1,?),(?,?,77,3,0,null),(?,?,77,3,0,null)",
                msg, user, start.plusMinutes(20), msg, user + 1, outside, user);

        assertThat(call(HttpMethod.POST, "v1/mkm/migration/tower-notification?" + window)).containsEntry("data", true);
        List<InboxDetail> inbox = msgInboxService.getInBoxList(PageRequest.of(0, 10), user, List.of("3"), null).getInBoxDetails();
        // Subject comes from the title, the summary has tags and &nbsp; stripped, and read status
        // 1 comes from the status column.
        assertThat(inbox).extracting(d -> d.getSubject() + "/" + d.getContentSummary() + "/" + d.getReadStatus())
                .containsExactly("t" + msg + "/old notice/1");
        assertThat(msgInboxService.getInBoxDetail(user, Long.valueOf(inbox.get(0).getId())).getContent()).contains("<b>notice</b>");
        assertThat(records()).isEqualTo(2);

        // Running the same window again adds nothing, since the migration log already holds these
        // rows.
        assertThat(call(HttpMethod.POST, "v1/mkm/migration/tower-notification?" + window)).containsEntry("data", true);
        assertThat(records()).isEqualTo(2);
        // Deleting by origin and window drops both the records and their log entries, so the next
        // run brings both back.
        call(HttpMethod.DELETE, "v2/mkm/migration/messages?origin=notification&" + window);
        assertThat(records()).isZero();
        assertThat(migrations("notification")).isZero();
        call(HttpMethod.POST, "v1/mkm/migration/tower-notification?" + window);
        assertThat(records()).isEqualTo(2);
    }

    @Test
    void phoenixMovesOneShardOrAllOfThem() {
        // Shard 3 has one row inside the window; shard 7 has one inside and one a second before
        // start.
        phoenix(3, start.plusMinutes(5), "12");
        phoenix(7, start.plusMinutes(6), "x");
        phoenix(7, start.minusSeconds(1), "1");

        assertThat(call(HttpMethod.POST, "v1/mkm/migration/phoenix?table=3&" + window)).containsEntry("data", true);
        // App id "20", creator 12 parsed from "12", updater 0 from the non-numeric "abc", url kept
        // as is.
        assertThat(jdbc.queryForList("select receiver_app_id, create_user_id, update_user_id, url from msg_send_record where receiver_user_id = ?", user))
                .containsExactly(Map.of("receiver_app_id", "20", "create_user_id", 12L, "update_user_id", 0L, "url", "u"));
        // Without table every shard is read: shard 7's in-window row is added, shard 3's is not
        // written twice, and the early row stays out.
        assertThat(call(HttpMethod.POST, "v1/mkm/migration/phoenix?" + window)).containsEntry("data", true);
        assertThat(records()).isEqualTo(2);
        assertThat(migrations("phoenix")).isEqualTo(2);
    }

    @Test
    void deletesTakeOriginAndWindow() {
        long early = messageInfo(start.plusMinutes(1), "a");
        long late = messageInfo(start.plusMinutes(50), "b");
        jdbc.update("insert into receiver_relation(msg_id,receiver_id,tenant_id,app_id,status) values (?,?,77,3,0),(?,?,77,3,0)", early, user, late, user);
        // Shard 0 gets a row at the same minute as early, so the notification delete below can be
        // shown to leave phoenix rows alone.
        phoenix(0, start.plusMinutes(1), "1");
        call(HttpMethod.POST, "v1/mkm/migration/tower-notification?" + window);
        call(HttpMethod.POST, "v1/mkm/migration/phoenix?table=0&" + window);
        // early, late and the shard-0 row.
        assertThat(records()).isEqualTo(3);

        // The window ends at start + 1 min, where early was created, so only early's record and
        // log entry go; late and the phoenix row stay.
        call(HttpMethod.DELETE, "v1/mkm/migration/messages?origin=notification&start=" + start + "&end=" + start.plusMinutes(1));
        assertThat(records()).isEqualTo(2);
        assertThat(migrations("notification")).isEqualTo(1);
        assertThat(migrations("phoenix")).isEqualTo(1);

        // Clears the log entries only; the migrated records stay.
        call(HttpMethod.DELETE, "v1/mkm/migration/histories?origin=notification&" + window);
        assertThat(migrations("notification")).isZero();
        assertThat(records()).isEqualTo(2);
    }

    @Test
    void produceBulletinWritesThatManyForTheSignedInTenant() {
        // amount=2 writes two bulletins for the tenant in the header, created by user 11.
        assertThat(call(HttpMethod.GET, "v2/mkm/migration/produce-bulletin?amount=2")).containsEntry("code", 1);
        assertThat(jdbc.queryForList("select bulletin_subject, create_user_id from bulletin where tenant_id = ?", user))
                .containsExactly(Map.of("bulletin_subject", "测试公告标题", "create_user_id", 11L),
                        Map.of("bulletin_subject", "测试公告标题", "create_user_id", 11L));
    }

    private long messageInfo(LocalDateTime created, String content) {
        // A random positive id, so rows left by earlier runs in the same database do not collide.
        long id = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
        jdbc.update("insert into message_info(id,sender_id,title,content,type,create_time) values (?,5,?,?,0,?)", id, "t" + id, content, created);
        return id;
    }

    private void phoenix(int table, LocalDateTime created, String creator) {
        // The table name is built from the shard number; every shard row gets message_id 1, group
        // 77, url 'u' and updater 'abc'.
        jdbc.update("insert into phoenix_message_" + table + "(message_id,group_id,user_id,message_title,message_content,message_type,"
                + "message_url,status,create_user_id,update_user_id,create_time) values (1,77,?,'p','c',0,'u',0,?,'abc',?)", user, creator, created);
    }

    private long records() {
        // Counts only records that have a detail, for both user and user + 1.
        return jdbc.queryForObject("select count(*) from msg_send_record r join msg_send_detail d on d.id = r.id"
                + " where r.receiver_user_id in (?,?)", Long.class, user, user + 1);
    }

    private long migrations(String origin) {
        // between is inclusive, so rows at start and at start + 1 h both count.
        return jdbc.queryForObject("select count(*) from msg_migration where origin = ? and source_created_time between ? and ?",
                Long.class, origin, start, start.plusHours(1));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(HttpMethod method, String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", "11");
        headers.add("x-user-name", "alice");
        headers.add("x-tenant-id", String.valueOf(user));
        // The entity carries only the headers and no body; any answer other than 200 fails the
        // test.
        ResponseEntity<Map> answer = rest.exchange("/global/message/" + path, method, new HttpEntity<>(headers), Map.class);
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
        return answer.getBody();
    }
}
