/*
 * Serves REST endpoints for bulletin records under /bulletins: a paged list filtered by request
 * parameters, lookup by id, create, whole and partial update, delete, and a condition-based query.
 * Each handler passes its input straight to the injected bulletin service and wraps what comes
 * back in XfR.ok. No handler builds an error response itself, so a failed lookup or update shows
 * up only in the returned value.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.Bulletin;
import com.calnelor.monkeyking.service.IBulletinService;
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
 * 公告 前端控制器
 */
@RestController
public class BulletinController {
    /**
     * The one service every endpoint delegates to; the controller holds no other state.
     */
    @Autowired
    private IBulletinService bulletinServiceImpl;

    /**
     * Spring binds query parameters onto both the page and a Bulletin probe, and Wrappers.query
     * uses that probe as the query's condition entity, so a request with no filter parameters is
     * limited only by paging.
     */
    @GetMapping("/bulletins")
    public XfR getBulletins(XfPage page, Bulletin bulletin){
        return XfR.ok(bulletinServiceImpl.page(page, Wrappers.query(bulletin)));
    }

    /**
     * A missing id still goes through XfR.ok, carrying whatever getById returns for an absent row
     * rather than a not-found status.
     */
    @GetMapping("/bulletins/{id}")
    public XfR getById(@PathVariable Long id){
        return XfR.ok(bulletinServiceImpl.getById(id));
    }

    @PostMapping("/bulletins")
    public XfR save(@RequestBody Bulletin bulletin){
        return XfR.ok(bulletinServiceImpl.save(bulletin));
    }

    @PutMapping("/bulletins/{id}")
    public XfR putUpdate(@RequestBody Bulletin bulletin, @PathVariable Long id){
        // The path id overwrites any id in the body, so the update targets the row named in the
        // URL.
        bulletin.setId(id);
        return XfR.ok(bulletinServiceImpl.updateById(bulletin));
    }

    @PatchMapping("/bulletins/{id}")
    public XfR patchUpdate(@RequestBody Bulletin bulletin, @PathVariable Long id){
        bulletin.setId(id);
        // The stored row is read first and the body's properties are copied onto it, so the update
        // works from the current record.
        Bulletin upbulletin =  bulletinServiceImpl.getById(id);
        if(upbulletin != null){
            upbulletin = ObjectCopyUtils.copyProperties(bulletin,upbulletin,true);
        }
        // Example: PATCH /bulletins/9 with no row 9 leaves upbulletin null, the && stops there,
        // updateById is never called and the response carries false.
        return XfR.ok(upbulletin != null && bulletinServiceImpl.updateById(upbulletin));
    }

    @DeleteMapping("/bulletins/{id}")
    public XfR removeById(@PathVariable Long id){
        return XfR.ok(bulletinServiceImpl.removeById(id));
    }

    @PostMapping("/bulletins/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        // The table name is fixed by this controller and sent beside the client's condition, so
        // the request body does not supply it.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("tableName", "bulletin");
        params.put("request", condition);
        return XfR.ok(bulletinServiceImpl.querys(params));
    }
}
