/*
 * Maps a goodsstock row that holds only a Long id, with accessors generated by Lombok @Data.
 */
package com.calnelor.ultramanfortest.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品库存
 */
@Data
@TableName("goodsstock")
public class GoodsStock implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
}
