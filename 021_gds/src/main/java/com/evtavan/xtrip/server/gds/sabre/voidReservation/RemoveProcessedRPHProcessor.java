/*
 * Removes the RPH just handled (RPH_TO_VOID) from the shared RPHS_TO_VOID collection in place.
 * This shrinks the collection that HasRPHsToVoidProvider tests for emptiness.
 */
package com.evtavan.xtrip.server.gds.sabre.voidReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.util.Collection;

public class RemoveProcessedRPHProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		BigInteger rph = ctx.getMandatoryObject(IBusGdsSabreContextKeys.RPH_TO_VOID);
		Collection<BigInteger> rphs = ctx.getMandatoryObject(IBusGdsSabreContextKeys.RPHS_TO_VOID);
		rphs.remove(rph);
	}
	
}
