/*
 * Serves REST endpoints under /bizdraftkeywords that page, fetch, create, replace, merge-update
 * and delete Bizdraftkeyword rows, plus a condition query. Each handler passes its work to the
 * injected IBizdraftkeywordService and wraps the result in XfR.ok. The service field is the only
 * state the handlers share. The PUT handler writes the request body as sent, while the PATCH
 * handler first reads the stored row and copies the request onto it before writing.
 */
package com.calnelor.helpcenter.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.helpcenter.entity.Bizdraftkeyword;
import com.calnelor.helpcenter.service.IBizdraftkeywordService;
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
 *  草稿关键字 前端控制器
 *  </p>
 */
@RestController
public class BizdraftkeywordController {
 
    /**
     * Injected by type, and every handler below calls this one service.
     */
    @Autowired
    private IBizdraftkeywordService bizdraftkeywordServiceImpl;

    /**
     * Spring binds query-string parameters onto both XfPage and the Bizdraftkeyword probe, and
     * Wrappers.query builds the select conditions from that probe.
     */
    @GetMapping("/bizdraftkeywords")
    public XfR getBizdraftkeywords(XfPage page,Bizdraftkeyword bizdraftkeyword) {
        return XfR.ok(bizdraftkeywordServiceImpl.page(page, Wrappers.query(bizdraftkeyword)));
    }

    @GetMapping("/bizdraftkeywords/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(bizdraftkeywordServiceImpl.getById(id));
    }

    @PostMapping("/bizdraftkeywords")
    public XfR save(@RequestBody Bizdraftkeyword bizdraftkeyword) {
        return XfR.ok(bizdraftkeywordServiceImpl.save(bizdraftkeyword));
    }

    @PutMapping("/bizdraftkeywords/{id}")
    public XfR putUpdate(@RequestBody Bizdraftkeyword bizdraftkeyword, @PathVariable Long id) {
        // The path id overwrites any id in the body, so the URL decides which row updateById
        // targets.
        bizdraftkeyword.setId(id);
        return XfR.ok(bizdraftkeywordServiceImpl.updateById(bizdraftkeyword));
    }

    @PatchMapping("/bizdraftkeywords/{id}")
    public XfR patchUpdate(@RequestBody Bizdraftkeyword bizdraftkeyword, @PathVariable Long id) {
        bizdraftkeyword.setId(id);
        Bizdraftkeyword upbizdraftkeyword = bizdraftkeywordServiceImpl.getById(id);
        if(upbizdraftkeyword != null){
            // Copies the request onto the stored row with the third argument set to true, and
            // keeps the returned object as the row to write.
            upbizdraftkeyword = ObjectCopyUtils.copyProperties(bizdraftkeyword,upbizdraftkeyword, true);

        }
        // The && short-circuits, so an unknown id returns false without calling updateById.
        return XfR.ok(upbizdraftkeyword != null && bizdraftkeywordServiceImpl.updateById(upbizdraftkeyword));
    }

    @DeleteMapping("/bizdraftkeywords/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(bizdraftkeywordServiceImpl.removeById(id));
    }

    @PostMapping("/bizdraftkeywords/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<>();
        params.put("tableName","bizdraftkeyword");
        params.put("request",condition);
        return XfR.ok(bizdraftkeywordServiceImpl.querys(params));
    }
}
