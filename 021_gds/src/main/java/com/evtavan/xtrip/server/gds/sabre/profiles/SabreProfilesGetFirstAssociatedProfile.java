/*
 * Sorts the parsed associated filters by order sequence number and stores the first filter after
 * the sort under the associated-filter key.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.eps.schemas.AssociatedFiltersType;

import java.util.List;

public class SabreProfilesGetFirstAssociatedProfile
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {

      List<AssociatedFiltersType> filters = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_ASSOCIATED_FILTERS);

      // When the list is null or empty, nothing is stored and the key keeps whatever value it
      // already had.
      if (CollectionUtil.isEmpty(filters)) {
         return;
      }

      // The sort's return value is not used, so reading index 0 next relies on the sort reordering
      // the list passed in.
      SabreProfileServicesUtil.sortByOrderSequenceNumber(filters, AssociatedFiltersType::getOrderSequenceNo);

      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ASSOCIATED_FILTER, filters.get(0));
   }
}
