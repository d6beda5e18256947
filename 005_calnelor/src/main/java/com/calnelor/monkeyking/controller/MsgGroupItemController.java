/*
 * Offers CRUD and query endpoints for message group item records under /msggroupitems. A paged GET
 * filters by request parameters, and another GET reads one record by id. POST inserts, PUT
 * overwrites by id, and PATCH merges the body into the stored record before saving. DELETE removes
 * by id, and POST /query runs a condition query. Every endpoint delegates to the injected item
 * service and returns its result through XfR.ok.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgGroupItem;
import com.calnelor.monkeyking.service.IMsgGroupItemService;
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
 * 消息模板组设置 前端控制器
 */
@RestController
public class MsgGroupItemController {
    /**
     * The item service behind each endpoint; the controller keeps nothing else.
     */
    @Autowired
    private IMsgGroupItemService msgGroupItemServiceImpl;

    @GetMapping("/msggroupitems")
    public XfR getMsgGroupItems(XfPage page, MsgGroupItem msgGroupItem){
        // The bound MsgGroupItem probe supplies the conditions through Wrappers.query, and the
        // bound XfPage supplies the paging; both come from the same request parameters.
        return XfR.ok(msgGroupItemServiceImpl.page(page, Wrappers.query(msgGroupItem)));
    }

    @GetMapping("/msggroupitems/{id}")
    public XfR getById(@PathVariable Long id){
        // The client gets getById's result wrapped as is, even for an id with no item.
        return XfR.ok(msgGroupItemServiceImpl.getById(id));
    }

    @PostMapping("/msggroupitems")
    public XfR save(@RequestBody MsgGroupItem msgGroupItem){
        return XfR.ok(msgGroupItemServiceImpl.save(msgGroupItem));
    }

    @PutMapping("/msggroupitems/{id}")
    public XfR putUpdate(@RequestBody MsgGroupItem msgGroupItem, @PathVariable Long id){
        // Without this assignment a body lacking an id would give updateById nothing to match;
        // with it the URL's id is always used.
        msgGroupItem.setId(id);
        return XfR.ok(msgGroupItemServiceImpl.updateById(msgGroupItem));
    }

    @PatchMapping("/msggroupitems/{id}")
    public XfR patchUpdate(@RequestBody MsgGroupItem msgGroupItem, @PathVariable Long id){
        // Partial update flow: set the id, load the stored item, overlay the body, then save the
        // merged item.
        msgGroupItem.setId(id);
        MsgGroupItem upmsgGroupItem =  msgGroupItemServiceImpl.getById(id);
        if(upmsgGroupItem != null){
            // The overlay result is reassigned, so later code saves the object that copyProperties
            // returned.
            upmsgGroupItem = ObjectCopyUtils.copyProperties(msgGroupItem,upmsgGroupItem,true);
        }
        // A missing item ends the expression early with false and no write; a found item returns
        // the update result.
        return XfR.ok(upmsgGroupItem != null && msgGroupItemServiceImpl.updateById(upmsgGroupItem));
    }

    @DeleteMapping("/msggroupitems/{id}")
    public XfR removeById(@PathVariable Long id){
        // The delete result is returned to the caller unchanged.
        return XfR.ok(msgGroupItemServiceImpl.removeById(id));
    }

    @PostMapping("/msggroupitems/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // This controller names its own table for the shared query call, so the condition in the
        // body cannot point it elsewhere.
        params.put("tableName", "msggroupitem");
        params.put("request", condition);
        return XfR.ok(msgGroupItemServiceImpl.querys(params));
    }
}
