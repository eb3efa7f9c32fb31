/*
 * Fills in the aircraft for booked segments that lack one, using the aircraft codes that the PNR
 * segments of a Sirena order answer carry. The segments are matched by flight number. Each miss is
 * reported as a warning message on the context. When no segment gained an aircraft, the booking
 * file operation is told not to save.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class GetAirplaneProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		OrderAnswer answer = (OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		@SuppressWarnings("unchecked")
		List<Product> products = (List<Product>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
		// If two PNR segments share a flight number, the first one is kept.
		Map<String,Pnr.Segments.Segment> airplanes =
			answer.getPnr().getSegments().getSegments().stream().
			collect(Collectors.toMap(Pnr.Segments.Segment::getFlight, segment -> segment, (first, second) -> first));
		// An `AtomicBoolean` serves as a mutable flag because the lambdas below cannot assign
		// local variables.
		AtomicBoolean segmentsChanged = new AtomicBoolean();
		products.forEach(product ->
			product.getSegmentTariffs().forEach(segmentTariff ->
				segmentTariff.getSegments().stream()
					.filter(segment -> segment.getBoard() == null)
					.forEach(segment -> {
						// For example, a product segment with flight number `123` picks the PNR
						// segment whose flight is `123`. If its aircraft code resolves, it becomes
						// the board and the flag is set.
						Pnr.Segments.Segment seg = airplanes.get(segment.getFlightNo());
						// A booked flight that is absent from the PNR produces a warning and
						// leaves the segment unchanged.
						if(seg == null) {
							ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING, String.format("Сегмент с номером %s не найден в билете", segment.getFlightNo())));
						} else {
							String airplaneNumber = airplanes.get(segment.getFlightNo()).getAirplane();
							if(airplaneNumber == null) {
								ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING, String.format("Самолет с номером %s не найден в сегменте", airplanes.get(segment.getFlightNo()).getAirplane())));
							} else {
								// The Sirena aircraft code is mapped to a dictionary reference. If
								// there is no match, the code leads to a warning instead of a
								// board.
								DictionaryReference<Aircraft> airplane =
										SirenaHelper.resolveNativeCode(Aircraft.class, airplanes.get(segment.getFlightNo()).getAirplane());
							if(airplane == null) {
								ctx.addMessage(MessagesHelper.createMessage(MessageType.WARNING, String.format("Самолет с номером %s не найден в системе", airplanes.get(segment.getFlightNo()).getAirplane())));
							} else {
								segment.setBoard(airplane);
								segmentsChanged.set(true);
							}
						}
						}
					})));
		// The save is turned off only when no segment changed. A single resolved aircraft keeps
		// the save.
		if(!segmentsChanged.get()) {
			BookingFileOperationParameters parameters = (BookingFileOperationParameters)ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
			parameters.setSaveBookingFile(false);
		}
	}
}
