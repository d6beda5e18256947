/*
 * Tests that build a standalone MockMvc around a stub controller implementing WechatInfoApi and
 * check which request paths reach it. The first test uses no properties and expects
 * /api/global/... paths. The second supplies a prefix and a version. The expected paths show the
 * prefix replacing /api and the version being inserted after /global, which holds no version by
 * default.
 */
package com.calnelor.api.global.account;

import com.calnelor.api.common.response.ResponseEntity;
import com.calnelor.domain.account.CreateQrcodeReq;
import com.calnelor.domain.account.WechatConfigReq;
import com.calnelor.domain.account.WechatConfigResp;
import com.calnelor.domain.account.WechatInfoResp;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.test.web.servlet.setup.StandaloneMockMvcBuilder;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The contract's paths, as Spring MVC maps them for a controller that implements it.
 */
class WechatInfoApiTest {

    /**
     * Each method returns an empty wrapper. The tests check only the HTTP status, so the response
     * bodies never matter.
     */
    @RestController
    static class WechatInfoController implements WechatInfoApi {
        @Override
        public <T extends WechatInfoResp> ResponseEntity<T> info() {
            return new ResponseEntity<>();
        }

        @Override
        public <T extends WechatConfigResp> ResponseEntity<T> config(WechatConfigReq request) {
            return new ResponseEntity<>();
        }

        @Override
        public ResponseEntity<Object> create(CreateQrcodeReq request) {
            return new ResponseEntity<>();
        }
    }

    @Test
    void pathsDefaultToApiPrefixWithoutVersion() throws Exception {
        MockMvc mvc = MockMvcBuilders.standaloneSetup(new WechatInfoController()).build();
        mvc.perform(get("/api/global/wechat/info")).andExpect(status().isOk());
        // The posts send a JSON content type and body for the request objects. An empty object is
        // enough for both config and create.
        mvc.perform(post("/api/global/wechat/config").contentType("application/json").content("{}")).andExpect(status().isOk());
        mvc.perform(post("/api/global/wechat/qrcode/create").contentType("application/json").content("{\"appid\":\"a\"}")).andExpect(status().isOk());
    }

    @Test
    void pathsFollowPrefixAndVersionProperties() throws Exception {
        StandaloneMockMvcBuilder builder = MockMvcBuilders.standaloneSetup(new WechatInfoController());
        // Standalone setup has no Environment of its own. These values fill the ${…} placeholders
        // in the mapping patterns when the handler methods are registered, so they must be added
        // before build.
        builder.addPlaceholderValue("xforce.tenant.service.url.prefix", "/tenant");
        builder.addPlaceholderValue("xforce.tenant.service.version", "/v2");
        MockMvc mvc = builder.build();
        mvc.perform(get("/tenant/global/v2/wechat/info")).andExpect(status().isOk());
        mvc.perform(post("/tenant/global/v2/wechat/qrcode/create").contentType("application/json").content("{}")).andExpect(status().isOk());
        // The default path now misses, so the properties replace the /api mapping rather than
        // adding a second one beside it.
        mvc.perform(get("/api/global/wechat/info")).andExpect(status().isNotFound());
    }
}
