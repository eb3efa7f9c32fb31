/*
 * Exposes the organization fields of an accident insurance product to
 * AbstractProductOrganizationReplaceProcessor through its Handler interface. The handler pairs a
 * getter and setter for each organization role: agency, subagency, supplier and blank owner. It
 * also returns the product's vendor, subagent and client form-of-payment lists, and reads and
 * writes the payer of each entry. Agency, subagency, supplier and the three lists go through
 * InsuranceAccidentHelper, while the blank owner is read and written on the product itself.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

public class InsuranceAccidentOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<InsuranceAccident, GeneralProductFop> {

	/**
	 * Builds a new anonymous handler on each call; it holds no fields, so any two instances behave
	 * the same.
	 */
	@Override
	public Handler<InsuranceAccident, GeneralProductFop> getHandler() {
		return new Handler<InsuranceAccident, GeneralProductFop>() {
			@Override
			public EntityReference<Organization> getAgency(InsuranceAccident product) {
				return InsuranceAccidentHelper.getAgency(product);
			}

			@Override
			public void setAgency(InsuranceAccident product, EntityReference<Organization> value) {
				InsuranceAccidentHelper.setAgency(product, value);
			}

			@Override
			public EntityReference<Organization> getSubagency(InsuranceAccident product) {
				return InsuranceAccidentHelper.getSubagency(product);
			}

			@Override
			public void setSubagency(InsuranceAccident product, EntityReference<Organization> value) {
				InsuranceAccidentHelper.setSubagency(product, value);
			}

			@Override
			public EntityReference<Organization> getSupplier(InsuranceAccident product) {
				return InsuranceAccidentHelper.getSupplier(product);
			}

			@Override
			public void setSupplier(InsuranceAccident product, EntityReference<Organization> value) {
				InsuranceAccidentHelper.setSupplier(product, value);
			}

			@Override
			public EntityReference<Organization> getBlankOwner(InsuranceAccident product) {
				return product.getBlankOwner();
			}

			@Override
			public void setBlankOwner(InsuranceAccident product, EntityReference<Organization> value) {
				product.setBlankOwner(value);
			}

			@Override
			public List<GeneralProductFop> getVendorFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getVendorFops(product);
			}

			// Passes false as the second argument of InsuranceAccidentHelper.getSubagentFops, the
			// same value the person processor for this product uses.
			@Override
			public List<GeneralProductFop> getSubagentFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getSubagentFops(product, false);
			}

			@Override
			public List<GeneralProductFop> getClientFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getClientFops(product);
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
