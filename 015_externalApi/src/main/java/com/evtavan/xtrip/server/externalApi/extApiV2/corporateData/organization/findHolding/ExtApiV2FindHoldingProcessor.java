/*
 * Serves holding autocomplete. It reads the REST params and the authorized user's reference from
 * the message context, resolves that reference to a Person, searches HoldingIndex through the
 * security helper, and stores the converted list under REST_RESULT. An optional pattern filters on
 * short or full name, and the limit defaults to 10.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.findHolding;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.HoldingIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardAutocompleteParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2Holding;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2FindHoldingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2StandardAutocompleteParams params = (ExtApiV2StandardAutocompleteParams) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        // The context stores an untyped reference, hence the raw cast. The resolved Person is used
        // only to supply its reference for scoping the search.
        EntityContainer<Person> perCont = EntityStorage.get()
                .resolve((EntityReference) ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER));

        // Only a null limit falls back to 10. Any given value, including zero or a negative
        // number, goes to setLimit unchanged.
        int limit = params.getLimit() == null
                ? 10
                : params.getLimit();

        String pattern = params.getPattern();
        List<ExtApiV2Holding> result = searchHoldings(perCont, pattern, limit);

        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    private List<ExtApiV2Holding> searchHoldings(EntityContainer<Person> personContainer, String pattern, int limit) throws Exception {
        SearchQuery query = new SearchQuery();

        // A null or blank pattern adds no criterion, so the query returns up to limit holdings. A
        // pattern "ab" becomes "%ab%", matched case-insensitively against either the short name or
        // the full name.
        if (TextUtil.nonBlank(pattern)) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.ilike(HoldingIndex.Property.shortName.name(), "%" + pattern + "%"),
                    SearchCriterion.ilike(HoldingIndex.Property.name.name(), "%" + pattern + "%")
            ));
        }
        query.setLimit(limit);
        // The search goes through ExtApiV2SecurityHelper.secureSearch with the user's reference
        // rather than directly through EntityStorage.
        List<HoldingIndex> holdingIndices = ExtApiV2SecurityHelper.secureSearch(personContainer.toReference(), HoldingIndex.class, query);

        // An empty result yields a fresh ArrayList, so the REST result is always a list.
        return CollectionUtil.isEmpty(holdingIndices)
                ? new ArrayList<>()
                : holdingIndices.stream()
                .map(ExtApiV2OrganizationHelper::convertHoldingIndex2RestHolding)
                .collect(Collectors.toList());
    }

}
