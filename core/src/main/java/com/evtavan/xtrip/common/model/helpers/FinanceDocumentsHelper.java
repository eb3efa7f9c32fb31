package com.evtavan.xtrip.common.model.helpers;

public class FinanceDocumentsHelper {
    public static class FinanceDocumentProductData {
    }

    public static class FinanceConsolidatedDocumentsShipmentsData {
    }
}
