package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Data holder for one fare detail element, read and written through JiBX static helpers. The
 * unmarshal order below fixes the element order: FareIndicatorCode, PassengerRefs, Price, fare
 * components, FlightMileage, TourCode, Remarks. Reordering statements changes the XML sequence
 * accepted and produced.
 */
public class FareDetailType implements Serializable, IUnmarshallable, IMarshallable {
    private com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode fareIndicatorCode;
    private java.lang.String passengerRefs;
    private FarePriceDetailType price;
    private List<FareComponentType> fareComponentList;
    private FlightMileageType flightMileage;
    private TourCode tourCode;
    private Remarks remarks;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public FareDetailType() {
        // Starts non-null, but unmarshalling sets it to null when no fare component content is
        // found, so callers must still check for null.
        fareComponentList = new ArrayList<FareComponentType>();
    }

    public com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode getFareIndicatorCode() {
        return fareIndicatorCode;
    }

    public void setFareIndicatorCode(com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode fareIndicatorCode) {
        this.fareIndicatorCode = fareIndicatorCode;
    }

    public java.lang.String getPassengerRefs() {
        return passengerRefs;
    }

    public void setPassengerRefs(java.lang.String passengerRefs) {
        this.passengerRefs = passengerRefs;
    }

    public FarePriceDetailType getPrice() {
        return price;
    }

    public void setPrice(FarePriceDetailType price) {
        this.price = price;
    }

    public List<FareComponentType> getFareComponentList() {
        return fareComponentList;
    }

    /**
     * Accepts null; marshalling then writes no fare component content at all.
     */
    public void setFareComponentList(List<FareComponentType> fareComponentList) {
        this.fareComponentList = fareComponentList;
    }

    public FlightMileageType getFlightMileage() {
        return flightMileage;
    }

    public void setFlightMileage(FlightMileageType flightMileage) {
        this.flightMileage = flightMileage;
    }

    public TourCode getTourCode() {
        return tourCode;
    }

