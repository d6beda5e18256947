/*
 * Stand-in for the user centre's app lookup (service name user-center) that the message centre's
 * AppFeignClient calls: GET /api/global/apps/{app}. It answers the app of that id from the apps
 * listed in usercentre/apps.json as {"code":1,"message":"ok","result":{"id":…,"appName":…}}; an
 * id not listed answers HTTP 404 with {"code":0,"message":"app [<id>] not found","result":null}.
 */
package stubs.usercentre;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AppController {

    private final List<Map<String, Object>> apps;

    public AppController(ObjectMapper mapper) throws IOException {
        try (InputStream in = new ClassPathResource("usercentre/apps.json").getInputStream()) {
            apps = mapper.readValue(in, new TypeReference<List<Map<String, Object>>>() { });
        }
    }

    @GetMapping("/api/global/apps/{app}")
    public ResponseEntity<Map<String, Object>> info(@PathVariable("app") long app) {
        Optional<Map<String, Object>> found = apps.stream()
                .filter(a -> ((Number) a.get("id")).longValue() == app).findFirst();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", found.isPresent() ? 1 : 0);
        answer.put("message", found.isPresent() ? "ok" : "app [" + app + "] not found");
        answer.put("result", found.orElse(null));
        return ResponseEntity.status(found.isPresent() ? HttpStatus.OK : HttpStatus.NOT_FOUND).body(answer);
    }
}
