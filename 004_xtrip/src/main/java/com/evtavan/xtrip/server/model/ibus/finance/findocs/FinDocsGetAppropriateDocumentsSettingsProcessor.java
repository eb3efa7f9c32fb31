/*
 * Builds the list of document settings to produce for a shipment and publishes it in the context
 * under FINDOCS_DOCUMENTS_SETTINGS_LIST. Candidate types come from the document properties'
 * entries that are marked in use and carry a type. For each type, settings are sought first in
 * those properties and then in the finance document properties of the branches of booking files
 * reached through the shipment's billing items and their forms of payment. Only settings that were
 * found and have a template are added.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FinDocsGetAppropriateDocumentsSettingsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        FinanceDocumentsProperties documentsProperties = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        List<FinanceDocumentSettings> documents = new ArrayList<FinanceDocumentSettings>();
        // The list is placed in the context before it is filled, so the context holds the same
        // object populated below; an exception midway leaves a partial list there.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_SETTINGS_LIST, documents);
        List<FinanceDocumentType> types = getFinanceDocumentTypes(documentsProperties);
        // Types keep the order of the settings entries, and a type listed by two in-use entries is
        // looked up twice, which can add the same settings twice.
        for (FinanceDocumentType type : types) {
            FinanceDocumentSettings settings = getFinanceDocumentSettings(documentsProperties, sc, shipment, type);
            if (settings != null && settings.getTemplate() != null) {
                documents.add(settings);
            }
        }
    }

    private List<FinanceDocumentType> getFinanceDocumentTypes(FinanceDocumentsProperties documentsProperties) {
        List<FinanceDocumentType> types = new ArrayList<FinanceDocumentType>();
        for (FinanceDocumentSettings settings : documentsProperties.getFinanceDocumentsSettings()) {
            if (settings.isUseDocument() && settings.getType() != null) {
                types.add(settings.getType());
            }
        }
        return types;
    }

    /**
     * Returns the first usable settings of the given type, or null, checking the passed properties
     * before any branch.
     */
    @SuppressWarnings("unchecked")
    private static FinanceDocumentSettings getFinanceDocumentSettings(FinanceDocumentsProperties documentsProperties,
                                                                      EntityStorageContext sc, Shipment shipment,
                                                                      FinanceDocumentType type) throws Exception {
        for (FinanceDocumentSettings settings : documentsProperties.getFinanceDocumentsSettings()) {
            if (settings.getType() != null && settings.getType().equals(type)) {
                if (settings.isUseSettings()) {
                    return settings;
                }
                // Only the first entry of a type is considered at this level; if its useSettings
                // flag is off, later entries of that type are ignored and the search moves on to
                // branches.
                break;
            }
        }
        // Billing items are walked in order, and within each its forms of payment in order; the
        // first branch whose first matching entry has useSettings set wins, and a booking file
        // reached through several forms of payment is resolved again each time.
        for (NestedEntityReference<BillingItemsList, BillingItem> billingItemRef : shipment.getBillingItems()) {
            BillingItem billingItem = EntityStorageHelper.resolve(billingItemRef, sc);
            for (NestedEntityReference<BookingFile, Fop> fopRef : billingItem.getFops()) {
                // resolve the owning booking file container rather than the nested form of payment
                EntityContainer<BookingFile> bookingFile = EntityStorageHelper.resolve((EntityReference) fopRef, sc);
                // A branch that cannot be resolved yields null here, and that form of payment is
                // skipped.
                EntityContainer<Branch> branchContainer = EntityStorage.get().resolve(BookingHelper.getBranch(bookingFile.getEntity()));
                if (branchContainer != null) {
                    for (FinanceDocumentSettings settings : branchContainer.getEntity().getFinanceDocumentProperties().getFinanceDocumentsSettings()) {
                        if (settings.getType() != null && settings.getType().equals(type)) {
                            if (settings.isUseSettings()) {
                                return settings;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Reached when neither the properties nor any branch supplies usable settings; process
        // then drops this type.
        return null;
    }
}
