/*
 * Treats the first line of the exchange entry text as a header holding the agent code, and
 * replaces the entry in the context with the remaining lines.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressExtractAgentCodeFromExchangeFileProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        String content = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        int i = 0;
        String agentCode = null;
        StringBuilder contentBuilder = new StringBuilder();
        for (String it : content.split("\n")) {
            if (i == 0) {
                String val = it.trim();
                if (!TextUtil.isBlank(val)) {
                    String[] values = val.trim().split(":");
                    // The code is the trimmed text after the first colon, up to any second colon:
                    // a header "X: 42" splits to "X" and " 42" and gives "42". With no colon, or
                    // an empty part after it, the code is null.
                    agentCode = values.length > 1 && !TextUtil.isBlank(values[1]) ? values[1].trim() : null;
                }
            } else {
                // Rejoins the later lines with "\n" and adds no trailing newline; an entry of only
                // one line leaves an empty string.
                if (contentBuilder.length() > 0)
                    contentBuilder.append("\n");
                contentBuilder.append(it);
            }
            i++;
        }

        context.putObject(IBusParsersContextKeys.AGENT_CODE, agentCode);
        context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY, contentBuilder.toString());
    }
}
