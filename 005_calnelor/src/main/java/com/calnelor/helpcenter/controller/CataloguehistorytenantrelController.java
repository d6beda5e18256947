/*
 * Provides REST access to Cataloguehistorytenantrel records at /cataloguehistorytenantrels,
 * covering paging, lookup, insertion, full and partial updates, deletion and a condition query.
 * Every handler delegates to the autowired ICataloguehistorytenantrelService and returns its
 * result through XfR.ok. The handlers keep no state of their own beyond that service reference.
 * For a partial update the flow is: set the path id on the request, load the stored row, copy the
 * request onto it, then write the merged row, and an unknown id short-circuits to false.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Cataloguehistorytenantrel;
import com.calnelor.helpcenter.service.ICataloguehistorytenantrelService;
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
 *  历史目录租户关系 前端控制器
 *  </p>
 */
@RestController
public class CataloguehistorytenantrelController {
 
    /**
     * Shared by all handlers and resolved by interface type at startup.
     */
    @Autowired
    private ICataloguehistorytenantrelService cataloguehistorytenantrelServiceImpl;

    /**
     * Both XfPage and the entity are populated from query parameters, and the entity acts as a
     * filter template via Wrappers.query.
     */
    @GetMapping("/cataloguehistorytenantrels")
    public XfR getCataloguehistorytenantrels(XfPage page,Cataloguehistorytenantrel cataloguehistorytenantrel) {
        return XfR.ok(cataloguehistorytenantrelServiceImpl.page(page, Wrappers.query(cataloguehistorytenantrel)));
    }

    @GetMapping("/cataloguehistorytenantrels/{id}")
    public XfR getById(@PathVariable Long id) {
        // An id with no row produces a null payload inside XfR.ok rather than an error.
        return XfR.ok(cataloguehistorytenantrelServiceImpl.getById(id));
    }

    @PostMapping("/cataloguehistorytenantrels")
    public XfR save(@RequestBody Cataloguehistorytenantrel cataloguehistorytenantrel) {
        return XfR.ok(cataloguehistorytenantrelServiceImpl.save(cataloguehistorytenantrel));
    }

    @PutMapping("/cataloguehistorytenantrels/{id}")
    public XfR putUpdate(@RequestBody Cataloguehistorytenantrel cataloguehistorytenantrel, @PathVariable Long id) {
        // The path variable wins over any id sent in the body.
        cataloguehistorytenantrel.setId(id);
        return XfR.ok(cataloguehistorytenantrelServiceImpl.updateById(cataloguehistorytenantrel));
    }

    @PatchMapping("/cataloguehistorytenantrels/{id}")
    public XfR patchUpdate(@RequestBody Cataloguehistorytenantrel cataloguehistorytenantrel, @PathVariable Long id) {
        cataloguehistorytenantrel.setId(id);
        // Reads the persisted row so the incoming fields can be layered over it.
        Cataloguehistorytenantrel upcataloguehistorytenantrel = cataloguehistorytenantrelServiceImpl.getById(id);
        if(upcataloguehistorytenantrel != null){
            // Copies the incoming object onto the stored one, with the third argument true, and
            // reassigns to whatever the copy returns.
            upcataloguehistorytenantrel = ObjectCopyUtils.copyProperties(cataloguehistorytenantrel,upcataloguehistorytenantrel, true);

        }
        // updateById runs only when the lookup succeeded, and otherwise the response carries
        // false.
        return XfR.ok(upcataloguehistorytenantrel != null && cataloguehistorytenantrelServiceImpl.updateById(upcataloguehistorytenantrel));
    }

    @DeleteMapping("/cataloguehistorytenantrels/{id}")
    public XfR removeById(@PathVariable Long id) {
        // Reports the service's boolean outcome for the delete.
        return XfR.ok(cataloguehistorytenantrelServiceImpl.removeById(id));
    }

    @PostMapping("/cataloguehistorytenantrels/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        // querys gets just this two-entry map, so the target table is decided here and cannot come
        // from the request.
        params.put("tableName","cataloguehistorytenantrel");
        params.put("request",condition);
        return XfR.ok(cataloguehistorytenantrelServiceImpl.querys(params));
    }
}
