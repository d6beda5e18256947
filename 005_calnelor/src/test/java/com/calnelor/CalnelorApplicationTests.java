/*
 * Drives the REST endpoints through MockMvc in the full Spring Boot context, with one test per
 * resource and one for the condition query. Each test creates rows from the run-unique id, reads
 * them back by id, by paged filter and by condition, then deletes them. Every response carries its
 * payload in a data field.
 */
package com.calnelor;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The generated endpoints against the MariaDB database calnelor that .ci/hosts starts.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CalnelorApplicationTests {

    /** Ids of this run, so that rows left by an earlier run never match. */
    private final long id = System.currentTimeMillis() * 1000;

    @Autowired
    private MockMvc mvc;

    /**
     * Any method other than POST or PUT becomes PATCH; GET and DELETE go straight through
     * mvc.perform instead.
     */
    private ResultActions send(String method, String path, String body) throws Exception {
        return mvc.perform((switch (method) {
            case "POST" -> post(path);
            case "PUT" -> put(path);
            default -> patch(path);
        }).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Builds a one-condition body: for example query("id", "ge", 7) gives a conditions array
     * holding column id, operator ge and value 7. Only String values are wrapped in quotes, and
     * nothing is escaped.
     */
    private String query(String column, String operator, Object value) {
        return "{\"conditions\":[{\"column\":\"" + column + "\",\"operator\":\"" + operator + "\",\"value\":"
                + (value instanceof String ? "\"" + value + "\"" : value) + "}]}";
    }

    @Test
    void helpcenterResourceCreatesPagesQueriesAndDeletes() throws Exception {
        send("POST", "/dochistorys", "{\"id\":" + id + "}").andExpect(jsonPath("$.data").value(true));
        send("POST", "/dochistorys", "{\"id\":" + (id + 1) + "}");
        mvc.perform(get("/dochistorys/" + id)).andExpect(jsonPath("$.data.id").value(id));
        // Filtering by id + 1 with size 5 must yield one record, and the page echoes the requested
        // size.
        mvc.perform(get("/dochistorys").param("id", String.valueOf(id + 1)).param("size", "5"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.size").value(5))
                .andExpect(jsonPath("$.data.records[0].id").value(id + 1));
        // The ge id condition matches both rows of this run, and no rows from earlier runs,
        // because their ids are smaller.
        send("POST", "/dochistorys/query", query("id", "ge", id)).andExpect(jsonPath("$.data.length()").value(2));
        mvc.perform(delete("/dochistorys/" + id)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(delete("/dochistorys/" + (id + 1)));
        // After deletion, get by id returns a null data field rather than an error.
        mvc.perform(get("/dochistorys/" + id)).andExpect(jsonPath("$.data").value(nullValue()));
    }

    @Test
    void messageCentreResourcePagesFiltersAndMergesPatches() throws Exception {
        // Shared closing fragment that tags every template with app = id, so the filters below see
        // only this run's rows.
        String app = ",\"app\":" + id + "}";
        send("POST", "/msgtemplates", "{\"id\":" + id + ",\"code\":\"A\",\"subject\":\"s\",\"content\":\"c\",\"enabled\":true" + app);
        send("POST", "/msgtemplates", "{\"id\":" + (id + 1) + ",\"code\":\"B\",\"content\":\"c\",\"enabled\":false" + app);
        send("POST", "/msgtemplates", "{\"id\":" + (id + 2) + ",\"code\":\"C\",\"content\":\"c\",\"enabled\":true" + app);
        // Two of the three rows are enabled, so size 1 gives total 2 and pages 2, and page 2 is
        // expected to hold C.
        mvc.perform(get("/msgtemplates").param("app", String.valueOf(id)).param("enabled", "true")
                        .param("size", "1").param("current", "2"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.pages").value(2))
                .andExpect(jsonPath("$.data.records[0].code").value("C"));
        // PATCH changes only the fields sent; the read below checks that subject and enabled keep
        // their values.
        send("PATCH", "/msgtemplates/" + id, "{\"name\":\"merged\"}").andExpect(jsonPath("$.data").value(true));
        // Patching id + 3, which was never created, reports false instead of inserting a row.
        send("PATCH", "/msgtemplates/" + (id + 3), "{\"name\":\"none\"}").andExpect(jsonPath("$.data").value(false));
        mvc.perform(get("/msgtemplates/" + id)).andExpect(jsonPath("$.data.name").value("merged"))
                .andExpect(jsonPath("$.data.subject").value("s")).andExpect(jsonPath("$.data.enabled").value(true));
        // The body carries id 1, yet the three-row result below shows that the row at the path id
        // became enabled.
        send("PUT", "/msgtemplates/" + (id + 1), "{\"id\":1,\"enabled\":true}").andExpect(jsonPath("$.data").value(true));
        // Conditions without an operator are expected to match by equality: app = id and enabled =
        // true now hold for all three rows.
        send("POST", "/msgtemplates/query", "{\"conditions\":[{\"column\":\"app\",\"value\":" + id + "},"
                + "{\"column\":\"enabled\",\"value\":true}]}").andExpect(jsonPath("$.data.length()").value(3));
        for (long i = id; i < id + 3; i++) {
            mvc.perform(delete("/msgtemplates/" + i)).andExpect(jsonPath("$.data").value(true));
        }
    }

    @Test
    void goodsStockResourceCreatesReadsQueriesAndDeletes() throws Exception {
        send("POST", "/goodsstocks", "{\"id\":" + id + "}").andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/goodsstocks/" + id)).andExpect(jsonPath("$.data.id").value(id));
        mvc.perform(get("/goodsstocks").param("id", String.valueOf(id))).andExpect(jsonPath("$.data.total").value(1));
        send("POST", "/goodsstocks/query", query("id", "eq", id)).andExpect(jsonPath("$.data[0].id").value(id));
        mvc.perform(delete("/goodsstocks/" + id)).andExpect(jsonPath("$.data").value(true));
        send("POST", "/goodsstocks/query", query("id", "eq", id)).andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void conditionQueryChecksNamesAndBindsValues() throws Exception {
        // A column name holding extra SQL must be refused; the IllegalArgumentException surfaces
        // from mvc.perform as the root cause.
        assertThatThrownBy(() -> send("POST", "/msgtemplates/query", query("code or 1=1", "eq", "x")))
                .hasRootCauseInstanceOf(IllegalArgumentException.class);

        send("POST", "/msgtemplates", "{\"id\":" + id + ",\"code\":\"O'Neil\",\"content\":\"c\",\"enabled\":true}");
        // An apostrophe in the value still matches exactly, which shows the value is bound rather
        // than spliced into SQL.
        send("POST", "/msgtemplates/query", query("code", "eq", "O'Neil")).andExpect(jsonPath("$.data[0].id").value(id));
        // Quote-and-or text matches nothing because it is compared as a literal code.
        send("POST", "/msgtemplates/query", query("code", "eq", "x' or '1'='1")).andExpect(jsonPath("$.data.length()").value(0));
        mvc.perform(delete("/msgtemplates/" + id));
    }
}
