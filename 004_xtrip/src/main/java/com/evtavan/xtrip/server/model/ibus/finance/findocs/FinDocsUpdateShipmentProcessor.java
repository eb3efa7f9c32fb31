/*
 * Fills the shipment in the message context from the products and parties stored in the context.
 * Each product reference is resolved, and its handler's issue date becomes the shipment date. The
 * customer, agent, payer and supplier references are then copied onto the shipment. The agent is
 * read with getObject, so it may be null and is then set as null.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;

public class FinDocsUpdateShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Organization> customer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CUSTOMER_REFERENCE);
        EntityReference<Organization> payer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PAYER_REFERENCE);
        EntityReference<Organization> supplier = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SUPPLIER_REFERENCE);
        EntityReference<Person> agent = ctx.getObject(IBusFinanceContextKeys.FINDOCS_AGENT_REFERENCE);
        List<NestedEntityReference<BookingFile, BaseProduct>> lst = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // Each non-null issue date overwrites the previous one, so the last product in list order
        // that has a date decides the shipment date. When no product has one, the existing date is
        // kept.
        for (NestedEntityReference<BookingFile, BaseProduct> productRef : lst) {
            BaseProduct bp = EntityStorageHelper.resolve(productRef, sc);
            ProductHandler<BaseProduct> findProductHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
            Date issueDate = findProductHandler.findIssueDate(bp);
            if (issueDate != null) {
                shipment.setDate(issueDate);
            }
        }
        // Parties are set after the loop, so a failure to resolve a product leaves them unchanged.
        shipment.setCustomer(customer);
        shipment.setAgent(agent);
        shipment.setPayer(payer);
        shipment.setSupplier(supplier);
    }
}
