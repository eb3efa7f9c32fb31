/*
 * Chooses the routing key for a transactions request, answering "YES" or "NO" from the client
 * organization's finance initialization data and the requested period. It reads the client
 * container, which must be present, and the optional start and end dates from the message context.
 * It then compares these against the index returned by FinanceHelper.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.finance.getTransactions;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.externalApi.extApiV2.IBusExtApiV2ContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class ExtApiV2CalculateInNewFinBlockRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {

        EntityContainer<Organization> client = (EntityContainer<Organization>) ctx.getMandatoryObject(IBusExtApiV2ContextKeys.CLIENT_ORGANIZATION_CONTAINER);
        Date startDate = (Date) ctx.getObject(IBusExtApiV2ContextKeys.START_DATE);
        Date endDate = (Date) ctx.getObject(IBusExtApiV2ContextKeys.END_DATE);

        FinanceInitializationDataIndex index = FinanceHelper.getFinanceInitializationDataIndex(client.toReference(), false);
        // Without an index, or with an index that carries no date, there is nothing to compare the
        // period against, so the answer is always "NO".
        if (index == null || index.getDate() == null) {
            return "NO";
        }
        // но если галочка "Использовать только новый модуль учета" стоит, то отправляем во вновь выделенный блок
        if (index.isUseNewFinanceModuleOnly()) {
            return "YES";
        }
        // Since && binds tighter than ||, either bound alone suffices: a start date one day before
        // the index date gives "NO" even if the end date is later. A missing bound is ignored, so
        // a request with no dates reaches "YES".
        if (startDate != null && startDate.before(index.getDate()) || endDate != null && endDate.before(index.getDate())) {
            return "NO";
        }
        return "YES";
    }

}
