/*
 * Builds the order-change request that pays for a Mixvel mix order. It reads the reservation and
 * the form of payment, then references the mix order. It adds one payment-processing entry whose
 * amount is taken from the reservation's air products and whose method depends on the payment
 * type. It also asks for an itinerary receipt, then stores the request and the endpoint path in
 * the context for the sending step.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DirectBillType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentProcessingDetailsPaymentMethodType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentProcessingDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersChangeRequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.PaymentFunctionsChangeType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RequestType;

import java.math.BigDecimal;

/**
 * Заполняет MixvelOrderChangeRQ собирает по ключу IBusMidofficeContextKeys.RESERVATION
 */
public class MixvelOrderChangeRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Fop fop = ctx.getMandatoryObject(IBusMidofficeContextKeys.FOP);

		//Configure and fill OrderChangeRQ
		MixvelOrderChangeRQ orderChangeRQ = new MixvelOrderChangeRQ();

		//Configure and fill RequestType
		RequestType request = new RequestType();

		//Configure and fill MixOrderRefType
		MixOrderRefType mixOrder = new MixOrderRefType();
		mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));
		request.setMixOrder(mixOrder);

		//Configure and fill PaymentFunctions
		PaymentFunctionsChangeType paymentFunctions = new PaymentFunctionsChangeType();
		{
			//Configure and fill PaymentProcessingDetailsType
			PaymentProcessingDetailsType paymentProcessingDetails = new PaymentProcessingDetailsType();
			{
				//Configure and fill AmountType
				AmountType amount = new AmountType();
				// The currency codes of all air products are reduced to their distinct values and
				// passed to Streams.single. For example, products priced RUB and RUB give one
				// code, RUB, while RUB and EUR leave two codes in the stream.
				amount.setCurCode(Streams.single(AirProductHelper.getAirProductsStream(reservation)
						.map(Product::getGdsCurrency)
						.distinct()));
				// The total is the sum of each product's total equivalent fare. For example,
				// 1500.00 and 2300.50 give 3800.50. A reservation with no air products gives
				// BigDecimal.ZERO.
				amount.setValue(AirProductHelper.getAirProductsStream(reservation)
						.map(AirProductHelper::getTotalEquivalentFare)
						.reduce(BigDecimal.ZERO, BigDecimal::add));
				paymentProcessingDetails.setAmount(amount);
			}
			//Configure and fill PaymentProcessingDetailsPaymentMethodType
			PaymentProcessingDetailsPaymentMethodType paymentProcessingDetailsPaymentMethod
					= new PaymentProcessingDetailsPaymentMethodType();
			{

				// Only CASH selects the other-payment-method branch. Every other type goes to
				// direct bill, and so does a null type, because the enum is compared with ==. The
				// schema PaymentType is fully qualified because the import already binds that name
				// to the system enum.
				if (fop.getType() == PaymentType.CASH) {
					paymentProcessingDetailsPaymentMethod.setOtherPaymentMethod(new https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentType());
				} else {
					DirectBillType directBill = new DirectBillType();
					// The direct bill is sent with a fixed one-character bill info and nothing
					// taken from the form of payment.
					directBill.setBillInfo(".");
					paymentProcessingDetailsPaymentMethod.setDirectBill(directBill);
				}
				paymentProcessingDetails.setPaymentProcessingDetailsPaymentMethod(paymentProcessingDetailsPaymentMethod);
			}
			// The request always carries exactly one payment-processing entry, built in the block
			// above.
			paymentFunctions.getPaymentProcessingDetails().add(paymentProcessingDetails);
		}
		request.setPaymentFunctions(paymentFunctions);

		//Configure and fill ResponseParametersChangeRequestType
		ResponseParametersChangeRequestType responseParameters = new ResponseParametersChangeRequestType();
		// This asks the service to include the itinerary receipt in its response to this change.
		responseParameters.setShowItinReceipt(true);
		request.setResponseParameters(responseParameters);

		orderChangeRQ.setRequest(request);
		ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderChangeRQ);
		ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/change");
	}

}
