/*
 * Reads the current locale from LocaleHelper and stores it under the document locale key, so later
 * steps in the message use the locale in force when this step ran.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;

/**
 * Определение текущей локали групповой обработки документов
 */
public class FinDocsPutLocaleProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        Locale locale = LocaleHelper.getCurrentLocale();
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_LOCALE,
                locale);
    }
}
