/*
 * Settles the operation and calculation dates for a balance-update run and publishes them under
 * the finance context keys for later steps. Dates already held in the task data win, but only when
 * both are set. Otherwise each date comes from the task configuration if configured there, or else
 * from the current clock stepped back one minute and passed through clearTime. The task data and
 * configuration must already be in the context, since both are read as mandatory.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.FinanceUpdateBalancesTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceUpdateBalancesCalculateOperationAndCalculationDatesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        FinanceUpdateBalancesTaskData taskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        FinanceBalancesUpdateTaskConfiguration config = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Date operationDate = null;
        Date calculationDate = null;
        // Both dates must be stored to be reused. If only one is present, both are worked out
        // again from configuration and the clock, and the stored one is ignored.
        if (taskData.getOperationDate() != null && taskData.getCalculationDate() != null) {
            operationDate = taskData.getOperationDate();
            calculationDate = taskData.getCalculationDate();
            log.debug(String.format("operation data %s is extracted", operationDate));
            log.debug(String.format("calculation data %s is extracted", calculationDate));
        } else {
            Date date = new Date();
            // The fallback is taken from the moment one minute before now, so a run started at
            // 00:00:30 works from a time on the previous day.
            date = MiscUtil.addMinutesToDate(date, -1);
            date = MiscUtil.clearTime(date);
            if (config.getOperationDate() != null) {
                operationDate = config.getOperationDate();
                log.debug(String.format("operation data %s is configured", operationDate));
            } else {
                operationDate = date;
                log.debug(String.format("operation data %s is calculated", operationDate));
            }
            if (config.getCalculationDate() != null) {
                calculationDate = config.getCalculationDate();
                log.debug(String.format("calculation data %s is configured", calculationDate));
            } else {
                calculationDate = date;
                log.debug(String.format("calculation data %s is calculated", calculationDate));
            }
        }
        // Both keys are written on every path. The transaction search and the old-record deletion
        // read them as mandatory.
        context.putObject(IBusFinanceContextKeys.OPERATION_DATE, operationDate);
        context.putObject(IBusFinanceContextKeys.CALCULATION_DATE, calculationDate);
    }
}
