/*
 * Exposes MsgSendRecord records over REST under /msgsendrecords, and each handler delegates to the
 * injected service and wraps its result with XfR.ok. Reads cover filtered paging, lookup by id and
 * a condition query on a fixed table. Writes cover create, full replace, partial merge and delete,
 * and both update handlers take the id from the path.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgSendRecord;
import com.calnelor.monkeyking.service.IMsgSendRecordService;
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
public class MsgSendRecordController {
    @Autowired
    private IMsgSendRecordService msgSendRecordServiceImpl;

    /**
     * The page and the filter entity are both bound from request parameters, and each non-null
     * entity field becomes an equality condition, so a request with no filters returns pages of
     * every record.
     */
    @GetMapping(value = "/msgsendrecords")
    public XfR getMsgSendRecords(XfPage page, MsgSendRecord msgSendRecord) {
        return XfR.ok(msgSendRecordServiceImpl.page(page, Wrappers.query(msgSendRecord)));
    }

    @GetMapping(value = "/msgsendrecords/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(msgSendRecordServiceImpl.getById(id));
    }

    @PostMapping(value = "/msgsendrecords")
    public XfR save(@RequestBody MsgSendRecord msgSendRecord) {
        return XfR.ok(msgSendRecordServiceImpl.save(msgSendRecord));
    }

    @PutMapping(value = "/msgsendrecords/{id}")
    public XfR putUpdate(@RequestBody MsgSendRecord msgSendRecord, @PathVariable Long id) {
        // The URL id replaces whatever id the body held, so the update always hits the record in
        // the path.
        msgSendRecord.setId(id);
        return XfR.ok(msgSendRecordServiceImpl.updateById(msgSendRecord));
    }

    @PatchMapping(value = "/msgsendrecords/{id}")
    public XfR patchUpdate(@RequestBody MsgSendRecord msgSendRecord, @PathVariable Long id) {
        // The id is set before the copy, so the merged values carry the path id and not one from
        // the body.
        msgSendRecord.setId(id);
        MsgSendRecord upmsgSendRecord = msgSendRecordServiceImpl.getById(id);
        if(upmsgSendRecord != null) {
            upmsgSendRecord = ObjectCopyUtils.copyProperties(msgSendRecord,upmsgSendRecord,true);
        }
        // A missing record makes the && short-circuit, which skips updateById and yields false in
        // the response.
        return XfR.ok(upmsgSendRecord != null && msgSendRecordServiceImpl.updateById(upmsgSendRecord));
    }

    @DeleteMapping(value = "/msgsendrecords/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(msgSendRecordServiceImpl.removeById(id));
    }

    @PostMapping(value = "/msgsendrecords/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition){
        Map<String,Object> params = new HashMap<>();
        // The queried table is fixed to this name, and the client-supplied condition is passed
        // beside it under the request key.
        params.put("tableName","msgsendrecord");
        params.put("request",condition);
        return XfR.ok(msgSendRecordServiceImpl.querys(params));
    }

}
