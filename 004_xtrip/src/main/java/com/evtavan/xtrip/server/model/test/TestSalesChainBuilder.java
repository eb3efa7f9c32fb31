package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;

/**
 * Builds the sales chain of a product; it is kept in the product, so it is not stored.
 */
public class TestSalesChainBuilder {

	/**
	 * The chain is built on its own; getEntity() hands it to the caller.
	 */
	private final SalesChain salesChain = new SalesChain();

	public TestSalesChainBuilder description(EntityReference<SalesChainDescription> value) {
		salesChain.setDescription(value);
		return this;
	}

	public SalesChain getEntity() {
		return salesChain;
	}

	/**
	 * Puts the organization into the sales chain of the product (made when the product has none)
	 * as the contractor of the predefined description of the type, in place of the former one.
	 */
	static void contractor(BaseProduct product, PredefinedContractorType type, EntityReference<Organization> value) {
		// A product without a sales chain gets an empty one first.
		if (product.getSalesChain() == null) {
			product.setSalesChain(new SalesChain());
		}
		contractor(product.getSalesChain(), type, value);
	}

	/**
	 * Puts the organization into the sales chain as the contractor of the predefined description
	 * of the type, in place of the former one.
	 */
	public static void contractor(SalesChain salesChain, PredefinedContractorType type, EntityReference<Organization> value) {
		// For PredefinedContractorType.AGENCY the description uid is "contractor-AGENCY".
		EntityReference<ContractorDescription> description = new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
		// Removing contractors with an equal description first makes a repeated call replace the
		// contractor rather than add a second one.
		salesChain.getContractors().removeIf(item -> description.equals(item.getDescription()));
		Contractor contractor = new Contractor();
		contractor.setDescription(description);
		contractor.setContractor(value);
		salesChain.getContractors().add(contractor);
	}
}
