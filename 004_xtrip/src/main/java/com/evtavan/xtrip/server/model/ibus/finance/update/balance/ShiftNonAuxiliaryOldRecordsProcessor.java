/*
 * Moves old non-auxiliary opening balances forward to the current operation and calculation dates
 * when the task configuration asks for it. process finds OpeningBalance records whose dates are
 * both earlier than the current ones and whose auxiliary flag is not true. It groups them by
 * organization, account and the three dimensions. A group holding exactly one record gets its
 * dates rewritten and is saved again, while a group with several records is left unchanged and
 * reported as a warning event through the long-running-task callback.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Сдвигает старые невспомогательные отсечки остатков
 */
public class ShiftNonAuxiliaryOldRecordsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        FinanceBalancesUpdateTaskConfiguration config = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        // With the flag off the step returns before reading any other context object.
        if (!config.isDeleteNonAuxiliaryOldRecords()) {
            log.debug("deleteNonAuxiliaryOldRecords is false, skipping");
            return;
        }
        LongRunningTaskCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        Date operationDate = ctx.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Date calculationDate = ctx.getMandatoryObject(IBusFinanceContextKeys.CALCULATION_DATE);

        SearchQuery oldQuery = new SearchQuery();
        // Both dates must be strictly earlier; a record that is older by only one date, or that
        // already carries the current dates, is not picked up.
        oldQuery.getCriteria().getCriterions().add(SearchCriterion.lt(OpeningBalance.Property.operationDate.name(), operationDate));
        oldQuery.getCriteria().getCriterions().add(SearchCriterion.lt(OpeningBalance.Property.calculationDate.name(), calculationDate));
        oldQuery.getCriteria().getCriterions().add(SearchCriterion.ne(OpeningBalance.Property.auxiliary.name(), true));
        Map<List<String>, List<OpeningBalance>> oldBalances = AssetsStorage.get().search(OpeningBalance.class, oldQuery).getData()
                .stream().collect(Collectors.groupingBy(ShiftNonAuxiliaryOldRecordsProcessor::getOpeningBalanceKey));
        for (Map.Entry<List<String>, List<OpeningBalance>> entry : oldBalances.entrySet()) {
            String key = String.join("/", entry.getKey());
            // The code does not choose among several old records, so none of them moves; the event
            // carries the slash-joined key, where a missing dimension prints as "null", e.g.
            // org/account/d1/null/null.
            if (entry.getValue().size() > 1) {
                log.warn("found {} old records for {}, will not shift", entry.getValue().size(), key);
                callback.addEvent(null, MessagesHelper.createMessage(MessageType.WARNING, "Для комбинации {0} найдено более одной старой отсечки, сдвига не будет", key));
            } else {
                // groupingBy never creates an empty group, so index 0 always exists here.
                OpeningBalance oldRecord = entry.getValue().get(0);
                log.debug("shifting old record {} (uid={}) from {}/{} to {}/{}", key, oldRecord.getUid(), oldRecord.getOperationDate(), oldRecord.getCalculationDate(), operationDate, calculationDate);
                // Only the two dates change; uid, amounts and dimensions stay as they were when
                // the record is saved again.
                oldRecord.setOperationDate(operationDate);
                oldRecord.setCalculationDate(calculationDate);
                AssetsStorage.get().save(oldRecord);
            }
        }
    }

    /**
     * Arrays.asList keeps null dimensions, and List equality compares element by element, so
     * balances with the same null positions fall into the same group.
     */
    private static List<String> getOpeningBalanceKey(OpeningBalance balance) {
        return Arrays.asList(balance.getOrganizationUid(), balance.getAccountUid(),
                balance.getDimension1(), balance.getDimension2(), balance.getDimension3());
    }

}
