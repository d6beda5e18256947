/*
 * Runs end to end against a live application on a random port. Admin calls go over HTTP with user
 * headers. End-user reads call the bulletin service directly, with a user placed in
 * UserInfoHolder. End-user lists come from an in-memory cache, so after publishing or withdrawing
 * each test refills it through the scheduler before checking what users see.
 */
package com.calnelor.monkeyking;

import com.calnelor.monkeyking.common.BulletinLevelEnum;
import com.calnelor.monkeyking.component.LocalCache;
import com.calnelor.monkeyking.domain.Bulletin;
import com.calnelor.monkeyking.dto.BulletinDetail;
import com.calnelor.monkeyking.repository.BulletinRepository;
import com.calnelor.monkeyking.scheduler.BulletinScheduler;
import com.calnelor.monkeyking.service.IMsgBulletinService;
import com.calnelor.tenant.security.core.context.UserInfoHolder;
import com.calnelor.tenant.security.web.HeaderUser;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Bulletins: the admin side through HTTP, the end-user side through the bulletin service as the
 * end-user controller calls it, after the scheduler's refill of the local cache.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BulletinTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private BulletinScheduler bulletinScheduler;
    @Autowired
    private IMsgBulletinService msgBulletinService;
    @Autowired
    private BulletinRepository bulletinRepository;

    /** tenant, company and app of their own per run, since the database outlives the tests */
    private final long tenant = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);
    /**
     * Appended to every subject, so filtering the admin list by bulletinSubject finds only this
     * test's bulletins.
     */
    private final String tag = "t" + tenant;

    /**
     * The signed-in user is held per thread; clearing it stops one test's user from leaking into
     * the next.
     */
    @AfterEach
    void signOut() {
        UserInfoHolder.clear();
    }

    @Test
    @SuppressWarnings("unchecked")
    void adminCreatesListsAndPublishesAndEndUsersSeeItUnderTheirKeys() {
        // A successful save answers with code 1 in the body.
        assertThat(save(null, 2, 2, String.valueOf(tenant), "0,1").getBody()).containsEntry("code", 1);
        save(null, 1, 3, String.valueOf(tenant + 1), "0");
        save(null, 0, 1, String.valueOf(tenant + 2), "1");

        // The list is newest first, so the last save is item 0 and the tenant-level bulletin is
        // item 2. The descriptions show the codes: type 0, 1, 2 are 新闻动态, 行业资讯, 公告通知; privilege 1,
        // 2, 3 are 应用, 租户, 公司; position 0 is 弹框 and 1 is 滚动栏.
        List<Map<String, Object>> items = list("");
        assertThat(items).extracting(m -> m.get("bulletinTypeDesc") + "/" + m.get("privilegeTypeDesc") + "/"
                + m.get("bulletinPositionDesc") + "/" + m.get("bulletinStatusDesc"))
                .containsExactly("新闻动态/应用/滚动栏/待发布", "行业资讯/公司/弹框/待发布", "公告通知/租户/弹框，滚动栏/待发布");
        assertThat(items.get(2).get("privilegeValues")).isEqualTo(List.of(Map.of("id", String.valueOf(tenant), "name", "n")));
        List<String> ids = items.stream().map(m -> (String) m.get("id")).toList();

        Map<String, Object> detail = data(call(HttpMethod.GET, "/bulletins/" + ids.get(0), null));
        // The detail returns the HTML content exactly as it was sent.
        assertThat(detail).containsEntry("bulletinContent", "<p>正文&nbsp;<b>" + tag + "</b></p>");

        // withdraw=false publishes, and each call answers true.
        ids.forEach(id -> assertThat((Boolean) data(call(HttpMethod.PUT, "/bulletin/" + id + "?withdraw=false", null))).isTrue());
        // The status, type, privilege type and priviegeValue filters leave only the tenant-level
        // bulletin, which now reads 已发布.
        assertThat(list("&bulletinStatus=1&bulletinType=2&privilegeType=2&priviegeValue=" + tenant))
                .extracting(m -> m.get("id") + "/" + m.get("bulletinStatusDesc")).containsExactly(ids.get(2) + "/已发布");

        // Publishing does not touch the end-user cache, so this refill must run before end users
        // can see anything.
        bulletinScheduler.loadBulltinCache();
        // This user matches all three rules: the tenant by tenant, the company by tenant+1 and the
        // app by tenant+2.
        List<BulletinDetail> seen = endUserList(tenant, tenant + 1, String.valueOf(tenant + 2));
        assertThat(seen).extracting(BulletinDetail::getId).containsAll(ids);
        BulletinDetail tenantOne = seen.stream().filter(b -> b.getId().equals(ids.get(2))).findFirst().get();
        // The summary drops the tags and turns &nbsp; into a plain space.
        assertThat(tenantOne.getBulletinContentSummary()).isEqualTo("正文 " + tag);
        assertThat(msgBulletinService.getBulletinDetail(Long.valueOf(ids.get(2))).getBulletinContent()).contains(tag);
        // A user whose tenant, company and app match none of the three values sees none of them.
        assertThat(endUserList(tenant + 3, tenant + 4, String.valueOf(tenant + 5)))
                .extracting(BulletinDetail::getId).doesNotContainAnyElementsOf(ids);
    }

    @Test
    @SuppressWarnings("unchecked")
    void liveBulletinIsNotEditedAndWithdrawHidesItAfterRefill() {
        save(null, 3, 2, String.valueOf(tenant), "0");
        String id = (String) list("").get(0).get("id");
        call(HttpMethod.PUT, "/bulletin/" + id + "?withdraw=false", null);

        // While the bulletin is published a save is refused, with status 500 and the reason in
        // message.
        ResponseEntity<Map> refused = save(Long.valueOf(id), 3, 2, String.valueOf(tenant), "1");
        assertThat(refused.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat((String) refused.getBody().get("message")).contains("发布中的公告不能修改");
        bulletinScheduler.loadBulltinCache();
        // Company 0 and app x match nothing, so only the tenant rule makes the bulletin visible.
        assertThat(endUserList(tenant, 0, "x")).extracting(BulletinDetail::getId).contains(id);

        // The withdrawal reaches end users only after the next refill; from then on the service
        // returns null for its detail.
        call(HttpMethod.PUT, "/bulletin/" + id + "?withdraw=true", null);
        bulletinScheduler.loadBulltinCache();
        assertThat(endUserList(tenant, 0, "x")).extracting(BulletinDetail::getId).doesNotContain(id);
        assertThat(msgBulletinService.getBulletinDetail(Long.valueOf(id))).isNull();

        // Read before the edit, to prove that an edit keeps both the creator and the creation
        // time.
        LocalDateTime created = bulletinRepository.findById(Long.valueOf(id)).get().getCreateTime();
        assertThat(save(Long.valueOf(id), 3, 2, String.valueOf(tenant), "1").getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(list("").get(0)).containsEntry("bulletinPosition", "1").containsEntry("bulletinStatusDesc", "待发布");
        // 11 is the x-user-id header that every admin call sends.
        assertThat(bulletinRepository.findById(Long.valueOf(id)).get())
                .returns(11L, Bulletin::getCreateUserId).returns(created, Bulletin::getCreateTime);
    }

    @Test
    void endUsersPageKeepsTheOrderOfTheSortCache() {
        // The sort-cache key is the app level, a dash and the app id; the tag serves as the app id
        // here.
        String key = BulletinLevelEnum.APP_LEVEL.getBulletinLevel() + "-" + tag;
        List<Long> ids = List.of(3L, 2L, 1L);
        ids.forEach(id -> {
            BulletinDetail bulletin = new BulletinDetail();
            bulletin.setId(String.valueOf(id));
            LocalCache.bulletinHashMap.put(id, bulletin);
        });
        // Seeded straight into the static caches, bypassing the database and the scheduler.
        LocalCache.bulletinSortMap.put(key, ids);
        try {
            // containsSubsequence allows other cached bulletins in between, but 3, 2, 1 must keep
            // the order of the sort list.
            assertThat(endUserList(tenant, 0, tag)).extracting(BulletinDetail::getId).containsSubsequence("3", "2", "1");
        } finally {
            // The caches are static and shared by all tests, so the fake entries are removed even
            // when the assertion fails.
            LocalCache.bulletinSortMap.remove(key);
            ids.forEach(LocalCache.bulletinHashMap::remove);
        }
    }

    /** what the end-user controller passes: page, the app ids of the request, the signed-in user */
    private List<BulletinDetail> endUserList(long tenantId, long companyId, String appId) {
        UserInfoHolder.put(new HeaderUser(21L, "bob", tenantId, List.of(new HeaderUser.Company(companyId))));
        return msgBulletinService.getBulletinList(PageRequest.of(0, 200, Sort.by("id").descending()), List.of(appId),
                UserInfoHolder.get()).getBulletins();
    }

    private ResponseEntity<Map> save(Long id, int type, int privilegeType, String privilegeValue, String position) {
        // A mutable HashMap, because Map.of is immutable and an edit must add the id.
        Map<String, Object> body = new HashMap<>(Map.of("bulletinType", type, "privilegeType", privilegeType,
                "privilegeValues", List.of(Map.of("id", privilegeValue, "name", "n")), "bulletinSubject", "公告" + tag,
                "bulletinContent", "<p>正文&nbsp;<b>" + tag + "</b></p>", "bulletinPosition", position));
        if (id != null) {
            body.put("id", id);
        }
        // The raw response is returned so a caller can inspect a refused save.
        return call(HttpMethod.POST, "/bulletin", body);
    }

    private List<Map<String, Object>> list(String filters) {
        // The subject filter keeps the list to this test's bulletins, and only the first 10 are
        // read.
        Map<String, Object> page = data(call(HttpMethod.GET, "/bulletins?page=1&size=10&bulletinSubject=" + tag + filters, null));
        return (List<Map<String, Object>>) page.get("bulletins");
    }

    private ResponseEntity<Map> call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("x-user-id", "11");
        headers.add("x-user-name", "alice");
        headers.add("x-tenant-id", String.valueOf(tenant));
        // Every path sits under the tenant's operation prefix. appId=1 is appended with ? or &,
        // depending on whether the path already has a query.
        String url = "/" + tenant + "/message/v2/mkm/operation" + path + (path.contains("?") ? "&" : "?") + "appId=1";
        return rest.exchange(url, method, new HttpEntity<>(body, headers), Map.class);
    }

    /**
     * Fails the test on any status other than 200, then unwraps the data field of the body.
     */
    @SuppressWarnings("unchecked")
    private static <T> T data(ResponseEntity<Map> answer) {
        assertThat(answer.getStatusCode()).isEqualTo(HttpStatus.OK);
        return (T) answer.getBody().get("data");
    }
}
