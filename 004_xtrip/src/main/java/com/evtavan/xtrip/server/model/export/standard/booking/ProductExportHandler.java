/*
 * Contract for product export handlers, each naming the export class it produces and registering
 * export-class-to-product-class pairs into a map supplied by the caller.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.Map;

public interface ProductExportHandler {

    Class<? extends BaseEntityExport> getProductExportClass();
    void fillProductExportClassMap(Map<Class<? extends BaseEntityExport>, Class<? extends BaseProduct>> productExportClassMap);

}
