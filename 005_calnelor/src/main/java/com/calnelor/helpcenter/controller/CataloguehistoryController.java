/*
 * Handles HTTP requests for Cataloguehistory rows at /cataloguehistorys: a filtered page listing,
 * fetch by id, create, PUT and PATCH updates, delete, and a POST condition query. All data access
 * goes through ICataloguehistoryService, and every result is returned inside XfR.ok. The PATCH
 * path reads before it writes, merging the request body into the persisted row. The PUT path
 * writes the body directly after forcing its id from the URL.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Cataloguehistory;
import com.calnelor.helpcenter.service.ICataloguehistoryService;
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
 *  历史目录 前端控制器
 *  </p>
 */
@RestController
public class CataloguehistoryController {
 
    /**
     * Autowired service that every handler delegates to.
     */
    @Autowired
    private ICataloguehistoryService cataloguehistoryServiceImpl;

    /**
     * Spring fills the page and the entity probe from request parameters, and the probe is turned
     * into query conditions by Wrappers.query.
     */
    @GetMapping("/cataloguehistorys")
    public XfR getCataloguehistorys(XfPage page,Cataloguehistory cataloguehistory) {
        return XfR.ok(cataloguehistoryServiceImpl.page(page, Wrappers.query(cataloguehistory)));
    }

    @GetMapping("/cataloguehistorys/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(cataloguehistoryServiceImpl.getById(id));
    }

    @PostMapping("/cataloguehistorys")
    public XfR save(@RequestBody Cataloguehistory cataloguehistory) {
        return XfR.ok(cataloguehistoryServiceImpl.save(cataloguehistory));
    }

    @PutMapping("/cataloguehistorys/{id}")
    public XfR putUpdate(@RequestBody Cataloguehistory cataloguehistory, @PathVariable Long id) {
        // Because the path id is written last, the update always targets the row named in the URL.
        cataloguehistory.setId(id);
        return XfR.ok(cataloguehistoryServiceImpl.updateById(cataloguehistory));
    }

    @PatchMapping("/cataloguehistorys/{id}")
    public XfR patchUpdate(@RequestBody Cataloguehistory cataloguehistory, @PathVariable Long id) {
        cataloguehistory.setId(id);
        // Fetches the current row to use as the merge base, or null when the id does not exist.
        Cataloguehistory upcataloguehistory = cataloguehistoryServiceImpl.getById(id);
        if(upcataloguehistory != null){
            // The request values are copied onto the stored row, with true as the third argument,
            // before it is written back.
            upcataloguehistory = ObjectCopyUtils.copyProperties(cataloguehistory,upcataloguehistory, true);

        }
        // Evaluation stops at the null check for a missing row, so the client gets false and no
        // update runs.
        return XfR.ok(upcataloguehistory != null && cataloguehistoryServiceImpl.updateById(upcataloguehistory));
    }

    @DeleteMapping("/cataloguehistorys/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(cataloguehistoryServiceImpl.removeById(id));
    }

    @PostMapping("/cataloguehistorys/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        // The table name is hard-coded per controller, and the request body contributes only the
        // condition object.
        params.put("tableName","cataloguehistory");
        params.put("request",condition);
        return XfR.ok(cataloguehistoryServiceImpl.querys(params));
    }
}
