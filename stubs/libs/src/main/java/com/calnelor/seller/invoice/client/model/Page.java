/*
 * Stand-in for com.calnelor.seller.invoice.client.model.Page of the seller invoice service's client
 * library, which no registry serves. Written from its callers: a page number and size.
 */
package com.calnelor.seller.invoice.client.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Page {

    private Integer pageNo;

    private Integer pageSize;
}
