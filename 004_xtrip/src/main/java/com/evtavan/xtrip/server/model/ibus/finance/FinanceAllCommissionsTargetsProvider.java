/*
 * Builds the commissions of a product's contract relation that are to be posted. Commissions
 * filtered by GeneralProductHelper are kept when their equivalent amount is non-zero, except those
 * whose commission properties are marked as BSP. If the product's sales chain has the organization
 * coded "BSP" as supplier, one commission built from the handler's BSP commission value may be
 * appended. This happens when a BSP-marked commission was skipped or the contract type is VENDOR.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FinanceAllCommissionsTargetsProvider extends BaseTargetsProvider<GeneralProductCommission> {

    @Override
    public Collection<GeneralProductCommission> getTargets(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = (GeneralProductContractRelationData) context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        List<GeneralProductCommission> commissions = new ArrayList<>();
        // Without a handler for the product class, no commissions are returned at all.
        ProductHandler<BaseProduct> vh = HandlersRegistry.get().findProductHandler(product.getClass());
        if (vh != null) {
            // Set when a BSP-marked commission is held back, so that the handler's BSP value can
            // be added in its place below.
            boolean bspCommissionCalculated = false;
            for (GeneralProductCommission c : GeneralProductHelper.filterCommissions(contractRelation.getCommissions(),
                    GeneralProductHelper.commissionPropertyTypes, null, null)) {
                // compareTo is used so that an amount of 0.00 also counts as zero and is dropped,
                // as is a null amount.
                if (c.getEquivalentAmount() != null && c.getEquivalentAmount().compareTo(BigDecimal.ZERO) != 0) {
                    // The type check guards the unchecked cast on the next line; references of
                    // other types are kept without resolving.
                    if (c.getCommissionProperties() != null && CommissionProperties.class.equals(c.getCommissionProperties().getType())) {
                        EntityContainer<CommissionProperties> pc = EntityStorage.get().resolve((EntityReference<CommissionProperties>) c.getCommissionProperties());
                        // A reference that does not resolve is treated as an ordinary commission
                        // and kept.
                        if (pc != null && pc.getEntity().isBspCommission()) {
                            bspCommissionCalculated = true;
                            continue;
                        }
                    }
                    commissions.add(c);
                }
            }
            if (ProfileHelper.isOrganizationCode(GeneralProductHelper.getContractor(vh.getSalesChain(product), PredefinedContractorType.SUPPLIER), "BSP")) {
                // With a BSP supplier, the computed value is added either to stand in for skipped
                // BSP commissions or because the contract is a VENDOR contract.
                if (bspCommissionCalculated || GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.VENDOR) {
                    Money m = vh.getBspCommissionValue(product);
                    // The value must be non-null and non-zero and must carry a currency.
                    if (m != null && m.getValue() != null && m.getValue().compareTo(BigDecimal.ZERO) != 0 && !TextUtil.isBlank(m.getCurrency())) {
                        // The added commission has only its amount set, with the equivalent amount
                        // taken directly from the money value.
                        GeneralProductCommission c = new GeneralProductCommission();
                        c.setAmount(m);
                        c.setEquivalentAmount(m.getValue());
                        commissions.add(c);
                    }
                }
            }

        }
        return commissions;
    }
}
