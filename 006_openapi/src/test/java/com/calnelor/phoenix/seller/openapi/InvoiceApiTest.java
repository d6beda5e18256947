/*
 * Drives the invoice endpoints of the program with MockMvc through OpenApiTestBase.post and checks
 * the JSON envelope: code 1 with a result on success, code 0 with a message on a refusal. The
 * pass-through checks rely on the downstream server answering with the operation name and the
 * request it got under result.received, so one assertion proves both routing and forwarding. range
 * builds one paper-draw-date range condition that the condition-query tests place inside groups,
 * and passesOn sends one fixed body to many paths and checks each echo.
 */
package com.calnelor.phoenix.seller.openapi;

import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The invoice endpoints through the program and the seller-invoice-service stand-in, which
 * echoes what it received under result.received.
 */
class InvoiceApiTest extends OpenApiTestBase {

    /**
     * Fixed epoch-millisecond base for every range the tests build, so each bound is START plus a
     * whole number of DAYs.
     */
    private static final long START = 1704067200000L;
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); being a long, it keeps products such as 367 *
     * DAY in long arithmetic.
     */
    private static final long DAY = 86400000L;

    /**
     * Both bounds go out as JSON strings, not numbers, in a two-element value array, e.g.
     * range(START, START + DAY) gives value ["1704067200000","1704153600000"].
     */
    private static String range(long from, long to) {
        return "{\"fieldName\":\"paperDrawDate\",\"fieldQueryType\":\"range\",\"value\":[\"" + from + "\",\"" + to + "\"]}";
    }

    /**
     * A null operation means the expected operation is the path without its leading slash, e.g.
     * /printInvoice expects printInvoice. The body carries a scalar and a list so both kinds of
     * field must survive the trip; the loop stops at the first path whose check throws.
     */
    private void passesOn(String operation, String... paths) throws Exception {
        for (String path : paths) {
            post(path, "{\"invoiceNo\":\"N1\",\"ids\":[1]}")
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.result.operation").value(operation == null ? path.substring(1) : operation))
                    .andExpect(jsonPath("$.result.received.invoiceNo").value("N1"))
                    .andExpect(jsonPath("$.result.received.ids[0]").value(1));
        }
    }

    /** Converted, sent with the session's user (none without a session), answer converted back. */
    @Test
    void lockAndOutCheckByIds() throws Exception {
        // The value sent as X-User-Id must come back as userInfo.sysUserId = 7, and invoiceIds[1]
        // = 2 shows the list kept its order; X-Group-Id is sent but not checked.
        for (String path : new String[]{"/lockInvoicesByIds", "/outCheckInvoicesByIds"}) {
            post(path, "{\"invoiceIds\":[1,2]}", "X-User-Id", "7", "X-Group-Id", "3")
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.result.operation").value(path.substring(1)))
                    .andExpect(jsonPath("$.result.received.invoiceIds[1]").value(2))
                    .andExpect(jsonPath("$.result.received.userInfo.sysUserId").value(7));
        }
        // Without the user headers the echoed userInfo must be empty; isEmpty passes a null as
        // well as an empty object.
        post("/lockInvoicesByIds", "{\"invoiceIds\":[1]}").andExpect(jsonPath("$.result.received.userInfo").isEmpty());
    }

    /** Passed on to their seller-invoice-service operations. */
    @Test
    void passThroughOperations() throws Exception {
        passesOn(null, "/lockInvoicesByApi", "/unLockInvoicesByApi", "/lockBillInvoiceMatchedRelation",
                "/unLockBillInvoiceMatchedRelation", "/queryInvoiceInfo", "/invoiceApplyRefundByInvoiceNo",
                "/sendEmailByInvoiceNo", "/printInvoice", "/pushInvoice", "/getInvoiceInfo", "/generateEInvoicePDF",
                "/syncPreInvoice", "/queryMakeOutFailList", "/queryPreInvoiceList", "/queryInvoiceList",
                "/getRedNoListByGroupCondition");
        // This path takes a bare JSON array of ids rather than an object, so it cannot go through
        // passesOn; received[1] = 6 shows the whole list arrived in order.
        post("/pushRedNotification", "[5,6]").andExpect(jsonPath("$.result.received[1]").value(6));
    }

    /** Condition query, detail query. */
    @Test
    void invoiceQueries() throws Exception {
        // The accepted 366-day span sits one day below the 367-day span refused in
        // conditionQueryValidation; the first listed entry must carry the sent paperDrawDate
        // condition back.
        post("/query-by-condition", "{\"pageNo\":1,\"groups\":[[" + range(START, START + 366 * DAY) + "]]}")
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.result.total").value(1))
                .andExpect(jsonPath("$.result.list[0].conditions[0].fieldName").value("paperDrawDate"));
        // Fields are reshaped, not copied: invoiceId becomes parentId, and pageNo and pageSize
        // move into a nested page object.
        post("/query-detail", "{\"invoiceId\":9,\"pageNo\":2,\"pageSize\":10}")
                .andExpect(jsonPath("$.result.received.parentId").value(9))
                .andExpect(jsonPath("$.result.received.page.pageNo").value(2))
                .andExpect(jsonPath("$.result.received.page.pageSize").value(10));
    }

    /** query-by-condition's own checks: some non-empty group, and every group a paper-draw-date range under 367 days. */
    @Test
    void conditionQueryValidation() throws Exception {
        // Both a missing groups field and a single empty group are refused with code 0 and the
        // empty-condition message.
        for (String body : new String[]{"{}", "{\"groups\":[[]]}"}) {
            post("/query-by-condition", body).andExpect(jsonPath("$.code").value(0))
                    .andExpect(jsonPath("$.message").value("查询条件不能为空"));
        }
        // Each case breaks the date rule once: a valid one-day group followed by an empty group
        // (so every group is checked, not only the first), a 367-day span, a start after its end,
        // and a single bound. All share one message, so the message alone does not say which check
        // failed.
        for (String groups : new String[]{"[" + range(START, START + DAY) + "],[]", "[" + range(START, START + 367 * DAY) + "]",
                "[" + range(START + DAY, START) + "]", "[{\"fieldName\":\"paperDrawDate\",\"fieldQueryType\":\"range\",\"value\":[\"" + START + "\"]}]"}) {
            post("/query-by-condition", "{\"groups\":[" + groups + "]}").andExpect(jsonPath("$.code").value(0))
                    .andExpect(jsonPath("$.message").value("查询条件必须有开票日期且开票日期最大搜索1年"));
        }
    }

    /** The saved condition is one group of one checkbox field holding the sales bill numbers. */
    @Test
    void saveCondition() throws Exception {
        // salesbillNos becomes the value of one checkbox condition on salesBillNoBatch and the
        // other field is dropped; the result is that condition as a JSON string, compared exactly,
        // key order included.
        post("/preinvoice/save-condition", "{\"salesbillNos\":[\"S1\",\"S2\"],\"other\":1}")
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.result").value("{\"groups\":[[{\"fieldName\":\"salesBillNoBatch\",\"virtual\":\"1\","
                        + "\"filedType\":\"s\",\"fieldQueryType\":\"checkbox\",\"value\":[\"S1\",\"S2\"]}]]}"));
    }

    /** The maintenance operations the open API does not serve. */
    @Test
    void notImplementedOperations() throws Exception {
        // Each path answers code 0 with the same not-implemented message instead of forwarding;
        // /resendMakeOutRequest gets a JSON list of ids and the rest an object, so every body fits
        // its parameter's shape and the refusal itself is what gets tested.
        for (String path : new String[]{"/resendMakeOutRequest", "/preInvoiceBackFillValid", "/preInvoiceBackFill",
                "/unLockPreInovice", "/makeFailProcess", "/makeFailProcessByPreInvoice", "/processMakeOutFail"}) {
            post(path, path.equals("/resendMakeOutRequest") ? "[1]" : "{}").andExpect(jsonPath("$.code").value(0))
                    .andExpect(jsonPath("$.message").value("openapi 接口未实现，请在【phoenix-seller-open-api】实现此接口"));
        }
    }
}
