package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * allows to customize settings for methods of ProductCommissionActionSet
 */
public interface ProductCommissionActionSetCustomizer {
    /**
     * Allows to customize payment type to be used as a default in fee fop methods of ProductCommissionActionSet
     *
     * @param product         product entity to customize actions for
     * @param proxy           rule proxy of ProductCommissionActionSet
     * @param contractRel     reference to contract relation
     * @param currentDefValue current default payment type
     * @return customized payment type to be used by fee fop methods of ProductCommissionActionSet
     */
    PaymentType getDefaultFeePaymentType(Product product, RuleProxy<?, ?> proxy,
                                         EntityReference<ContractRelationDescription> contractRel,
                                         PaymentType currentDefValue);

}
