package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Static helpers that write each repeated child list of a PNRCreateRQ document to XML through a
 * JiBX MarshallingContext. Every method follows one pattern: push the list, emit one element per
 * item in iteration order, then pop the list. The list must be non-null, since each method calls
 * iterator() on it directly. An empty list writes nothing, so the enclosing element simply has no
 * such children.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter {

    /**
     * Writes each MinDimensions item as a MinDimensions element with attributes and then child
     * content. For a list of two items the output is two sibling MinDimensions elements in list
     * order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_185(List<PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions> list,
                                                              MarshallingContext ictx) throws JiBXException {
        // The list is pushed so the context holds it as the current object while the items are
        // written. The matching popObject at the end keeps the object stack balanced for the
        // caller. If an item throws, the method exits before the pop.
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions obj = it.next();
            // Attributes can only be written between startTagAttributes and closeStartContent. The
            // element-level marshal call must therefore come after closeStartContent, or the child
            // content would land inside the open start tag.
            ictx.startTagAttributes(0, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            // The tag name must match the one opened above, with namespace index 0 in both calls,
            // or the output XML is not well formed.
            ictx.endTag(0, "MinDimensions");
        }

        ictx.popObject();
    }

    /**
     * Writes each Service as a Service element, with attributes first and then child content,
     * following the same pattern as MinDimensions.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_186(List<PNRCreateRQ.OtherPNRElements.OptionalServices.Service> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.OptionalServices.Service> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service obj = it.next();
            ictx.startTagAttributes(0, "Service");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Service");
        }

        ictx.popObject();
    }

    /**
     * The SpecialServiceRequest marshaller writes its own element tags, so no startTag or endTag
     * appears here. Adding them would nest the element twice.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_187(List<PNRCreateRQ.OtherPNRElements.SpecialServiceRequest> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.SpecialServiceRequest> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.SpecialServiceRequest obj = it.next();
            PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * Each APIS item is wrapped in an APIS element that has no attributes, so startTag opens the
     * element and closes its start tag in one step.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_188(List<PNRCreateRQ.OtherPNRElements.APIS> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.APIS> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.APIS obj = it.next();
            ictx.startTag(0, "APIS");
            PNRCreateRQ.OtherPNRElements.APIS.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "APIS");
        }

        ictx.popObject();
    }

    /**
     * Writes each shared Text value as a TicketRemark element. The element name comes from this
     * method, while the content comes from the common Text marshaller, marshal_1_160.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_189(List<Text> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<Text> it = list.iterator(); it.hasNext(); ) {
            Text obj = it.next();
            ictx.startTag(0, "TicketRemark");
            JiBX_binding_PNRCreateRQ_marshal_1_160(obj, ictx);
            ictx.endTag(0, "TicketRemark");
        }

        ictx.popObject();
    }

    /**
     * UserRemark writes its own enclosing element, so this loop only delegates.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_190(List<PNRCreateRQ.OtherPNRElements.UserRemark> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.UserRemark> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.UserRemark obj = it.next();
            PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * Uses the same Text content marshaller as TicketRemark, but wraps each item in a
     * HistoricalRemark element instead. The two methods differ only in the tag name.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_191(List<Text> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<Text> it = list.iterator(); it.hasNext(); ) {
            Text obj = it.next();
            ictx.startTag(0, "HistoricalRemark");
            JiBX_binding_PNRCreateRQ_marshal_1_160(obj, ictx);
            ictx.endTag(0, "HistoricalRemark");
        }

        ictx.popObject();
    }

    /**
     * AccountingLine writes its own enclosing element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_192(List<PNRCreateRQ.OtherPNRElements.AccountingLine> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.AccountingLine> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.AccountingLine obj = it.next();
            PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * SecondaryAction writes its own enclosing element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_193(List<PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction obj = it.next();
            PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * Writes each Integer as a simple Coupon text element. A null entry throws
     * NullPointerException at toString, after earlier coupons have already been written. For
     * example, the list [1, 2] produces two Coupon elements holding "1" and "2".
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_194(List<Integer> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<Integer> it = list.iterator(); it.hasNext(); ) {
            Integer obj = it.next();
            ictx.element(0, "Coupon", obj.toString());
        }

        ictx.popObject();
    }

    /**
     * Writes each String as a ConjunctionCoupon text element. Items are passed through unchanged,
     * so a null entry goes straight to the context.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_195(List<String> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            String obj = it.next();
            ictx.element(0, "ConjunctionCoupon", obj);
        }

        ictx.popObject();
    }

    /**
     * Each DocumentIssueType is wrapped in an ExchangeForDocument element. The type's marshaller
     * writes only the content, so the tags here supply the element name.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_196(List<DocumentIssueType> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<DocumentIssueType> it = list.iterator(); it.hasNext(); ) {
            DocumentIssueType obj = it.next();
            ictx.startTag(0, "ExchangeForDocument");
            DocumentIssueType.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "ExchangeForDocument");
        }

        ictx.popObject();
    }

    /**
     * TicketingInstructions writes its own enclosing element, including any SecondaryAction and
     * coupon children.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_197(List<PNRCreateRQ.OtherPNRElements.TicketingInstructions> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.TicketingInstructions> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions obj = it.next();
            PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * PseudoCityCode writes its own enclosing element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_198(List<PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode obj = it.next();
            PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * HiddenRemark writes its own enclosing element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_199(List<PNRCreateRQ.OtherPNRElements.HiddenRemark> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.HiddenRemark> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark obj = it.next();
            PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * Writes each ManualTicket element with attributes first and then child content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_200(List<PNRCreateRQ.OtherPNRElements.ManualTicket> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.ManualTicket> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.ManualTicket obj = it.next();
            ictx.startTagAttributes(0, "ManualTicket");
            PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "ManualTicket");
        }

        ictx.popObject();
    }

    /**
     * Writes each TravelerIDRef element with attributes first and then its content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_201(List<PNRCreateRQ.PricingInfo.TravelerIDRef> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.TravelerIDRef> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.TravelerIDRef obj = it.next();
            ictx.startTagAttributes(0, "TravelerIDRef");
            PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "TravelerIDRef");
        }

        ictx.popObject();
    }

    /**
     * Writes each ServiceIDRef element with attributes first and then its content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_202(List<PNRCreateRQ.PricingInfo.ServiceIDRef> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.ServiceIDRef> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.ServiceIDRef obj = it.next();
            ictx.startTagAttributes(0, "ServiceIDRef");
            PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "ServiceIDRef");
        }

        ictx.popObject();
    }

    /**
     * TravelerInfo is marshalled through the marshaller registered under its class name rather
     * than through a direct static call. That marshaller writes the whole element, and lookup
     * fails at runtime if the binding has no entry for that name.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_203(List<TravelerInfo> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<TravelerInfo> it = list.iterator(); it.hasNext(); ) {
            TravelerInfo obj = it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").marshal(obj,
                    ictx);
        }

        ictx.popObject();
    }

    /**
     * Each LoyaltyPrograms item is wrapped in an attribute-free LoyaltyPrograms element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_204(List<PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms obj = it.next();
            ictx.startTag(0, "LoyaltyPrograms");
            PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "LoyaltyPrograms");
        }

        ictx.popObject();
    }

    /**
     * Each PassengerType item is wrapped in an attribute-free PassengerType element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_205(List<PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType obj = it.next();
            ictx.startTag(0, "PassengerType");
            PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "PassengerType");
        }

        ictx.popObject();
    }

    /**
     * Writes each TourCode element with attributes first and then its content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_206(List<PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode obj = it.next();
            ictx.startTagAttributes(0, "TourCode");
            PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "TourCode");
        }

        ictx.popObject();
    }

    /**
     * Endorsement uses the _2_0 marshaller pair instead of _1_0. Both the attribute call and the
     * content call must use that same pair.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_207(List<PNRCreateRQ.PricingInfo.Endorsement> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.Endorsement> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.Endorsement obj = it.next();
            ictx.startTagAttributes(0, "Endorsement");
            PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_marshal_2_0(obj, ictx);
            ictx.endTag(0, "Endorsement");
        }

        ictx.popObject();
    }

    /**
     * Writes each Units element with attributes first and then its content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_208(List<PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units obj = it.next();
            ictx.startTagAttributes(0, "Units");
            PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Units");
        }

        ictx.popObject();
    }

    /**
     * Writes each Redeem element with attributes first and then its content, which includes nested
     * Offer and Units data.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_209(List<PNRCreateRQ.PricingInfo.Redemption.Redeem> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.Redemption.Redeem> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.Redemption.Redeem obj = it.next();
            ictx.startTagAttributes(0, "Redeem");
            PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Redeem");
        }

        ictx.popObject();
    }

    /**
     * Writes each Award element with attributes first and then its content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_210(List<PNRCreateRQ.PricingInfo.Awards.Award> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.Awards.Award> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.Awards.Award obj = it.next();
            ictx.startTagAttributes(0, "Award");
            PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Award");
        }

        ictx.popObject();
    }

    /**
     * FlightReferences is written by its registered marshaller, looked up by class name, which
     * emits the complete element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_211(List<FlightReferences> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<FlightReferences> it = list.iterator(); it.hasNext(); ) {
            FlightReferences obj = it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").marshal(
                    obj, ictx);
        }

        ictx.popObject();
    }

    /**
     * Writes each String as a simple TaxType text element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_212(List<String> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            String obj = it.next();
            ictx.element(0, "TaxType", obj);
        }

        ictx.popObject();
    }

    /**
     * Each TaxCode is wrapped in an attribute-free TaxCode element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_213(List<PNRCreateRQ.PricingInfo.TaxExemption.TaxCode> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.TaxExemption.TaxCode> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.TaxExemption.TaxCode obj = it.next();
            ictx.startTag(0, "TaxCode");
            PNRCreateRQ.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "TaxCode");
        }

        ictx.popObject();
    }

    /**
     * CountryCode comes from the CommonTypes package and is written by its registered marshaller.
     * The element name therefore comes from that binding, not from this method.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_214(List<CountryCode> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<CountryCode> it = list.iterator(); it.hasNext(); ) {
            CountryCode obj = it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(obj,
                    ictx);
        }

        ictx.popObject();
    }

    /**
     * Each FareBasis is wrapped in an attribute-free FareBasis element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_215(List<PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis obj = it.next();
            ictx.startTag(0, "FareBasis");
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "FareBasis");
        }

        ictx.popObject();
    }

    /**
     * Writes each SelectionData element with attributes first and then its content, which can
     * include FareBasis lists.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_216(List<PNRCreateRQ.PricingInfo.FareSelection.SelectionData> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.PricingInfo.FareSelection.SelectionData> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData obj = it.next();
            ictx.startTagAttributes(0, "SelectionData");
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "SelectionData");
        }

        ictx.popObject();
    }
}
