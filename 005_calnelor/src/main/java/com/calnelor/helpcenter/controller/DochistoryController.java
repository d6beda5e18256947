/*
 * Routes /dochistorys requests to IDochistoryService for paged search, single fetch, insert,
 * replace, merge update, delete and a condition query, wrapping each service result in XfR.ok. The
 * only shared state is the injected service. A merge update depends on calling getById before
 * updateById, so that unspecified fields come from the stored row. The condition query wraps the
 * client's request in a map that also names the table.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Dochistory;
import com.calnelor.helpcenter.service.IDochistoryService;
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
 *  历史文档 前端控制器
 *  </p>
 */
@RestController
public class DochistoryController {
 
    /**
     * Injected service used by every handler.
     */
    @Autowired
    private IDochistoryService dochistoryServiceImpl;

    /**
     * Request parameters bind to the paging object and to a Dochistory probe, whose fields
     * Wrappers.query converts into filter conditions.
     */
    @GetMapping("/dochistorys")
    public XfR getDochistorys(XfPage page,Dochistory dochistory) {
        return XfR.ok(dochistoryServiceImpl.page(page, Wrappers.query(dochistory)));
    }

    @GetMapping("/dochistorys/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(dochistoryServiceImpl.getById(id));
    }

    @PostMapping("/dochistorys")
    public XfR save(@RequestBody Dochistory dochistory) {
        return XfR.ok(dochistoryServiceImpl.save(dochistory));
    }

    @PutMapping("/dochistorys/{id}")
    public XfR putUpdate(@RequestBody Dochistory dochistory, @PathVariable Long id) {
        // The URL id replaces any id in the body.
        dochistory.setId(id);
        return XfR.ok(dochistoryServiceImpl.updateById(dochistory));
    }

    @PatchMapping("/dochistorys/{id}")
    public XfR patchUpdate(@RequestBody Dochistory dochistory, @PathVariable Long id) {
        dochistory.setId(id);
        Dochistory updochistory = dochistoryServiceImpl.getById(id);
        if(updochistory != null){
            // Overlays the request onto the loaded row, with true as the third argument, and keeps
            // the returned object.
            updochistory = ObjectCopyUtils.copyProperties(dochistory,updochistory, true);

        }
        // If no row was found, the && stops early and the result is false without any write.
        return XfR.ok(updochistory != null && dochistoryServiceImpl.updateById(updochistory));
    }

    @DeleteMapping("/dochistorys/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(dochistoryServiceImpl.removeById(id));
    }

    @PostMapping("/dochistorys/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        // The table is fixed by this literal, and the body provides only the conditions.
        params.put("tableName","dochistory");
        params.put("request",condition);
        return XfR.ok(dochistoryServiceImpl.querys(params));
    }
}
