package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static helpers that read and write lists of nested element types, such as
 * airline, alliance, cabin, class, feature and fare-related entries, using the
 * JiBX marshalling and unmarshalling contexts.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    // Statically invoked marshaller methods

    public static List JiBX_farelogix_ndc_unmarshal_1_421(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        // Pushing the list as a tracked object keeps it on the context stack while its children
        // are read. The popObject below must balance this push, including in every copy of this
        // method.
        ictx.pushTrackedObject(array);
        // Reads consecutive Airline siblings until the next element has another name, so repeated
        // elements must be adjacent. If none is present, the list comes back unchanged. Items are
        // appended to the caller's list, which is not cleared first.
        while (ictx.isAt(null, "Airline")) {
            ictx.parseToStartTag(null, "Airline");
            // The instance is created and its attributes are read while the parser still sits on
            // the start tag. Moving the attribute call after parsePastStartTag would lose the
            // attributes.
            AirlinePreferencesType.Airline obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Airline");
            obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            // This must be the Airline end tag. Child content left unread by the unmarshal call
            // makes this fail with a JiBXException.
            ictx.parsePastCurrentEndTag(null, "Airline");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writes each list entry as its own Airline element, in list order. An empty list writes
     * nothing, and a null list fails at iterator(). Any entry that is not an Airline throws
     * ClassCastException at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_422(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AirlinePreferencesType.Airline obj = (AirlinePreferencesType.Airline)iter.next();
            // The element is written with namespace index 0. Namespace index 3 is declared on each
            // element under the prefix "ns1", so every repeated element carries that declaration.
            ictx.startTagNamespaces(0, "Airline", new int[] {
                3 }, new String[] {
                "ns1" });
            // Attributes can only be added before closeStartContent. This call must stay between
            // opening the start tag and closing it.
            AirlinePreferencesType.Airline.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            AirlinePreferencesType.Airline.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Airline");
            
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the Airline reader, applied to adjacent Alliance elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_422(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Alliance")) {
            ictx.parseToStartTag(null, "Alliance");
            AlliancePreferencesType.Alliance obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "Alliance");
            obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Alliance");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writer counterpart for Alliance entries, with the same tag, namespace and attribute order as
     * the Airline writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_423(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AlliancePreferencesType.Alliance obj = (AlliancePreferencesType.Alliance)iter.next();
            ictx.startTagNamespaces(0, "Alliance", new int[] {
                3 }, new String[] {
                "ns1" });
            AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "Alliance");
            
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_423(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // The element name is not checked here. The mapping registered for CabinType decides
        // through isPresent whether the next element belongs to it, and that mapping reads the
        // whole element, tags included.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ictx)) {
            CabinType obj = (CabinType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").unmarshal(null, ictx);
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Each entry is handed to the CabinType marshaller, which writes its own tags. Entries of any
     * other type fail at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_424(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            CabinType obj = (CabinType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.CabinType").marshal(obj, ictx);
        }
        ictx.popObject();
    }

    /**
     * Reads adjacent Type elements. The writer for these is marshal_1_428, not a method with the
     * same suffix.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_424(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Type")) {
            ictx.parseToStartTag(null, "Type");
            FarePreferencesType.Types.Type obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Type");
            obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Type");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent Code elements. The matching writer is marshal_1_429.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_425(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Code")) {
            ictx.parseToStartTag(null, "Code");
            FarePreferencesType.FareCodes.Code obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "Code");
            obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Code");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent TicketDesig elements. The matching writer is marshal_1_430.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_426(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "TicketDesig")) {
            ictx.parseToStartTag(null, "TicketDesig");
            FarePreferencesType.TicketDesigs.TicketDesig obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "TicketDesig");
            obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketDesig");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent FareBasis elements. The matching writer is marshal_1_431.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_427(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "FareBasis")) {
            ictx.parseToStartTag(null, "FareBasis");
            GroupFarePreferencesType.GroupFare.FareBasis obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "FareBasis");
            obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent GroupFare elements. The matching writer is marshal_1_432.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_428(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "GroupFare")) {
            // GroupFare has no attribute step. The parser moves straight past the start tag, and
            // the object is created afterwards.
            ictx.parsePastStartTag(null, "GroupFare");
            GroupFarePreferencesType.GroupFare obj = GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "GroupFare");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Despite the shared suffix, this writes FarePreferencesType.Types.Type entries, pairing with
     * unmarshal_1_424. Writer and reader suffixes do not line up, so match them by element name.
     */
    public static void JiBX_farelogix_ndc_marshal_1_428(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.Types.Type obj = (FarePreferencesType.Types.Type)iter.next();
            ictx.startTagNamespaces(0, "Type", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.Types.Type.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.Types.Type.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Type");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_429(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.FareCodes.Code obj = (FarePreferencesType.FareCodes.Code)iter.next();
            ictx.startTagNamespaces(0, "Code", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "Code");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_430(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.TicketDesigs.TicketDesig obj = (FarePreferencesType.TicketDesigs.TicketDesig)iter.next();
            ictx.startTagNamespaces(0, "TicketDesig", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "TicketDesig");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_431(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            GroupFarePreferencesType.GroupFare.FareBasis obj = (GroupFarePreferencesType.GroupFare.FareBasis)iter.next();
            ictx.startTagNamespaces(0, "FareBasis", new int[] {
                3 }, new String[] {
                "ns1" });
            GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "FareBasis");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_432(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            GroupFarePreferencesType.GroupFare obj = (GroupFarePreferencesType.GroupFare)iter.next();
            // The start tag is closed immediately because GroupFare writes no attributes. This
            // mirrors the reader, which skips the attribute step.
            ictx.startTagNamespaces(0, "GroupFare", new int[] {
                3 }, new String[] {
                "ns1" }).closeStartContent();
            GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "GroupFare");
            
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_432(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // As with CabinType, the registered AircraftCodeType mapping recognises and consumes each
        // element. This reader pairs with marshal_1_439.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").isPresent(ictx)) {
            AircraftCodeType obj = (AircraftCodeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").unmarshal(null, ictx);
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_433(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // The Cabin, Class and Characteristic readers below follow the Airline pattern, each for
        // its own nested type under FlightPreferencesType.Aircraft.
        while (ictx.isAt(null, "Cabin")) {
            ictx.parseToStartTag(null, "Cabin");
            FlightPreferencesType.Aircraft.Cabins.Cabin obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Cabin");
            obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Cabin");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_434(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Class")) {
            ictx.parseToStartTag(null, "Class");
            FlightPreferencesType.Aircraft.Classes._Class obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Class");
            obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Class");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_435(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Characteristic")) {
            ictx.parseToStartTag(null, "Characteristic");
            FlightPreferencesType.Aircraft.Seats.Characteristic obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Characteristic");
            obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Characteristic");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Only peeks at whether the current element is named Feature. Nothing is consumed, so the
     * caller can choose a reader before parsing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_435(UnmarshallingContext ictx)
    throws JiBXException
    {
        
        if (ictx.isAt(null, "Feature")) {
            return true;
        } else {
            return false;
        }
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_436(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // Two readers accept an element named Feature: this one builds Rows.Feature objects, and
        // unmarshal_1_438 builds AircraftFeaturesQueryType.Feature objects. The caller's context
        // decides which one runs.
        while (ictx.isAt(null, "Feature")) {
            ictx.parseToStartTag(null, "Feature");
            FlightPreferencesType.Aircraft.Rows.Feature obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Feature");
            obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Feature");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_437(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Number")) {
            ictx.parseToStartTag(null, "Number");
            FlightPreferencesType.Aircraft.Rows._Number obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Number");
            obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Number");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_438(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Feature")) {
            ictx.parseToStartTag(null, "Feature");
            AircraftFeaturesQueryType.Feature obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Feature");
            obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Feature");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_439(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // Each TailNumber element is read as its text content alone and stored as a String. No
        // object is created and no attributes are read.
        while (ictx.isAt(null, "TailNumber")) {
            String obj = ictx.parseElementText(null, "TailNumber");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writes AircraftCodeType entries through their registered marshaller. This is the writer for
     * the entries read by unmarshal_1_432.
     */
    public static void JiBX_farelogix_ndc_marshal_1_439(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AircraftCodeType obj = (AircraftCodeType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").marshal(obj, ictx);
        }
        ictx.popObject();
    }


}
