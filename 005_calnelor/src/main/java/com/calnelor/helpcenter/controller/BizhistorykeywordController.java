/*
 * Maps the /bizhistorykeywords resource onto IBizhistorykeywordService through paged listing,
 * lookup by id, insert, full update, merge update, delete and a generic condition query. Every
 * response is the service's return value wrapped by XfR.ok. For a merge update, control goes
 * through getById first, so the stored row is the base and the request body only supplies
 * overrides. The full update skips that read and hands the body straight to updateById.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Bizhistorykeyword;
import com.calnelor.helpcenter.service.IBizhistorykeywordService;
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
 *  历史关键字 前端控制器
 *  </p>
 */
@RestController
public class BizhistorykeywordController {
 
    /**
     * The single service bean shared by all handlers, injected by its interface type.
     */
    @Autowired
    private IBizhistorykeywordService bizhistorykeywordServiceImpl;

    /**
     * Query parameters fill both the paging object and the entity probe, and the probe becomes the
     * filter through Wrappers.query.
     */
    @GetMapping("/bizhistorykeywords")
    public XfR getBizhistorykeywords(XfPage page,Bizhistorykeyword bizhistorykeyword) {
        return XfR.ok(bizhistorykeywordServiceImpl.page(page, Wrappers.query(bizhistorykeyword)));
    }

    /**
     * MyBatis-Plus getById yields null for an unknown id, and that null is what reaches XfR.ok.
     */
    @GetMapping("/bizhistorykeywords/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(bizhistorykeywordServiceImpl.getById(id));
    }

    @PostMapping("/bizhistorykeywords")
    public XfR save(@RequestBody Bizhistorykeyword bizhistorykeyword) {
        return XfR.ok(bizhistorykeywordServiceImpl.save(bizhistorykeyword));
    }

    @PutMapping("/bizhistorykeywords/{id}")
    public XfR putUpdate(@RequestBody Bizhistorykeyword bizhistorykeyword, @PathVariable Long id) {
        // Forcing the id from the path means a mismatched id in the body is ignored.
        bizhistorykeyword.setId(id);
        return XfR.ok(bizhistorykeywordServiceImpl.updateById(bizhistorykeyword));
    }

    @PatchMapping("/bizhistorykeywords/{id}")
    public XfR patchUpdate(@RequestBody Bizhistorykeyword bizhistorykeyword, @PathVariable Long id) {
        bizhistorykeyword.setId(id);
        // The id is set on the request before this read, so the copy below carries the path id
        // onto the stored row.
        Bizhistorykeyword upbizhistorykeyword = bizhistorykeywordServiceImpl.getById(id);
        if(upbizhistorykeyword != null){
            upbizhistorykeyword = ObjectCopyUtils.copyProperties(bizhistorykeyword,upbizhistorykeyword, true);

        }
        // A null lookup stops evaluation at the first operand, giving false and leaving the table
        // untouched.
        return XfR.ok(upbizhistorykeyword != null && bizhistorykeywordServiceImpl.updateById(upbizhistorykeyword));
    }

    @DeleteMapping("/bizhistorykeywords/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(bizhistorykeywordServiceImpl.removeById(id));
    }

    @PostMapping("/bizhistorykeywords/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        // querys receives only this map, so the table is fixed by this literal and the body
        // supplies just the conditions.
        params.put("tableName","bizhistorykeyword");
        params.put("request",condition);
        return XfR.ok(bizhistorykeywordServiceImpl.querys(params));
    }
}
