/*
 * Declares what a GDS flight contract rule can produce: commissions built for one contract
 * relation, SSR entries, and custom properties kept outside the GDS.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Набор действий правил договоров для перелёта GDS: комиссии отношения договора, SSR и свойства,
 * передаваемые в бронирование
 */
public interface FlightActionsProvider {

	/**
	 * Besides the relation being processed, it receives all relations, the payment types, the rate
	 * data and a messages collection it may add validation messages to. It can also throw any
	 * Exception.
	 */
	List<GdsCommission> createCommissions(GdsContractRelationData contractRelation, List<GdsContractRelationData> allContractRelations,
			Set<PaymentType> paymentTypes, ExchangeRateData rateData, Collection<ValidationMessage> messages, boolean translateSupplierFees)
			throws Exception;

	void addSSR(String details);

	void addNonGdsCustomProperty(NamedValue property);
}
