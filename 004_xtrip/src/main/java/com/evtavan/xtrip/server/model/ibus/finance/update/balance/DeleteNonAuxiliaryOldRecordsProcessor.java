/*
 * Removes superseded non-auxiliary opening balances after a new calculation, but only when the
 * task configuration enables it. It reads the operation and calculation dates from the message
 * context. It then finds every non-auxiliary opening balance stored for exactly that pair of
 * dates. For each of those it looks for records with the same organization, account and three
 * dimensions whose dates are both earlier, and deletes each match. Records marked auxiliary are
 * never used as anchors and never deleted, and the dates must be placed in the context by an
 * earlier step.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class DeleteNonAuxiliaryOldRecordsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        FinanceBalancesUpdateTaskConfiguration config = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        // Returning here leaves all stored balances untouched, and the mandatory date reads below
        // are never made, so a disabled run does not need the dates in the context.
        if (!config.isDeleteNonAuxiliaryOldRecords()) {
            log.debug("deleteNonAuxiliaryOldRecords is false, skipping");
            return;
        }
        Date operationDate = ctx.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Date calculationDate = ctx.getMandatoryObject(IBusFinanceContextKeys.CALCULATION_DATE);
        SearchQuery newQuery = new SearchQuery();
        newQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.operationDate.name(), operationDate));
        newQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.calculationDate.name(), calculationDate));
        newQuery.getCriteria().getCriterions().add(SearchCriterion.ne(OpeningBalance.Property.auxiliary.name(), true));
        // Each balance found for the current dates acts as an anchor, and each anchor gets its own
        // search. The cost is one query per current balance plus one delete per older record.
        for (OpeningBalance newBalance : AssetsStorage.get().search(OpeningBalance.class, newQuery).getData()) {
            log.debug("deleting old records for {}/{}/{}/{}/{}", newBalance.getOrganizationUid(), newBalance.getAccountUid(), newBalance.getDimension1(), newBalance.getDimension2(), newBalance.getDimension3());
            // older non-auxiliary records with the same organization, account and dimensions
            SearchQuery oldQuery = new SearchQuery();
            // Both dates must be strictly earlier. A record with operation 1 March and calculation
            // 5 March survives a run for operation 2 March and calculation 4 March, because its
            // calculation date is not earlier. Records on the current dates never match, so the
            // anchor itself is kept.
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.lt(OpeningBalance.Property.operationDate.name(), operationDate));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.lt(OpeningBalance.Property.calculationDate.name(), calculationDate));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.ne(OpeningBalance.Property.auxiliary.name(), true));
            // All five key fields must equal the anchor's, so balances for other dimension
            // combinations on the same account and organization are left alone.
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.organizationUid.name(), newBalance.getOrganizationUid()));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), newBalance.getAccountUid()));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.dimension1.name(), newBalance.getDimension1()));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.dimension2.name(), newBalance.getDimension2()));
            oldQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.dimension3.name(), newBalance.getDimension3()));
            for (OpeningBalance oldBalance : AssetsStorage.get().search(OpeningBalance.class, oldQuery).getData()) {
                log.debug("deleting old record with dates {}/{}", oldBalance.getOperationDate(), oldBalance.getCalculationDate());
                AssetsStorage.get().delete(oldBalance);
            }
        }

    }
}
