/*
 * Prepares the outgoing aggregator call for hotel autocomplete. It reads the autocomplete
 * parameters and the applicable GDS accounts from the message context, stores the first account as
 * the current GDS account, and stores request data that wraps one AutocompleteParam under the
 * method name findHotelsAutocomplete. The accounts are read as a mandatory context object, so a
 * step that fills APPLICABLE_GDS_ACCOUNTS has to run before this one.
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

public class FindHotelsAutocompleteRequestBuilder extends BaseProcessor {

    /**
     * Method name handed to HotelsAggregatorRequestData together with the single-element parameter
     * list.
     */
    private static final String METHOD = "findHotelsAutocomplete";

    @Override
    public void process(MessageContext ctx) throws Exception {
        var params = (FindHotelsAutocompleteParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        var gdsAccounts = (List<EntityContainer<HotelsAggregatorGdsAccount>>) ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
        // An empty list throws before anything is written to the context, so neither GDS_ACCOUNT
        // nor the request data gets set.
        if(gdsAccounts.isEmpty()) {
            throw Xeption.forDeveloper("No Applicable Gds Accounts");
        }
        // Only the first account becomes GDS_ACCOUNT, while the PCC filter below is built from the
        // whole list.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccounts.get(0));
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                buildRequestData(params, gdsAccounts));
    }

    private HotelsAggregatorRequestData buildRequestData(FindHotelsAutocompleteParameters params,
                                                        List<EntityContainer<HotelsAggregatorGdsAccount>> gdsAccounts) {
        var autocompleteParams = new AutocompleteParam();
        // The InvocationContext created here is the same object later passed as the third
        // constructor argument.
        autocompleteParams.setContext(new InvocationContext());
        autocompleteParams.setSearch(params.getPattern());
        autocompleteParams.setSystemOnly(false);
        autocompleteParams.setPccFilter(HotelsBaseHelper.buildHotelsPccFilter(gdsAccounts));
        return new HotelsAggregatorRequestData(Collections.singletonList(autocompleteParams), METHOD, autocompleteParams.getContext());
    }
}
