/*
 * Exposes the person fields of an accident insurance product to
 * AbstractProductPersonReplaceProcessor through its Handler interface. The product's agent is read
 * and written on the product directly. The vendor, subagent and client form-of-payment lists come
 * from InsuranceAccidentHelper, and the agent of each form of payment is read and written per
 * entry.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collections;
import java.util.List;

public class InsuranceAccidentPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<InsuranceAccident, GeneralProductFop> {

	@Override
	public Handler<InsuranceAccident, GeneralProductFop> getHandler() {
		return new Handler<InsuranceAccident, GeneralProductFop>() {

			@Override
			public EntityReference<Person> getAgent(InsuranceAccident product) {
				return product.getAgent();
			}

			@Override
			public void setAgent(InsuranceAccident product, EntityReference<Person> value) {
				product.setAgent(value);
			}

			// This product type supplies no travellers; Collections.emptyList() is immutable, so
			// code receiving it must not add to it.
			@Override
			public List<Traveller> getTravellers(InsuranceAccident product) {
				return Collections.emptyList();
			}

			@Override
			public List<GeneralProductFop> getVendorFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getVendorFops(product);
			}

			// Uses the same false argument as the organization processor, so both processors work
			// from the same subagent form-of-payment list.
			@Override
			public List<GeneralProductFop> getSubagentFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getSubagentFops(product, false);
			}

			@Override
			public List<GeneralProductFop> getClientFops(InsuranceAccident product) {
				return InsuranceAccidentHelper.getClientFops(product);
			}

			@Override
			public EntityReference<Person> getFopAgent(GeneralProductFop fop) {
				return fop.getAgent();
			}

			@Override
			public void setFopAgent(GeneralProductFop fop, EntityReference<Person> agent) {
				fop.setAgent(agent);
			}
		};
	}

}
