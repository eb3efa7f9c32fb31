/*
 * Supplies the settings in the create list filled by the arrange step as iteration targets. The
 * key is looked up by its name string, and a null value falls back to an empty list.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SabreProfilesGetFiltersForCreate
      extends BaseTargetsProvider<PNRBuilderSettings> {

   public Collection<PNRBuilderSettings> getTargets(MessageContext ctx) throws Exception {
      List<PNRBuilderSettings> filtersToCreate = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_CREATE.name());
      return filtersToCreate != null? filtersToCreate : Collections.emptyList();
   }
}
