/*
 * Exposes MsgSendDetail records over REST under /msgsenddetails, and each handler delegates to the
 * injected service and wraps its result with XfR.ok. Reads cover filtered paging, lookup by id and
 * a condition query on a fixed table. Writes cover create, full replace, partial merge and delete,
 * and both update handlers take the id from the path.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgSendDetail;
import com.calnelor.monkeyking.service.IMsgSendDetailService;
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

@RestController
public class MsgSendDetailController {
    @Autowired
    private IMsgSendDetailService msgSendDetailServiceImpl;

    /**
     * Spring binds the page and the filter entity from request parameters, and Wrappers.query
     * makes each non-null entity field an equality condition, so a request with no filters pages
     * over every row.
     */
    @GetMapping(value = "/msgsenddetails")
    public XfR getMsgSendDetails(XfPage page, MsgSendDetail msgSendDetail) {
        return XfR.ok(msgSendDetailServiceImpl.page(page, Wrappers.query(msgSendDetail)));
    }

    @GetMapping(value = "/msgsenddetails/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(msgSendDetailServiceImpl.getById(id));
    }

    @PostMapping(value = "/msgsenddetails")
    public XfR save(@RequestBody MsgSendDetail msgSendDetail) {
        return XfR.ok(msgSendDetailServiceImpl.save(msgSendDetail));
    }

    @PutMapping(value = "/msgsenddetails/{id}")
    public XfR putUpdate(@RequestBody MsgSendDetail msgSendDetail, @PathVariable Long id) {
        // The path id overwrites any id in the body, so updateById targets the record named in the
        // URL.
        msgSendDetail.setId(id);
        return XfR.ok(msgSendDetailServiceImpl.updateById(msgSendDetail));
    }

    @PatchMapping(value = "/msgsenddetails/{id}")
    public XfR patchUpdate(@RequestBody MsgSendDetail msgSendDetail, @PathVariable Long id) {
        // Setting the id first means the values copied below carry the path id rather than one
        // sent in the body.
        msgSendDetail.setId(id);
        MsgSendDetail upmsgSendDetail = msgSendDetailServiceImpl.getById(id);
        if(upmsgSendDetail != null) {
            upmsgSendDetail = ObjectCopyUtils.copyProperties(msgSendDetail,upmsgSendDetail,true);
        }
        // When no record has this id, the && short-circuits, updateById is never called and the
        // response carries false.
        return XfR.ok(upmsgSendDetail != null && msgSendDetailServiceImpl.updateById(upmsgSendDetail));
    }

    @DeleteMapping(value = "/msgsenddetails/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(msgSendDetailServiceImpl.removeById(id));
    }

    @PostMapping(value = "/msgsenddetails/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition){
        Map<String,Object> params = new HashMap<>();
        // The table name is fixed here rather than read from the request, and the client's
        // condition travels under the request key.
        params.put("tableName","msgsenddetail");
        params.put("request",condition);
        return XfR.ok(msgSendDetailServiceImpl.querys(params));
    }

}
