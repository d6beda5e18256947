/*
 * Stand-in for the bill service (service name phoenix-bill-service) that the seller open API's bill
 * Feign clients call under /ms/api/v1/bill. Each path answers a success built from what it
 * received: {"code":1,"message":"<operation> ok","result":{"operation":…,"params":{query
 * parameters},"received":<request body>}}. It keeps nothing.
 */
package stubs.bill;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers code 1 for every listed path without looking at the body, taking the operation name from
 * the last path segment; a call with no body is echoed with received as null.
 */
@RestController
@RequestMapping(BillServiceController.BASE)
public class BillServiceController {

    static final String BASE = "/ms/api/v1/bill";

    @PostMapping({"/getBillList", "/getBillListByDetail", "/getBillListWithCombCondition",
            "/getBillListByDetailWithCombCondition", "/queryTargetBillNo", "/queryDeletedItemsByBillId",
            "/querySourceDeletedItemsByNewBillId", "/abandonBillByParam", "/preCheckInvalidateBizOrders",
            "/updateBillOperator", "/updateBillTtitle", "/updateBillCompany", "/rollBack", "/confirmBillByCondition",
            "/auditPointResultInfo", "/synchAuditPointLog", "/auditResult", "/sapLockResult",
            "/openBillMatchInvoiceFunction", "/querySplitFailList"})
    public Map<String, Object> answer(HttpServletRequest request, @RequestParam Map<String, String> params,
                                      @RequestBody(required = false) Object body) {
        String operation = request.getRequestURI().substring(request.getRequestURI().lastIndexOf('/') + 1);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("operation", operation);
        result.put("params", params);
        result.put("received", body);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", operation + " ok");
        answer.put("result", result);
        return answer;
    }
}
