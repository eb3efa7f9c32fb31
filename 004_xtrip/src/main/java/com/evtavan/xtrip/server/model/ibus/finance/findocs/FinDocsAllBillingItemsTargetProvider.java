/*
 * Returns the resolved billing items of the shipment stored in the context, in the shipment's
 * billing-item order, as the targets for later processing. References that cannot be resolved
 * through the storage context are left out.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class FinDocsAllBillingItemsTargetProvider extends BaseTargetsProvider<BillingItem> {

	@Override
	public Collection<BillingItem> getTargets(final MessageContext ctx) throws Exception
	{
		final EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		
		final Shipment shipment = (Shipment)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		
		// The capacity equals the number of references, but the result can be smaller when some
		// references do not resolve.
		final Collection<BillingItem> result = 
			new ArrayList<BillingItem>(shipment.getBillingItems().size());
		
		for(final NestedEntityReference<BillingItemsList, BillingItem> billingItemRef : shipment.getBillingItems()){
			
			final BillingItem billingItem = EntityStorageHelper.resolve(billingItemRef, sc);
			
			// A reference that does not resolve is skipped instead of adding null to the targets.
			if(null == billingItem){
				continue;
			}
			
			result.add(billingItem);
		}
		return result;
	}

}
