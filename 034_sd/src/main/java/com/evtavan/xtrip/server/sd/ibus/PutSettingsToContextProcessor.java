/*
 * Loads the service desk settings into the context under SETTINGS, or fails with an end-user error
 * when the helper reports them disabled or invalid. The request builders and parsers here read
 * that key as mandatory.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDHelper;

public class PutSettingsToContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        if(SDHelper.isDisabled()||SDHelper.isInvalid()) {
            throw Xeption.forEndUser("Service desk settings are not enabled or not filled");
        }
        SDSettings settings= SDHelper.getSettings();
        context.putObject(IbusSDContextKeys.SETTINGS,settings);
    }

}
