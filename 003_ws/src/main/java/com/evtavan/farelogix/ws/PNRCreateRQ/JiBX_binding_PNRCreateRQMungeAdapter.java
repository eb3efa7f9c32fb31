package com.evtavan.farelogix.ws.PNRCreateRQ;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds only static helpers for the PNRCreateRQ binding and is abstract, so it is never
 * instantiated. Each collection field has a matching pair of methods: a test_ method that checks
 * whether the element at the current parse position starts an item of that type, and an unmarshal_
 * method that reads every consecutive item of that type into a list. The number suffixes do not
 * line up between the two families. For example, test_1_4 checks for Hotel but unmarshal_1_4 reads
 * Car, so pair the methods by the type they call, not by their suffix.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter {

    /**
     * Reports whether the next element starts a Flight, letting the caller decide whether the
     * Flight list should be read at all.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Supplies the list that unmarshal_1_0 fills. A list passed in by the caller is kept and
     * returned unchanged, so items already in it stay in place and new items are appended after
     * them. A new ArrayList is created only when none is given.
     */
    public static List JiBX_binding_PNRCreateRQ_newinstance_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {
        if( obj == null ) {
            obj = new ArrayList();
        }
        return obj;
    }

    /**
     * Reads consecutive Flight elements into obj in document order and returns the same list. obj
     * must not be null, since add is called on it directly; newinstance_1_0 provides it. The loop
     * stops at the first element that is not a Flight, so Flight elements separated by other
     * elements are not collected in a single call. If no Flight is present, obj comes back as it
     * was given.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {
        // Makes obj the current object while each Flight is read, so nested unmarshalling sees the
        // list as its parent. The pop after the loop must match this push, or every later object
        // on the context stack would be off by one.
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            // Passing null to newinstance makes each Flight a new object rather than reusing an
            // earlier one.
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Flight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_1(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_2(UnmarshallingContext ctx) throws JiBXException {
        // Finds the unmarshaller by the fully qualified class name. Renaming or moving
        // TravelerIDRef without changing this string makes the lookup fail.
        return ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).isPresent( ctx );
    }

    /**
     * Same contract as unmarshal_1_0, for TravelerIDRef items: obj must not be null, items are
     * appended in order, and reading stops at the first non-matching element.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_2(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        // The unmarshaller is looked up again by name on every pass. The class name here and in
        // the add call below must stay the same as the one used in test_1_2.
        while( ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).isPresent( ctx ) ) {
            // unmarshal returns Object, so the cast is needed before adding. Passing null asks the
            // unmarshaller to create a new TravelerIDRef for each element.
            obj.add( (TravelerIDRef) ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef" ).unmarshal( null, ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_3(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_3(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Car.OptionalEquipment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Reads consecutive Car elements. It is checked by test_1_1, not test_1_4.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_4(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Car.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_4(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_5(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_5(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.RateCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Reads consecutive Hotel elements. It is checked by test_1_4.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_6(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Hotel.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_6(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_7(UnmarshallingContext ctx) throws JiBXException {
        // The Text unmarshaller is found by class name, so this string must match the one in
        // unmarshal_1_7.
        return ((IUnmarshallingContext) ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.Text" ).isPresent( ctx );
    }

    /**
     * Collects consecutive Text elements. It follows the same non-null and append-only rules as
     * the other list readers.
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
     * Reads OtherSegment items. It is checked by test_1_6, and the later Miscellaneous segment
     * readers are offset by one from their tests in the same way: InsuranceSegment is read by
     * unmarshal_1_9 and checked by test_1_8.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_8(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.OtherSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_8(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_9(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.InsuranceSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_9(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_10(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.MCOSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_10(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_11(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.PTASegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_11(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_12(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.AirTaxiSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_12(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_13(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.LandSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_13(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_14(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.BusSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_14(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_15(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.RailSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_15(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_16(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.SeaSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_16(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_17(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.TourSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_17(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_18(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.CarPassiveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Checks for HotelPassiveSegment. No list reader in this class uses it, so only a single item
     * of that type is expected at this position.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_18(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_19(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_test_1_0( ctx );
    }

    /**
     * Reads consecutive Address elements inside HotelInformation. This pairs with test_1_19, one
     * of the few places where the test and unmarshal suffixes match.
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_19(List obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject( obj );
        while( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_test_1_0( ctx ) ) {
            obj.add( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0( PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.HotelInformation.Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx ), ctx ) );
        }
        ctx.popObject();
        return obj;
    }

}
