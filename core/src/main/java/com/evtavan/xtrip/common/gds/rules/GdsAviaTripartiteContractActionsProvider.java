/*
 * Extends the tripartite contract actions with GDS-specific results: accounting codes, corporate
 * ids, a public fare discount, SSRs, a discount document and two flags.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.booking.TripartiteDiscountDocument;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActionsProvider;

import java.util.List;
import java.util.Set;

/**
 * Набор действий правил трёхсторонних договоров для перелёта GDS
 */
public interface GdsAviaTripartiteContractActionsProvider extends AviaTripartiteContractActionsProvider {

	List<String> getAccountingCodes();

	List<String> getCorporateIds();

	TripartitePublicFareDiscount getPublicFareDiscount();

	Set<String> getSsrs();

	/**
	 * The TRIPARTITE_DISCOUNT_DOCUMENT action in Actions names this setter, so renaming it means
	 * changing that string too.
	 */
	void setTripartiteDiscountDocument(TripartiteDiscountDocument doc);

	TripartiteDiscountDocument getTripartiteDiscountDocument();

	Boolean getIssuedUnder3d();

	boolean getUsePersonDiscountCard();
}
