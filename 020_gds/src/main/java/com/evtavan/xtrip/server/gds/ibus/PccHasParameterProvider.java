/*
 * Routes on whether the PCC in the context has a non-blank value for one configured parameter,
 * returning "true" or "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PccHasParameterProvider extends BaseRoutingKeyProvider{

	/**
	 * Set from the "parameter-name" entry in configure and turned into a PccParameterName on each
	 * call, so configure must run before getRoutingKey.
	 */
	private String parameterName;
	
	@Override
	public void configure(Map<String, String> parameters) {
		this.parameterName = parameters.get("parameter-name");
	}
	
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Pcc pcc=(Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
		// A missing, empty or whitespace-only parameter value all give "false". A parameter name
		// that matches no PccParameterName makes valueOf throw IllegalArgumentException.
		return Boolean.toString(!StringUtils.isBlank(PccHelper.getPccParameter(pcc, PccParameterName.valueOf(parameterName))));
	}

}
