/*
 * Builds the export form of one agency memo product for a booking file export and flags whether it
 * changed since the previous export. The product, the export root, the current and previous
 * settings and a map from current to previous products are all read from the message context.
 * process appends a new export to the root's product list and fills it through
 * updateProductExport. If a previous agency memo product exists, a second export is filled the
 * same way. The two exports are then compared to set the modified flag. Entries at three levels go
 * through the shared convertEntries helper.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntry;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductRelatedProductGroup;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.export.booking.v2.AgencyMemoProductEntryExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AgencyMemoProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AgencyMemoProductItemGroupExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AgencyMemoProductRelatedProductGroupExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.List;
import java.util.Map;

public class BookingFileExportAgencyMemoProductFillHeaderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // getMandatoryObject is used for every key, so all five context values must be present
        // before this step runs.
        AgencyMemoProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport root = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = ctx.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct,BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        AgencyMemoProductExport productExport = new AgencyMemoProductExport();
        // The export is added to the root before its fields are filled, so the product list keeps
        // the order in which processors ran and the object is filled in place.
        root.getProducts().add(productExport);
        updateProductExport(productExport, product);
        AgencyMemoProductExport previousProductExport = null;
        // The lookup uses the current product as the map key; a missing key gives null, which
        // fails the instanceof test below.
        BaseProduct previousProduct = productMap.get(product);
        // A previous product of another product type is treated like no previous product, and the
        // comparison then gets null.
        if (previousProduct instanceof AgencyMemoProduct) {
            previousProductExport = new AgencyMemoProductExport();
            updateProductExport(previousProductExport, (AgencyMemoProduct) previousProduct);
        }
        // Both exports come from the same updateProductExport, so any field added there takes part
        // in the comparison for both sides.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousProductExport, settings, previousSettings));
    }

    /**
     * Copies the product's header fields, item groups and related product groups into the given
     * export. Organizations, persons, sales points, money and enums are converted through
     * MetadataBasedExportHelper. It adds to the export's lists without clearing them, so it is
     * meant to be called once per fresh export object.
     */
    private void updateProductExport(AgencyMemoProductExport productExport, AgencyMemoProduct product) {
        productExport.setUid(product.getUid());
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(product.getBlankOwner()));
        EntityReference<Organization> supplierRef = product.getSupplier();
        // The supplier goes through convertSupplier rather than convertOrganization, unlike blank
        // owner and agency.
        productExport.setSupplier(MetadataBasedExportHelper.convertSupplier (supplierRef));
        productExport.setAgency(MetadataBasedExportHelper.convertOrganization(product.getAgency()));
        productExport.setAirlineCode(product.getAirlineCode());
        productExport.setSystemNumber(product.getSystemNumber());
        productExport.setType(MetadataBasedExportHelper.convertEnum(product.getType()));
        productExport.setIssueDate(product.getIssueDate());
        productExport.setAcceptDate(product.getAcceptDate());
        productExport.setSourceReportDate(product.getSourceReportDate());
        productExport.setTargetReportDate(product.getTargetReportDate());
        productExport.setChecked(product.isChecked());
        productExport.setCompleted(product.isCompleted());
        productExport.setIncludeToReport(product.isIncludeToReport());
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(product));
        // Product-level entries are appended into the list returned by the export's getter.
        convertEntries(product.getEntries(), productExport.getEntries());
        productExport.setComments(product.getComments());
        // One item group export is created per item group, keeping source order; each carries its
        // own entry list.
        for (AgencyMemoProductItemGroup itemGroup : product.getItemGroups()) {
            AgencyMemoProductItemGroupExport itemGroupExport = new AgencyMemoProductItemGroupExport();
            itemGroupExport.setAmount(MetadataBasedExportHelper.convertMoney(itemGroup.getAmount()));
            itemGroupExport.setDescription(itemGroup.getDescription());
            itemGroupExport.setEquivalentAmount(itemGroup.getEquivalentAmount());
            itemGroupExport.setType(MetadataBasedExportHelper.convertEnum(itemGroup.getType()));
            convertEntries(itemGroup.getEntries(), itemGroupExport.getEntries());
            productExport.getItemGroups().add(itemGroupExport);
        }
        // One related product group export is created per group, in source order, with its own
        // entries converted by the same helper.
        for (AgencyMemoProductRelatedProductGroup relatedProductGroup : product.getRelatedProductGroups()) {
            AgencyMemoProductRelatedProductGroupExport relatedProductGroupExport = new AgencyMemoProductRelatedProductGroupExport();
            relatedProductGroupExport.setAgent(MetadataBasedExportHelper.convertPerson(relatedProductGroup.getAgent()));
            relatedProductGroupExport.setAssociationType(MetadataBasedExportHelper.convertEnum(relatedProductGroup.getAssociationType()));
            relatedProductGroupExport.setClient(MetadataBasedExportHelper.convertOrganization(relatedProductGroup.getClient()));
            relatedProductGroupExport.setRelatedProductNumber(relatedProductGroup.getRelatedProductNumber());
            relatedProductGroupExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(relatedProductGroup.getSalesPoint()));
            relatedProductGroupExport.setSubagency(MetadataBasedExportHelper.convertOrganization(relatedProductGroup.getSubagency()));
            convertEntries(relatedProductGroup.getEntries(), relatedProductGroupExport.getEntries());
            productExport.getRelatedProductGroups().add(relatedProductGroupExport);
        }
        // The payment code is worked out from the whole product by GeneralProductHelper instead of
        // being read from a field.
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
    }

    /**
     * Appends one export entry per source entry to entriesExport, in the same order. An empty
     * source list adds nothing, and a null source list throws in the for-each. It is shared by
     * product entries, item group entries and related product group entries.
     */
    private void convertEntries(List<AgencyMemoProductEntry> entries, List<AgencyMemoProductEntryExport> entriesExport) {
        for (AgencyMemoProductEntry entry : entries) {
            AgencyMemoProductEntryExport entryExport = new AgencyMemoProductEntryExport();
            entryExport.setAmount(MetadataBasedExportHelper.convertMoney(entry.getAmount()));
            entryExport.setAssociationType(MetadataBasedExportHelper.convertEnum(entry.getAssociationType()));
            entryExport.setDescription(entry.getDescription());
            entryExport.setEquivalentAmount(entry.getEquivalentAmount());
            // An entry without a linked product leaves productUid unset instead of failing.
            if (entry.getProduct() != null) {
                entryExport.setProductUid(entry.getProduct().getUid());
            }
            entryExport.setRelatedProductNumber(entry.getRelatedProductNumber());
            entryExport.setType(MetadataBasedExportHelper.convertEnum(entry.getType()));
            entriesExport.add(entryExport);
        }
    }

}
