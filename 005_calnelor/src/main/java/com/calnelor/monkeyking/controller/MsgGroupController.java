/*
 * Supplies REST endpoints for message group records at /msggroups. Listing pages through groups
 * filtered by bound request parameters. Single records can be read, created, replaced by id,
 * merged by id or deleted. A condition query is sent to the service with this table's name
 * attached. The injected group service does all persistence, and each response is its result
 * wrapped in XfR.ok.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgGroup;
import com.calnelor.monkeyking.service.IMsgGroupService;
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
 * 消息模板组 前端控制器
 */
@RestController
public class MsgGroupController {
    /**
     * Injected group service used by every endpoint.
     */
    @Autowired
    private IMsgGroupService msgGroupServiceImpl;

    @GetMapping("/msggroups")
    public XfR getMsgGroups(XfPage page, MsgGroup msgGroup){
        // Filters come from request parameters bound onto a MsgGroup, which Wrappers.query takes
        // as the condition entity. The XfPage binding picks the page.
        return XfR.ok(msgGroupServiceImpl.page(page, Wrappers.query(msgGroup)));
    }

    @GetMapping("/msggroups/{id}")
    public XfR getById(@PathVariable Long id){
        // An absent group is not treated specially; the lookup result is wrapped as is.
        return XfR.ok(msgGroupServiceImpl.getById(id));
    }

    @PostMapping("/msggroups")
    public XfR save(@RequestBody MsgGroup msgGroup){
        return XfR.ok(msgGroupServiceImpl.save(msgGroup));
    }

    @PutMapping("/msggroups/{id}")
    public XfR putUpdate(@RequestBody MsgGroup msgGroup, @PathVariable Long id){
        // The path id wins over the body's id, so only the group named in the URL is targeted.
        msgGroup.setId(id);
        return XfR.ok(msgGroupServiceImpl.updateById(msgGroup));
    }

    @PatchMapping("/msggroups/{id}")
    public XfR patchUpdate(@RequestBody MsgGroup msgGroup, @PathVariable Long id){
        // Matching the body's id to the path keeps the merge below from changing the stored
        // group's id.
        msgGroup.setId(id);
        MsgGroup upmsgGroup =  msgGroupServiceImpl.getById(id);
        // The merge happens only when the group was found; otherwise upmsgGroup stays null.
        if(upmsgGroup != null){
            upmsgGroup = ObjectCopyUtils.copyProperties(msgGroup,upmsgGroup,true);
        }
        // Example: PATCH /msggroups/3 with no group 3 returns false and skips updateById; with
        // group 3 present it returns updateById's result for the merged group.
        return XfR.ok(upmsgGroup != null && msgGroupServiceImpl.updateById(upmsgGroup));
    }

    @DeleteMapping("/msggroups/{id}")
    public XfR removeById(@PathVariable Long id){
        return XfR.ok(msgGroupServiceImpl.removeById(id));
    }

    @PostMapping("/msggroups/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The fixed table name travels with the caller's condition in one map passed to querys.
        params.put("tableName", "msggroup");
        params.put("request", condition);
        return XfR.ok(msgGroupServiceImpl.querys(params));
    }
}
