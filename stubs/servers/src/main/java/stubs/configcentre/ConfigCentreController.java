/*
 * Stand-in for the config centre (an Apollo config service) that the message centre's Apollo client
 * calls for its "application" namespace, with the client's setting apollo.config-service pointing here.
 * The namespace's keys are those of one properties file: the path in the setting configcentre.file, or
 * without it the copy at classpath configcentre/application.properties.
 *   GET /configs/{appId}/{cluster}/application  the file's keys with a release key made from its content
 *                                               (304 when the client's releaseKey is that one already)
 *   GET /notifications/v2?notifications=[…]     the long poll: answers the current notification id at once
 *                                               when the client's differs, else holds the call until the file
 *                                               changes, or answers 304 after configcentre.hold-seconds
 * The file is read again every configcentre.check-millis; each change of its content raises the
 * notification id by one. Other namespaces are unknown (404) and never notified.
 */
package stubs.configcentre;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.DigestUtils;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

@RestController
public class ConfigCentreController {

    private static final Logger log = LoggerFactory.getLogger(ConfigCentreController.class);

    static final String NAMESPACE = "application";

    private final ObjectMapper mapper;

    private final String file;

    private final long holdMillis;

    private final ScheduledExecutorService checker = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "configcentre-check");
        thread.setDaemon(true);
        return thread;
    });

    /** held long polls, each with the appId and cluster it asked for */
    private final Map<DeferredResult<ResponseEntity<Object>>, String[]> waiting = new ConcurrentHashMap<>();

    private String content;

    /**
     * Apollo's notification ids are release-message ids shared by every namespace; here the id
     * only counts changes of the file, and the constructor's first read makes it 1, so a client's
     * first poll (Apollo clients start from -1) is answered at once.
     */
    private long notificationId;

    public ConfigCentreController(ObjectMapper mapper, @Value("${configcentre.file:}") String file,
                                  @Value("${configcentre.hold-seconds:30}") long holdSeconds,
                                  @Value("${configcentre.check-millis:200}") long checkMillis) {
        this.mapper = mapper;
        this.file = file;
        this.holdMillis = TimeUnit.SECONDS.toMillis(holdSeconds);
        read();
        checker.scheduleWithFixedDelay(() -> {
            try {
                read();
            } catch (RuntimeException e) {
                log.warn("Config centre file not read, keeping the last content: {}", e.getMessage());
            }
        }, checkMillis, checkMillis, TimeUnit.MILLISECONDS);
    }

    @PreDestroy
    void stop() {
        checker.shutdownNow();
    }

    @GetMapping("/configs/{appId}/{cluster}/{namespace}")
    public ResponseEntity<Object> config(@PathVariable String appId, @PathVariable String cluster,
                                         @PathVariable String namespace,
                                         @RequestParam(required = false) String releaseKey) throws IOException {
        if (!NAMESPACE.equals(namespace)) {
            return ResponseEntity.notFound().build();
        }
        String current;
        synchronized (this) {
            read();
            current = content;
        }
        // Apollo generates a new release key for each release, but here the key is the MD5 hex of
        // the file text, so putting back earlier text brings back the earlier key, while read()
        // still counts that as a change.
        String currentKey = DigestUtils.md5DigestAsHex(current.getBytes(StandardCharsets.UTF_8));
        if (currentKey.equals(releaseKey)) {
            return ResponseEntity.status(HttpStatus.NOT_MODIFIED).build();
        }
        Properties properties = new Properties();
        properties.load(new StringReader(current));
        Map<String, String> configurations = new TreeMap<>();
        properties.stringPropertyNames().forEach(key -> configurations.put(key, properties.getProperty(key)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("appId", appId);
        answer.put("cluster", cluster);
        answer.put("namespaceName", namespace);
        answer.put("configurations", configurations);
        answer.put("releaseKey", currentKey);
        return ResponseEntity.<Object>ok(answer);
    }

    @GetMapping("/notifications/v2")
    public DeferredResult<ResponseEntity<Object>> notifications(@RequestParam String appId, @RequestParam String cluster,
                                                                @RequestParam String notifications) throws IOException {
        // Apollo's config service holds a long poll for 60 seconds; here the hold is
        // configcentre.hold-seconds, 30 unless set. Both answer 304 when the hold runs out.
        DeferredResult<ResponseEntity<Object>> result =
                new DeferredResult<>(holdMillis, ResponseEntity.status(HttpStatus.NOT_MODIFIED).build());
        Long known = null;
        for (JsonNode notification : mapper.readTree(notifications)) {
            if (NAMESPACE.equals(notification.path("namespaceName").asText())) {
                known = notification.path("notificationId").asLong();
            }
        }
        if (known == null) {
            return result;
        }
        synchronized (this) {
            read();
            if (known != notificationId) {
                result.setResult(answer(appId, cluster));
            } else {
                waiting.put(result, new String[] {appId, cluster});
                result.onCompletion(() -> waiting.remove(result));
            }
        }
        return result;
    }

    /** Reads the file; on a change of content raises the notification id and answers the held polls. */
    private synchronized void read() {
        String now;
        try {
            now = file.isEmpty()
                    ? StreamUtils.copyToString(new ClassPathResource("configcentre/application.properties").getInputStream(),
                    StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (now.equals(content)) {
            return;
        }
        content = now;
        notificationId++;
        waiting.forEach((held, client) -> held.setResult(answer(client[0], client[1])));
    }

    private ResponseEntity<Object> answer(String appId, String cluster) {
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("namespaceName", NAMESPACE);
        notification.put("notificationId", notificationId);
        notification.put("messages", Map.of("details",
                Map.of(String.join("+", appId, cluster, NAMESPACE), notificationId)));
        return ResponseEntity.<Object>ok(List.of(notification));
    }
}
