/*
 * Works out the lower bound for loading changed persons and puts it into the context as DATE_FROM.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.ZonedDateTime;

public class CorteosGetChangedDatesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String dateFromString = LogicalStorage.get().getDbPropertiesStorage().getValue("corteos.last-date-updated");
        ZonedDateTime dateFrom;
        // A stored value is parsed with the helper's formatter, and a malformed value makes parse
        // throw. A blank or missing property falls back to 24 hours ago; for example, a run at
        // 10:00 gives 10:00 on the previous day.
        if (TextUtil.nonBlank(dateFromString)) {
            dateFrom = ZonedDateTime.parse(dateFromString, CorteosPersonHelper.LAST_DATE_UPDATED_FORMATTER);
        } else {
            dateFrom = ZonedDateTime.now().minusDays(1);
        }
        ctx.putObject(IbusCorteosContextKeys.DATE_FROM, dateFrom);
    }
}
