/*
 * Holds one flight's detail record and converts it to and from XML through the JiBX runtime.
 * Reading is split between two methods. The attribute method reads refs. The content method walks
 * the child elements in a fixed order: segment, distance, duration, Stops, reservation date-time,
 * then the tour operator flight ID. Most children go to the unmarshallers registered under other
 * class names, while Stops is handled inline through the nested class. Writing follows the same
 * order and emits only non-null fields. Each method pushes the object onto the context's object
 * stack on entry and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Data structure containing the detailed flight information.
 */
public class FlightDetailType implements Serializable {

    /**
     * Each child field ends up null when its element is absent from the input, and a null field is
     * skipped on output, so every child of this record is optional.
     */
    private FlightSegmentType flightSegmentType;
    private FlightDistanceType flightDistance;
    private FlightDurationType flightDuration;
    private Stops stops;
    private ResDateTime resDateTime;
    /**
     * Read as the raw element text, without the whitespace trimming applied to StopQuantity.
     */
    private String tourOperatorFlightID;
    /**
     * Comes from the refs attribute of this record's own start tag rather than from a child
     * element, and is touched only by the attribute methods.
     */
    private String refs;

    public FlightSegmentType getFlightSegmentType() {
        return flightSegmentType;
    }

    public void setFlightSegmentType(FlightSegmentType value) {
        this.flightSegmentType = value;
    }

    public FlightDistanceType getFlightDistance() {
        return flightDistance;
    }

    public void setFlightDistance(FlightDistanceType value) {
        this.flightDistance = value;
    }

    public FlightDurationType getFlightDuration() {
        return flightDuration;
    }

    public void setFlightDuration(FlightDurationType value) {
        this.flightDuration = value;
    }

    public Stops getStops() {
        return stops;
    }

    public void setStops(Stops value) {
        this.stops = value;
    }

    public ResDateTime getResDateTime() {
        return resDateTime;
    }

    public void setResDateTime(ResDateTime value) {
        this.resDateTime = value;
    }

    public String getTourOperatorFlightID() {
        return tourOperatorFlightID;
    }

    public void setTourOperatorFlightID(String value) {
        this.tourOperatorFlightID = value;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String value) {
        this.refs = value;
    }

    /**
     * Stop information of the flight: number of stops and their locations.
     */
    public static class Stops implements Serializable {
        /**
         * Parsed from the trimmed StopQuantity text, so surrounding whitespace is tolerated: " 2 "
         * becomes "2" and then the value 2.
         */
        private BigInteger stopQuantity;
        private StopLocationType stopLocations;

        public BigInteger getStopQuantity() {
            return stopQuantity;
        }

        public void setStopQuantity(BigInteger value) {
            this.stopQuantity = value;
        }

        public StopLocationType getStopLocations() {
            return stopLocations;
        }

        public void setStopLocations(StopLocationType value) {
            this.stopLocations = value;
        }

        /**
         * Returns the given Stops when one already exists, so unmarshalling fills it in place.
         * Only a null argument causes a new empty Stops to be created.
         */
        public static Stops JiBX_farelogix_ndc_newinstance_1_0
         (Stops instance,
         UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Stops();
            }
            return instance;
        }

