/*
 * Supplies the (filter ID, settings) pairs that the arrange step marked for update as iteration
 * targets. The key is looked up by its name string, and a null value falls back to an empty list,
 * which gives no targets.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SabreProfilesGetFiltersForUpdate
   extends BaseTargetsProvider<MiscUtil.Pair<String, PNRBuilderSettings>> {

   public Collection<MiscUtil.Pair<String, PNRBuilderSettings>> getTargets(MessageContext ctx) throws Exception {
      List<MiscUtil.Pair<String, PNRBuilderSettings>> filtersToUpdate = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_UPDATE.name());
      return filtersToUpdate != null? filtersToUpdate : Collections.emptyList();
   }
}
