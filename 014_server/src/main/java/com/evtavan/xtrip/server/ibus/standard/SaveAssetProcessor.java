/*
 * Takes the asset stored under the mandatory key and saves it through the global assets storage,
 * optionally bypassing interceptors.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class SaveAssetProcessor extends BaseProcessor {

    private String key;
    private boolean ignoreInterceptors;

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        // BooleanUtils.toBoolean accepts true, yes or on in any case. Any other value, including
        // the default "false", leaves interceptors active.
        ignoreInterceptors = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "ignore-interceptors", Boolean.FALSE.toString()));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The cast fails with a ClassCastException if the stored object is not a BaseAsset.
        BaseAsset asset = (BaseAsset) ctx.getMandatoryObject(key);
        AssetsStorage.get().save(asset, ignoreInterceptors);
    }
}
