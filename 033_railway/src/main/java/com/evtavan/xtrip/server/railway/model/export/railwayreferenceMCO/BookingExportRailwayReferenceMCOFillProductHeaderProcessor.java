/*
 * Builds the export record for a railway reference MCO product, following the same steps as the
 * other fill processors. The product, file export, both settings objects and the valid-products
 * map are read from the context. A new record is appended to the file export and filled from the
 * product. If the map pairs the product with another reference MCO, a second record is built from
 * it the same way, and the helper compares the two records with both settings to set the modified
 * flag.
 */
package com.evtavan.xtrip.server.railway.model.export.railwayreferenceMCO;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayReferenceMCOExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.Map;

public class BookingExportRailwayReferenceMCOFillProductHeaderProcessor extends BaseProcessor {
    public void process(MessageContext context) throws Exception {
        RailwayReferenceMCO source = (RailwayReferenceMCO)context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport fileExport = (BookingFileExport)context.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = (BookingXmlExportSettings)context.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = (BookingXmlExportSettings)context.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> validProducts = (Map)context.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        RailwayReferenceMCOExport productExport = new RailwayReferenceMCOExport();
        // The record is added before filling; later setters act on that same listed object.
        fileExport.getProducts().add(productExport);
        this.updateProductExport(productExport, source);
        RailwayReferenceMCOExport previousProductExport = null;
        // The lookup uses the source as its key, so an absent entry gives null.
        BaseProduct previousProduct = validProducts.get(source);
        // A null value or a different product type fails this check, so the comparison then
        // receives a null previous record.
        if (previousProduct instanceof RailwayReferenceMCO) {
            previousProductExport = new RailwayReferenceMCOExport();
            this.updateProductExport(previousProductExport, (RailwayReferenceMCO)previousProduct);
        }

        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    /**
     * Fills a much smaller record than the Crimea MCO export: there are no passenger or segment
     * lists, just header fields, one related product and the payment code.
     */
    private void updateProductExport(RailwayReferenceMCOExport productExport, RailwayReferenceMCO source) {
        productExport.setUid(source.getUid());
        productExport.setScn(source.getScn());
        productExport.setSystemNumber(source.getSystemNumber());
        productExport.setIssueDate(source.getIssueDate());
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(source.getBlankType()));
        productExport.setChecked(source.isChecked());
        productExport.setCompleted(source.isCompleted());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(source.getTicketType()));
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(source.getStatus()));
        // A reference MCO points to a single related product, and only its UID is exported; when
        // it is absent the UID stays unset.
        if (source.getRelatedProduct() != null) {
            productExport.setRelatedProductUid(source.getRelatedProduct().getUid());
        }
        // GeneralProductHelper derives the payment code from the product.
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(source));
    }
}
