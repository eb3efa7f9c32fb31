/*
 * Stamps every search result returned by one GDS account with a reference to that account.
 * SearchResultApplyRulesProcessor later resolves this reference to pick the GDS for rule matching.
 * The account is mandatory, while the result list may be absent or empty, and then nothing
 * changes.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.List;

public class TransfersSetGdsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        @SuppressWarnings("unchecked")
        EntityContainer<BaseTransferGdsAccount> gdsAccountCtr =
                (EntityContainer<BaseTransferGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        @SuppressWarnings("unchecked")
        List<SearchGdsResponse> gdsResult = (List<SearchGdsResponse>) ctx.getObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);

        if (CollectionUtil.isEmpty(gdsResult)) {
            return;
        }

        // The list's elements are changed in place, so the context keeps the same list, now with
        // accounts set.
        gdsResult.forEach(transfer -> {
            transfer.setGdsAccount(gdsAccountCtr.toReference());
        });
    }
}
