package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Gives the air product of a Corteos ticket (PRODUCT) its forms of payment (FOPS_DATA, made by
 * CorteosAviaCreateFopsDataProcessor), as the other kinds' processors give theirs: the relations
 * by which the supplier sells to the agency and the agency to the client are added from their
 * predefined descriptions where the product lacks them, and each of them takes a form of payment
 * of each item, its amount in the local currency.
 */
public class CorteosAviaCreateFopsProcessor extends BaseProcessor {

    /**
     * The relations are handled in this order: supplier to agency first, then agency to client.
     */
    private static final PredefinedContractRelationType[] RELATION_TYPES = {PredefinedContractRelationType.SUPPLIER_TO_AGENCY,
            PredefinedContractRelationType.AGENCY_TO_CLIENT};

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        List<FopItem> items = ctx.getMandatoryObject(IBusParsersContextKeys.FOPS_DATA);
        for (PredefinedContractRelationType type : RELATION_TYPES) {
            EntityReference<ContractRelationDescription> description = EntityStorage.get().findReference(ContractRelationDescriptionIndex.class,
                    ContractRelationDescriptionIndex.Property.predefinedType.name(), type);
            // A type without a configured description is skipped, and the product's relation of
            // that type, if any, keeps its forms of payment.
            if (description == null) {
                continue;
            }
            // Relations are matched by the contract type of their descriptions, not by the
            // reference itself. Only the first match is updated, so any further relation of the
            // same type is left untouched.
            AirProductContractRelationData relation = product.getContractRelations().stream()
                    .filter(item -> GeneralProductHelper.getContractType(item.getDescription()) == GeneralProductHelper.getContractType(description))
                    .findFirst().orElse(null);
            if (relation == null) {
                relation = new AirProductContractRelationData();
                relation.setDescription(description);
                product.getContractRelations().add(relation);
            }
            // The list is cleared first so that running the processor again does not double the
            // forms of payment. When FOPS_DATA is empty, the relation ends up with none.
            relation.getFops().clear();
            for (FopItem item : items) {
                ProductFop fop = new ProductFop();
                fop.setType(item.getPaymentType());
                // The same number is used twice: once as money in the local currency and once as
                // the equivalent amount.
                fop.setAmount(MoneyHelper.buildMoney(item.getAmount(), DictHelper.getLocalCurrency()));
                fop.setEquivalentAmount(item.getAmount());
                relation.getFops().add(fop);
            }
        }
    }
}
