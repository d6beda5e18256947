/*
 * Exposes CRUD and query endpoints for Cataloguedrafttenantrel records under
 * /cataloguedrafttenantrels. Each request runs through a single call, or a read then a write, on
 * ICataloguedrafttenantrelService. The outcome, whether an entity, a page, a boolean or a query
 * result, is wrapped in XfR.ok. The two update verbs differ only in whether the stored row is
 * fetched and merged first. The condition query pins the table name on the server side before
 * delegating.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Cataloguedrafttenantrel;
import com.calnelor.helpcenter.service.ICataloguedrafttenantrelService;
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
 *  <p>
 *  草稿租户目录关系 前端控制器
 *  </p>
 */
@RestController
public class CataloguedrafttenantrelController {
 
    /**
     * Every endpoint depends on this injected service and holds no other state.
     */
    @Autowired
    private ICataloguedrafttenantrelService cataloguedrafttenantrelServiceImpl;

    /**
     * Unannotated parameters are bound from the request's query string. Fields set on the entity
     * probe turn into conditions through Wrappers.query, and XfPage is passed to the service as
     * the page to fill.
     */
    @GetMapping("/cataloguedrafttenantrels")
    public XfR getCataloguedrafttenantrels(XfPage page,Cataloguedrafttenantrel cataloguedrafttenantrel) {
        return XfR.ok(cataloguedrafttenantrelServiceImpl.page(page, Wrappers.query(cataloguedrafttenantrel)));
    }

    @GetMapping("/cataloguedrafttenantrels/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(cataloguedrafttenantrelServiceImpl.getById(id));
    }

    @PostMapping("/cataloguedrafttenantrels")
    public XfR save(@RequestBody Cataloguedrafttenantrel cataloguedrafttenantrel) {
        // save returns the service's boolean result rather than the stored entity.
        return XfR.ok(cataloguedrafttenantrelServiceImpl.save(cataloguedrafttenantrel));
    }

    @PutMapping("/cataloguedrafttenantrels/{id}")
    public XfR putUpdate(@RequestBody Cataloguedrafttenantrel cataloguedrafttenantrel, @PathVariable Long id) {
        // Replaces any id from the body with the path id before updating.
        cataloguedrafttenantrel.setId(id);
        return XfR.ok(cataloguedrafttenantrelServiceImpl.updateById(cataloguedrafttenantrel));
    }

    @PatchMapping("/cataloguedrafttenantrels/{id}")
    public XfR patchUpdate(@RequestBody Cataloguedrafttenantrel cataloguedrafttenantrel, @PathVariable Long id) {
        // Setting the id first keeps it consistent when the request is copied onto the loaded row
        // below.
        cataloguedrafttenantrel.setId(id);
        Cataloguedrafttenantrel upcataloguedrafttenantrel = cataloguedrafttenantrelServiceImpl.getById(id);
        if(upcataloguedrafttenantrel != null){
            // Merges the request into the loaded row through ObjectCopyUtils with true as the
            // flag, and the merged result replaces the local reference.
            upcataloguedrafttenantrel = ObjectCopyUtils.copyProperties(cataloguedrafttenantrel,upcataloguedrafttenantrel, true);

        }
        // When the lookup found nothing, the response is false and updateById is never reached.
        return XfR.ok(upcataloguedrafttenantrel != null && cataloguedrafttenantrelServiceImpl.updateById(upcataloguedrafttenantrel));
    }

    @DeleteMapping("/cataloguedrafttenantrels/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(cataloguedrafttenantrelServiceImpl.removeById(id));
    }

    @PostMapping("/cataloguedrafttenantrels/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        // The key names tableName and request are what querys is handed, and the table is chosen
        // by this constant, not by the caller.
        params.put("tableName","cataloguedrafttenantrel");
        params.put("request",condition);
        return XfR.ok(cataloguedrafttenantrelServiceImpl.querys(params));
    }
}