    public void setTourCode(TourCode tourCode) {
        this.tourCode = tourCode;
    }

    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }

    /**
     * Create a new instance of this mapped class, unless an existing instance is supplied.
     * 
     * @param a__target existing instance, or null
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareDetailType JiBX_farelogix_ndc_newinstance_1_0(
        com.evtavan.farelogix.ndc.FareDetailType a__target, UnmarshallingContext ictx) throws JiBXException {
        // Check for existing object and only create new one if necessary.
        if (a__target == null) {
            a__target = new com.evtavan.farelogix.ndc.FareDetailType();
        }
        return a__target;
    }
    /**
     * Unmarshal mapped object and any nested content from the unmarshalling context.
     * 
     * @param a__target the object instance to be unmarshalled
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareDetailType JiBX_farelogix_ndc_unmarshal_1_0(
        com.evtavan.farelogix.ndc.FareDetailType a__target, UnmarshallingContext ictx) throws JiBXException {
        // The tracked push keeps this object on the context stack while children are parsed, and
        // it must be balanced by the popObject at the end of the method.
        ictx.pushTrackedObject(a__target);

        // element content for field "fareIndicatorCode" type
        // "com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode"
        if (ictx.isAt(null, "FareIndicatorCode")) {
            // Advances only to the start tag so the attribute reader can see FiledFareInd before
            // the parser moves into the element body.
            ictx.parseToStartTag(null, "FareIndicatorCode");
            a__target.setFareIndicatorCode(com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode.JiBX_farelogix_ndc_newinstance_1_0(a__target.getFareIndicatorCode(), ictx),
                ictx));
            // This step must follow the attribute read: once past the start tag, the attributes
            // are no longer available.
            ictx.parsePastStartTag(null, "FareIndicatorCode");
            a__target.setFareIndicatorCode(com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode.JiBX_farelogix_ndc_unmarshal_1_0(a__target.getFareIndicatorCode(),ictx));
            ictx.parsePastCurrentEndTag(null, "FareIndicatorCode");
          } else {
            // An absent element clears any indicator left on a reused target, so a prior value
            // never survives a re-read.
            a__target.setFareIndicatorCode(null);
          }

        // element content for field "passengerRefs" type "java.lang.String"
        String a_passengerrefs;
        // Passing null as the default makes the element optional; when it is missing the field is
        // set to null.
        a_passengerrefs = ictx.parseElementText(null, "PassengerRefs", null);
        a__target.setPassengerRefs(a_passengerrefs);

        // element content for field "price" type "com.evtavan.farelogix.ndc.FarePriceDetailType"
        ictx.parsePastStartTag(null, "Price");
        a__target.setPrice(FarePriceDetailType.JiBX_farelogix_ndc_unmarshal_2_0(
            FarePriceDetailType.JiBX_farelogix_ndc_newinstance_2_0(a__target.getPrice(), ictx), ictx));
        ictx.parsePastCurrentEndTag(null, "Price");

        // content for field "farecomponentlist" of type "java.util.List"
        java.util.List a_farecomponentlist;
        // The adapter test decides whether any fare component content starts here. When it is
        // false, the list becomes null rather than empty.
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_87(ictx))
          {
            a_farecomponentlist = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_87(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a__target.getFareComponentList(), ictx), ictx);
            a__target.setFareComponentList(a_farecomponentlist);
          } else {
            a_farecomponentlist = null;
            a__target.setFareComponentList(a_farecomponentlist);
          }

        // scan to find element content for field "flightmileage" type
        // "com.evtavan.farelogix.ndc.FlightMileageType"
        FlightMileageType flightMileage = null;
        // The marshaller is looked up by class name in the binding, so the name string must match
        // the mapping exactly.
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMileageType").isPresent(ictx)) {
            flightMileage = (FlightMileageType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMileageType").
                unmarshal(a__target.getFlightMileage(), ictx);
            a__target.setFlightMileage(flightMileage);
          } else {
            flightMileage = null;
            a__target.setFlightMileage(flightMileage);
          }

        // scan to find element content for field "tourcode" type "com.evtavan.farelogix.ndc.TourCode"
        TourCode tourCode = null;
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TourCode").isPresent(ictx)) {
            tourCode = (TourCode)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TourCode").
                unmarshal(a__target.getTourCode(), ictx);
            a__target.setTourCode(tourCode);
          } else {
            tourCode = null;
            a__target.setTourCode(tourCode);
          }

        // scan to find element content for field "remarks" type "com.evtavan.farelogix.ndc.Remarks"
        Remarks remarks = null;
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx)) {
            remarks = (Remarks)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
                unmarshal(a__target.getRemarks(), ictx);
            a__target.setRemarks(remarks);
          } else {
            remarks = null;
            a__target.setRemarks(remarks);
          }
        // Balances the pushTrackedObject at the start of this method; an exception before this
        // point leaves the stack unbalanced.
        ictx.popObject();
        return a__target;
    }
    /**
     * Marshal mapped object and any nested content to the marshalling context.
     * 
     * @param a__target the object instance to be marshalled
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareDetailType a__target,
        MarshallingContext octx) throws JiBXException {
        // Every optional field below is skipped when null, so a round trip turns absent elements
        // into null and back into absence.
        octx.pushObject(a__target);

        // element output for field "fareIndicatorCode" type
        // "com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode"
        if (a__target.getFareIndicatorCode() != null)
          {
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a_fareindicatorcode;
            a_fareindicatorcode = a__target.getFareIndicatorCode();
            // Attributes must be written between startTagAttributes and closeStartContent; once
            // content starts, no attributes can be added.
            octx.startTagAttributes(0, "FareIndicatorCode");
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode.JiBX_farelogix_ndc_marshalAttr_1_0(a_fareindicatorcode, octx);
            octx.closeStartContent();
            FareDetailType.FareIndicatorCode.JiBX_farelogix_ndc_marshal_1_0(a_fareindicatorcode,octx);
            octx.endTag(0, "FareIndicatorCode");
          }

        // element output for field "passengerRefs" type "java.lang.String"
        if (a__target.getPassengerRefs() != null)
          {
            java.lang.String a_passengerrefs;
            a_passengerrefs = a__target.getPassengerRefs();
            octx.element(0, "PassengerRefs", a_passengerrefs);
          }

        // element output for field "price" type "com.evtavan.farelogix.ndc.FarePriceDetailType"
        MarshallingContext child2 = octx.startTagNamespaces(0, "Price",new int[]{3}, new String[]{"ns1"})
                .closeStartContent();
        com.evtavan.farelogix.ndc.FarePriceDetailType a_price;
        a_price = a__target.getPrice();
        // Nothing here guards against a null price before handing it to the FarePriceDetailType
        // marshaller.
        FarePriceDetailType.JiBX_farelogix_ndc_marshal_2_0(a_price, octx);
        child2.endTag(0, "Price");

        // content output for field "farecomponentlist" of type "java.util.List"
        java.util.List a_farecomponentlist;
        a_farecomponentlist = a__target.getFareComponentList();
        // A null list writes nothing. An empty list is handed to the adapter and also produces no
        // component content.
        if (a_farecomponentlist != null)
          {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_136(a_farecomponentlist, octx);
          }

        // element output for field "flightmileage" type "com.evtavan.farelogix.ndc.FlightMileageType"
        if (a__target.getFlightMileage() != null)
          {
            FlightMileageType a_flightmileage;
            a_flightmileage = a__target.getFlightMileage();
            octx.getMarshaller("com.evtavan.farelogix.ndc.FlightMileageType").marshal(a_flightmileage, octx);
          }

        // element output for field "tourcode" type "com.evtavan.farelogix.ndc.TourCode"
        if (a__target.getTourCode() != null)
          {
            TourCode a_tourcode;
            a_tourcode = a__target.getTourCode();
            octx.getMarshaller("com.evtavan.farelogix.ndc.TourCode").marshal(a_tourcode, octx);
          }

        // element output for field "remarks" type "com.evtavan.farelogix.ndc.Remarks"
        if (a__target.getRemarks() != null)
          {
            Remarks a_remarks;
            a_remarks = a__target.getRemarks();
            octx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(a_remarks, octx);
          }
        octx.popObject();
    }
    /**
     * Unmarshal object instance from stream, using default name mapping only.
     * 
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").unmarshal(this, ictx);
    }
    /**
     * Get name of object mapping proxy class.
     * 
     * @return mapping name
     */
    // method to fetch bound type name
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareDetailType";
    }
    /**
     * Marshal object instance to stream, using default name mapping only.
     * 
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    // method marshaling uses object itself as template
    public void marshal(IMarshallingContext octx) throws JiBXException {
        octx.getMarshaller("com.evtavan.farelogix.ndc.FareDetailType").marshal(this, octx);
    }
    /**
     * Checks whether the unmarshalling context is positioned at any content of this type.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if content of this type is present, <code>false</code> if not
     * @exception JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        // Returns true if any child of this type is at the current position, including the
        // optional ones. It therefore also matches an instance that holds only Remarks.
        return (((((ictx.isAt(null, "FareIndicatorCode") || ictx.isAt(null, "PassengerRefs")) || ictx.isAt(null, "Price"))
            || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_87(ictx))
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMileageType").isPresent(ictx))
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TourCode").isPresent(ictx))
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx);
    }


    // NESTED CLASSES

    public static class FareIndicatorCode implements Serializable {
        private java.lang.String string;
        private java.lang.Boolean filedFareInd;

        public java.lang.String getString() {
            return string;
        }

        public void setString(java.lang.String string) {
            this.string = string;
        }

        public java.lang.Boolean getFiledFareInd() {
            return filedFareInd;
        }

        public void setFiledFareInd(java.lang.Boolean filedFareInd) {
            this.filedFareInd = filedFareInd;
        }

        /**
         * Create a new instance of this mapped class, unless an existing instance is supplied.
         * 
         * @param a__target existing instance, or null
         * @param ictx unmarshalling context
         * @exception JiBXException on unmarshalling error
         */
        public static com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a__target,  UnmarshallingContext ictx)
            throws JiBXException {
            // Check for existing object and only create new one if necessary.
            if (a__target == null) {
                a__target = new com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode();
            }
            return a__target;
        }
        /**
         * Unmarshal attributes for mapped object. This method is called immediately after the object instance is
         * created, and before any unmarshalling occurs for nested mapped object, collection, or content (child
         * elements and text). It is used to allow handling of required attributes before any possible error in nested
         * data.
         * 
         * @param a__target the object instance to be unmarshalled
         * @param ictx unmarshalling context
         * @exception JiBXException on unmarshalling error
         */
        public static com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a__target, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(a__target);

            // content for attribute "filedfareind" field of type "java.lang.Boolean"
            java.lang.String a_filedfareind;
            // The attribute text is trimmed before parsing. When the attribute is absent, the
            // value stays null instead of defaulting to false.
            a_filedfareind = WhitespaceConversions.
                trim(ictx.attributeText(null, "FiledFareInd", null));
            a__target.setFiledFareInd((a_filedfareind==null) ? null : Utility.
                deserializeBoolean(a_filedfareind));
            ictx.popObject();
            return a__target;
        }
        /**
         * Unmarshal mapped object and any nested content from the unmarshalling context.
         * 
         * @param a__target the object instance to be unmarshalled
         * @param ictx unmarshalling context
         * @exception JiBXException on unmarshalling error
         */
        public static com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a__target, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushObject(a__target);

            // content for field "string" type "java.lang.String"
            java.lang.String a_string;
            // Reads the whole element text untrimmed, so surrounding whitespace ends up in the
            // string.
            a_string = ictx.parseContentText();
            a__target.setString(a_string);
            ictx.popObject();
            return a__target;
        }
        /**
         * Marshal attributes for mapped object. This method is called immediately before marshalling for any nested
         * mapped object, collection, or content. It is used to allow handling of any attributes before element output.
         * 
         * @param a__target the object instance to be marshalled
         * @param octx marshalling context
         * @exception JiBXException on marshalling error
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a__target, MarshallingContext octx)
            throws JiBXException {
            octx.pushObject(a__target);

            // attribute output for attribute "filedfareind" field of type "java.lang.Boolean"
            if (a__target.getFiledFareInd() != null)
              {
                java.lang.Boolean a_filedfareind;
                a_filedfareind = a__target.getFiledFareInd();
                octx.attribute(0, "FiledFareInd",
                    Utility.serializeBoolean(a_filedfareind));
              }
            octx.popObject();
        }
        /**
         * Marshal mapped object and any nested content to the marshalling context.
         * 
         * @param a__target the object instance to be marshalled
         * @param octx marshalling context
         * @exception JiBXException on marshalling error
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.FareDetailType.FareIndicatorCode a__target, MarshallingContext octx)
            throws JiBXException {
            octx.pushObject(a__target);

            // content output for field "string" type "java.lang.String"
            java.lang.String a_string;
            a_string = a__target.getString();
            // Written as element text. Any trimming done on input is not reversed here.
            octx.content(a_string);
            octx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareDetailType";
    }
}
