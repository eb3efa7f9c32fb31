/*
 * Saves the DATE_TO value from the message context, formatted in ISO form with zone offset, as the
 * last Corteos update date in the database properties.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.ZonedDateTime;

public class CorteosPutChangedDateProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ZonedDateTime dateTo = ctx.getObject(IbusCorteosContextKeys.DATE_TO);
        // Without DATE_TO, the stored date is left unchanged.
        if (dateTo != null) {
            String dateToString = CorteosPersonHelper.LAST_DATE_UPDATED_FORMATTER.format(dateTo);
            LogicalStorage.get().getDbPropertiesStorage().putValue(CorteosPersonHelper.DB_PROPS_CORTEOS_LAST_DATE_UPDATED, dateToString);
        }
    }

}
