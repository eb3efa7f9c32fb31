/*
 * Saves each bookability item found under GDS_BOOKABILITY_ITEMS as its own entity, with
 * "bookability" as the data source in its version info. If the context has no entry under that
 * key, the step ends without saving anything.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FlightBookabilitySaveProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		@SuppressWarnings("unchecked")
		Collection<GdsBookabilityItem> bookabilityItems = (Collection<GdsBookabilityItem>)ctx.getObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS);
		if(bookabilityItems==null){
			return;
		}
		for(GdsBookabilityItem bi: bookabilityItems){
			EntityContainer<GdsBookabilityItem> ctr = EntityContainer.create(bi);
			ctr.getVersionInfo().setDataSource("bookability");
			EntityStorage.get().save(ctr, true);
		}
	}

}
