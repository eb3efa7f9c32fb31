/*
 * Builds the export record for one MCO fees product inside a booking file export and marks whether
 * it changed since the previous export. process takes the product, the export root, the current
 * and previous export settings and the map of valid products from the message context. It appends
 * a new MCOFeesExport to the root and fills it through updateProductExport. When the map holds an
 * earlier MCOFees for the same product, that earlier version is filled into a separate export by
 * the same method. The two exports are then compared to set the modified flag, so both sides carry
 * the same fields.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.mcofees;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.MCOFeesExport;
import com.evtavan.xtrip.common.model.export.booking.v2.MCOFeesSourceExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.Map;

public class BookingExportMCOFeesFillHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MCOFees mcoFees = (MCOFees) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = (BookingFileExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = (BookingXmlExportSettings) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = (BookingXmlExportSettings) ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> productMap = (Map<BaseProduct, BaseProduct>) ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        MCOFeesExport mcoFeesExport = new MCOFeesExport();
        // The export is added to the root before it is filled; the root holds the same object, so
        // the fields set afterwards appear in the exported file.
        root.getProducts().add(mcoFeesExport);
        updateProductExport(mcoFeesExport, mcoFees);
        MCOFeesExport previousMcoFeesExport = null;
        // The map is keyed by the current product; with no entry the result is null, the
        // instanceof check fails, and null is passed on as the previous export.
        BaseProduct previousMcoFees = productMap.get(mcoFees);
        if (previousMcoFees instanceof MCOFees) {
            // This export is never added to the root; it exists only for the comparison below.
            previousMcoFeesExport = new MCOFeesExport();
            updateProductExport(previousMcoFeesExport, (MCOFees) previousMcoFees);
        }
        // Must run after both exports are fully filled, since the comparison looks at their
        // contents.
        mcoFeesExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(mcoFeesExport, previousMcoFeesExport, settings, previousSettings));
    }


    /**
     * Plain values are copied directly, while dictionary, enum, person, sales point and
     * organization values go through MetadataBasedExportHelper converters.
     */
    private void updateProductExport(MCOFeesExport mcoFeesExport, MCOFees mcoFees) {
        mcoFeesExport.setUid(mcoFees.getUid());
        mcoFeesExport.setBlankType(MetadataBasedExportHelper.convertDictionary(mcoFees.getBlankType()));
        mcoFeesExport.setChecked(mcoFees.isChecked());
        mcoFeesExport.setCompleted(mcoFees.isCompleted());
        mcoFeesExport.setIssueDate(mcoFees.getIssueDate());
        mcoFeesExport.setStatus(MetadataBasedExportHelper.convertEnum(mcoFees.getStatus()));
        mcoFeesExport.setTotal(mcoFees.getTotal());
        mcoFeesExport.setType(MetadataBasedExportHelper.convertEnum(mcoFees.getType()));
        mcoFeesExport.setAgent(MetadataBasedExportHelper.convertPerson(mcoFees.getAgent()));
        mcoFeesExport.setPurpose(mcoFees.getPurpose());
        mcoFeesExport.setRemarks(mcoFees.getRemarks());
        mcoFeesExport.setTravellerUid(mcoFees.getTravellerUid());
        mcoFeesExport.setClientName(mcoFees.getClientName());
        mcoFeesExport.setPaymentOrderNumber(mcoFees.getPaymentOrderNumber());
        mcoFeesExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(mcoFees.getSalesPoint()));
        mcoFeesExport.setAgency(MetadataBasedExportHelper.convertOrganization(mcoFees.getAgency()));
        mcoFeesExport.setScn(mcoFees.getScn());
        mcoFeesExport.setPaymentType(MetadataBasedExportHelper.convertEnum(mcoFees.getPaymentType()));
        // Fills the export's existing list in place rather than replacing it.
        MetadataBasedExportHelper.convertStringCollection(mcoFeesExport.getRelatedProductsUids(), mcoFees.getRelatedProductsUids());
        // Adds one source entry per source, in iteration order; an empty source collection leaves
        // the export with no sources.
        for (MCOFeesSource source : mcoFees.getSources()) {
            MCOFeesSourceExport sourceExport = new MCOFeesSourceExport();
            sourceExport.setActive(source.isActive());
            sourceExport.setDescription(source.getDescription());
            sourceExport.setFare(MetadataBasedExportHelper.convertMoney(source.getFare()));
            sourceExport.setIsTotalSum(source.isIsTotalSum());
            sourceExport.setProductUid(source.getProductUid());
            sourceExport.setTicketNumber(source.getTicketNumber());
            mcoFeesExport.getSources().add(sourceExport);
        }
        mcoFeesExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(mcoFees));
        mcoFeesExport.setComments(mcoFees.getComments());
        // The payment code is computed from the product by GeneralProductHelper rather than read
        // from a stored field.
        mcoFeesExport.setPaymentCode(GeneralProductHelper.getPaymentCode(mcoFees));
    }
}
