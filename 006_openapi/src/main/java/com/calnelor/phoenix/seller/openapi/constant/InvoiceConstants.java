/*
 * Holds shared string and numeric constants: index and type names, batch-size limits for invoice
 * operations, remark length caps, flag values and a message template. The class has no behaviour,
 * and every value is a public static final field read directly by other code.
 */
package com.calnelor.phoenix.seller.openapi.constant;

public class InvoiceConstants {
    public static final String INDEX_NAME = "seller_invoice_info";
    public static final String PRE_INVOICEINDEX_NAME = "preInvoice";
    public static final String PRE_ES_MAIN_TYPE = "inv_seller_pre_invoice";
    public static final String INDEX_TYPE = "inv_seller_invoice";
    /**
     * Unlike INDEX_TYPE, this value joins a type name and a field name with a colon.
     */
    public static final String INDEX_ITEM_TYPE = "inv_seller_invoice_item:invoice_id";

    public static final Integer INVOICE_NORMAL_STATUS = 1;
    /**
     * Boxed Integer limits give the maximum number of invoices accepted per batch for each
     * operation.
     */
    public static final Integer INVOICE_BATCH_ABANDON_LIMIT = 500;
    public static final Integer INVOICE_BATCH_HC_LIMIT = 1;
    public static final Integer INVOICE_BATCH_REJECT_LIMIT = 1000;
    public static final Integer INVOICE_BATCH_LOCK_LIMIT = 1000;
    public static final Integer INVOICE_BATCH_UNLOCK_LIMIT = 1000;
    public static final Integer PDF_INVOICE_BATCH_EXPORT_LIMIT = 10000;
    public static final Integer INVOICE_BATCH_PRINT_LIMIT = 300;
    public static final Integer INVOICE_BATCH_PRINT_SELL_LIST_LIMIT = 300;

    public static final int INVOICE_DEFAULT_REMARK_MAX_LENGTH = 168;
    public static final int INVOICE_DEFAULT_REMARK_CE_MAX_LENGTH = 130;
    public static final int INVOICE_REMARK_MAX_LENGTH = 230;
    public static final int INVOICE_REMARK_CE_MAX_LENGTH = 250;

    /**
     * Abandon flags are strings, so compare them with equals against "1" or "0", not as ints.
     */
    public static final String ABANDON_ABLE = "1";
    public static final String NOT_ABLE_ABANDON = "0";

    public static final int SEND_COOPERATION = 1;

    /**
     * The retry and stop flags form an int pair: 1 means retry the PDF request and 0 means stop.
     */
    public static final int PDF_REQUEST_RETRY = 1;
    public static final int PDF_REQUEST_STOP = 0;
    public static final int QUERY_FAIL_PDF_REQUEST_MAX = 10000;

    public static final String SYS_CONFIG_INVOICE_LOCK = "invoiceLock";

    /**
     * String.format template with one %s for the operation name, producing "<name>处理中。".
     */
    public static final String OPT_PROCESSING = "%s处理中。";
}
