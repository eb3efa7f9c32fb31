/*
 * Supplies the filter IDs marked for deletion as iteration targets. The list is read with
 * getObject, so a missing list gives an empty collection and nothing is iterated.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SabreProfilesGetFiltersForDelete
      extends BaseTargetsProvider<String> {

   public Collection<String> getTargets(MessageContext ctx) throws Exception {
      List<String> filtersToDelete = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_DELETE);
      return filtersToDelete != null? filtersToDelete : Collections.emptyList();
   }
}
