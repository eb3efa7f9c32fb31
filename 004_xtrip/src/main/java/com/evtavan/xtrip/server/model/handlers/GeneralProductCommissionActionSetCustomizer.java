/*
 * Single-method hook that returns the default fee payment type for a product. It receives the
 * product's rule proxy, a reference to a contract relation description and a default type passed
 * in by the caller.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

public interface GeneralProductCommissionActionSetCustomizer {
	PaymentType getDefaultFeePaymentType(BaseProduct product, RuleProxy<?,?> proxy, EntityReference<ContractRelationDescription> crd, PaymentType defaultType);
}
