package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

// Static helpers that marshal lists of PNRCreateRQ elements, one helper per list type,
// by iterating each list and writing every entry through its own binding.
public abstract class JiBX_binding_PNRCreateRQMungeAdapter {

    /**
     * Writes every Car in list order. The list must not be null, because list.iterator() would
     * throw. An empty list writes nothing, and the push and pop stay balanced.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_120(List list, MarshallingContext ctx) throws JiBXException {
        // The list stays on the context's object stack while its entries are written and is popped
        // after the loop. Every helper in this class keeps this push-before, pop-after pairing. If
        // an entry throws, the pop is skipped and the exception goes to the caller.
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // The cast expects every entry to be a Car. Any other type throws ClassCastException,
            // and the entries before it have already been written, so the output is left partly
            // written.
            PNRCreateRQ.CompletePNRElements.Itinerary.Car car = (PNRCreateRQ.CompletePNRElements.Itinerary.Car)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_marshal_1_0(car, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each hotel RateCode in list order through its own binding. It follows the same null,
     * empty and push/pop rules as the Car helper.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_121(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode rateCode = (PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_marshal_1_0(rateCode, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each Hotel in list order. Its rate codes are written by a separate helper in this
     * class.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_122(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Hotel hotel = (PNRCreateRQ.CompletePNRElements.Itinerary.Hotel)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_marshal_1_0(hotel, ctx);
        }

        ctx.popObject();
    }

    /**
     * Text comes from the CommonTypes binding, so the marshaller is looked up by fully qualified
     * class name rather than called directly.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_123(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // If Text is renamed or moved, the name string in the getMarshaller call below must
            // change with it, or the lookup will not find the marshaller.
            Text text = (Text)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(text, ctx);
        }

        ctx.popObject();
    }

    /**
     * The helpers from here to marshal_1_137 each write one kind of Miscellaneous itinerary
     * segment. Each writes its list in order, so the order of the list is the order in the
     * document.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_124(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_125(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_126(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_127(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_128(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes the addresses nested in a HotelPassiveSegment's HotelInformation. It is a separate
     * list from the segments written by marshal_1_136.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_129(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_130(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_131(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_132(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_133(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_134(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    /**
     * Each address entry must be the HotelPassiveSegment HotelInformation Address type. The
     * Insurance Address written by marshal_1_141 is a different class and would fail this cast.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_135(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address address = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_marshal_1_0(address, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_136(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_137(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment segment = (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(segment, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_138(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // PassengerIDRef here is the type nested in Insurance. It is not interchangeable with
            // other ID reference types of the same simple name.
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef ref = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_marshal_1_0(ref, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_139(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage coverage = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_marshal_1_0(coverage, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_140(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType paymentType = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_marshal_1_0(paymentType, ctx);
        }

        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_141(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address address = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_marshal_1_0(address, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes the Insurance PassengerInformation entries in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_142(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation information = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(information, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes whole Insurance elements in list order. Their passenger refs, coverages, payment
     * types, addresses and passenger information are written by the helpers above.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_143(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance insurance = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_marshal_1_0(insurance, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each Traveler in CompletePNRElements in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_144(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Traveler traveler = (PNRCreateRQ.CompletePNRElements.Traveler)item;
            PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_marshal_1_0(traveler, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each Telephone in CompletePNRElements in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_145(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Telephone telephone = (PNRCreateRQ.CompletePNRElements.Telephone)item;
            PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_marshal_1_0(telephone, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each EmailAddress in OtherPNRElements in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_146(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.EmailAddress emailAddress = (PNRCreateRQ.OtherPNRElements.EmailAddress)item;
            PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_marshal_1_0(emailAddress, ctx);
        }

        ctx.popObject();
    }

    /**
     * This helper writes the FreqGuestNumber element tag itself, and so does each of the three
     * tag-writing helpers that follow. The entry's own binding supplies only the attributes and
     * the content.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_147(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber number = (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber)item;
            // The order must be kept. startTagAttributes opens the tag so attributes can follow.
            // The marshalAttr call writes them, and closeStartContent ends the start tag before
            // any child content. An attribute written after closeStartContent cannot join this
            // start tag.
            ctx.startTagAttributes(0, "FreqGuestNumber");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(number, ctx);
            ctx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(number, ctx);
            // The end tag name must match the start tag name written above.
            ctx.endTag(0, "FreqGuestNumber");
        }

        ctx.popObject();
    }

    /**
     * OtherMemberships has no attribute step, so the plain startTag opens and closes the start tag
     * at once and child content follows straight away.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_148(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships memberships = (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships)item;
            ctx.startTag(0, "OtherMemberships");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRCreateRQ_marshal_1_0(memberships, ctx);
            ctx.endTag(0, "OtherMemberships");
        }

        ctx.popObject();
    }

    /**
     * Writes whole FrequentTravelerGroup elements in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_149(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup group = (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup)item;
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(group, ctx);
        }

        ctx.popObject();
    }

    /**
     * PromoCodes is looked up by class name, the same as Text. The name string must follow the
     * class if it is renamed or moved.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_150(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PromoCodes codes = (PromoCodes)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").marshal(codes, ctx);
        }

        ctx.popObject();
    }

    /**
     * Corporate is looked up by class name. The name string must stay in step with the class.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_151(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Corporate corporate = (Corporate)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").marshal(corporate, ctx);
        }

        ctx.popObject();
    }

    /**
     * The start tag, then the attributes, then closeStartContent, then the content, in the same
     * order as FreqGuestNumber.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_152(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms programs = (PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms)item;
            ctx.startTagAttributes(0, "LoyaltyPrograms");
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(programs, ctx);
            ctx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_marshal_1_0(programs, ctx);
            ctx.endTag(0, "LoyaltyPrograms");
        }

        ctx.popObject();
    }

    /**
     * CertificateType is a shared CommonTypes class, so its binding writes only the inner content.
     * The Certificate element name is chosen here, and a different wrapping name would need a
     * different helper.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_153(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            CertificateType certificate = (CertificateType)item;
            ctx.startTag(0, "Certificate");
            // The binding method comes from the CommonTypes binding. Its name prefix differs from
            // the PNRCreateRQ-prefixed methods used elsewhere in this class.
            CertificateType.JiBX_binding_CommonTypes_marshal_1_0(certificate, ctx);
            ctx.endTag(0, "Certificate");
        }

        ctx.popObject();
    }

    /**
     * SegmentIDRef is looked up by the CommonTypes class name. A renamed class breaks the lookup
     * without any compile error.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_154(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            SegmentIDRef ref = (SegmentIDRef)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(ref, ctx);
        }

        ctx.popObject();
    }

    /**
     * ServiceIDRef belongs to this package and is looked up by name, so the name string must track
     * the class.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_155(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            ServiceIDRef ref = (ServiceIDRef)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").marshal(ref, ctx);
        }

        ctx.popObject();
    }
}
