package com.evtavan.xtrip.server.parsers2.common.avia;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes what the parser read of the ticket in hand into its air product (PRODUCT): its number
 * (TICKET_NUMBER), issue date, conjunctions, electronic flag, validator, its organizations (AGENCY,
 * SUBAGENCY and SUPPLIER in its sales chain, made where it has none, SALES_POINT, AGENT as its
 * cashier) and the product forms of payment of its contract relations (FOPS_DATA, and
 * EXCHANGE_FOPS_DATA, those of the ticket it was exchanged for); a product without relations gets
 * those by which the supplier sells to the agency and the agency to the client, as the railway
 * tickets do. The booking file is changed (BOOKING_FILE_CHANGED).
 */
public class UpdateAirProductCommonDataProcessor extends BaseProcessor {

    private static final PredefinedContractRelationType[] NEW_PRODUCT_RELATION_TYPES = {
            PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractRelationType.AGENCY_TO_CLIENT};

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        product.setSystemNumber(ctx.getMandatoryObject(IBusParsersContextKeys.TICKET_NUMBER));
        product.setIssueDate(ctx.getObject(IBusParsersContextKeys.ISSUE_DATE));
        Integer conjunctions = ctx.getObject(IBusParsersContextKeys.CONJUNCTIONS_COUNT);
        // A missing count gives 0.
        product.setConjCount(conjunctions == null ? 0 : conjunctions);
        // A missing flag gives false.
        product.setEticket(Boolean.TRUE.equals(ctx.getObject(IBusParsersContextKeys.ETICKET_FLAG)));
        // The validator, sales point and cashier are set even when the context holds null, which
        // clears the product's own values.
        product.setValidatorCode(ctx.getObject(IBusProfileContextKeys.VALIDATOR));
        product.setSalesPoint(ctx.getObject(IBusProfileContextKeys.SALES_POINT));
        product.setCashier(ctx.getObject(IBusProfileContextKeys.AGENT));
        // Created before the helpers below, since agency, subagency and supplier go into the sales
        // chain.
        if (product.getSalesChain() == null) {
            product.setSalesChain(new SalesChain());
        }
        AirProductHelper.setAgency(product, ctx.getObject(IBusProfileContextKeys.AGENCY));
        AirProductHelper.setSubagency(product, ctx.getObject(IBusProfileContextKeys.SUBAGENCY));
        AirProductHelper.setSupplier(product, ctx.getObject(IBusProfileContextKeys.SUPPLIER));
        // Defaults are added only to a product with no relations. A type whose description is not
        // found is skipped without a message, so the product may get one relation or none.
        if (product.getContractRelations().isEmpty()) {
            for (PredefinedContractRelationType type : NEW_PRODUCT_RELATION_TYPES) {
                EntityReference<ContractRelationDescription> description = EntityStorage.get().findReference(ContractRelationDescriptionIndex.class,
                        ContractRelationDescriptionIndex.Property.predefinedType.name(), type);
                if (description != null) {
                    AirProductContractRelationData relation = new AirProductContractRelationData();
                    relation.setDescription(description);
                    product.getContractRelations().add(relation);
                }
            }
        }
        // Forms of payment of the ticket and of the exchanged ticket are combined. Every relation
        // gets a new ProductFop for each item.
        List<FopItem> items = new ArrayList<>();
        if (ctx.getObject(IBusParsersContextKeys.FOPS_DATA) != null) {
            items.addAll(ctx.<List<FopItem>>getObject(IBusParsersContextKeys.FOPS_DATA));
        }
        if (ctx.getObject(IBusParsersContextKeys.EXCHANGE_FOPS_DATA) != null) {
            items.addAll(ctx.<List<FopItem>>getObject(IBusParsersContextKeys.EXCHANGE_FOPS_DATA));
        }
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            // Only PRODUCT-type forms are replaced, so running again adds no duplicates. A
            // relation with two product forms and one other, given three items, ends with that
            // other form and three new ones.
            relation.getFops().removeIf(fop -> AirProductHelper.getFopType(fop) == FopType.PRODUCT);
            for (FopItem item : items) {
                ProductFop fop = new ProductFop();
                fop.setType(item.getPaymentType());
                fop.setEquivalentAmount(item.getAmount());
                relation.getFops().add(fop);
            }
        }
        // Set on every run, whether or not any value differs.
        ctx.putObject(IBusParsersContextKeys.BOOKING_FILE_CHANGED, Boolean.TRUE);
    }
}
