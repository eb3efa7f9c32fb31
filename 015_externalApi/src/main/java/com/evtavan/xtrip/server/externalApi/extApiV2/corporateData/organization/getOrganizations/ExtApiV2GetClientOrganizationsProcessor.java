/*
 * Serves the client-organizations autocomplete request. It takes the current organization, the
 * authorized user and the autocomplete params from the message context. It finds matching
 * organizations through the corporate-client helper and stores their REST references under
 * REST_RESULT.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getOrganizations;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2EntityReference;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardAutocompleteParams;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2GetClientOrganizationsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The context holds references, so the current organization and the user are both resolved
        // through EntityStorage before use.
        EntityContainer<Organization> currentOrg = EntityStorage.get().resolve((EntityReference<Organization>) ctx.getMandatoryObject(IBusExternalApiContextKeys.CURRENT_ORGANIZATION));
        EntityContainer<Person> perCont = EntityStorage.get().resolve((EntityReference<Person>) ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER));
        ExtApiV2StandardAutocompleteParams params =
                (ExtApiV2StandardAutocompleteParams) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        List<ExtApiV2EntityReference> result = new ArrayList<>();
        // An absent limit becomes 10. A given value, 0 included, is passed on unchanged.
        int limit = params.getLimit() == null ? 10 : params.getLimit();
        // A restricted current organization gets an empty list, not an error.
        if (!ExtApiV2SecurityHelper.isOrganizationRestricted(currentOrg.toReference())) {
            List<EntityReference<Organization>> organizations = ExtApiV2CorporateClientHelper.getCorporateClients(currentOrg, perCont.toReference(), params.getPattern(), limit);
            result.addAll(organizations
                    .stream()
                    .map(ExtApiV2CommonConverterHelper::convertReference2Rest)
                    .collect(Collectors.toList())
            );
        }
        // The result is stored on both branches, so a caller always finds a list, possibly an
        // empty one.
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
