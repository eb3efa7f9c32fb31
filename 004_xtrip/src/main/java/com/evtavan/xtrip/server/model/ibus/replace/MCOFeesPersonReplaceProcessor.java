/*
 * Exposes to AbstractProductPersonReplaceProcessor only the agent of an MCOFees product, read and
 * written on the product itself. The traveller list and all three form-of-payment lists are
 * immutable empty lists. getFopAgent returns null and setFopAgent ignores its argument.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collections;
import java.util.List;

public class MCOFeesPersonReplaceProcessor extends AbstractProductPersonReplaceProcessor<MCOFees, Fop> {

	@Override
	public Handler<MCOFees, Fop> getHandler() {
		return new Handler<MCOFees, Fop>() {

			@Override
			public EntityReference<Person> getAgent(MCOFees product) {
				return product.getAgent();
			}

			@Override
			public void setAgent(MCOFees product, EntityReference<Person> value) {
				product.setAgent(value);
			}

			@Override
			public List<Traveller> getTravellers(MCOFees product) {
				return Collections.emptyList();
			}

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

			// This handler returns no forms of payment, and this pair matches that: reading gives
			// null and writing drops the value.
			@Override
			public EntityReference<Person> getFopAgent(Fop fop) {
				return null;
			}

			@Override
			public void setFopAgent(Fop fop, EntityReference<Person> agent) {
			}
		};
	}

}
