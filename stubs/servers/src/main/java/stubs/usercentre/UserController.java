/*
 * Stand-in for the user centre's user lookup (service name user-center) that the message centre's
 * UserQueryClient calls: GET /api/v1/users?ids=7,9 answers {"code":1,"message":"ok","result":
 * {"content":[…],"total":n}} with the users of usercentre/users.json whose ids were asked for
 * (unknown ids are left out), each with id, tenantId, userName, userPhone, mobile, email and
 * userEmailAddr as the file gives them.
 */
package stubs.usercentre;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController {

    private final List<Map<String, Object>> users;

    public UserController(ObjectMapper objectMapper) throws IOException {
        try (InputStream in = new ClassPathResource("usercentre/users.json").getInputStream()) {
            users = objectMapper.readValue(in, new TypeReference<List<Map<String, Object>>>() { });
        }
    }

    @GetMapping("/api/v1/users")
    public Map<String, Object> users(@RequestParam("ids") String ids) {
        Set<String> wanted = Arrays.stream(ids.split(",")).map(String::trim).collect(Collectors.toSet());
        List<Map<String, Object>> content = users.stream()
                .filter(user -> wanted.contains(String.valueOf(user.get("id"))))
                .collect(Collectors.toList());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", content);
        result.put("total", content.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", "ok");
        answer.put("result", result);
        return answer;
    }
}
