/*
 * Maps a journey's stop list to and from XML with the JiBX runtime: an optional ChangeOfGaugeInd
 * attribute on the outer element and a sequence of StopLocation entries as its content. Reading
 * goes through three static helpers. The newinstance helper creates or reuses the object,
 * unmarshalAttr reads attributes from the start tag, and unmarshal hands the child elements to the
 * munge adapter and stores the list it returns. Writing mirrors this with marshalAttr, then
 * marshal. The instance marshal and unmarshal methods look up the handler registered under this
 * class's fully qualified name and pass this object to it.
 */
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
import org.joda.time.LocalDate;

public  class StopLocationType  implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Information about a stop on a Journey.
     */
    private List<StopLocation> stopLocationList = new ArrayList();

    /**
     * Indicator is "true" when there is a change of gauge on the segment
     * connection.
     */
    private Boolean changeOfGaugeInd;

    public StopLocationType() {
    }

    public List<StopLocation> getStopLocationList() {
        return this.stopLocationList;
    }

    public void setStopLocationList(List<StopLocation> StopLocationList) {
        this.stopLocationList = StopLocationList;
    }

    public Boolean getChangeOfGaugeInd() {
        return this.changeOfGaugeInd;
    }

    public void setChangeOfGaugeInd(Boolean ChangeOfGaugeInd) {
        this.changeOfGaugeInd = ChangeOfGaugeInd;
    }

    /**
     * Reuses a caller-supplied instance so unmarshalling can fill an existing object; only a null
     * argument creates a new one.
     */
    public static StopLocationType JiBX_farelogix_ndc_newinstance_1_0 (StopLocationType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new StopLocationType();
        }
        return obj;
    }

    public static StopLocationType JiBX_farelogix_ndc_unmarshalAttr_1_0 (StopLocationType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing attribute gives null text, which is kept as a null indicator rather than
        // false. Present text is trimmed first, so " true " becomes Boolean.TRUE.
        String text = ctx.attributeText(null, "ChangeOfGaugeInd", null);
        text = WhitespaceConversions.trim(text);
        obj.setChangeOfGaugeInd(text == null? null: Utility.deserializeBoolean(text));
        ctx.popObject();
        return obj;
    }

    public static StopLocationType JiBX_farelogix_ndc_unmarshal_1_0 (StopLocationType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The current list is passed through the adapter's newinstance helper into its unmarshal
        // helper, and whatever list comes back is stored in the field.
        obj.setStopLocationList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_299(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStopLocationList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key is the same fully qualified name that JiBX_getName and JiBX_className
        // return.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StopLocationType").unmarshal(this, ctx);
    }

    public String JiBX_getName () {
        return "com.evtavan.farelogix.ndc.StopLocationType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0 (StopLocationType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null indicator writes no attribute, so a round trip keeps "absent" distinct from
        // "false".
        if (obj.getChangeOfGaugeInd() != null) {
            ctx.attribute(0, "ChangeOfGaugeInd", Utility.serializeBoolean(obj.getChangeOfGaugeInd()));
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0 (StopLocationType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // All content is written by the adapter from the current stop list.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_300(obj.getStopLocationList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.StopLocationType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0 (UnmarshallingContext ctx) throws JiBXException {
        // True only when the current start tag carries ChangeOfGaugeInd; an element without the
        // attribute gives false even if stop content follows.
        return ctx.hasAttribute(null, "ChangeOfGaugeInd");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
        // Whether content is present is decided entirely by the adapter's test for the stop list.
        return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_499(ctx);
    }

    /**
     * Names the binding factory class this type belongs to, delimited by vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * One stop on the journey: the airport, an optional name, required arrival and departure dates
     * and times, optional equipment and ground time, plus an optional refs attribute. Its child
     * elements are read and written in one fixed sequence, and that sequence must match the XML
     * order.
     */
    public static  class StopLocation implements Serializable {

        /**
         * Airport code.
         */
        private AirportCode airportCode;

        /**
         * Airport name.
         */
        private String name;

        /**
         * Parsed from the ArrivalDate text as a Joda LocalDate, which has no time zone; the time
         * of day is kept separately in arrivalTime as unparsed text.
         */
        private LocalDate arrivalDate;

        private String arrivalTime;

        private LocalDate departureDate;

        private String departureTime;

        private AircraftSummaryType equipment;

        /**
         * Kept as raw element text; null when the optional GroundTime element is absent.
         */
        private String groundTime;

        /**
         * Helper field containing the references to elements within this class.
         */
        private String refs;

        public StopLocation() {
        }

        public AirportCode getAirportCode() {
            return this.airportCode;
        }

        public void setAirportCode(AirportCode AirportCode) {
            this.airportCode = AirportCode;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public LocalDate getArrivalDate() {
            return this.arrivalDate;
        }

        public void setArrivalDate(LocalDate ArrivalDate) {
            this.arrivalDate = ArrivalDate;
        }

        public String getArrivalTime() {
            return this.arrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.arrivalTime = ArrivalTime;
        }

        public LocalDate getDepartureDate() {
            return this.departureDate;
        }

        public void setDepartureDate(LocalDate DepartureDate) {
            this.departureDate = DepartureDate;
        }

        public String getDepartureTime() {
            return this.departureTime;
        }

        public void setDepartureTime(String DepartureTime) {
            this.departureTime = DepartureTime;
        }

        public AircraftSummaryType getEquipment() {
            return this.equipment;
        }

        public void setEquipment(AircraftSummaryType Equipment) {
            this.equipment = Equipment;
        }

        public String getGroundTime() {
            return this.groundTime;
        }

        public void setGroundTime(String GroundTime) {
            this.groundTime = GroundTime;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static StopLocationType.StopLocation JiBX_farelogix_ndc_newinstance_1_0 (StopLocationType.StopLocation obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new StopLocation();
            }
            return obj;
        }

        public static StopLocationType.StopLocation JiBX_farelogix_ndc_unmarshalAttr_1_0 (StopLocationType.StopLocation obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // The refs text is stored exactly as given, without trimming; a missing attribute
            // leaves null.
            obj.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return obj;
        }

        public static StopLocationType.StopLocation JiBX_farelogix_ndc_unmarshal_1_0 (StopLocationType.StopLocation obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ndc.AirportCode airportCode;
            airportCode = obj.getAirportCode();
            // AirportCode is read with no presence check, so the element is required here; the
            // current airportCode is passed to the registered unmarshaller for reuse.
            obj.setAirportCode((com.evtavan.farelogix.ndc.AirportCode)(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode")).unmarshal(airportCode, ctx));
            // Name takes a null default, so it is optional; the two-argument calls that follow
            // have no default and so require their elements.
            obj.setName(ctx.parseElementText(null, "Name", null));
            // Date text is trimmed before JodaConvert parses it; the null branch only covers trim
            // returning null.
            String arrivalText = ctx.parseElementText(null, "ArrivalDate");
            arrivalText = WhitespaceConversions.trim(arrivalText);
            obj.setArrivalDate(arrivalText == null? null: org.jibx.runtime.JodaConvert.deserializeLocalDate(arrivalText));
            obj.setArrivalTime(ctx.parseElementText(null, "ArrivalTime"));
            String departureText = ctx.parseElementText(null, "DepartureDate");
            departureText = WhitespaceConversions.trim(departureText);
            obj.setDepartureDate(departureText == null? null: org.jibx.runtime.JodaConvert.deserializeLocalDate(departureText));
            obj.setDepartureTime(ctx.parseElementText(null, "DepartureTime"));
            com.evtavan.farelogix.ndc.AircraftSummaryType equipment;
            // Equipment is optional: when the next element is not an AircraftSummaryType, the
            // field is set to null, discarding any earlier value.
            if (!(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx))) {
                equipment = null;
            } else {
                equipment = obj.getEquipment();
                equipment = (com.evtavan.farelogix.ndc.AircraftSummaryType)(((IUnmarshallingContext)(ctx)).getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType")).unmarshal(equipment, ctx);
            }
            obj.setEquipment(equipment);
            // GroundTime, the last child, is optional and becomes null when absent.
            obj.setGroundTime(ctx.parseElementText(null, "GroundTime", null));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0 (StopLocationType.StopLocation obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // refs is written only when set, matching the optional read.
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0 (StopLocationType.StopLocation obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            com.evtavan.farelogix.ndc.AirportCode airportCode;
            // AirportCode is written first and without a null check, keeping it the first child
            // element, as the reader expects.
            airportCode = obj.getAirportCode();
            ((IMarshallingContext)(ctx)).getMarshaller("com.evtavan.farelogix.ndc.AirportCode").marshal(airportCode, ctx);
            if (obj.getName() != null) {
                context = context.element(0, "Name", obj.getName());
            }
            // Each element call returns the context, so the four required elements are chained in
            // the fixed order ArrivalDate, ArrivalTime, DepartureDate, DepartureTime, with no null
            // checks.
            context = context.element(0, "ArrivalDate", org.jibx.runtime.JodaConvert.serializeLocalDate(obj.getArrivalDate())).element(0, "ArrivalTime", obj.getArrivalTime()).element(0, "DepartureDate", org.jibx.runtime.JodaConvert.serializeLocalDate(obj.getDepartureDate())).element(0, "DepartureTime", obj.getDepartureTime());
            // Equipment and GroundTime are skipped when null, matching the optional reads in the
            // unmarshal helper.
            if (obj.getEquipment() != null) {
                com.evtavan.farelogix.ndc.AircraftSummaryType equipment;
                equipment = obj.getEquipment();
                ((IMarshallingContext)(ctx)).getMarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").marshal(equipment, ctx);
            }
            if (obj.getGroundTime() != null) {
                context.element(0, "GroundTime", obj.getGroundTime());
            }
            ctx.popObject();
        }

    }

    /**
     * Returns the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.StopLocationType";
    }
}
