/*
 * Exposes to AbstractProductOrganizationReplaceProcessor the only organization role this handler
 * maps for an MCOFees product: its agency, which is read and written on the product. Every other
 * role getter returns null and its setter ignores the value. All three form-of-payment lists are
 * empty, and getPayer returns null while setPayer does nothing, whatever form of payment is
 * passed.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Collections;
import java.util.List;

public class MCOFeesOrganizationReplaceProcessor extends AbstractProductOrganizationReplaceProcessor<MCOFees, Fop> {

	@Override
	public Handler<MCOFees, Fop> getHandler() {
		return new Handler<MCOFees, Fop>() {
			@Override
			public EntityReference<Organization> getAgency(MCOFees product) {
				return product.getAgency();
			}

			@Override
			public void setAgency(MCOFees product, EntityReference<Organization> value) {
				product.setAgency(value);
			}

			// Returning null here and from the supplier and blank owner getters reports the role
			// as absent; the matching setters are empty, so any replacement value given for them
			// is dropped.
			@Override
			public EntityReference<Organization> getSubagency(MCOFees product) {
				return null;
			}

			@Override
			public void setSubagency(MCOFees product, EntityReference<Organization> value) {
			}

			@Override
			public EntityReference<Organization> getSupplier(MCOFees product) {
				return null;
			}

			@Override
			public void setSupplier(MCOFees product, EntityReference<Organization> value) {
			}

			@Override
			public EntityReference<Organization> getBlankOwner(MCOFees product) {
				return null;
			}

			@Override
			public void setBlankOwner(MCOFees product, EntityReference<Organization> value) {
			}

			// Collections.emptyList() is immutable, so callers must not add forms of payment to
			// these lists.
			@Override
			public List<Fop> getVendorFops(MCOFees product) {
				return Collections.emptyList();
			}

			@Override
			public List<Fop> getSubagentFops(MCOFees product) {
				return Collections.emptyList();
			}

			@Override
			public List<Fop> getClientFops(MCOFees product) {
				return Collections.emptyList();
			}

			@Override
			public EntityReference<Organization> getPayer(Fop fop) {
				return null;
			}

			@Override
			public void setPayer(Fop fop, EntityReference<Organization> payer) {
			}
		};
	}

}
