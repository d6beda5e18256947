/*
 * Exposes MsgTemplate records over REST under /msgtemplates, and each handler delegates to the
 * injected service and wraps its result with XfR.ok. Reads cover filtered paging, lookup by id and
 * a condition query on a fixed table. Writes cover create, full replace, partial merge and delete,
 * and both update handlers take the id from the path.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgTemplate;
import com.calnelor.monkeyking.service.IMsgTemplateService;
import com.calnelor.ultraman.bocp.gen.api.XfR;
import com.calnelor.ultraman.bocp.gen.plugins.XfPage;
import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;
import com.calnelor.ultraman.bocp.gen.util.ObjectCopyUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MsgTemplateController {
    @Autowired
    private IMsgTemplateService msgTemplateServiceImpl;

    /**
     * Request parameters fill both the page and the filter entity, and each non-null entity field
     * becomes an equality condition, so a request without filters pages through all templates.
     */
    @GetMapping(value = "/msgtemplates")
    public XfR getMsgTemplates(XfPage page, MsgTemplate msgTemplate) {
        return XfR.ok(msgTemplateServiceImpl.page(page, Wrappers.query(msgTemplate)));
    }

    @GetMapping(value = "/msgtemplates/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(msgTemplateServiceImpl.getById(id));
    }

    @PostMapping(value = "/msgtemplates")
    public XfR save(@RequestBody MsgTemplate msgTemplate) {
        return XfR.ok(msgTemplateServiceImpl.save(msgTemplate));
    }

    @PutMapping(value = "/msgtemplates/{id}")
    public XfR putUpdate(@RequestBody MsgTemplate msgTemplate, @PathVariable Long id) {
        // The path id overrides any id in the body, so updateById always targets the template in
        // the URL.
        msgTemplate.setId(id);
        return XfR.ok(msgTemplateServiceImpl.updateById(msgTemplate));
    }

    @PatchMapping(value = "/msgtemplates/{id}")
    public XfR patchUpdate(@RequestBody MsgTemplate msgTemplate, @PathVariable Long id) {
        // The path id is applied before copying, so the merged result keeps the URL's id and not
        // the body's.
        msgTemplate.setId(id);
        MsgTemplate upmsgTemplate = msgTemplateServiceImpl.getById(id);
        if(upmsgTemplate != null) {
            upmsgTemplate = ObjectCopyUtils.copyProperties(msgTemplate,upmsgTemplate,true);
        }
        // If no template has this id, the && short-circuits, so no update runs and false is
        // returned.
        return XfR.ok(upmsgTemplate != null && msgTemplateServiceImpl.updateById(upmsgTemplate));
    }

    @DeleteMapping(value = "/msgtemplates/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(msgTemplateServiceImpl.removeById(id));
    }

    @PostMapping(value = "/msgtemplates/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition){
        Map<String,Object> params = new HashMap<>();
        // The table name is hard-set here, and the client's condition goes alongside it under the
        // request key.
        params.put("tableName","msgtemplate");
        params.put("request",condition);
        return XfR.ok(msgTemplateServiceImpl.querys(params));
    }

}
