package com.evtavan.farelogix.ws.PNRViewRS;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/** 
 * Static helper methods that marshal lists of PNRViewRS elements, each one writing every
 * item of a list as XML through a marshalling context.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{

    /**
     * Writes one TaxCode element per list item, in list order. The list must not be null because
     * its iterator is taken directly. An empty list writes nothing.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_273(List list, MarshallingContext ctx) throws JiBXException {

        // The list is pushed before the loop and popped after it, so code run for each item sees
        // the list as the enclosing object. Every push here is matched by exactly one pop.
        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Every item must be a TaxCode; an item of any other type fails this cast with
            // ClassCastException.
            PNRViewRS.FareGroup.TaxExemptInfo.TaxCode val = (PNRViewRS.FareGroup.TaxExemptInfo.TaxCode)iter.next();
            // This element has no attributes, so startTag opens and closes the start tag in one
            // call before the content is written.
            ctx.startTag(0,"TaxCode");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"TaxCode");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_274(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units val = (PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units)iter.next();
            // startTagAttributes leaves the start tag open so the attribute writer can add to it.
            // The order open, attributes, closeStartContent, content, end tag must hold. Writing
            // content before closeStartContent would put the attributes in the wrong place.
            ctx.startTagAttributes(0,"Units");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            // Closes the start tag. No attribute can be written after this point.
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            // The end tag name must match the name passed to startTagAttributes, or the elements
            // will not nest correctly.
            ctx.endTag(0,"Units");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_275(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Each Redeem is written with attributes first and child content second, in the same
            // order as for Units above.
            PNRViewRS.FareGroup.Redemption.Redeem val = (PNRViewRS.FareGroup.Redemption.Redeem)iter.next();
            ctx.startTagAttributes(0,"Redeem");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Redeem");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_276(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.FareGroup.Awards.Award val = (PNRViewRS.FareGroup.Awards.Award)iter.next();
            ctx.startTagAttributes(0,"Award");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Awards.Award.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.Awards.Award.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Award");
        }
        ctx.popObject();
    }

    /**
     * FareGroup items get no wrapper element here. The per-item writer is responsible for any
     * element around each one.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_277(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Items must be FareGroup instances; the cast fails on any other type.
            PNRViewRS.FareGroup val = (PNRViewRS.FareGroup)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each item is wrapped in its own ManualFareEntry element with no attributes.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_278(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ManualFareEntry val = (PNRViewRS.ManualFareEntry)iter.next();
            ctx.startTag(0,"ManualFareEntry");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ManualFareEntry.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"ManualFareEntry");
        }
        ctx.popObject();
    }

    /**
     * Traveler items are handed to their own writer without an added tag, so any element name
     * comes from that writer.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_279(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.Traveler val = (PNRViewRS.Traveler)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.Traveler.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_280(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop val = (PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop)iter.next();
            ctx.startTagAttributes(0,"Stop");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Stop");
        }
        ctx.popObject();
    }

    /**
     * Information items are not written by a direct static call. Each one goes through the
     * marshaller registered in the context under the Information class name. That marshaller must
     * be available when this runs, or the lookup cannot supply one.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_281(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // A fresh marshaller lookup is made for every item, not once for the whole list.
            Information val = (Information)iter.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").marshal(val, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_282(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo val = (PNRViewRS.AirGroup.Choice.Flight.CheckInInfo)iter.next();
            ctx.startTagAttributes(0,"CheckInInfo");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"CheckInInfo");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_283(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.FSNSubscription val = (PNRViewRS.AirGroup.Choice.Flight.FSNSubscription)iter.next();
            ctx.startTag(0,"FSNSubscription");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FSNSubscription.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"FSNSubscription");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_284(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic val = (PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic)iter.next();
            ctx.startTagAttributes(0,"FlightCharacteristic");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"FlightCharacteristic");
        }
        ctx.popObject();
    }

    /**
     * Flight items are written by their own writer with no wrapping tag here. Stop, CheckInInfo,
     * FSNSubscription and FlightCharacteristic lists are written by the other methods in this
     * class.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_285(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice.Flight val = (PNRViewRS.AirGroup.Choice.Flight)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Choice items are written by their own writer with no wrapping tag here.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_286(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.AirGroup.Choice val = (PNRViewRS.AirGroup.Choice)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Each string in the list becomes one OtherElementReference element whose text is that string.
     * Items must be Strings or the cast fails.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_287(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        // element returns the context to use for the next call, so each result is kept and used
        // for the following item. The final popObject still uses the original ctx, which keeps the
        // push and the pop on the same object.
        MarshallingContext context = ctx;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            String val = (String)iter.next();
            // For a list of two strings, this writes two sibling OtherElementReference elements,
            // in list order.
            context = context.element(0,"OtherElementReference", val);
        }
        ctx.popObject();
    }

    /**
     * Each InReferenceTo is wrapped in a tag with no attributes.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_288(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.InReferenceTo val = (PNRViewRS.ServicesGroup.Service.InReferenceTo)iter.next();
            ctx.startTag(0,"InReferenceTo");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.InReferenceTo.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"InReferenceTo");
        }
        ctx.popObject();
    }

    /**
     * These Units belong to the service redemption branch and are a different type from the fare
     * group Units. A list holding the other Units type fails the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_289(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units val = (PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units)iter.next();
            ctx.startTagAttributes(0,"Units");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Units");
        }
        ctx.popObject();
    }

    /**
     * Service-level Redeem items use the same attribute-then-content order as the fare group
     * Redeem items.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_290(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem val = (PNRViewRS.ServicesGroup.Service.Redemption.Redeem)iter.next();
            ctx.startTagAttributes(0,"Redeem");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Redemption.Redeem.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Redeem");
        }
        ctx.popObject();
    }

    /**
     * MaxWeight, MinWeight, MaxDimensions and MinDimensions are each written as an element with
     * attributes followed by content.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_291(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight val = (PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight)iter.next();
            ctx.startTagAttributes(0,"MaxWeight");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MaxWeight");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_292(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight)iter.next();
            ctx.startTagAttributes(0,"MinWeight");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MinWeight");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_293(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions)iter.next();
            ctx.startTagAttributes(0,"MaxDimensions");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MaxDimensions");
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_294(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions val = (PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions)iter.next();
            ctx.startTagAttributes(0,"MinDimensions");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"MinDimensions");
        }
        ctx.popObject();
    }

    /**
     * Each Service gets its own Service element, with attributes written before its content.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_295(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.ServicesGroup.Service val = (PNRViewRS.ServicesGroup.Service)iter.next();
            ctx.startTagAttributes(0,"Service");
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
            ctx.endTag(0,"Service");
        }
        ctx.popObject();
    }

    /**
     * Car segment traveler element numbers are written without a tag added here. This type differs
     * from the hotel and reference segment types with the same simple name, so the lists cannot be
     * swapped.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_296(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.TravelerElementNumber val = (PNRViewRS.LandGroup.CarSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * ExtraCharges items rely on their own writer for any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_297(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.ExtraCharges val = (PNRViewRS.LandGroup.CarSegment.ExtraCharges)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * OptionalEquipment items rely on their own writer for any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_298(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.CarSegment.OptionalEquipment val = (PNRViewRS.LandGroup.CarSegment.OptionalEquipment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * CarSegment items are written without an added wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_299(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Hotel segment traveler element numbers must be the HotelSegment type. A car segment item
     * here fails the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_300(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber val = (PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * RateChangeAmount items are written in list order with no wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_301(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.LandGroup.HotelSegment.RateChangeAmount val = (PNRViewRS.LandGroup.HotelSegment.RateChangeAmount)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * HotelSegment items are written without an added wrapper element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_302(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment val = (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Reference segment traveler element numbers must be the ReferenceSegment type.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_303(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber val = (PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }

    /**
     * Address items are written in list order, and their own writer supplies any element name.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_304(List list, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address val = (PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address)iter.next();
            com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_marshal_1_0(val, ctx);
        }
        ctx.popObject();
    }
}
