/*
 * Gives the routing key "true" when the RPHS_TO_VOID collection still has entries and "false" when
 * it is empty; it reads that collection with getMandatoryObject.
 */
package com.evtavan.xtrip.server.gds.sabre.voidReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.util.Collection;

public class HasRPHsToVoidProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Collection<BigInteger> rphs = ctx.getMandatoryObject(IBusGdsSabreContextKeys.RPHS_TO_VOID);
		return Boolean.toString(!rphs.isEmpty());
	}

}