        /**
         * Reads the contents of a Stops element after the caller has consumed its start tag and
         * before the caller consumes the end tag. It reads StopQuantity text first, then an
         * optional StopLocationType mapping. A missing child sets its field to null, overwriting
         * any earlier value.
         */
        public static Stops JiBX_farelogix_ndc_unmarshal_1_0
         (Stops instance,
         UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            { // begin scope
                String ostopQuantityText;
                // The third argument is the value returned when StopQuantity is absent, so a
                // missing element yields null instead of an exception.
                ostopQuantityText = ctx.parseElementText(null, "StopQuantity", null);
                ostopQuantityText = WhitespaceConversions.trim(ostopQuantityText);
                // Null text stays null. Otherwise the decimal string is parsed, so "3" gives 3,
                // and text that is not an integer makes the BigInteger constructor throw
                // NumberFormatException.
                BigInteger ostopQuantity = (ostopQuantityText == null ? null : new BigInteger(ostopQuantityText));
                instance.setStopQuantity(ostopQuantity);
                StopLocationType ostopLocations;
                // The StopLocationType unmarshaller checks the current parse position to decide
                // whether its element comes next; if it does not, the locations field is cleared.
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StopLocationType")
                    .isPresent(ctx) == false) {
                    ostopLocations = null;
                } else {
                    // The locations object already held is handed to the unmarshaller so it can be
                    // filled instead of replaced.
                    StopLocationType ostopLocationst = instance.getStopLocations();
                    ostopLocations = (StopLocationType)((IUnmarshallingContext)ctx).
                     getUnmarshaller("com.evtavan.farelogix.ndc.StopLocationType").
                     unmarshal(ostopLocationst, ctx);
                }
                instance.setStopLocations(ostopLocations);
            } // end scope
            // Pops the instance pushed at entry; push and pop must stay paired so the context's
            // object stack is left as the caller had it.
            ctx.popObject();
            return instance;
        }

        /**
         * Writes the Stops children in the order they are read, skipping any that are null.
         * StopQuantity is written as its decimal string, for example 2 becomes "2", and the
         * locations go through the registered StopLocationType marshaller. The caller writes the
         * surrounding Stops tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Stops instance,
         MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            { // begin scope
                BigInteger stopQuantity = instance.getStopQuantity();
                if (stopQuantity != null) {
                    ctx.element(0, "StopQuantity", stopQuantity.toString());
                }
                StopLocationType stopLocations = instance.getStopLocations();
                if (stopLocations != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.StopLocationType").
                     marshal(stopLocations, ctx);
                }
            } // end scope
            ctx.popObject();
        }

    }

    /**
     * Pipe-delimited list naming the binding factory class that the JiBX runtime associates with
     * this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses a caller-supplied instance or creates a new one only when given null, so
     * unmarshalling can fill an existing object.
     */
    public static FlightDetailType JiBX_farelogix_ndc_newinstance_1_0
     (FlightDetailType instance,
     UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new FlightDetailType();
        }
        return instance;
    }

    /**
     * Reads only the refs attribute from the current start tag; an absent attribute sets refs to
     * null. The child elements are read separately by the content method.
     */
    public static FlightDetailType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (FlightDetailType instance,
     UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        { // begin scope
            String oref;
            oref = ctx.attributeText(null, "refs", null);
            instance.setRefs(oref);
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Consumes the children strictly in the order below, because each check looks only at the
     * current parse position. An element that appears out of this order fails its check at that
     * point, and its field is set to null. Each present child is unmarshalled into the object
     * already held in the field, if any, and each absent one clears the field.
     */
    public static FlightDetailType JiBX_farelogix_ndc_unmarshal_1_0
     (FlightDetailType instance,
     UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            FlightSegmentType oflightSegmentType;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentType")
                .isPresent(ctx) == false) {
                oflightSegmentType = null;
            } else {
                FlightSegmentType oflightSegmentTypet =
                    instance.getFlightSegmentType();
                oflightSegmentType = (FlightSegmentType)((IUnmarshallingContext)ctx).
                 getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentType").
                 unmarshal(oflightSegmentTypet, ctx);
            }
            instance.setFlightSegmentType(oflightSegmentType);
            FlightDistanceType oflightDistance;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDistanceType")
                .isPresent(ctx) == false) {
                oflightDistance = null;
            } else {
                FlightDistanceType oflightDistancet = instance.getFlightDistance();
                oflightDistance = (FlightDistanceType)((IUnmarshallingContext)ctx).
                 getUnmarshaller("com.evtavan.farelogix.ndc.FlightDistanceType").
                 unmarshal(oflightDistancet, ctx);
            }
            instance.setFlightDistance(oflightDistance);
            FlightDurationType oflightDuration;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDurationType")
                .isPresent(ctx) == false) {
                oflightDuration = null;
            } else {
                FlightDurationType oflightDurationt = instance.getFlightDuration();
                oflightDuration = (FlightDurationType)((IUnmarshallingContext)ctx).
                 getUnmarshaller("com.evtavan.farelogix.ndc.FlightDurationType").
                 unmarshal(oflightDurationt, ctx);
            }
            instance.setFlightDuration(oflightDuration);
            Stops ostops;
            // Stops is read through the nested class rather than a looked-up unmarshaller. This
            // method consumes the Stops start tag, creates or reuses the Stops object, reads its
            // children, and then consumes the matching end tag.
            if (ctx.isAt(null, "Stops")) {
                ctx.parsePastStartTag(null, "Stops");
                Stops ostopst = instance.getStops();
                ostops = Stops.JiBX_farelogix_ndc_newinstance_1_0(ostopst, ctx);
                ostops = Stops.JiBX_farelogix_ndc_unmarshal_1_0(ostops, ctx);
                ctx.parsePastCurrentEndTag(null, "Stops");
            } else {
                ostops = null;
            }
            instance.setStops(ostops);
            ResDateTime oresDateTime;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ResDateTime")
                .isPresent(ctx) == false) {
                oresDateTime = null;
            } else {
                ResDateTime oresDateTimet = instance.getResDateTime();
                oresDateTime = (ResDateTime)((IUnmarshallingContext)ctx).
                 getUnmarshaller("com.evtavan.farelogix.ndc.ResDateTime").
                 unmarshal(oresDateTimet, ctx);
            }
            instance.setResDateTime(oresDateTime);
            String otourOperatorFlightID;
            // Passing null as the default makes a missing TourOperatorFlightID yield null instead
            // of an error.
            otourOperatorFlightID = ctx.parseElementText(null, "TourOperatorFlightID", null);
            instance.setTourOperatorFlightID(otourOperatorFlightID);
        } // end scope
        ctx.popObject();
        return instance;
    }

    /**
     * Adds refs to the start tag being written, only when it is non-null; the children are written
     * by the content method.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightDetailType instance,
     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            String refs = instance.getRefs();
            if (refs != null) {
                ctx.attribute(0, "refs", refs);
            }
        }
        ctx.popObject();
    }

    /**
     * Emits the children in the same order the content reader expects and omits null ones, so
     * output from this method matches what the unmarshal method reads.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightDetailType instance,
     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        { // begin scope
            FlightSegmentType flightSegmentType = instance.getFlightSegmentType();
            if (flightSegmentType != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightSegmentType").
                 marshal(flightSegmentType, ctx);
            }
            FlightDistanceType flightDistance = instance.getFlightDistance();
            if (flightDistance != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightDistanceType").
                 marshal(flightDistance, ctx);
            }
            FlightDurationType flightDuration = instance.getFlightDuration();
            if (flightDuration != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightDurationType").
                 marshal(flightDuration, ctx);
            }
            Stops stops = instance.getStops();
            if (stops != null) {
                // Stops gets its own element here because the nested marshal method writes only
                // the inner children.
                ctx.startTag(0, "Stops");
                Stops.JiBX_farelogix_ndc_marshal_1_0(stops, ctx);
                ctx.endTag(0, "Stops");
            }
            ResDateTime resDateTime = instance.getResDateTime();
            if (resDateTime != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ResDateTime").
                 marshal(resDateTime, ctx);
            }
            String tourOperatorFlightID = instance.getTourOperatorFlightID();
            if (tourOperatorFlightID != null) {
                ctx.element(0, "TourOperatorFlightID", tourOperatorFlightID);
            }
        } // end scope
        ctx.popObject();
    }

    /**
     * Tells the caller whether the current start tag carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True when the parser is positioned at any child this record can start with. Since every
     * child is optional, any one of the six names or mappings is accepted, not just the first.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentType").
         isPresent(ctx)
            || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDistanceType").
         isPresent(ctx)
            || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDurationType").
         isPresent(ctx)
            || ctx.isAt(null, "Stops")
            || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ResDateTime").
         isPresent(ctx)
            || ctx.isAt(null, "TourOperatorFlightID");
    }

}
