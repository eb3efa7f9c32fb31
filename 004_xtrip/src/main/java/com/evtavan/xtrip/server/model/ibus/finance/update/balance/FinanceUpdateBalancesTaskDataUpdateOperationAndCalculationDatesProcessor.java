/*
 * Copies the run's operation and calculation dates from the context into the task data, replacing
 * any dates it held. The date-calculation step reuses them when it later finds both dates set in
 * the task data. The task data and both dates must already be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceUpdateBalancesTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceUpdateBalancesTaskDataUpdateOperationAndCalculationDatesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceUpdateBalancesTaskData taskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Date calculationDate = context.getMandatoryObject(IBusFinanceContextKeys.CALCULATION_DATE);
        taskData.setOperationDate(operationDate);
        taskData.setCalculationDate(calculationDate);
        log.debug(String.format("operation date %s is updated", operationDate));
        log.debug(String.format("calculation date %s is updated", calculationDate));
    }
}
