/*
 * Exposes the organization fields of a touristic insurance product to
 * AbstractProductOrganizationReplaceProcessor through its Handler interface. The handler pairs a
 * getter and setter for each organization role: agency, subagency, supplier and blank owner. It
 * also returns the product's vendor, subagent and client form-of-payment lists, and reads and
 * writes the payer of each entry. Agency, subagency, supplier and the three lists go through
 * InsuranceTouristicHelper, while the blank owner is read and written on the product itself.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class InsuranceTouristicOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<InsuranceTouristic, GeneralProductFop> {

	/**
	 * Builds a new anonymous handler on each call; it holds no fields, so any two instances behave
	 * the same.
	 */
	@Override
	public Handler<InsuranceTouristic, GeneralProductFop> getHandler() {
		return new Handler<InsuranceTouristic, GeneralProductFop>() {
			@Override
			public EntityReference<Organization> getAgency(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getAgency(product);
			}

			@Override
			public void setAgency(InsuranceTouristic product, EntityReference<Organization> value) {
				InsuranceTouristicHelper.setAgency(product, value);
			}

			@Override
			public EntityReference<Organization> getSubagency(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getSubagency(product);
			}

			@Override
			public void setSubagency(InsuranceTouristic product, EntityReference<Organization> value) {
				InsuranceTouristicHelper.setSubagency(product, value);
			}

			@Override
			public EntityReference<Organization> getSupplier(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getSupplier(product);
			}

			@Override
			public void setSupplier(InsuranceTouristic product, EntityReference<Organization> value) {
				InsuranceTouristicHelper.setSupplier(product, value);
			}

			@Override
			public EntityReference<Organization> getBlankOwner(InsuranceTouristic product) {
				return product.getBlankOwner();
			}

			@Override
			public void setBlankOwner(InsuranceTouristic product, EntityReference<Organization> value) {
				product.setBlankOwner(value);
			}

			@Override
			public List<GeneralProductFop> getVendorFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getVendorFops(product);
			}

			// Passes false as the second argument of InsuranceTouristicHelper.getSubagentFops, the
			// same value the person processor for this product uses.
			@Override
			public List<GeneralProductFop> getSubagentFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getSubagentFops(product, false);
			}

			@Override
			public List<GeneralProductFop> getClientFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getClientFops(product);
			}

			// Payer access works on one form of payment at a time, so it serves entries from any
			// of the three lists above.
			@Override
			public EntityReference<Organization> getPayer(GeneralProductFop fop) {
				return fop.getPayer();
			}

			@Override
			public void setPayer(GeneralProductFop fop, EntityReference<Organization> payer) {
				fop.setPayer(payer);
			}
		};
	}

}
