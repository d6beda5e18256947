/*
 * Stand-in for com.calnelor.seller.invoice.client.model.PageQueryData of the seller invoice
 * service's client library, which no registry serves. Written from its callers: one page of a
 * query, the total count and the rows.
 */
package com.calnelor.seller.invoice.client.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageQueryData<T> {

    private Long total;

    private List<T> list;
}
