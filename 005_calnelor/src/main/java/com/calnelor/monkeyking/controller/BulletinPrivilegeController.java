/*
 * Exposes bulletin privilege records as REST resources under /bulletinprivileges, with the same
 * set of operations used for the other entities: a filtered page, a single fetch, insert,
 * replace-by-id, merge-by-id, delete, and a structured query. All work is done by the injected
 * privilege service. The controller only binds request data, sets the id from the path where one
 * is given, and returns the service result inside XfR.ok.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.BulletinPrivilege;
import com.calnelor.monkeyking.service.IBulletinPrivilegeService;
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
 * bulletinprivilege 前端控制器
 */
@RestController
public class BulletinPrivilegeController {
    /**
     * Injected service behind every handler in this class.
     */
    @Autowired
    private IBulletinPrivilegeService bulletinPrivilegeServiceImpl;

    @GetMapping("/bulletinprivileges")
    public XfR getBulletinPrivileges(XfPage page, BulletinPrivilege bulletinPrivilege){
        // Any query parameter that matches a BulletinPrivilege property lands on the probe object,
        // and Wrappers.query wraps that object as the filter. The page parameters bound into
        // XfPage decide which slice comes back.
        return XfR.ok(bulletinPrivilegeServiceImpl.page(page, Wrappers.query(bulletinPrivilege)));
    }

    @GetMapping("/bulletinprivileges/{id}")
    public XfR getById(@PathVariable Long id){
        // Passes the lookup result through unchanged, so an unknown id yields a normal response
        // wrapping getById's result for no row.
        return XfR.ok(bulletinPrivilegeServiceImpl.getById(id));
    }

    @PostMapping("/bulletinprivileges")
    public XfR save(@RequestBody BulletinPrivilege bulletinPrivilege){
        return XfR.ok(bulletinPrivilegeServiceImpl.save(bulletinPrivilege));
    }

    @PutMapping("/bulletinprivileges/{id}")
    public XfR putUpdate(@RequestBody BulletinPrivilege bulletinPrivilege, @PathVariable Long id){
        // Setting the id from the path before updateById means a differing id in the body is
        // ignored; the URL decides which record changes.
        bulletinPrivilege.setId(id);
        return XfR.ok(bulletinPrivilegeServiceImpl.updateById(bulletinPrivilege));
    }

    @PatchMapping("/bulletinprivileges/{id}")
    public XfR patchUpdate(@RequestBody BulletinPrivilege bulletinPrivilege, @PathVariable Long id){
        // The id is set on the incoming object too, so the copy below cannot move the loaded
        // record to another id.
        bulletinPrivilege.setId(id);
        BulletinPrivilege upbulletinPrivilege =  bulletinPrivilegeServiceImpl.getById(id);
        // Only an existing row is merged; with no row for the id there is nothing to copy onto.
        if(upbulletinPrivilege != null){
            upbulletinPrivilege = ObjectCopyUtils.copyProperties(bulletinPrivilege,upbulletinPrivilege,true);
        }
        // The short-circuit makes a missing row report false without an update call; otherwise the
        // result is the service's updateById outcome on the merged record.
        return XfR.ok(upbulletinPrivilege != null && bulletinPrivilegeServiceImpl.updateById(upbulletinPrivilege));
    }

    @DeleteMapping("/bulletinprivileges/{id}")
    public XfR removeById(@PathVariable Long id){
        return XfR.ok(bulletinPrivilegeServiceImpl.removeById(id));
    }

    @PostMapping("/bulletinprivileges/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The service receives this controller's own table name next to the caller's condition;
        // changing the string here changes which table the shared query path is told to use.
        params.put("tableName", "bulletinprivilege");
        params.put("request", condition);
        return XfR.ok(bulletinPrivilegeServiceImpl.querys(params));
    }
}
