/*
 * Publishes message send channel records over REST at /msgsendchannels. Each handler converts
 * request data into a MsgSendChannel, paging object or condition request and hands it to the
 * injected channel service. The service's answer is returned inside XfR.ok. Update handlers first
 * take the record id from the path. The PATCH handler also loads the current channel and merges
 * the body into it, so a partial body updates only the fields it carries.
 */
package com.calnelor.monkeyking.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.monkeyking.entity.MsgSendChannel;
import com.calnelor.monkeyking.service.IMsgSendChannelService;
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
 * 消息发送渠道 前端控制器
 */
@RestController
public class MsgSendChannelController {
    /**
     * The channel service that performs every operation this controller exposes.
     */
    @Autowired
    private IMsgSendChannelService msgSendChannelServiceImpl;

    @GetMapping("/msgsendchannels")
    public XfR getMsgSendChannels(XfPage page, MsgSendChannel msgSendChannel){
        // Query parameters bind onto the MsgSendChannel probe used as the wrapper's condition
        // entity and onto XfPage for paging. A request without filter parameters is limited only
        // by paging.
        return XfR.ok(msgSendChannelServiceImpl.page(page, Wrappers.query(msgSendChannel)));
    }

    @GetMapping("/msgsendchannels/{id}")
    public XfR getById(@PathVariable Long id){
        // No not-found handling; getById's result for the id is wrapped directly.
        return XfR.ok(msgSendChannelServiceImpl.getById(id));
    }

    @PostMapping("/msgsendchannels")
    public XfR save(@RequestBody MsgSendChannel msgSendChannel){
        // A new channel is passed to save exactly as bound from the body.
        return XfR.ok(msgSendChannelServiceImpl.save(msgSendChannel));
    }

    @PutMapping("/msgsendchannels/{id}")
    public XfR putUpdate(@RequestBody MsgSendChannel msgSendChannel, @PathVariable Long id){
        // The path id overrides the body, so the update always lands on the channel addressed in
        // the URL.
        msgSendChannel.setId(id);
        return XfR.ok(msgSendChannelServiceImpl.updateById(msgSendChannel));
    }

    @PatchMapping("/msgsendchannels/{id}")
    public XfR patchUpdate(@RequestBody MsgSendChannel msgSendChannel, @PathVariable Long id){
        // Keeping the body's id equal to the path id means the property copy below leaves the
        // stored channel's id unchanged.
        msgSendChannel.setId(id);
        MsgSendChannel upmsgSendChannel =  msgSendChannelServiceImpl.getById(id);
        // Copying happens only onto a channel that exists; a null lookup result skips the merge.
        if(upmsgSendChannel != null){
            upmsgSendChannel = ObjectCopyUtils.copyProperties(msgSendChannel,upmsgSendChannel,true);
        }
        // Example: PATCH /msgsendchannels/4 with channel 4 absent returns false without calling
        // updateById; if present, the merged channel is saved and the save result returned.
        return XfR.ok(upmsgSendChannel != null && msgSendChannelServiceImpl.updateById(upmsgSendChannel));
    }

    @DeleteMapping("/msgsendchannels/{id}")
    public XfR removeById(@PathVariable Long id){
        return XfR.ok(msgSendChannelServiceImpl.removeById(id));
    }

    @PostMapping("/msgsendchannels/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The table name is supplied by this controller and paired with the body's condition under
        // the "request" key before calling querys.
        params.put("tableName", "msgsendchannel");
        params.put("request", condition);
        return XfR.ok(msgSendChannelServiceImpl.querys(params));
    }
}
