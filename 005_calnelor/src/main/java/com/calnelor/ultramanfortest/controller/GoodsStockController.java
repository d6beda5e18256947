/*
 * Serves REST endpoints under /goodsstocks for GoodsStock records. Each handler hands its work to
 * the injected IGoodsStockService and wraps the result in XfR.ok. Put and patch both take the
 * target id from the path. Patch first loads the stored record and copies the body onto it. The
 * query endpoint sends a free-form condition with a fixed table name to the service's querys.
 */
package com.calnelor.ultramanfortest.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.ultraman.bocp.gen.api.XfR;
import com.calnelor.ultraman.bocp.gen.plugins.XfPage;
import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;
import com.calnelor.ultraman.bocp.gen.util.ObjectCopyUtils;
import com.calnelor.ultramanfortest.entity.GoodsStock;
import com.calnelor.ultramanfortest.service.IGoodsStockService;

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
  *  前端控制器
 */
@RestController
public class GoodsStockController{
	@Autowired
	private IGoodsStockService goodsStockServiceImpl;

	@GetMapping("/goodsstocks")
    public XfR getGoodsStocks(XfPage page,GoodsStock goodsStock) {
		// Wrappers.query turns the request-bound GoodsStock into conditions, so its non-null
		// fields filter the rows. With no filter parameters, every row is listed one page at a
		// time.
		return XfR.ok(goodsStockServiceImpl.page(page, Wrappers.query(goodsStock)));
    }

	@GetMapping("/goodsstocks/{id}")
    public XfR getById(@PathVariable Long id) {
		return XfR.ok(goodsStockServiceImpl.getById(id));
    }

	@PostMapping("/goodsstocks")
    public XfR save(@RequestBody GoodsStock goodsStock) {
		return XfR.ok(goodsStockServiceImpl.save(goodsStock));
    }

	@PutMapping("/goodsstocks/{id}")
    public XfR putUpdate(@RequestBody GoodsStock goodsStock, @PathVariable Long id) {
		// The path id overrides any id in the body, so the URL alone picks the row to update.
		goodsStock.setId(id);
		return XfR.ok(goodsStockServiceImpl.updateById(goodsStock));
    }

	@PatchMapping("/goodsstocks/{id}")
    public XfR patchUpdate(@RequestBody GoodsStock goodsStock, @PathVariable Long id) {
		goodsStock.setId(id);
		GoodsStock upgoodsStock = goodsStockServiceImpl.getById(id);
		if(upgoodsStock != null) {
			// The request body's properties are copied onto the loaded record, and that merged
			// record is what gets saved.
			upgoodsStock = ObjectCopyUtils.copyProperties(goodsStock, upgoodsStock, true);
		}
		
		// The && short-circuits, so an unknown id returns false without any update being
		// attempted.
		return XfR.ok(upgoodsStock != null && goodsStockServiceImpl.updateById(upgoodsStock));
    }

	@DeleteMapping("/goodsstocks/{id}")
    public XfR removeById(@PathVariable Long id) {
		return XfR.ok(goodsStockServiceImpl.removeById(id));
    }

    @PostMapping("/goodsstocks/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition){
        Map<String, Object> params = new HashMap<>();
        // The params map carries the table name and the condition under these keys into the
        // service's querys.
        params.put("tableName", "goodsstock");
        params.put("request", condition);
        return XfR.ok(goodsStockServiceImpl.querys(params));
    }

	
}
