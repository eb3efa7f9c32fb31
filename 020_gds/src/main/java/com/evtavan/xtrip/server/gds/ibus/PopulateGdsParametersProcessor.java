/*
 * Copies the outcome of GDS parameter rules, held in the mandatory GDSParametersActions, into the
 * GDSParameters object stored in the context. That object is created and stored first if absent,
 * so later steps share the same instance. When the actions report a used GDS account, it is also
 * published under its own context key.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.booking.TimeLimitType;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class PopulateGdsParametersProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		GDSParametersActions actions = (GDSParametersActions) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS);
		GDSParameters gdsParameters = (GDSParameters) ctx.getObject(IBusGdsContextKeys.GDS_PARAMETERS);
		// Storing the new object before filling it means the context and this method refer to one
		// instance that is then filled in place.
		if (gdsParameters==null){
			gdsParameters=new GDSParameters();
			ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS, gdsParameters);
		}
		populateGdsParameters(gdsParameters, actions);
		if (actions.getUsedGdsAccount()!=null)
			ctx.putObject(IBusGdsContextKeys.USED_GDS_ACCOUNT, actions.getUsedGdsAccount());
	}

	/**
	 * Fields fall into three groups. Some are overwritten only when the actions supply a value, so
	 * earlier settings survive. Some are always overwritten, even with null. Lists are either
	 * appended to or replaced.
	 */
	private void populateGdsParameters(GDSParameters parameters,GDSParametersActions actions){
		// A PCC is applied when either its code is non-blank or its reference is set; the same
		// rule holds for booking and ticketing below.
		if (!StringUtils.isBlank(actions.getSearchPCC())||actions.getSearchPCCRef()!=null)
			PccHelper.setSearchPcc(parameters, actions.getSearchPCC(), actions.getSearchPCCRef());
		if (!StringUtils.isBlank(actions.getBookingPCC())||actions.getBookingPCCRef()!=null)
			PccHelper.setBookingPcc(parameters, actions.getBookingPCC(), actions.getBookingPCCRef());
		if (!StringUtils.isBlank(actions.getTicketingPCC())||actions.getTicketingPCCRef()!=null)
			PccHelper.setTicketingPcc(parameters, actions.getTicketingPCC(), actions.getTicketingPCCRef());
		if (actions.getValidatingCarrier()!=null)
			parameters.setValidatingCarrier(actions.getValidatingCarrier());
		if (actions.getBlankOwner()!=null)
			parameters.setBlankOwner(actions.getBlankOwner());
		// Printer type, endorsement and time for time limit are set unconditionally, so a null
		// from the actions clears any earlier value.
		parameters.setSabrePrinterType(actions.getSabrePrinterType());
		parameters.setEndorsement(actions.getEndorsement());
		// Remarks and preferred airlines are appended, so running this processor twice on one
		// GDSParameters duplicates them.
		parameters.getRemark().addAll(actions.getRemarks());
		parameters.getPreferredAirlines().addAll(actions.getPreferredAirlines());
		if (!StringUtils.isBlank(actions.getFopReplacementCode()))
			parameters.setFopReplacementCode(actions.getFopReplacementCode());
		if (actions.getCharterGdsAccount()!=null)
			parameters.setCharterGdsAccount(actions.getCharterGdsAccount());
		if (actions.getSabreEmulatorGdsAccount() != null)
			parameters.setSabreEmulatorGdsAccount(actions.getSabreEmulatorGdsAccount());
		TimeLimitType timeLimitType = actions.getTimeLimitType();
		if (timeLimitType != null) 
			parameters.setTimeLimitType(timeLimitType);
		parameters.setTimeForTimeLimit(actions.getTimeForTimeLimit());
		// Unlike remarks, the expiring-time warnings are cleared first, so only the latest
		// actions' warnings remain.
		parameters.getWarningAboutExpiringTime().clear();
		parameters.getWarningAboutExpiringTime().addAll(actions.getWarningAboutExpiringTime());
	}	
	

}
