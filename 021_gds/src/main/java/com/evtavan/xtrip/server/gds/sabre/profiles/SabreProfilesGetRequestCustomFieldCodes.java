/*
 * Collects the custom field codes named in the request's UDID values. It takes each value's field
 * and drops blank fields and the four predefined codes. The codes that remain are stored in order,
 * with duplicates kept, for the later comparison with the codes retrieved from Sabre.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesGetRequestCustomFieldCodes
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {
      SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);

      // Codes in this list are never treated as custom fields. Example: the fields OTH, ZZ, a
      // blank field and ZZ give [ZZ, ZZ].
      final List<String> predefinedCustomFieldCodes = Arrays.asList("OTH", "AUD", "AUM", "SNT");

      List<String> customFieldCodes =
         synchRequest.getUdidValues()
            .stream()
            .map(CostCodeInfo::getField)
            .filter(TextUtil::nonBlank)
            .filter(code -> !predefinedCustomFieldCodes.contains(code))
            .collect(Collectors.toList());

      // Nothing is stored when no codes remain, so the key stays unset; the create-codes step
      // fetches this key as mandatory.
      if (!customFieldCodes.isEmpty()) {
         ctx.putObject(IBusGdsSabreContextKeys.REQUEST_CUSTOM_FIELD_CODES, customFieldCodes);
      }
   }
}
