/*
 * Exposes the person fields of a touristic insurance product to
 * AbstractProductPersonReplaceProcessor through its Handler interface. The product's agent is read
 * and written on the product directly. The vendor, subagent and client form-of-payment lists come
 * from InsuranceTouristicHelper, and the agent of each form of payment is read and written per
 * entry.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collections;
import java.util.List;

public class InsuranceTouristicPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<InsuranceTouristic, GeneralProductFop> {

	@Override
	public Handler<InsuranceTouristic, GeneralProductFop> getHandler() {
		return new Handler<InsuranceTouristic, GeneralProductFop>() {

			@Override
			public EntityReference<Person> getAgent(InsuranceTouristic product) {
				return product.getAgent();
			}

			@Override
			public void setAgent(InsuranceTouristic product, EntityReference<Person> value) {
				product.setAgent(value);
			}

			// This product type supplies no travellers; Collections.emptyList() is immutable, so
			// code receiving it must not add to it.
			@Override
			public List<Traveller> getTravellers(InsuranceTouristic product) {
				return Collections.emptyList();
			}

			@Override
			public List<GeneralProductFop> getVendorFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getVendorFops(product);
			}

			// Uses the same false argument as the organization processor, so both processors work
			// from the same subagent form-of-payment list.
			@Override
			public List<GeneralProductFop> getSubagentFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getSubagentFops(product, false);
			}

			@Override
			public List<GeneralProductFop> getClientFops(InsuranceTouristic product) {
				return InsuranceTouristicHelper.getClientFops(product);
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
