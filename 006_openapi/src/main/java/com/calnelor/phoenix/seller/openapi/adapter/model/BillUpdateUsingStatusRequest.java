/*
 * Lombok request body pairing a list of bill ids with one using-status integer, buildable or built
 * through setters.
 */
package com.calnelor.phoenix.seller.openapi.adapter.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BillUpdateUsingStatusRequest {
    private List<Long> billIds;

    private Integer usingStatus;
}
