/*
 * Converts repeated XML child elements of the PNR create request to and from java.util.List fields
 * through the JiBX runtime, with static routines mostly paired by element kind. Test methods
 * report whether the parser sits on an element of one kind: by element name with isAt, by asking a
 * mapping registered under a class name through isPresent, or by calling a nested model class's
 * own test. List unmarshal methods loop on such a check, build one object per matching sibling and
 * append it to the caller's list, so a run of consecutive siblings becomes entries in document
 * order and the first non-matching sibling ends the run. Marshal methods walk a list in iterator
 * order and emit one element per entry, writing the start and end tags themselves where the nested
 * class writes only attributes and content. The list routines push the list onto the shared
 * context's object stack before working and pop it afterwards.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import org.jibx.runtime.WhitespaceConversions;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import java.util.Iterator;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.IMarshallingContext;

public abstract class JiBX_binding_PNRCreateRQMungeAdapter {

    /**
     * Reports whether the parser is positioned on a Flight item by calling Flight's own test. It
     * is the same check that keeps the loop in JiBX_binding_PNRCreateRQ_unmarshal_1_0 running, so
     * a true result here means that loop would read at least one Flight if called at this
     * position.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Returns the passed list unchanged when it is non-null and creates an empty ArrayList only
     * for null. Unmarshalling into an object that already holds a list therefore appends to its
     * existing entries instead of replacing them. The context argument is not used.
     */
    public static List JiBX_binding_PNRCreateRQ_newinstance_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {
        if( obj == null ) {
            obj = new ArrayList();
        }
        return obj;
    }

    /**
     * Fills the given list with every Flight that follows as a consecutive sibling: Flight's test
     * is checked, a Flight is obtained from its newinstance, filled by its unmarshal and appended.
     * The list must be non-null because add is called on it directly. No tags are parsed here, so
     * Flight's unmarshal must move past each element or the same test would match it again.
     * Example: two Flight siblings followed by a Car append two entries and stop at the Car.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed onto the context's object stack while its items are read and popped
        // afterwards; if an item throws JiBXException, the exception leaves this method before
        // popObject runs.
        ctx.pushTrackedObject( obj );
        // The check runs again before every item, so the loop ends at the first sibling that is
        // not a Flight and an empty run leaves the list as it was.
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            // newinstance is given null rather than an existing object, so no previously appended
            // entry is handed back for reuse; the object returned by unmarshal is the one
            // appended.
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to Car's test, the same condition that drives the loop in
     * JiBX_binding_PNRCreateRQ_unmarshal_1_4, so a true result means that loop would read at least
     * one Car at this position.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_1(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Asks the unmarshaller registered under the common TravelerIDRef class name whether the
     * current element is one it handles, so the element name comes from that mapping rather than
     * from a literal here. The same lookup is the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_2, and the class name string must match the
     * registration exactly.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_2(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).isPresent( ctx );
    }

    /**
     * Appends one TravelerIDRef per consecutive element the registered unmarshaller accepts;
     * unmarshal is called with a null target, so that unmarshaller supplies each instance. The
     * mapping is looked up by name twice per item plus once for the final failing check. If the
     * registered unmarshaller returns another type, the cast throws ClassCastException before
     * anything is added for that item.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_2(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).isPresent( ctx ) ) {
            obj.add( (TravelerIDRef) ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).unmarshal( null, ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to OptionalEquipment's test, the same condition that ends the loop in
     * JiBX_binding_PNRCreateRQ_unmarshal_1_3.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_3(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects the OptionalEquipment entries of a car that appear as consecutive siblings, in
     * document order. As in the Flight loop, no tag is parsed here, so OptionalEquipment's
     * unmarshal has to advance past each element; if the first sibling is not one, the list comes
     * back unchanged after a balanced push and pop.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_3(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Collects consecutive Car elements, the list side of the check in
     * JiBX_binding_PNRCreateRQ_test_1_1. Entries are added after any the list already held, since
     * the list is never cleared, and each Car is obtained from Car's own newinstance with a null
     * target.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_4(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to Hotel's test. It matches the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_6, not of unmarshal_1_4, because test and unmarshal
     * numbers in this class do not pair one to one; follow the class each method checks rather
     * than its number.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_4(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Delegates to RateCode's test, the loop condition of JiBX_binding_PNRCreateRQ_unmarshal_1_5;
     * RateCode is a type nested in Hotel.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_5(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive RateCode elements of a hotel; RateCode's unmarshal must consume each
     * element, because the loop checks the same test again straight after appending and would
     * otherwise keep matching one element.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_5(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Collects consecutive Hotel elements using Hotel's newinstance and unmarshal; the loop stops
     * at the first sibling that Hotel's test rejects and leaves that sibling to the caller.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_6(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to OtherSegment's test, the condition that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_8 rather than unmarshal_1_6 or unmarshal_1_7.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_6(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Asks the mapping registered under the common Text class name whether it accepts the current
     * element; the element name is whatever that mapping declares. The same check drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_7.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_7(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.Text" ).isPresent( ctx );
    }

    /**
     * Appends one Text object per consecutive element the registered Text unmarshaller accepts.
     * These entries are Text instances, unlike JiBX_binding_PNRCreateRQ_unmarshal_1_63, which
     * stores plain strings read from elements literally named Text;
     * JiBX_binding_PNRCreateRQ_marshal_1_123 writes this list back.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_7(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.Text" ).isPresent( ctx ) ) {
            obj.add( (Text) ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.Text" ).unmarshal( null, ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Collects consecutive OtherSegment elements, the loop counterpart of
     * JiBX_binding_PNRCreateRQ_test_1_6; an empty run returns the list untouched.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_8(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to InsuranceSegment's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_9.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_8(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive InsuranceSegment elements; each comes from newinstance with a null
     * target, is filled by its unmarshal and is appended in the order read.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_9(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to MCOSegment's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_10.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_9(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive MCOSegment elements into the caller's list, stopping at the first
     * sibling that MCOSegment's test rejects.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_10(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to PTASegment's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_11.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_10(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive PTASegment elements; the returned list is the same object that was
     * passed in, now with the new entries at its end.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_11(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to AirTaxiSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_12.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_11(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive AirTaxiSegment elements; the loop relies on AirTaxiSegment's unmarshal
     * to move past each element, since nothing here advances the parser.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_12(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to LandSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_13.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_12(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive LandSegment elements in document order into the caller's non-null list.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_13(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to BusSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_14.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_13(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive BusSegment elements. Example: two bus segments followed by a rail
     * segment append two entries and stop at the rail segment, which the loop in
     * JiBX_binding_PNRCreateRQ_unmarshal_1_15 can then read.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_14(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to RailSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_15.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_14(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive RailSegment elements; the segment loops are independent, so within one
     * call a segment of any other kind ends the run.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_15(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to SeaSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_16.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_15(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive SeaSegment elements; a JiBXException from one item propagates at once,
     * and entries appended before it stay in the list.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_16(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to TourSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_17.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_16(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive TourSegment elements into the list with TourSegment's newinstance and
     * unmarshal, appending in document order.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_17(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to CarPassiveSegment's test, which drives JiBX_binding_PNRCreateRQ_unmarshal_1_18.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_17(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive CarPassiveSegment elements; equal entries are all kept, as the list is
     * appended to without any check for duplicates.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_18(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to HotelPassiveSegment's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_20 rather than of unmarshal_1_18 or unmarshal_1_19.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_18(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Delegates to the Address test nested in HotelPassiveSegment's HotelInformation, the loop
     * condition of JiBX_binding_PNRCreateRQ_unmarshal_1_19; this Address class is distinct from
     * the Insurance Address read by JiBX_binding_PNRCreateRQ_unmarshal_1_25.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_19(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Collects consecutive HotelInformation Address elements of a passive hotel segment, building
     * each with that nested class's own newinstance and unmarshal.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_19(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_20(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Reads consecutive HotelPassiveSegment elements; the item is held as Object before add
        // because the list is raw, so no cast to the segment type is needed.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_20(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to ChaufferBusDriveSegment's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_21.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_21(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive ChaufferBusDriveSegment elements; the list stays on the object
        // stack until the loop ends and is popped before being returned.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_21(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to Insurance's test; this is the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_27, which reads whole Insurance elements, not of
        // unmarshal_1_21.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_22(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Insurance PassengerIDRef elements; the loop condition calls the
        // nested class's test directly, and each entry is built by that class's newinstance and
        // unmarshal.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_22(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to Insurance Coverage's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_23.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_23(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Coverage elements of an Insurance entry into the list in document
        // order.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_23(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to Insurance PaymentType's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_24.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_24(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive PaymentType elements; the appended item is the object returned by
        // unmarshal, which is kept even if it differs from the one newinstance produced.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_24(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to the Insurance Address test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_25.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_25(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Insurance Address elements; they are a different class from the
        // HotelInformation Address entries gathered by JiBX_binding_PNRCreateRQ_unmarshal_1_19.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_26(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Insurance PassengerInformation elements, checking presence through
        // the nested class's own test before every item.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_27(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Insurance elements, the loop counterpart of
        // JiBX_binding_PNRCreateRQ_test_1_21; PassengerIDRef, Coverage, PaymentType, Address and
        // PassengerInformation, read above, are types nested in Insurance.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_27(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to Traveler's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_28.
        return PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_28(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Traveler elements of the complete PNR elements into the list in
        // document order.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_28(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to Telephone's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_29.
        return PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_29(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive Telephone elements; zero matches return the list unchanged.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_29(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to EmailAddress's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_30.
        return PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_30(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive EmailAddress elements of the other PNR elements section, appending
        // in document order.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_30(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to FrequentTravelerGroup's test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_33.
        return PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_31(UnmarshallingContext ctx) throws JiBXException {
        // Unlike the delegated tests above, this one names the element directly, matching
        // JiBX_binding_PNRCreateRQ_unmarshal_1_31, which opens and closes the FreqGuestNumber tags
        // itself.
        return ((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_31(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // Reads consecutive FreqGuestNumber elements and handles the element tags here, with the
        // nested class reading only attributes and content.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber")) {
            // Stops on the start tag without consuming it, so its attributes are still available
            // to unmarshalAttr.
            ctx.parseToStartTag(null, "FreqGuestNumber");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            // Attributes are read while the start tag is current, which is why this call comes
            // before parsePastStartTag.
            obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ctx);
            // Consumes the start tag so the nested unmarshal begins at the element's content.
            ctx.parsePastStartTag(null, "FreqGuestNumber");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber obj2 = obj1;
            // The object returned by the attribute step goes on to content unmarshalling, so
            // attributes and child content land in one instance unless the nested method returns a
            // different object.
            obj2 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj2, ctx);
            // Consumes the closing tag, leaving the parser after this element so the isAt check
            // can look for another FreqGuestNumber sibling; without it the loop condition would
            // test a position inside this element.
            ctx.parsePastCurrentEndTag(null, "FreqGuestNumber");
            Object item = obj2;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_32(UnmarshallingContext ctx) throws JiBXException {
        // Names the OtherMemberships element directly, matching the loop in
        // JiBX_binding_PNRCreateRQ_unmarshal_1_32, which opens and closes these tags itself.
        return ((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_32(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // Reads consecutive OtherMemberships elements; unlike FreqGuestNumber no attributes are
        // read, so the start tag is consumed at once.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships")) {
            // parsePastStartTag is used instead of parseToStartTag because no attribute step
            // follows and the element's content comes next.
            ctx.parsePastStartTag(null, "OtherMemberships");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ctx);
            // Closes the element so the next loop check sees the following sibling rather than
            // this element's end.
            ctx.parsePastCurrentEndTag(null, "OtherMemberships");
            Object item = obj1;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_33(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Collects consecutive FrequentTravelerGroup elements, the loop counterpart of
        // JiBX_binding_PNRCreateRQ_test_1_30; the FreqGuestNumber and OtherMemberships types read
        // above are nested in this class.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_33(UnmarshallingContext ctx) throws JiBXException {
        // Asks the mapping registered under the PromoCodes class name whether it accepts the
        // current element; the loop in JiBX_binding_PNRCreateRQ_unmarshal_1_34 repeats the same
        // check.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_34(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Appends one PromoCodes object per consecutive element the registered unmarshaller
        // accepts, letting that unmarshaller create each instance from a null target.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").isPresent(ctx)) {
            Object item = (PromoCodes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_34(UnmarshallingContext ctx) throws JiBXException {
        // Asks the mapping registered under the Corporate class name whether it accepts the
        // current element; the same check drives JiBX_binding_PNRCreateRQ_unmarshal_1_35.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_35(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Appends one Corporate object per consecutive accepted element; the cast assumes the
        // registered unmarshaller returns a Corporate and throws ClassCastException otherwise.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").isPresent(ctx)) {
            Object item = (Corporate)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_35(UnmarshallingContext ctx) throws JiBXException {
        // Names the LoyaltyPrograms element directly. JiBX_binding_PNRCreateRQ_unmarshal_1_88
        // matches the same name for a different class, so which class gets built depends on which
        // loop the caller runs at that position.
        return ((IUnmarshallingContext)ctx).isAt(null, "LoyaltyPrograms");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_36(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // Reads consecutive LoyaltyPrograms elements as QualifierGroup entries, reading attributes
        // on the start tag before the content, in the same four steps as the FreqGuestNumber loop.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).isAt(null, "LoyaltyPrograms")) {
            ctx.parseToStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms obj1 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            obj1 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ctx);
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms obj2 = obj1;
            obj2 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            Object item = obj2;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_37(UnmarshallingContext ctx) throws JiBXException {
        // Delegates to FormOfPayment's test. The loop in JiBX_binding_PNRCreateRQ_unmarshal_1_37
        // does not call it; that loop checks for Certificate elements by name.
        return PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_37(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // Reads consecutive Certificate elements into CertificateType objects with the methods of
        // the common types binding, opening and closing the Certificate tags here since no
        // attributes are read.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).isAt(null, "Certificate")) {
            ctx.parsePastStartTag(null, "Certificate");
            CertificateType obj1 = CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
            obj1 = CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(obj1, ctx);
            ctx.parsePastCurrentEndTag(null, "Certificate");
            Object item = obj1;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_38(UnmarshallingContext ctx) throws JiBXException {
        // Asks the mapping registered under the common SegmentIDRef class name whether it accepts
        // the current element; the same check drives JiBX_binding_PNRCreateRQ_unmarshal_1_38.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_38(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Appends one SegmentIDRef per consecutive element the registered unmarshaller accepts;
        // the mapping is looked up by name on each check and each read.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)) {
            Object item = (SegmentIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_39(UnmarshallingContext ctx) throws JiBXException {
        // Asks the mapping registered under the request package's ServiceIDRef class name;
        // JiBX_binding_PNRCreateRQ_test_1_86 instead matches an element named ServiceIDRef for the
        // PricingInfo class of the same simple name.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_39(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // Appends one ServiceIDRef per consecutive element the registered unmarshaller accepts;
        // the result is cast to the request package's ServiceIDRef, not to
        // PricingInfo.ServiceIDRef.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").isPresent(ctx)) {
            Object item = (ServiceIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }

    /**
     * Reads consecutive UserDropdown elements of a service's booking instructions. iob0, iob1 and
     * iob2 hold the results of the create, attribute and content steps in turn, and only iob2, the
     * last returned object, is appended.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_60(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "UserDropdown")) {
            // Positions on the start tag without consuming it so the attribute step can read it.
            ictx.parseToStartTag(null, "UserDropdown");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            // Moves past the start tag only after the attributes are read, since the attribute
            // step needs the start tag to be current.
            ictx.parsePastStartTag(null, "UserDropdown");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            // Consumes the end tag so the loop's next isAt check looks at the following sibling.
            ictx.parsePastCurrentEndTag(null, "UserDropdown");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Reads consecutive Segment elements of UserChoices; they carry no attribute step, so the
     * start tag is consumed immediately and the content step receives the new instance.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_61(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Segment")) {
            ictx.parsePastStartTag(null, "Segment");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "Segment");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the InReferenceTo element directly, the same check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_62.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_61(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "InReferenceTo");
    }

    /**
     * Reads consecutive InReferenceTo elements of a service, opening and closing each element here
     * while the nested class reads only its content.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_62(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "InReferenceTo")) {
            ictx.parsePastStartTag(null, "InReferenceTo");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "InReferenceTo");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Stores each consecutive element named Text as a plain String from parseElementText, which
     * reads the element's text content and moves past its end tag; for example an element holding
     * WINDOW adds the string WINDOW. No trimming is applied, unlike the Coupon values in
     * JiBX_binding_PNRCreateRQ_unmarshal_1_78.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_63(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (ictx.isAt(null, "Text")) {
            ob.add(ictx.parseElementText(null, "Text"));
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Reads consecutive Units elements of a service redemption offer, attributes first and content
     * second; this Units class is separate from the PricingInfo Units read by
     * JiBX_binding_PNRCreateRQ_unmarshal_1_92.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_64(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Units")) {
            ictx.parseToStartTag(null, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Units");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Reads consecutive Redeem elements of a service redemption with the same to-tag, attributes,
     * past-tag, content, end-tag sequence; the Units loop above reads a type nested in this
     * Redeem.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_65(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Redeem")) {
            ictx.parseToStartTag(null, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Redeem");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the MaxWeight element of a service's baggage, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_66.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_65(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MaxWeight");
    }

    /**
     * Reads consecutive MaxWeight elements, each with attributes read from the start tag before
     * its content.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_66(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MaxWeight")) {
            ictx.parseToStartTag(null, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MaxWeight");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the MinWeight element, the check that drives JiBX_binding_PNRCreateRQ_unmarshal_1_67.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_66(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MinWeight");
    }

    /**
     * Reads consecutive MinWeight elements in the attribute-then-content pattern used for
     * MaxWeight.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_67(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MinWeight")) {
            ictx.parseToStartTag(null, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MinWeight");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the MaxDimensions element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_68.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_67(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MaxDimensions");
    }

    /**
     * Reads consecutive MaxDimensions elements; if the parser is not at the element's end tag
     * after the content step, parsePastCurrentEndTag throws JiBXException.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_68(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MaxDimensions")) {
            ictx.parseToStartTag(null, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MaxDimensions");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the MinDimensions element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_69.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_68(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MinDimensions");
    }

    /**
     * Reads consecutive MinDimensions elements, attributes first; the four baggage limit loops
     * share this shape and differ only in element name and class.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_69(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MinDimensions")) {
            ictx.parseToStartTag(null, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MinDimensions");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Reads consecutive Service elements of the optional services, attributes first, then content;
     * Baggage, Redemption and BookingInstructions, read by the loops above, are types nested in
     * Service.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_70(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Service")) {
            ictx.parseToStartTag(null, "Service");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Service");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Service");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Delegates to SpecialServiceRequest's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_71.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_70(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Collects consecutive SpecialServiceRequest elements; no tags are parsed here, so the nested
     * class handles its own element, and iob0 is reassigned to whatever its unmarshal returns
     * before being appended.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_71(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.SpecialServiceRequest iob0 = PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the APIS element directly, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_72.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_71(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "APIS");
    }

    /**
     * Reads consecutive APIS elements, consuming the start tag at once since no attributes are
     * read, then the content, then the end tag.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_72(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "APIS")) {
            ictx.parsePastStartTag(null, "APIS");
            PNRCreateRQ.OtherPNRElements.APIS iob0 = PNRCreateRQ.OtherPNRElements.APIS.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.APIS iob1 = PNRCreateRQ.OtherPNRElements.APIS.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "APIS");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the TicketRemark element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_73.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_72(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "TicketRemark");
    }

    /**
     * Reads consecutive TicketRemark elements whose content has the shape of the common Text type;
     * the wrapper tag is handled here and the content goes through
     * JiBX_binding_PNRCreateRQ_newinstance_1_43 and unmarshal_1_44.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_73(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "TicketRemark")) {
            ictx.parsePastStartTag(null, "TicketRemark");
            // The instance comes from the common Text creation path with a null target.
            Text iob0 = JiBX_binding_PNRCreateRQ_newinstance_1_43(null, ictx);
            // The content between the TicketRemark tags is read as Text, and the returned object
            // is the one appended.
            Text iob1 = JiBX_binding_PNRCreateRQ_unmarshal_1_44(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketRemark");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Forwards to the common types binding's Text newinstance so the remark loops here share one
     * creation path; what happens with a non-null target is decided there.
     */
    public static Text JiBX_binding_PNRCreateRQ_newinstance_1_43(Text obj, UnmarshallingContext ictx)
        throws JiBXException {
        return Text.JiBX_binding_CommonTypes_newinstance_1_0(obj, ictx);
    }

    /**
     * Forwards to the common types binding's Text unmarshal, filling the given Text from the
     * current content; shared by the TicketRemark and HistoricalRemark loops.
     */
    public static Text JiBX_binding_PNRCreateRQ_unmarshal_1_44(Text obj, UnmarshallingContext ictx)
        throws JiBXException {
        return Text.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ictx);
    }

    /**
     * Delegates to UserRemark's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_74.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_73(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Collects consecutive UserRemark elements, letting the nested class open and close its own
     * element.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_74(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.UserRemark iob0 = PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the HistoricalRemark element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_75.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_74(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "HistoricalRemark");
    }

    /**
     * Reads consecutive HistoricalRemark elements as Text objects, using the same two forwarding
     * methods as TicketRemark under a different wrapper name.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_75(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "HistoricalRemark")) {
            ictx.parsePastStartTag(null, "HistoricalRemark");
            Text iob0 = JiBX_binding_PNRCreateRQ_newinstance_1_43(null, ictx);
            Text iob1 = JiBX_binding_PNRCreateRQ_unmarshal_1_44(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "HistoricalRemark");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Delegates to AccountingLine's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_76.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_75(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Collects consecutive AccountingLine elements, appending whatever the nested unmarshal
     * returns for each.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_76(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.AccountingLine iob0 = PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Delegates to TicketingInstructions' test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_81.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_76(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Delegates to the SecondaryAction test of TicketingInstructions, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_77.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_77(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Collects consecutive SecondaryAction elements of ticketing instructions; the nested class
     * handles its own tags.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_77(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction iob0 = PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Names the Coupon element, the check that drives JiBX_binding_PNRCreateRQ_unmarshal_1_78.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_78(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ictx.isAt(null, "Coupon");
    }
    /**
     * Converts the text of each consecutive Coupon element into an Integer entry, so the list
     * holds numbers rather than strings; JiBX_binding_PNRCreateRQ_marshal_1_194 writes them back
     * with toString.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_78(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Coupon")) {
            // Surrounding whitespace is removed before conversion, so text such as " 2 " with
            // spaces around it becomes "2".
            String s = WhitespaceConversions.trim(ictx.parseElementText(null, "Coupon"));
            // A null from trim is kept as a null entry; otherwise new Integer parses decimal text,
            // so "2" becomes 2, while text such as "A2" throws NumberFormatException, an unchecked
            // exception that is not a JiBXException.
            a_list.add(s == null ? null :new java.lang.Integer(s));
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the ConjunctionCoupon element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_79.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_79(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ConjunctionCoupon");
    }

    /**
     * Stores the text of each consecutive ConjunctionCoupon element as a String, without the
     * trimming and numeric conversion applied to Coupon.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_79(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ConjunctionCoupon")) {
            String s = ictx.parseElementText(null, "ConjunctionCoupon");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the ExchangeForDocument element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_80.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_80(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ExchangeForDocument");
    }

    /**
     * Reads consecutive ExchangeForDocument elements into DocumentIssueType objects; the wrapper
     * name is supplied here rather than by DocumentIssueType, whose methods read only the content.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_80(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ExchangeForDocument")) {
            ictx.parsePastStartTag(null, "ExchangeForDocument");
            DocumentIssueType s = DocumentIssueType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = DocumentIssueType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ExchangeForDocument");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Collects consecutive TicketingInstructions elements, the loop counterpart of
     * JiBX_binding_PNRCreateRQ_test_1_76; SecondaryAction, read above, is a type nested in it.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_81(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions s = PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Delegates to HiddenRemark's test, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_83.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_81(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Delegates to the PseudoCityCode test of HiddenRemark, the loop condition of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_82.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_82(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Collects consecutive PseudoCityCode entries of a hidden remark, with the nested class
     * handling its own tags.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_82(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode s = PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.HiddenRemark.PseudoCityCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Collects consecutive HiddenRemark elements; the PseudoCityCode loop above reads a type
     * nested in HiddenRemark.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_83(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.HiddenRemark s = PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.HiddenRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the ManualTicket element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_84.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_83(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ManualTicket");
    }

    /**
     * Reads consecutive ManualTicket elements, attributes from the start tag first and content
     * second, reusing the variable s for each step's result.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_84(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ManualTicket")) {
            ictx.parseToStartTag(null, "ManualTicket");
            PNRCreateRQ.OtherPNRElements.ManualTicket s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "ManualTicket");
            s = PNRCreateRQ.OtherPNRElements.ManualTicket.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ManualTicket");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Delegates to PricingInfo's test, the same check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_111.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_84(UnmarshallingContext ictx) throws JiBXException {
        return PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    /**
     * Matches the element name TravelerIDRef for PricingInfo's own TravelerIDRef class, whereas
     * JiBX_binding_PNRCreateRQ_test_1_2 asks the registered common TravelerIDRef mapping; the loop
     * the caller runs decides which class is built.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_85(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TravelerIDRef");
    }

    /**
     * Reads consecutive TravelerIDRef elements into PricingInfo.TravelerIDRef objects, attributes
     * before content.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_85(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TravelerIDRef")) {
            ictx.parseToStartTag(null, "TravelerIDRef");
            PNRCreateRQ.PricingInfo.TravelerIDRef s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "TravelerIDRef");
            s = PNRCreateRQ.PricingInfo.TravelerIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TravelerIDRef");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Matches the element name ServiceIDRef for PricingInfo's class;
     * JiBX_binding_PNRCreateRQ_test_1_39 asks the registered mapping of the request-level
     * ServiceIDRef instead.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_86(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ServiceIDRef");
    }

    /**
     * Reads consecutive ServiceIDRef elements into PricingInfo.ServiceIDRef objects, attributes
     * before content.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_86(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "ServiceIDRef")) {
            ictx.parseToStartTag(null, "ServiceIDRef");
            PNRCreateRQ.PricingInfo.ServiceIDRef s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "ServiceIDRef");
            s = PNRCreateRQ.PricingInfo.ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceIDRef");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Asks the mapping registered under the TravelerInfo class name whether it accepts the current
     * element; the same check drives JiBX_binding_PNRCreateRQ_unmarshal_1_87.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_87(UnmarshallingContext ictx) throws JiBXException {
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").isPresent(ictx);
    }

    /**
     * Appends one TravelerInfo per consecutive element the registered unmarshaller accepts,
     * casting each result; a result of another type throws ClassCastException.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_87(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").isPresent(ictx)) {
            TravelerInfo s = (TravelerInfo)ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo").unmarshal(null, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive LoyaltyPrograms elements into PrivateFares.LoyaltyPrograms objects without
     * an attribute step, unlike the QualifierGroup loop in JiBX_binding_PNRCreateRQ_unmarshal_1_36
     * for the same element name.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_88(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "LoyaltyPrograms")) {
            ictx.parsePastStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms s = PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the PassengerType element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_89.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_88(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "PassengerType");
    }

    /**
     * Reads consecutive PassengerType elements of a private fares choice, consuming the start tag
     * at once because no attributes are read.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_89(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "PassengerType")) {
            ictx.parsePastStartTag(null, "PassengerType");
            PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType s = PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "PassengerType");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive TourCode elements of private fares, attributes first and content second.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_90(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TourCode")) {
            ictx.parseToStartTag(null, "TourCode");
            PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "TourCode");
            s = PNRCreateRQ.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TourCode");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the Endorsement element; JiBX_binding_PNRCreateRQ_unmarshal_1_91 and unmarshal_1_106
     * both loop on this name for different classes.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_90(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Endorsement");
    }

    /**
     * Reads consecutive Endorsement elements into PricingInfo.Endorsement objects through its _2_0
     * methods, the set that JiBX_binding_PNRCreateRQ_marshal_1_207 mirrors with marshalAttr_2_0
     * and marshal_2_0.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_91(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Endorsement")) {
            ictx.parseToStartTag(null, "Endorsement");
            PNRCreateRQ.PricingInfo.Endorsement s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_newinstance_2_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_unmarshalAttr_2_0(s, ictx);
            ictx.parsePastStartTag(null, "Endorsement");
            s = PNRCreateRQ.PricingInfo.Endorsement.JiBX_binding_PNRCreateRQ_unmarshal_2_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Endorsement");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive Units elements of a pricing redemption offer, attributes before content.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_92(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Units")) {
            ictx.parseToStartTag(null, "Units");
            PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Units");
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Units");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive Redeem elements of a pricing redemption, attributes before content; the
     * Units loop above reads a type nested in this Redeem.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_93(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Redeem")) {
            ictx.parseToStartTag(null, "Redeem");
            PNRCreateRQ.PricingInfo.Redemption.Redeem s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Redeem");
            s = PNRCreateRQ.PricingInfo.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Redeem");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive Award elements, attributes before content, with s reassigned to each
     * step's result.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_94(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "Award")) {
            ictx.parseToStartTag(null, "Award");
            PNRCreateRQ.PricingInfo.Awards.Award s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(s, ictx);
            ictx.parsePastStartTag(null, "Award");
            s = PNRCreateRQ.PricingInfo.Awards.Award.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "Award");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Asks the mapping registered under the request-level FlightReferences class name;
     * JiBX_binding_PNRCreateRQ_unmarshal_1_112 matches an element named FlightReferences for
     * TicketInfo's class instead.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_94(UnmarshallingContext ictx) throws JiBXException {
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").isPresent(ictx);
    }

    /**
     * Appends one FlightReferences per consecutive element the registered unmarshaller accepts.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_95(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").isPresent(ictx)) {
            FlightReferences s = (FlightReferences)ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").unmarshal(null, ictx);
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Names the TaxCode element, the check that drives JiBX_binding_PNRCreateRQ_unmarshal_1_97.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_95(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxCode");
    }

    /**
     * Names the TaxType element, the check that drives JiBX_binding_PNRCreateRQ_unmarshal_1_96.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_96(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxType");
    }

    /**
     * Stores the text of each consecutive TaxType element as a String, written back by
     * JiBX_binding_PNRCreateRQ_marshal_1_212. Example: two TaxType siblings holding A and B give a
     * two-entry list, A then B.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_96(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TaxType")) {
            String s = ictx.parseElementText(null, "TaxType");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }

    /**
     * Reads consecutive TaxCode elements of a tax exemption, consuming the start tag directly
     * because no attributes are read.
     */
    public static java.util.List JiBX_binding_PNRCreateRQ_unmarshal_1_97(java.util.List a_list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a_list);
        while(ictx.isAt(null, "TaxCode")) {
            ictx.parsePastStartTag(null, "TaxCode");
            PNRCreateRQ.PricingInfo.TaxExemption.TaxCode s = PNRCreateRQ.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            s = PNRCreateRQ.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(s, ictx);
            ictx.parsePastCurrentEndTag(null, "TaxCode");
            a_list.add(s);
        }
        ictx.popObject();
        return a_list;
    }
    /**
     * Asks the mapping registered under the common CountryCode class name, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_98.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_97(UnmarshallingContext ictx) throws JiBXException {
        return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.CommonTypes.CountryCode
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_98(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // check for children matching set
        ictx.pushTrackedObject(obj);
        // The registered mapping is fetched by class name on every pass, so the name string has to
        // match the binding's registration for the loop to work.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.CommonTypes.CountryCode"
            obj.add(
                (CountryCode)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(null, ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for SelectionData
    public static boolean JiBX_binding_PNRCreateRQ_test_1_98(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "SelectionData");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_99(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Each FareBasis element is opened and closed here and has no attribute step, so
        // FareBasis's unmarshal sees only the content.
        while (ictx.isAt(null, "FareBasis")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "FareBasis");
            // The new instance goes straight into unmarshal, and the returned object is the one
            // appended.
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis mobj =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.FareSelection.SelectionData
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_100(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive SelectionData elements with an attribute step, then content; these
        // entries sit in FareSelection, and FareBasis, read above, is a type nested in
        // SelectionData.
        while (ictx.isAt(null, "SelectionData")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "SelectionData");
            // parseToStartTag keeps the start tag current so unmarshalAttr can read its attributes
            // before parsePastStartTag moves into the content.
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData mobj =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "SelectionData");
            PNRCreateRQ.PricingInfo.FareSelection.SelectionData mobj2 =
                PNRCreateRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            // mobj is replaced by the content step's result, so the appended entry is whatever
            // that step returned.
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "SelectionData");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for Fare
    public static boolean JiBX_binding_PNRCreateRQ_test_1_100(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "Fare");
    }

    //
    // unmarshal check for FareInfo
    public static boolean JiBX_binding_PNRCreateRQ_test_1_101(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "FareInfo");
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment
    public static boolean JiBX_binding_PNRCreateRQ_test_1_102(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "RelatedSegment");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_102(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive RelatedSegment elements of a fare info, consuming the start tag
        // directly since no attributes are read.
        while (ictx.isAt(null, "RelatedSegment")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "RelatedSegment");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "RelatedSegment");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_103(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive FareInfo elements; the RelatedSegment loop above reads a type nested
        // in FareInfo.
        while (ictx.isAt(null, "FareInfo")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "FareInfo");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "FareInfo");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change
    public static boolean JiBX_binding_PNRCreateRQ_test_1_103(UnmarshallingContext ictx)
        throws JiBXException {
        // Delegates to a fare's Penalty Change test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_104.
        return PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_104(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Change handles its own element, so this loop only checks, creates, fills and appends.
        while (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel
    public static boolean JiBX_binding_PNRCreateRQ_test_1_104(UnmarshallingContext ictx)
        throws JiBXException {
        // Delegates to a fare's Penalty Cancel test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_105.
        return PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_105(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Cancel handles its own element; the loop stops at the first sibling Cancel's test
        // rejects.
        while (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_106(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // These Endorsement entries are Fare.Endorsement objects read through _1_0 methods, unlike
        // the PricingInfo.Endorsement entries of JiBX_binding_PNRCreateRQ_unmarshal_1_91; the loop
        // the caller runs picks the class.
        while (ictx.isAt(null, "Endorsement")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "Endorsement");
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Endorsement");
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement mobj2 =
                PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "Endorsement");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_107(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads Fare elements with attributes into Choice.Fare;
        // JiBX_binding_PNRCreateRQ_unmarshal_1_110 matches the same element name without an
        // attribute step and builds Choice.Fare1.
        while (ictx.isAt(null, "Fare")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare mobj2 =
                PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "Fare");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.DiscountGroup
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_108(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // DiscountGroup handles its own tags; its test both guards the loop and decides where the
        // run ends.
        while (PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.DiscountGroup"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_109(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // A classified fare's ClassifiedGroup handles its own tags; appended entries keep document
        // order.
        while (PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup"
            obj.add(
                PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo.Choice.Fare1
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_110(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads Fare elements as Choice.Fare1 without an attribute step; parsePastStartTag moves
        // past the start tag without reading any attributes it carries.
        while (ictx.isAt(null, "Fare")) {
            
            // test for item present, and get instance to process
            ictx.parsePastStartTag(null, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare1 mobj =
                PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "Fare");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_111(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // PricingInfo handles its own tags; this loop is the list side of
        // JiBX_binding_PNRCreateRQ_test_1_84.
        while (PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.PricingInfo"
            obj.add(
                PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo
    public static boolean JiBX_binding_PNRCreateRQ_test_1_111(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "TicketInfo");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.FlightReferences
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_112(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads TicketInfo.FlightReferences by element name with attributes, separate from the
        // registered FlightReferences mapping used by JiBX_binding_PNRCreateRQ_unmarshal_1_95.
        while (ictx.isAt(null, "FlightReferences")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "FlightReferences");
            PNRCreateRQ.TicketInfo.FlightReferences mobj =
                PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "FlightReferences");
            PNRCreateRQ.TicketInfo.FlightReferences mobj2 =
                PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "FlightReferences");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.SegmentElementNumber
    public static boolean JiBX_binding_PNRCreateRQ_test_1_112(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "SegmentElementNumber");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo.SegmentElementNumber
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_113(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive SegmentElementNumber elements of a ticket info, attributes first, then
        // content.
        while (ictx.isAt(null, "SegmentElementNumber")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "SegmentElementNumber");
            PNRCreateRQ.TicketInfo.SegmentElementNumber mobj =
                PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "SegmentElementNumber");
            PNRCreateRQ.TicketInfo.SegmentElementNumber mobj2 =
                PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "SegmentElementNumber");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.TicketInfo
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_114(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive TicketInfo elements; FlightReferences and SegmentElementNumber, read
        // above, are types nested in TicketInfo.
        while (ictx.isAt(null, "TicketInfo")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "TicketInfo");
            PNRCreateRQ.TicketInfo mobj =
                PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketInfo");
            PNRCreateRQ.TicketInfo mobj2 =
                PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "TicketInfo");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue
    public static boolean JiBX_binding_PNRCreateRQ_test_1_114(UnmarshallingContext ictx)
        throws JiBXException {
        // Delegates to the end transaction's Queue test, the loop condition of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_115.
        return PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_115(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Queue handles its own tags; consecutive queue entries are appended in document order.
        while (PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            
            // process instances of child headed by "com.evtavan.farelogix.ws.PNRCreateRQ.EndTransaction.Queue"
            obj.add(
                PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.InExchangeForTicket.TicketNumber
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_116(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive TicketNumber elements of an in-exchange-for ticket, attributes first,
        // then content.
        while (ictx.isAt(null, "TicketNumber")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "TicketNumber");
            PNRCreateRQ.InExchangeForTicket.TicketNumber mobj =
                PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketNumber");
            PNRCreateRQ.InExchangeForTicket.TicketNumber mobj2 =
                PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(mobj, ictx);
            mobj = mobj2;
            ictx.parsePastCurrentEndTag(null, "TicketNumber");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // unmarshal check for com.evtavan.farelogix.ws.PNRCreateRQ.CustomData
    public static boolean JiBX_binding_PNRCreateRQ_test_1_116(UnmarshallingContext ictx)
        throws JiBXException {
        
        // test for position match on simple item
        return ictx.isAt(null, "CustomData");
    }

    //
    // unmarshal method headed by com.evtavan.farelogix.ws.PNRCreateRQ.CustomData
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_117(List obj, UnmarshallingContext ictx)
        throws JiBXException {
        
        // unmarshal matching set of instances
        ictx.pushTrackedObject(obj);
        // Reads consecutive CustomData elements from their attributes alone; the object returned
        // by unmarshalAttr is appended and no content step follows.
        while (ictx.isAt(null, "CustomData")) {
            
            // test for item present, and get instance to process
            ictx.parseToStartTag(null, "CustomData");
            PNRCreateRQ.CustomData mobj =
                PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "CustomData");
            // The end tag is consumed straight after the start tag with nothing unmarshalled in
            // between; JiBX_binding_PNRCreateRQ_marshal_1_232 likewise writes these elements with
            // no content.
            ictx.parsePastCurrentEndTag(null, "CustomData");
            
            // add item to object list for unmarshalled instance
            obj.add(mobj);
        }
        ictx.popObject();
        return obj;
    }

    //
    // marshal set of com.evtavan.farelogix.ws.PNRCreateRQ.CompletePNRElements.Itinerary.Flight elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_117(List obj, MarshallingContext mctx)
        throws JiBXException {
        // Writes every Flight in iterator order through Flight's own marshal, which produces the
        // element; the list must be non-null since iterator() is called on it, and an entry of
        // another type makes the cast throw ClassCastException.
        mctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            
            // marshal instance of "CompletePNRElements.Itinerary.Flight"
            PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_marshal_1_0((PNRCreateRQ.CompletePNRElements.Itinerary.Flight)item, mctx);
        }
        mctx.popObject();
    }

    //
    // marshal set of com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_118(List obj, MarshallingContext mctx)
        throws JiBXException {
        // Writes every TravelerIDRef through the marshaller registered under its class name, the
        // reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_2; the mapping is looked up once per
        // entry.
        mctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            TravelerIDRef item = (com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef)iter.next();
            
            // marshal instance of "TravelerIDRef"
            mctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, mctx);
        }
        mctx.popObject();
    }

    //
    // marshal set of com.evtavan.farelogix.ws.PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment elements
    public static void JiBX_binding_PNRCreateRQ_marshal_1_119(List obj, MarshallingContext mctx)
        throws JiBXException {
        // Writes every OptionalEquipment through its own marshal, the reverse of
        // JiBX_binding_PNRCreateRQ_unmarshal_1_3; an empty list pushes and pops it and writes
        // nothing.
        mctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            
            // marshal instance of "CompletePNRElements.Itinerary.Car.OptionalEquipment"
            PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_marshal_1_0((PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment)item, mctx);
        }
        mctx.popObject();
    }

    /**
     * Writes every Car through Car's marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_4; output order follows the list's iterator, so reading
     * the output back gives the same order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_120(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Car car = (PNRCreateRQ.CompletePNRElements.Itinerary.Car)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_marshal_1_0(car, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes every RateCode through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_5; each entry is cast before the call.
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
     * Writes every Hotel through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_6.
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
     * Writes every Text through the marshaller registered under the common Text class name, the
     * reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_7.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_123(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Text text = (Text)item;
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(text, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes every OtherSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_8; the
     * segment's own marshal writes its tags.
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

    /**
     * Writes every InsuranceSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_9.
     */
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

    /**
     * Writes every MCOSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_10.
     */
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

    /**
     * Writes every PTASegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_11.
     */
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

    /**
     * Writes every AirTaxiSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_12.
     */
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
     * Writes every LandSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_13.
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

    /**
     * Writes every BusSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_14.
     */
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

    /**
     * Writes every RailSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_15.
     */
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

    /**
     * Writes every SeaSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_16.
     */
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

    /**
     * Writes every TourSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_17.
     */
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

    /**
     * Writes every CarPassiveSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_18.
     */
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
     * Writes every HotelInformation Address of a passive hotel segment, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_19.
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

    /**
     * Writes every HotelPassiveSegment, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_20.
     */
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

    /**
     * Writes every ChaufferBusDriveSegment, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_21.
     */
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

    /**
     * Writes every Insurance PassengerIDRef, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_22.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_138(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef ref = (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef)item;
            PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_marshal_1_0(ref, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes every Insurance Coverage, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_23.
     */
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

    /**
     * Writes every Insurance PaymentType, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_24.
     */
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

    /**
     * Writes every Insurance Address, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_25.
     */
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
     * Writes every Insurance PassengerInformation, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_26.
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
     * Writes every Insurance, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_27.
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
     * Writes every Traveler, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_28.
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
     * Writes every Telephone, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_29.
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
     * Writes every EmailAddress, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_30.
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
     * Writes every FreqGuestNumber with the element tags emitted here, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_31.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_147(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber number = (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber)item;
            // Opens the start tag in a state that still accepts attributes; namespace index 0 is
            // used for every element written in this class.
            ctx.startTagAttributes(0, "FreqGuestNumber");
            // Attributes can be added only between startTagAttributes and closeStartContent, so
            // this call has to come before the start tag is closed.
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(number, ctx);
            // Closes the start tag so child content can follow.
            ctx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(number, ctx);
            ctx.endTag(0, "FreqGuestNumber");
        }

        ctx.popObject();
    }

    /**
     * Writes every OtherMemberships inside a plain start and end tag, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_32; startTag writes a complete start tag because no
     * attributes follow.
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
     * Writes every FrequentTravelerGroup through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_33.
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
     * Writes every PromoCodes through the marshaller registered under its class name, the reverse
     * of JiBX_binding_PNRCreateRQ_unmarshal_1_34.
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
     * Writes every Corporate through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_35.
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
     * Writes every QualifierGroup LoyaltyPrograms with attributes on the start tag, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_36.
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
     * Writes every CertificateType inside a Certificate element using the common types binding's
     * marshal, the reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_37.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_153(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            CertificateType certificate = (CertificateType)item;
            ctx.startTag(0, "Certificate");
            CertificateType.JiBX_binding_CommonTypes_marshal_1_0(certificate, ctx);
            ctx.endTag(0, "Certificate");
        }

        ctx.popObject();
    }

    /**
     * Writes every SegmentIDRef through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_38.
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
     * Writes every request-level ServiceIDRef through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_39.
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
    /**
     * Writes every FormOfPayment Choice through the nested class's marshal, which supplies its own
     * tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_156(List JiBX_binding_list_156_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_156_1);
        Iterator JiBX_binding_iter_156_3 = JiBX_binding_list_156_1.iterator();
        while (JiBX_binding_iter_156_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice JiBX_binding_val_156_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice)JiBX_binding_iter_156_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_156_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every FormOfPayment through its marshal; Choice, written above, is a type nested in
     * FormOfPayment.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_157(List JiBX_binding_list_157_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_157_1);
        Iterator JiBX_binding_iter_157_3 = JiBX_binding_list_157_1.iterator();
        while (JiBX_binding_iter_157_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment JiBX_binding_val_157_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment)JiBX_binding_iter_157_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_157_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every AddressGroup Address of the billing and delivery data through its marshal.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_158(List JiBX_binding_list_158_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_158_1);
        Iterator JiBX_binding_iter_158_3 = JiBX_binding_list_158_1.iterator();
        while (JiBX_binding_iter_158_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address JiBX_binding_val_158_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address)JiBX_binding_iter_158_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.Address.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_158_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every AddressGroup through its marshal; the Address entries above belong to a type
     * nested in AddressGroup.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_159(List JiBX_binding_list_159_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_159_1);
        Iterator JiBX_binding_iter_159_3 = JiBX_binding_list_159_1.iterator();
        while (JiBX_binding_iter_159_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup JiBX_binding_val_159_4 = 
                (PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup)JiBX_binding_iter_159_3.next();
            PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.AddressGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_159_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Marshals a single Text rather than a list, through the registered Text marshaller; the
     * TicketRemark and HistoricalRemark writers call it between their own start and end tags.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_160(Text JiBX_binding_val_160_9, MarshallingContext ictx)
        throws JiBXException {
        
        // The Text itself is pushed, not a list, and popped once marshalling returns.
        ictx.pushObject(JiBX_binding_val_160_9);
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(JiBX_binding_val_160_9,
            ictx);
        ictx.popObject();
    }
    
    /**
     * Writes every DocumentInvoiceRemark through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_161(List JiBX_binding_list_161_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_161_1);
        Iterator JiBX_binding_iter_161_3 = JiBX_binding_list_161_1.iterator();
        while (JiBX_binding_iter_161_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark JiBX_binding_val_161_4 = 
                (PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark)JiBX_binding_iter_161_3.next();
            PNRCreateRQ.OtherPNRElements.DocumentInvoiceRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_161_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every DuePaidText through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_162(List JiBX_binding_list_162_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_162_1);
        Iterator JiBX_binding_iter_162_3 = JiBX_binding_list_162_1.iterator();
        while (JiBX_binding_iter_162_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.DuePaidText JiBX_binding_val_162_4 = 
                (PNRCreateRQ.OtherPNRElements.DuePaidText)JiBX_binding_iter_162_3.next();
            PNRCreateRQ.OtherPNRElements.DuePaidText.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_162_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every GeneralRemark through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_163(List JiBX_binding_list_163_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_163_1);
        Iterator JiBX_binding_iter_163_3 = JiBX_binding_list_163_1.iterator();
        while (JiBX_binding_iter_163_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.GeneralRemark JiBX_binding_val_163_4 = 
                (PNRCreateRQ.OtherPNRElements.GeneralRemark)JiBX_binding_iter_163_3.next();
            PNRCreateRQ.OtherPNRElements.GeneralRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_163_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every ItineraryRemark through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_164(List JiBX_binding_list_164_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_164_1);
        Iterator JiBX_binding_iter_164_3 = JiBX_binding_list_164_1.iterator();
        while (JiBX_binding_iter_164_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.ItineraryRemark JiBX_binding_val_164_4 = 
                (PNRCreateRQ.OtherPNRElements.ItineraryRemark)JiBX_binding_iter_164_3.next();
            PNRCreateRQ.OtherPNRElements.ItineraryRemark.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_164_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every OtherServiceInformation through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_165(List JiBX_binding_list_165_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_165_1);
        Iterator JiBX_binding_iter_165_3 = JiBX_binding_list_165_1.iterator();
        while (JiBX_binding_iter_165_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OtherServiceInformation JiBX_binding_val_165_4 = 
                (PNRCreateRQ.OtherPNRElements.OtherServiceInformation)JiBX_binding_iter_165_3.next();
            PNRCreateRQ.OtherPNRElements.OtherServiceInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_165_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every ReviewBookingQueue through its marshal, in list order.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_166(List JiBX_binding_list_166_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_166_1);
        Iterator JiBX_binding_iter_166_3 = JiBX_binding_list_166_1.iterator();
        while (JiBX_binding_iter_166_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.ReviewBookingQueue JiBX_binding_val_166_4 = 
                (PNRCreateRQ.OtherPNRElements.ReviewBookingQueue)JiBX_binding_iter_166_3.next();
            PNRCreateRQ.OtherPNRElements.ReviewBookingQueue.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_166_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Seat Assignment through its marshal.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_167(List JiBX_binding_list_167_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_167_1);
        Iterator JiBX_binding_iter_167_3 = JiBX_binding_list_167_1.iterator();
        while (JiBX_binding_iter_167_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.Seat.Assignment JiBX_binding_val_167_4 = 
                (PNRCreateRQ.OtherPNRElements.Seat.Assignment)JiBX_binding_iter_167_3.next();
            PNRCreateRQ.OtherPNRElements.Seat.Assignment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_167_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Seat through its marshal; Assignment, written above, is nested in Seat.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_168(List JiBX_binding_list_168_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_168_1);
        Iterator JiBX_binding_iter_168_3 = JiBX_binding_list_168_1.iterator();
        while (JiBX_binding_iter_168_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.Seat JiBX_binding_val_168_4 = 
                (PNRCreateRQ.OtherPNRElements.Seat)JiBX_binding_iter_168_3.next();
            PNRCreateRQ.OtherPNRElements.Seat.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_168_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every SeatOptimization Preference, opening the tag for attributes, closing it for
     * content and ending it here.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_169(List JiBX_binding_list_169_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_169_1);
        Iterator JiBX_binding_iter_169_3 = JiBX_binding_list_169_1.iterator();
        while (JiBX_binding_iter_169_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference JiBX_binding_val_169_4 = 
                (PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference)JiBX_binding_iter_169_3.next();
            ictx.startTagAttributes(0, "Preference");
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_169_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.SeatOptimization.Preference.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_169_4, ictx);
            ictx.endTag(0, "Preference");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every SeatOptimization with attributes then content; Preference is nested in it.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_170(List JiBX_binding_list_170_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_170_1);
        Iterator JiBX_binding_iter_170_3 = JiBX_binding_list_170_1.iterator();
        while (JiBX_binding_iter_170_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.SeatOptimization JiBX_binding_val_170_4 = 
                (PNRCreateRQ.OtherPNRElements.SeatOptimization)JiBX_binding_iter_170_3.next();
            ictx.startTagAttributes(0, "SeatOptimization");
            PNRCreateRQ.OtherPNRElements.SeatOptimization.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_170_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.SeatOptimization.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_170_4, ictx);
            ictx.endTag(0, "SeatOptimization");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every ServicePrice Taxes Tax as a Tax element, attributes first.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_171(List JiBX_binding_list_171_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_171_1);
        Iterator JiBX_binding_iter_171_3 = JiBX_binding_list_171_1.iterator();
        while (JiBX_binding_iter_171_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax JiBX_binding_val_171_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax)JiBX_binding_iter_171_3.next();
            ictx.startTagAttributes(0, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_171_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_171_4, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every ItemPrice Taxes Tax under the same element name Tax as the writer above but
     * from a different class, so the list's entry type decides which method applies.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_172(List JiBX_binding_list_172_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_172_1);
        Iterator JiBX_binding_iter_172_3 = JiBX_binding_list_172_1.iterator();
        while (JiBX_binding_iter_172_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax JiBX_binding_val_172_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax)JiBX_binding_iter_172_3.next();
            ictx.startTagAttributes(0, "Tax");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_172_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_172_4, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every SSRCode of booking instructions through its marshal.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_173(List JiBX_binding_list_173_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_173_1);
        Iterator JiBX_binding_iter_173_3 = JiBX_binding_list_173_1.iterator();
        while (JiBX_binding_iter_173_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode JiBX_binding_val_173_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode)JiBX_binding_iter_173_3.next();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.SSRCode.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_173_4, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every String as an OSIText element holding that text; for example AB becomes an
     * OSIText element with text AB. A non-String entry makes the cast throw ClassCastException.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_174(List JiBX_binding_list_174_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_174_1);
        Iterator JiBX_binding_iter_174_3 = JiBX_binding_list_174_1.iterator();
        while (JiBX_binding_iter_174_3.hasNext()) {
            String JiBX_binding_val_174_4 = (String)JiBX_binding_iter_174_3.next();
            ictx.element(0, "OSIText", JiBX_binding_val_174_4);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every UserText with attributes then content inside a UserText element.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_175(List JiBX_binding_list_175_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_175_1);
        Iterator JiBX_binding_iter_175_3 = JiBX_binding_list_175_1.iterator();
        while (JiBX_binding_iter_175_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText JiBX_binding_val_175_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText)JiBX_binding_iter_175_3.next();
            ictx.startTagAttributes(0, "UserText");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_175_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserText.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_175_4, ictx);
            ictx.endTag(0, "UserText");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every UserDropdown with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_60.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_176(List JiBX_binding_list_176_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_176_1);
        Iterator JiBX_binding_iter_176_3 = JiBX_binding_list_176_1.iterator();
        while (JiBX_binding_iter_176_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown JiBX_binding_val_176_4 =
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown)JiBX_binding_iter_176_3.next();
            ictx.startTagAttributes(0, "UserDropdown");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_176_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_176_4, ictx);
            ictx.endTag(0, "UserDropdown");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every UserChoices Segment inside plain Segment tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_61.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_177(List JiBX_binding_list_177_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_177_1);
        Iterator JiBX_binding_iter_177_3 = JiBX_binding_list_177_1.iterator();
        while (JiBX_binding_iter_177_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment JiBX_binding_val_177_4 =
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment)JiBX_binding_iter_177_3.next();
            ictx.startTag(0, "Segment");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_177_4, ictx);
            ictx.endTag(0, "Segment");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every InReferenceTo inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_62.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_178(List JiBX_binding_list_178_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_178_1);
        Iterator JiBX_binding_iter_178_3 = JiBX_binding_list_178_1.iterator();
        while (JiBX_binding_iter_178_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo JiBX_binding_val_178_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo)JiBX_binding_iter_178_3.next();
            ictx.startTag(0, "InReferenceTo");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_178_4, ictx);
            ictx.endTag(0, "InReferenceTo");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every String as a Text element, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_63; entries here are strings, not Text objects.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_179(List JiBX_binding_list_179_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_179_1);
        Iterator JiBX_binding_iter_179_3 = JiBX_binding_list_179_1.iterator();
        while (JiBX_binding_iter_179_3.hasNext()) {
            String JiBX_binding_val_179_4 = (String)JiBX_binding_iter_179_3.next();
            ictx.element(0, "Text", JiBX_binding_val_179_4);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every service redemption Units with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_64.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_180(List JiBX_binding_list_180_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_180_1);
        Iterator JiBX_binding_iter_180_3 = JiBX_binding_list_180_1.iterator();
        while (JiBX_binding_iter_180_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units JiBX_binding_val_180_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units)JiBX_binding_iter_180_3.next();
            ictx.startTagAttributes(0, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_180_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_180_4, ictx);
            ictx.endTag(0, "Units");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every service Redeem with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_65.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_181(List JiBX_binding_list_181_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_181_1);
        Iterator JiBX_binding_iter_181_3 = JiBX_binding_list_181_1.iterator();
        while (JiBX_binding_iter_181_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem JiBX_binding_val_181_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem)JiBX_binding_iter_181_3.next();
            ictx.startTagAttributes(0, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_181_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_181_4, ictx);
            ictx.endTag(0, "Redeem");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every baggage MaxWeight with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_66.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_182(List JiBX_binding_list_182_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_182_1);
        Iterator JiBX_binding_iter_182_3 = JiBX_binding_list_182_1.iterator();
        while (JiBX_binding_iter_182_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight JiBX_binding_val_182_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight)JiBX_binding_iter_182_3.next();
            ictx.startTagAttributes(0, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_182_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_182_4, ictx);
            ictx.endTag(0, "MaxWeight");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every baggage MinWeight with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_67.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_183(List JiBX_binding_list_183_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_183_1);
        Iterator JiBX_binding_iter_183_3 = JiBX_binding_list_183_1.iterator();
        while (JiBX_binding_iter_183_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight JiBX_binding_val_183_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight)JiBX_binding_iter_183_3.next();
            ictx.startTagAttributes(0, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_183_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_183_4, ictx);
            ictx.endTag(0, "MinWeight");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every baggage MaxDimensions with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_68.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_184(List JiBX_binding_list_184_1, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(JiBX_binding_list_184_1);
        Iterator JiBX_binding_iter_184_3 = JiBX_binding_list_184_1.iterator();
        while (JiBX_binding_iter_184_3.hasNext()) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions JiBX_binding_val_184_4 = 
                (PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions)JiBX_binding_iter_184_3.next();
            ictx.startTagAttributes(0, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.
                JiBX_binding_PNRCreateRQ_marshalAttr_1_0(JiBX_binding_val_184_4,
                ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_marshal_1_0(JiBX_binding_val_184_4, ictx);
            ictx.endTag(0, "MaxDimensions");
        }
        ictx.popObject();
    }

    /**
     * Writes every baggage MinDimensions with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_69; the generic list type makes the cast from the
     * iterator implicit.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_185(List<PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions> it = list.iterator(); it.hasNext(); ) {
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions obj = it.next();
            ictx.startTagAttributes(0, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_marshal_1_0(obj, ictx);
            ictx.endTag(0, "MinDimensions");
        }

        ictx.popObject();
    }

    /**
     * Writes every optional Service with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_70.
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
     * Writes every SpecialServiceRequest through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_71; the request writes its own tags.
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
     * Writes every APIS inside plain APIS tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_72.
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
     * Writes every Text inside TicketRemark tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_73.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_189(List<Text> list,
                                                              MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);

        for (Iterator<Text> it = list.iterator(); it.hasNext(); ) {
            Text obj = it.next();
            ictx.startTag(0, "TicketRemark");
            // The content goes through the single-Text writer, which pushes and pops the Text
            // around the registered marshaller.
            JiBX_binding_PNRCreateRQ_marshal_1_160(obj, ictx);
            ictx.endTag(0, "TicketRemark");
        }

        ictx.popObject();
    }

    /**
     * Writes every UserRemark through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_74.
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
     * Writes every Text inside HistoricalRemark tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_75, sharing the content writer with TicketRemark.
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
     * Writes every AccountingLine through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_76.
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
     * Writes every SecondaryAction through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_77.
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
     * Writes every Integer as a Coupon element with its decimal text, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_78; for example 12 becomes a Coupon element holding 12.
     * A null entry makes toString throw NullPointerException.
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
     * Writes every String as a ConjunctionCoupon element, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_79.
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
     * Writes every DocumentIssueType inside ExchangeForDocument tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_80.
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
     * Writes every TicketingInstructions through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_81.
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
     * Writes every HiddenRemark PseudoCityCode through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_82.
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
     * Writes every HiddenRemark through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_83.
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
     * Writes every ManualTicket with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_84.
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
     * Writes every PricingInfo TravelerIDRef with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_85.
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
     * Writes every PricingInfo ServiceIDRef with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_86.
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
     * Writes every TravelerInfo through the marshaller registered under its class name, the
     * reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_87.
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
     * Writes every PrivateFares LoyaltyPrograms inside plain tags with no attributes, the reverse
     * of JiBX_binding_PNRCreateRQ_unmarshal_1_88.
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
     * Writes every PassengerType inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_89.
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
     * Writes every TourCode with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_90.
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
     * Writes every PricingInfo Endorsement through its _2_0 attribute and content methods, the
     * reverse of JiBX_binding_PNRCreateRQ_unmarshal_1_91.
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
     * Writes every pricing redemption Units with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_92.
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
     * Writes every pricing Redeem with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_93.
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
     * Writes every Award with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_94.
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
     * Writes every FlightReferences through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_95.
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
     * Writes every String as a TaxType element, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_96.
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
     * Writes every TaxCode inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_97.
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
     * Writes every CountryCode through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_98.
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
     * Writes every FareBasis inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_99.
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
     * Writes every SelectionData with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_100.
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
    
    /**
     * Names the GenericElement element of credit card reporting data, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_233.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_233(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.isAt(null, "GenericElement");
    }
    
    /**
     * Reads consecutive GenericElement entries of credit card reporting data, attributes first,
     * then content, reusing obj1 for each step's result.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_233(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "GenericElement")) {
            ictx.parseToStartTag(null, "GenericElement");
            CreditCard.ReportingData.GenericElement obj1
                = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "GenericElement");
            obj1 = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive NetBalance elements of a credit card payment plan, attributes first, then
     * content.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_234(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "NetBalance")) {
            ictx.parseToStartTag(null, "NetBalance");
            CreditCard.PaymentPlanInfo.NetBalance obj1
                = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "NetBalance");
            obj1 = CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "NetBalance");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Stores the text of each consecutive Address element as a String; this is a plain-text
     * reader, unlike the Address classes read earlier.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_235(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "Address")) {
            list.add(ictx.parseElementText(null, "Address"));
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes every GenericElement with attributes then content; its reader is
     * JiBX_binding_PNRCreateRQ_unmarshal_1_233, since the numbers of this block's readers and
     * writers do not line up.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_235(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard.ReportingData.GenericElement item
                = (CreditCard.ReportingData.GenericElement)iter.next();
            ictx.startTagAttributes(0, "GenericElement");
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "GenericElement");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every NetBalance with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_234.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_236(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard.PaymentPlanInfo.NetBalance item
                = (CreditCard.PaymentPlanInfo.NetBalance)iter.next();
            ictx.startTagAttributes(0, "NetBalance");
            CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            CreditCard.PaymentPlanInfo.NetBalance.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "NetBalance");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every String as an Address element, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_235; a non-String entry throws ClassCastException at
     * the cast.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_237(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String item
                = (String)iter.next();
            ictx.element(0, "Address", item);
        }
        ictx.popObject();
    }
    
    /**
     * Asks the mapping registered under the CreditCard class name, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_238.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_238(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
            isPresent(ictx);
    }
    
    /**
     * Appends one CreditCard per consecutive element the registered unmarshaller accepts;
     * GenericElement and NetBalance, read above, are types nested in CreditCard.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_238(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
            isPresent(ictx)) {
            CreditCard item
                = (CreditCard)ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
                unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Asks the mapping registered under the Other class name, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_239.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_239(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
            isPresent(ictx);
    }
    
    /**
     * Appends one Other per consecutive element the registered unmarshaller accepts, casting each
     * result.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_239(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.getUnmarshaller
            ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
            isPresent(ictx)) {
            Other item
                = (Other)ctx.getUnmarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
                unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes every CreditCard through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_238.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_239(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CreditCard item
                = (CreditCard)iter.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Other through the registered marshaller, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_239.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_240(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Other item
                = (Other)iter.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ws.PNRCreateRQ.Other").
                marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Names the CollectionPoint element, the check that drives
     * JiBX_binding_PNRCreateRQ_unmarshal_1_240.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_240(UnmarshallingContext ictx) throws JiBXException {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        return ctx.isAt(null, "CollectionPoint");
    }
    
    /**
     * Reads consecutive CollectionPoint elements of a tax, attributes first, then content.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_240(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        while (ctx.isAt(null, "CollectionPoint")) {
            ictx.parseToStartTag(null, "CollectionPoint");
            Taxes.Tax.CollectionPoint obj1
                = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            obj1 = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ictx);
            ictx.parsePastStartTag(null, "CollectionPoint");
            obj1 = Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx);
            ictx.parsePastCurrentEndTag(null, "CollectionPoint");
            list.add(obj1);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Collects consecutive Tax entries; Tax's own test and unmarshal handle its element, and
     * CollectionPoint, read above, is a type nested in Tax.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_241(List list, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(list);
        while (Taxes.Tax.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            Taxes.Tax obj1
                = Taxes.Tax.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            list.add(Taxes.Tax.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes every CollectionPoint with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_240.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_241(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Taxes.Tax.CollectionPoint item
                = (Taxes.Tax.CollectionPoint)iter.next();
            ictx.startTagAttributes(0, "CollectionPoint");
            Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            Taxes.Tax.CollectionPoint.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "CollectionPoint");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Tax through its own marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_241.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_242(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Taxes.Tax item
                = (Taxes.Tax)iter.next();
            Taxes.Tax.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every RelatedSegment inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_102.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_217(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment)iter.next();
            ictx.startTag(0, "RelatedSegment");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.RelatedSegment.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "RelatedSegment");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every FareInfo inside plain tags, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_103.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_218(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo)iter.next();
            ictx.startTag(0, "FareInfo");
            PNRCreateRQ.PricingInfo.Choice.Fare.FareInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareInfo");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Penalty Change through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_104.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_219(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change)iter.next();
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Change.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Penalty Cancel through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_105.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_220(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel)iter.next();
            PNRCreateRQ.PricingInfo.Choice.Fare.Penalty.Cancel.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Fare Endorsement with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_106.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_221(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement item
                = (PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement)iter.next();
            ictx.startTagAttributes(0, "Endorsement");
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Choice.Fare.Endorsement.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Endorsement");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Choice Fare with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_107.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_222(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare item
                = (PNRCreateRQ.PricingInfo.Choice.Fare)iter.next();
            ictx.startTagAttributes(0, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.PricingInfo.Choice.Fare.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fare");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every DiscountGroup through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_108.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_223(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.DiscountGroup item
                = (PNRCreateRQ.PricingInfo.Choice.DiscountGroup)iter.next();
            PNRCreateRQ.PricingInfo.Choice.DiscountGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every ClassifiedGroup through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_109.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_224(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup item
                = (PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup)iter.next();
            PNRCreateRQ.PricingInfo.Choice.ClassifiedFare.ClassifiedGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every Fare1 inside a plain Fare tag with no attributes, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_110; the element name is the same one
     * JiBX_binding_PNRCreateRQ_marshal_1_222 writes for Choice.Fare.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_225(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo.Choice.Fare1 item
                = (PNRCreateRQ.PricingInfo.Choice.Fare1)iter.next();
            ictx.startTag(0, "Fare");
            PNRCreateRQ.PricingInfo.Choice.Fare1.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fare");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every PricingInfo through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_111.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_226(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.PricingInfo item
                = (PNRCreateRQ.PricingInfo)iter.next();
            PNRCreateRQ.PricingInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every TicketInfo FlightReferences with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_112.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_227(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo.FlightReferences item
                = (PNRCreateRQ.TicketInfo.FlightReferences)iter.next();
            ictx.startTagAttributes(0, "FlightReferences");
            PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.FlightReferences.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "FlightReferences");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every SegmentElementNumber with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_113.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_228(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo.SegmentElementNumber item
                = (PNRCreateRQ.TicketInfo.SegmentElementNumber)iter.next();
            ictx.startTagAttributes(0, "SegmentElementNumber");
            PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.SegmentElementNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "SegmentElementNumber");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every TicketInfo with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_114.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_229(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.TicketInfo item
                = (PNRCreateRQ.TicketInfo)iter.next();
            ictx.startTagAttributes(0, "TicketInfo");
            PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.TicketInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketInfo");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every end transaction Queue through its marshal, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_115.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_230(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.EndTransaction.Queue item
                = (PNRCreateRQ.EndTransaction.Queue)iter.next();
            PNRCreateRQ.EndTransaction.Queue.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Writes every TicketNumber with attributes then content, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_116.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_231(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.InExchangeForTicket.TicketNumber item
                = (PNRCreateRQ.InExchangeForTicket.TicketNumber)iter.next();
            ictx.startTagAttributes(0, "TicketNumber");
            PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            PNRCreateRQ.InExchangeForTicket.TicketNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketNumber");
        }
        ictx.popObject();
    }
    
    /**
     * Writes every CustomData as an element carrying only attributes, the reverse of
     * JiBX_binding_PNRCreateRQ_unmarshal_1_117.
     */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_232(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRCreateRQ.CustomData item
                = (PNRCreateRQ.CustomData)iter.next();
            ictx.startTagAttributes(0, "CustomData");
            PNRCreateRQ.CustomData.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(item, ictx);
            // closeStartEmpty ends the start tag as an empty element, so no endTag call follows
            // and no content is written for CustomData.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

}
