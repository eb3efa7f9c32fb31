package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;

/**
 * Builds the sales chain of a product; it is kept in the product, so it is not stored.
 */
public class TestSalesChainBuilder {

	private final SalesChain salesChain = new SalesChain();

	public TestSalesChainBuilder description(EntityReference<SalesChainDescription> value) {
		salesChain.setDescription(value);
		return this;
	}

	public SalesChain getEntity() {
		return salesChain;
	}
}
