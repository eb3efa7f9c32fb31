/*
 * Builds an OTA_CancelLLSRQ request from the segment-start remark of a reservation and puts it,
 * with its service action code, into the context. The remark text, minus its fixed prefix, is
 * scanned for its last 'T'. The position just past that 'T' and the text length become the start
 * and end numbers of a single cancel segment.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

import java.math.BigInteger;

/**
 * Формирует запрос на удаление последнего сегмента <br>
 * Требуемые параметры:<br>
 * {@link IbusGdsSabreCoreContextKeys#SABRE_WS_RESPONSE_PAYLOAD SABRE_WS_RESPONSE_PAYLOAD}<br>
 * Результаты:<br>
 * {@link IbusGdsSabreCoreContextKeys#SABRE_WS_REQUEST_PAYLOAD SABRE_WS_REQUEST_PAYLOAD}<br>
 * {@link IbusGdsSabreCoreContextKeys#SABRE_WS_SERVICE_ACTION_CODE SABRE_WS_SERVICE_ACTION_CODE}<br>
 */
public class CancelLastLegRequestBuilder
		extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		RemarkPNRB altRemark = GetReservationRemarkWithSegmentStartingDataHelper.getRemark(response);
		// Assumes the remark starts with the six-character prefix without checking it; text
		// shorter than six characters makes substring throw.
		String data = GetReservationHelper.getRemarkText(altRemark).substring("G9INT ".length());
		// отрезаем G9INT
		OTACancelRQ request = buildRequest(data);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_CancelLLSRQ");


	}

	private OTACancelRQ buildRequest(String data) {
		// Example: data of length 6 with its last 'T' at index 3 gives number 4 and endNumber 6,
		// so segments 4 through 6 are cancelled. With no 'T' at all, number is 0.
		int number = data.lastIndexOf('T') + 1; // выбираем последний сегмент
		int endNumber = data.length();
		OTACancelRQ request = new OTACancelRQ();
		request.setVersion("2.0.3");
		request.setReturnHostCommand(Boolean.TRUE);
		OTACancelRQ.Segment seg = new OTACancelRQ.Segment();
		seg.setNumber(new BigInteger(Integer.toString(number))); // нумерация сегментов с 1
		// When the last character is the 'T', number equals the length, so only the start number
		// is sent, with no end number.
		if (endNumber != number)
			seg.setEndNumber(new BigInteger(Integer.toString(endNumber)));
		request.getSegmentList().add(seg);
		return request;
	}

}
