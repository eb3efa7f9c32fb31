/*
 * Switches the current entity storage into tolerant mode for the duration of a message: before
 * enables it and after disables it. Both act only when EntityStorage.get() returns an
 * IrrelevanceTolerantEntityStorage; any other storage is left alone.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * When configured messages processed, turns storage into irrelevance tolerant mode 
 */

public class IrrelevanceTolerantEntityStorageAdvice extends BaseAdvice {
	
	@Override
	public void before(MessageContext ctx) throws Exception {
		EntityStorage entityStorage = EntityStorage.get();
		if(entityStorage instanceof IrrelevanceTolerantEntityStorage) {
			((IrrelevanceTolerantEntityStorage)entityStorage).setTolerant(true);
			log.debug("storage irrelevance tolerant mode turned on");
		}
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		// The storage is fetched again rather than kept in a field, so one advice instance holds
		// no per-message state.
		EntityStorage entityStorage = EntityStorage.get();
		if(entityStorage instanceof IrrelevanceTolerantEntityStorage) {
			((IrrelevanceTolerantEntityStorage)entityStorage).setTolerant(false);
			log.debug("storage irrelevance tolerant mode turned off");
		}
	}

}
