/*
 * Adds two row-count parameters for the report. It reads the shared parameter map, the row list
 * and the locale from the message context. It stores the number of rows both as an integer and as
 * text formatted by MoneyUtil.intToString for that locale. It counts the list as it stands when
 * called, so rows added afterwards are not reflected.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.util.MoneyUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FinanceDocumentRenderPutFinalParametersProcessor extends BaseProcessor {
    private static final String TOTAL_ROWS_COUNT = "TOTAL_ROWS_COUNT";
    private static final String TOTAL_COUNT_STRING = "TOTAL_COUNT_STRING";

    public void process(MessageContext context) throws Exception {
        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        List<Map<String, ?>> dataSource = context.getMandatoryObject(IBusFinanceContextKeys.DATA_SOURCE);
        Locale locale = context.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
        parameters.put(TOTAL_ROWS_COUNT, dataSource.size());
        parameters.put(TOTAL_COUNT_STRING, MoneyUtil.intToString(dataSource.size(), locale,"M"));
    }

}
