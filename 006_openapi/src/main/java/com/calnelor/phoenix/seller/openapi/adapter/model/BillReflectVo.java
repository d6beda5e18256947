/*
 * Lombok data holder for a bill id, a bill number and an origin bill id.
 */
package com.calnelor.phoenix.seller.openapi.adapter.model;

import lombok.Data;

@Data
public class BillReflectVo {
    private Long billId;
    private String billNo;
    private Long originBillId;
}
