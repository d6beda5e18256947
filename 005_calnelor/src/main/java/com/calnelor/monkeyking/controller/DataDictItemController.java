/*
 * Provides the REST interface for data dictionary item records at /datadictitems. A GET lists
 * items page by page, filtered by bound parameters, or fetches one by id. POST creates, PUT and
 * PATCH update by id, and DELETE removes. A separate POST runs a condition query. Every handler
 * forwards to the injected dictionary item service and returns its result wrapped in XfR.ok,
 * without adding checks of its own.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.DataDictItem;
import com.calnelor.monkeyking.service.IDataDictItemService;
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
 * 字典详情 前端控制器
 */
@RestController
public class DataDictItemController {
    /**
     * Service instance shared by all handlers below.
     */
    @Autowired
    private IDataDictItemService dataDictItemServiceImpl;

    @GetMapping("/datadictitems")
    public XfR getDataDictItems(XfPage page, DataDictItem dataDictItem){
        // The DataDictItem bound from request parameters serves as the condition object for
        // Wrappers.query; parameters that match no property are simply not bound onto it.
        return XfR.ok(dataDictItemServiceImpl.page(page, Wrappers.query(dataDictItem)));
    }

    @GetMapping("/datadictitems/{id}")
    public XfR getById(@PathVariable Long id){
        // No existence check here; whatever getById returns is wrapped and sent back.
        return XfR.ok(dataDictItemServiceImpl.getById(id));
    }

    @PostMapping("/datadictitems")
    public XfR save(@RequestBody DataDictItem dataDictItem){
        // The body is saved as received, including any id it carries.
        return XfR.ok(dataDictItemServiceImpl.save(dataDictItem));
    }

    @PutMapping("/datadictitems/{id}")
    public XfR putUpdate(@RequestBody DataDictItem dataDictItem, @PathVariable Long id){
        // Assigning the path id first ties the update to the URL even when the body carries a
        // different id or none.
        dataDictItem.setId(id);
        return XfR.ok(dataDictItemServiceImpl.updateById(dataDictItem));
    }

    @PatchMapping("/datadictitems/{id}")
    public XfR patchUpdate(@RequestBody DataDictItem dataDictItem, @PathVariable Long id){
        // Partial update: load the current item, copy the body onto it, then write the merged item
        // back.
        dataDictItem.setId(id);
        DataDictItem updataDictItem =  dataDictItemServiceImpl.getById(id);
        if(updataDictItem != null){
            // The merged object returned by copyProperties replaces the loaded reference and is
            // what gets saved.
            updataDictItem = ObjectCopyUtils.copyProperties(dataDictItem,updataDictItem,true);
        }
        // For an id with no stored item the expression is false before updateById runs, so nothing
        // is written and false is returned.
        return XfR.ok(updataDictItem != null && dataDictItemServiceImpl.updateById(updataDictItem));
    }

    @DeleteMapping("/datadictitems/{id}")
    public XfR removeById(@PathVariable Long id){
        return XfR.ok(dataDictItemServiceImpl.removeById(id));
    }

    @PostMapping("/datadictitems/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The keys "tableName" and "request" are what the service's querys receives; renaming
        // either here changes what reaches it.
        params.put("tableName", "datadictitem");
        params.put("request", condition);
        return XfR.ok(dataDictItemServiceImpl.querys(params));
    }
}
