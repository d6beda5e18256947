/*
 * Checks each bill endpoint by posting JSON and reading back what the bill service reports it
 * received, under result.operation and result.received. Searches must arrive with their filter
 * groups split between groups and childGroups, with user role 1 and source open. Lookups and
 * operations must arrive unchanged under the expected remote operation name. Confirmation must
 * carry the session user taken from the request headers.
 */
package com.calnelor.phoenix.seller.openapi;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The bill endpoints through the program and the bill-service stand-in, which echoes what it
 * received under result.received.
 */
class BillApiTest extends OpenApiTestBase {

    /**
     * Five groups: those whose first filter has index 0 should stay in groups (billNo, amount),
     * those with index 1 or 2 should move to childGroups, and the empty group should vanish. The
     * index-1 group should yield only the name itemName.
     */
    private static final String GROUPS = "{\"pageNo\":2,\"userInfo\":{\"userId\":5},\"groups\":["
            + "[{\"fieldGroupIndex\":0,\"fieldName\":\"billNo\",\"value\":\"B1\"}],"
            + "[{\"fieldGroupIndex\":1,\"fieldName\":\"itemName,itemCode\"},{\"fieldGroupIndex\":1,\"fieldName\":\"x\"}],"
            + "[],[{\"fieldGroupIndex\":2,\"fieldName\":\"taxRate\"}],[{\"fieldGroupIndex\":0,\"fieldName\":\"amount\"}]]}";

    /** Groups split by the first filter's index, source OPEN, role AR set by the service, rest passed on. */
    @Test
    void searchesSplitGroupsAndSearchAsAr() throws Exception {
        // The same body and expectations apply to all four searches.
        for (String path : new String[]{"/getBillList", "/getBillListByDetail", "/getBillListWithCombCondition",
                "/getBillListByDetailWithCombCondition"}) {
            post(path, GROUPS)
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.result.operation").value(path.substring(1)))
                    .andExpect(jsonPath("$.result.received.userRole").value("1"))
                    .andExpect(jsonPath("$.result.received.requestSource").value("open"))
                    .andExpect(jsonPath("$.result.received.pageNo").value(2))
                    .andExpect(jsonPath("$.result.received.userInfo.userId").value(5))
                    .andExpect(jsonPath("$.result.received.groups[*][*].fieldName", contains("billNo", "amount")))
                    .andExpect(jsonPath("$.result.received.childGroups[*][*].fieldName", contains("itemName", "taxRate")));
        }
        // An empty body must still produce empty lists, not missing ones.
        post("/getBillList", "{}")
                .andExpect(jsonPath("$.result.received.groups", empty()))
                .andExpect(jsonPath("$.result.received.childGroups", empty()));
    }

    /** The lookups are passed on as they came. */
    @Test
    void lookupsPassTheRequestOn() throws Exception {
        for (String path : new String[]{"/queryTargetBillNo", "/queryDeletedItemsByBillId", "/querySourceDeletedItemsByNewBillId"}) {
            post(path, "{\"billId\":42,\"billNos\":[\"B1\"]}")
                    .andExpect(jsonPath("$.result.operation").value(path.substring(1)))
                    .andExpect(jsonPath("$.result.received.billId").value(42))
                    .andExpect(jsonPath("$.result.received.billNos[0]").value("B1"));
        }
    }

    /** Each operation reaches its bill-service operation with the body it was given. */
    @Test
    void operationsReachTheBillService() throws Exception {
        // Each pair is the exposed path and the bill-service operation it must reach; the title
        // and company paths map to updateBillTtitle and updateBillCompany.
        String[][] calls = {{"/abandonBillByParam", "abandonBillByParam"}, {"/preCheckInvalidateBizOrders", "preCheckInvalidateBizOrders"},
                {"/updateBillOperator", "updateBillOperator"}, {"/updateBillTitle", "updateBillTtitle"},
                {"/updateBillCompanyName", "updateBillCompany"}, {"/auditPointResultInfo", "auditPointResultInfo"},
                {"/synchAuditPointLog", "synchAuditPointLog"}, {"/auditResult", "auditResult"},
                {"/sapLockResult", "sapLockResult"}, {"/openBillMatchInvoiceFunction", "openBillMatchInvoiceFunction"}};
        for (String[] call : calls) {
            // One body fits every operation because the check is only that the fields come
            // through, not what they mean to the operation.
            post(call[0], "{\"salesBillNos\":[\"S1\"],\"flag\":true}")
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.result.operation").value(call[1]))
                    .andExpect(jsonPath("$.result.received.salesBillNos[0]").value("S1"))
                    .andExpect(jsonPath("$.result.received.flag").value(true));
        }
        // rollBack's body is a bare number, not an object.
        post("/rollBack", "123").andExpect(jsonPath("$.result.received").value(123));
    }

    /** Confirm puts the session's user into the request, over any the body carried; it needs a session. */
    @Test
    void confirmSendsTheSessionUser() throws Exception {
        // The headers give user 7 and group 3; the body's sysUserId 99 must be overwritten by 7.
        post("/confirmBillByCondition?role=AR", "{\"billIds\":[1],\"userInfo\":{\"sysUserId\":99}}", "X-User-Id", "7", "X-Group-Id", "3")
                .andExpect(jsonPath("$.result.params.role").value("AR"))
                .andExpect(jsonPath("$.result.received.billIds[0]").value(1))
                .andExpect(jsonPath("$.result.received.userInfo.sysUserId").value(7))
                .andExpect(jsonPath("$.result.received.userInfo.groupId").value(3));
        // Without the user headers, the request must fail with an exception.
        assertThrows(Exception.class, () -> post("/confirmBillByCondition?role=AR", "{}"));
    }

    /** The split-fail list filter is passed on. */
    @Test
    void splitFailList() throws Exception {
        // Expects the operation name querySplitFailList and pageNo 3 to come through.
        post("/querySplitFailList", "{\"pageNo\":3}")
                .andExpect(jsonPath("$.result.operation").value("querySplitFailList"))
                .andExpect(jsonPath("$.result.received.pageNo").value(3));
    }
}
