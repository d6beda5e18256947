/*
 * Stand-in for the seller invoice service (service name phoenix-seller-invoice-service) that the
 * seller open API's invoice Feign clients call under /ms/api/v1/invoice. Each path answers a success
 * built from what it received: {"code":1,"message":"<operation> ok","result":{"operation":…,
 * "params":{query parameters},"received":<request body>}}; the invoice query answers one row per
 * condition group it received ({"total":n,"list":[{"conditions":[…]},…]}), and saving a query
 * condition answers the saved condition as JSON text. It keeps nothing.
 */
package stubs.invoice;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every path answers code 1 with the last path segment as its operation; queryInvoice returns no
 * invoice fields, only one row per entry of the body's groups list, so a missing or non-list
 * groups gives total 0 and an empty list, and saveQueryCondition keeps nothing, returning its body
 * written back as a JSON string.
 */
@RestController
@RequestMapping("/ms/api/v1/invoice")
public class SellerInvoiceServiceController {

    private final ObjectMapper mapper = new ObjectMapper();

    @PostMapping({"/lockInvoicesByIds", "/outCheckInvoicesByIds", "/lockInvoicesByApi", "/unLockInvoicesByApi",
            "/lockBillInvoiceMatchedRelation", "/unLockBillInvoiceMatchedRelation", "/queryInvoiceInfo",
            "/invoiceApplyRefundByInvoiceNo", "/sendEmailByInvoiceNo", "/queryInvoiceDetailsById", "/printInvoice",
            "/pushInvoice", "/getInvoiceInfo", "/generateEInvoicePDF", "/syncPreInvoice", "/queryMakeOutFailList", "/queryPreInvoiceList",
            "/queryInvoiceList", "/pushRedNotification", "/getRedNoListByGroupCondition"})
    public Map<String, Object> answer(HttpServletRequest request, @RequestParam Map<String, String> params,
                                      @RequestBody(required = false) Object body) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("operation", operation(request));
        result.put("params", params);
        result.put("received", body);
        return success(request, result);
    }

    @PostMapping("/queryInvoice")
    public Map<String, Object> queryInvoice(HttpServletRequest request, @RequestBody Map<String, Object> body) {
        List<Map<String, Object>> list = new ArrayList<>();
        Object groups = body.get("groups");
        if (groups instanceof List) {
            for (Object group : (List<?>) groups) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("conditions", group);
                list.add(row);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", list.size());
        page.put("list", list);
        return success(request, page);
    }

    @PostMapping("/saveQueryCondition")
    public Map<String, Object> saveQueryCondition(HttpServletRequest request, @RequestBody Object body)
            throws JsonProcessingException {
        return success(request, mapper.writeValueAsString(body));
    }

    private static String operation(HttpServletRequest request) {
        return request.getRequestURI().substring(request.getRequestURI().lastIndexOf('/') + 1);
    }

    private static Map<String, Object> success(HttpServletRequest request, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", operation(request) + " ok");
        answer.put("result", result);
        return answer;
    }
}
