/*
 * Prepares the aggregator call for location autocomplete in the same way as the hotel request
 * builder. It takes the autocomplete parameters and the applicable GDS accounts from the context,
 * publishes the first account as GDS_ACCOUNT, and stores request data holding one
 * AutocompleteParam under the method name findLocationsAutocomplete. Only the method name differs
 * from the hotel request builder.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.AutocompleteParam;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;

public class FindLocationsAutocompleteRequestBuilder extends BaseProcessor {
    private static final String METHOD = "findLocationsAutocomplete";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        var params = (FindHotelsAutocompleteParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        var gdsAccounts = (List<EntityContainer<HotelsAggregatorGdsAccount>>) ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
        // With no accounts the method throws before touching the context, so no GDS_ACCOUNT or
        // request data is stored.
        if(gdsAccounts.isEmpty()) {
            throw Xeption.forDeveloper("No Applicable Gds Accounts");
        }
        // The first account in list order is the one published, whatever the order the accounts
        // step produced.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccounts.get(0));
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                buildRequestData(params, gdsAccounts));
    }

    private HotelsAggregatorRequestData buildRequestData(FindHotelsAutocompleteParameters params, List<EntityContainer<HotelsAggregatorGdsAccount>> gdsAccounts) {
        var param = new AutocompleteParam();
        param.setContext(new InvocationContext());
        // The search text is the pattern as it stands in the context at this point, so an earlier
        // step that rewrites the pattern changes what is sent.
        param.setSearch(params.getPattern());
        param.setSystemOnly(false);
        // The PCC filter comes from every applicable account, not only the one stored as
        // GDS_ACCOUNT.
        param.setPccFilter(HotelsBaseHelper.buildHotelsPccFilter(gdsAccounts));
        return new HotelsAggregatorRequestData(Collections.singletonList(param), METHOD, param.getContext());
    }
}
