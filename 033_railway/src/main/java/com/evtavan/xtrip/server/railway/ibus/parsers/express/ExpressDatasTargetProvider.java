/*
 * Supplies exactly one target per exchange file: the whole file content decoded as cp1251
 * (Windows-1251) text. Steps that run per target therefore run once for the file, whatever the
 * file holds.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpressDatasTargetProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext context) throws Exception {
        ExchangeFile file = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
        List<String> entries = new ArrayList<>();
        // Decodes all bytes at once. Malformed bytes are replaced, not rejected, by this String
        // constructor.
        entries.add(new String(file.getContent(), "cp1251"));
        return entries;
    }
}
