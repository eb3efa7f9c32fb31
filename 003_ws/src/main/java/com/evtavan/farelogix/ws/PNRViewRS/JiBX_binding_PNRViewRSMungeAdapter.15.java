package com.evtavan.farelogix.ws.PNRViewRS;

import java.util.Iterator;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

// Holds static helpers that marshal lists of PNRViewRS elements, one list type per method,
// by walking each list and writing every item through its generated marshalling code.
public abstract class JiBX_binding_PNRViewRSMungeAdapter {

	/**
	 * Writes every FrequentTravelerGroup in the list in iteration order; the item's own code
	 * writes any wrapping element, since no tag is opened here. A list holding any other type
	 * fails with ClassCastException after earlier items are already written.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_345(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		// The list is pushed as the current object so that code reached while marshalling the
		// items sees it on the context's object stack; the matching popObject after the loop must
		// stay paired with this push, or later marshalling sees the wrong parent.
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.FrequentTravelerGroup item1 = 
				(PNRViewRS.FrequentTravelerGroup)iter0.next();
			PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		// Skipped when an item throws, so a JiBXException leaves the list on the object stack;
		// callers abandon the context on failure rather than reuse it.
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_346(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber item1 = 
				(PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber)iter0.next();
			PNRViewRS.QualifierGroup.LoyaltyPrograms.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	/**
	 * Unlike the plain list writers, this one opens a LoyaltyPrograms element per item itself, so
	 * the item's marshal_1_0 must write only the inner content.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_347(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.QualifierGroup.LoyaltyPrograms item1 = 
				(PNRViewRS.QualifierGroup.LoyaltyPrograms)iter0.next();
			// Attributes must all be written between startTagAttributes and closeStartContent;
			// writing the attributes after closeStartContent would put them into content instead.
			ctx.startTagAttributes(0, "LoyaltyPrograms");
			PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			// Ends the start tag so that child elements and text can follow; it has to come after
			// the attribute pass and before the content pass.
			ctx.closeStartContent();
			PNRViewRS.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			// The name here must match the one opened above, or the output gets unbalanced tags.
			ctx.endTag(0, "LoyaltyPrograms");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_348(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_349(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement)iter0.next();
			// Same open, attributes, close, content and end order as for LoyaltyPrograms, with
			// GenericElement as the tag.
			ctx.startTagAttributes(0, "GenericElement");
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.ReportingData.GenericElement.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "GenericElement");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_350(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance)iter0.next();
			// One NetBalance element per list item, written with the same attribute-then-content
			// order.
			ctx.startTagAttributes(0, "NetBalance");
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "NetBalance");
		}
		ctx.popObject();
	}

	/**
	 * Writes a list of plain strings rather than bound objects, so no per-item marshal method is
	 * called.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_351(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		// Holds the context the next Address element is written through; element() returns a
		// context and the loop keeps writing through whatever the last call gave back.
		MarshallingContext iterCtx0 = ctx;
		Iterator iter1 = list.iterator();
		while (iter1.hasNext()) {
			String item2 = (String)iter1.next();
			// Each string becomes its own Address element with the string as its text content and
			// no attributes; an empty list writes nothing, and a null item fails inside element()
			// rather than in the cast.
			iterCtx0 = iterCtx0.element(0, "Address", item2);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_352(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.CreditCard.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_353(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.Sequence.Other.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_354(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.FormOfPayment item1 = 
				(PNRViewRS.BillingAndDeliveryData.FormOfPayment)iter0.next();
			PNRViewRS.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_355(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_356(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.Address item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.Address)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_357(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.AddressText.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_358(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.BillingAndDeliveryData.AddressGroup item1 = 
				(PNRViewRS.BillingAndDeliveryData.AddressGroup)iter0.next();
			PNRViewRS.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_359(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber item1 = 
				(PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.DocumentInvoiceRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_360(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		// Items are written in the list's iteration order; nothing here sorts or removes
		// duplicates, so repeated items come out repeated.
		while (iter0.hasNext()) {
			PNRViewRS.DocumentInvoiceRemark item1 = 
				(PNRViewRS.DocumentInvoiceRemark)iter0.next();
			PNRViewRS.DocumentInvoiceRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_361(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.DuePaidText item1 = 
				(PNRViewRS.DuePaidText)iter0.next();
			PNRViewRS.DuePaidText.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_362(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.GeneralRemark.TravelerElementNumber item1 = 
				(PNRViewRS.GeneralRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.GeneralRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_363(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.GeneralRemark item1 = 
				(PNRViewRS.GeneralRemark)iter0.next();
			PNRViewRS.GeneralRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_364(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.HiddenRemark.TravelerElementNumber item1 = 
				(PNRViewRS.HiddenRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.HiddenRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_365(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.HiddenRemark item1 = 
				(PNRViewRS.HiddenRemark)iter0.next();
			ctx.startTagAttributes(0, "HiddenRemark");
			PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.HiddenRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "HiddenRemark");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_366(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_367(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.AirRemark item1 = 
				(PNRViewRS.ItineraryRemarks.AirRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_368(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_369(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.CarRemark item1 = 
				(PNRViewRS.ItineraryRemarks.CarRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_370(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_371(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.HotelRemark item1 = 
				(PNRViewRS.ItineraryRemarks.HotelRemark)iter0.next();
			PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_372(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber item1 = 
				(PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber)iter0.next();
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_373(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks.FreeFlowRemark item1 = 
				(PNRViewRS.ItineraryRemarks.FreeFlowRemark)iter0.next();
			// FreeFlowRemark has no attribute pass, so a plain startTag closes the start tag at
			// once and the item's code writes only content.
			ctx.startTag(0, "FreeFlowRemark");
			PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "FreeFlowRemark");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_374(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ItineraryRemarks item1 = 
				(PNRViewRS.ItineraryRemarks)iter0.next();
			PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_375(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.OtherServiceInformation item1 = 
				(PNRViewRS.OtherServiceInformation)iter0.next();
			PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_376(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.ReviewBookingQueue item1 = 
				(PNRViewRS.ReviewBookingQueue)iter0.next();
			PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_377(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.Seat.Characteristic item1 = 
				(PNRViewRS.Seat.Characteristic)iter0.next();
			PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_378(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.Seat item1 = 
				(PNRViewRS.Seat)iter0.next();
			PNRViewRS.Seat.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_379(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference item1 = 
				(PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference)iter0.next();
			// One Preference element per item, attributes before content.
			ctx.startTagAttributes(0, "Preference");
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "Preference");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_380(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SeatOptimizerGroup.SeatOptimization item1 = 
				(PNRViewRS.SeatOptimizerGroup.SeatOptimization)iter0.next();
			// One SeatOptimization element per item; its Preference children come from the item's
			// content pass, which may call the Preference list writer above.
			ctx.startTagAttributes(0, "SeatOptimization");
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_marshalAttr_1_0(item1, ctx);
			ctx.closeStartContent();
			PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
			ctx.endTag(0, "SeatOptimization");
		}
		ctx.popObject();
	}

	public static void JiBX_binding_PNRViewRS_marshal_1_381(java.util.List list, 
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(list);
		Iterator iter0 = list.iterator();
		while (iter0.hasNext()) {
			PNRViewRS.SpecialServiceRequest item1 = 
				(PNRViewRS.SpecialServiceRequest)iter0.next();
			PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_marshal_1_0(item1, ctx);
		}
		ctx.popObject();
	}

}
