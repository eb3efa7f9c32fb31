/*
 * Verifies that the air segments of a Sabre reservation all share the configured status, and
 * throws SeatsNotConfirmedException otherwise. configure sets the required status and two flags.
 * process collects the distinct action codes and can remove TK from them. It passes only when
 * exactly one code remains and that code equals the required one.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.TkStatusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GetReservationCheckSegmentStatusProcessor  extends BaseProcessor{
	private String requiredStatus;
	private boolean handleTk;
	private boolean collectSegments;
		
	@Override
	public void configure(Map<String, String> parameters){
		requiredStatus=parameters.get("required-status");
		handleTk=Boolean.parseBoolean(parameters.get("handle-tk"));
		collectSegments=Boolean.parseBoolean(parameters.get("collect-segments"));
	}

	@SuppressWarnings("unused")
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<AirType> airs = GetReservationHelper.getAirs(response);
		if (airs.isEmpty()){
			throw Xeption.forEndUser("операция невозможна, так как в бронировании отсутствуют сегменты");
		}
		// With collect-segments, the exception carries each parsed segment mapped to its action
		// code. Collectors.toMap throws IllegalStateException if two air items parse to equal
		// segments.
		SeatsNotConfirmedException ex = collectSegments
				? new SeatsNotConfirmedException(airs.stream()
						.collect(Collectors.toMap(GetReservationHelper::parseFlightSegment, AirType::getActionCode)))
				: new SeatsNotConfirmedException();
		Set<String> actionCodes = airs.stream().map(AirType::getActionCode).collect(Collectors.toSet());
		boolean hadTk = false;
		if (handleTk) {
			// Set.remove reports whether TK was present. For example, with required HK and codes
			// {HK, TK}: with handle-tk, {HK} remains, the status check passes, and
			// TkStatusException follows. Without handle-tk, two codes remain and ex is thrown.
			hadTk = actionCodes.remove("TK");
		}
		if (actionCodes.size()==1){
			if (!requiredStatus.equals(actionCodes.iterator().next())){
				throw ex;
			}
			if (hadTk) {
				throw new TkStatusException();
			}
		}else{
			throw ex;
		}
	}
	
}
