/*
 * Works out which of the request's custom field codes Sabre does not have yet. It keeps each
 * request code that is missing from the retrieved list, in request order and with duplicates kept.
 * Both input lists must be present.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesGetCustomFieldCodesForCreate
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {

      List<String> requestCustomFieldCodes = ctx.getMandatoryObject(IBusGdsSabreContextKeys.REQUEST_CUSTOM_FIELD_CODES);
      List<String> retrievedCustomFieldCodes = ctx.getMandatoryObject(IBusGdsSabreContextKeys.RETRIEVED_CUSTOM_FIELD_CODES);

      List<String> customFieldCodesToCreate = requestCustomFieldCodes.stream()
            .filter(code -> !retrievedCustomFieldCodes.contains(code))
            .collect(Collectors.toList());

      // The key is set only when something is left, so an empty result leaves it unset. Example:
      // request [X, Y] and retrieved [Y] store [X].
      if (!customFieldCodesToCreate.isEmpty()) {
         ctx.putObject(IBusGdsSabreContextKeys.CUSTOM_FIELD_CODES_TO_CREATE, customFieldCodesToCreate);
      }
   }
}
