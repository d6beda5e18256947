/*
 * Handles HTTP access to external message template records under /externalmsgtemplates. Requests
 * are bound into either an ExternalMsgTemplate, a page object or a condition request, handed to
 * the injected template service, and answered with that service's result inside XfR.ok. The PATCH
 * path differs from the rest: it reads the stored template, merges the body into it and saves the
 * merge. The condition query wraps the caller's request together with a fixed table name before
 * calling the service.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.ExternalMsgTemplate;
import com.calnelor.monkeyking.service.IExternalMsgTemplateService;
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

/**
 * 消息模板 前端控制器
 */
@RestController
public class ExternalMsgTemplateController {
    /**
     * All template operations go through this injected service.
     */
    @Autowired
    private IExternalMsgTemplateService externalMsgTemplateServiceImpl;

    @GetMapping("/externalmsgtemplates")
    public XfR getExternalMsgTemplates(XfPage page, ExternalMsgTemplate externalMsgTemplate){
        // Request parameters fill both the paging object and an ExternalMsgTemplate probe, and the
        // probe becomes the query wrapper's condition entity. For example, with no filter
        // parameters only the paging limits the result.
        return XfR.ok(externalMsgTemplateServiceImpl.page(page, Wrappers.query(externalMsgTemplate)));
    }

    @GetMapping("/externalmsgtemplates/{id}")
    public XfR getById(@PathVariable Long id){
        // The result of getById is returned inside XfR.ok even when no template has that id.
        return XfR.ok(externalMsgTemplateServiceImpl.getById(id));
    }

    @PostMapping("/externalmsgtemplates")
    public XfR save(@RequestBody ExternalMsgTemplate externalMsgTemplate){
        // Whatever save returns is passed back unchanged.
        return XfR.ok(externalMsgTemplateServiceImpl.save(externalMsgTemplate));
    }

    @PutMapping("/externalmsgtemplates/{id}")
    public XfR putUpdate(@RequestBody ExternalMsgTemplate externalMsgTemplate, @PathVariable Long id){
        // The body's id is replaced by the path id, so PUT /externalmsgtemplates/5 always updates
        // template 5 whatever id the body held.
        externalMsgTemplate.setId(id);
        return XfR.ok(externalMsgTemplateServiceImpl.updateById(externalMsgTemplate));
    }

    @PatchMapping("/externalmsgtemplates/{id}")
    public XfR patchUpdate(@RequestBody ExternalMsgTemplate externalMsgTemplate, @PathVariable Long id){
        // The body gets the path id as well, so copying its properties below keeps the loaded
        // template's id the same.
        externalMsgTemplate.setId(id);
        // Reading the stored template first is what lets a partial body be merged instead of
        // written alone.
        ExternalMsgTemplate upexternalMsgTemplate =  externalMsgTemplateServiceImpl.getById(id);
        if(upexternalMsgTemplate != null){
            upexternalMsgTemplate = ObjectCopyUtils.copyProperties(externalMsgTemplate,upexternalMsgTemplate,true);
        }
        // If no template exists for the id, the && stops before updateById and the client receives
        // false; otherwise it receives the update outcome.
        return XfR.ok(upexternalMsgTemplate != null && externalMsgTemplateServiceImpl.updateById(upexternalMsgTemplate));
    }

    @DeleteMapping("/externalmsgtemplates/{id}")
    public XfR removeById(@PathVariable Long id){
        // Deletion is delegated directly and its result returned as is.
        return XfR.ok(externalMsgTemplateServiceImpl.removeById(id));
    }

    @PostMapping("/externalmsgtemplates/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The table name comes from this controller, not from the request body.
        params.put("tableName", "externalmsgtemplate");
        params.put("request", condition);
        return XfR.ok(externalMsgTemplateServiceImpl.querys(params));
    }
}
