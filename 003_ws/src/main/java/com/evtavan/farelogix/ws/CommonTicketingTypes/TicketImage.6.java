package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.NVA;
import com.evtavan.farelogix.ws.CommonTypes.NVB;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;

import java.io.Serializable;
import java.math.BigInteger;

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
 * Serializable holder for a ticket image, whose nested types carry their own static JiBX binding
 * hooks that read and write their XML form.
 */
public class TicketImage implements Serializable,IUnmarshallable,IMarshallable {

    public static class FareInfo implements Serializable {
        private String airlineCode;
        private java.sql.Date departureDate;
        private DepartureTime departureTime;
        private String departureCode;
        private String arrivalCode;
        private java.sql.Date arrivalDate;
        private ArrivalTime arrivalTime;

        public static class Discount implements Serializable{
            private BigInteger integer;
            private Type type;
            private String codeID;

            public BigInteger getInteger() {
                return integer;
            }

            public void setInteger(BigInteger integer) {
                this.integer = integer;
            }

            public Type getType() {
                return type;
            }

            public void setType(Type type) {
                this.type = type;
            }

            public String getCodeID() {
                return codeID;
            }

            public void setCodeID(String codeID) {
                this.codeID = codeID;
            }

            /**
             * Reuses the instance JiBX passes in and creates a new Discount only when it is null,
             * so an object already bound to the context is filled in place.
             */
            public static Discount JiBX_binding_CommonTicketingTypes_newinstance_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                if(instance==null) instance=new Discount();
                return instance;
            }

            /**
             * Reads the Type and CodeID attributes, which must be handled before the element
             * content. A missing attribute gives null, but a Type value other than A or P makes
             * Type.valueOf throw IllegalArgumentException.
             */
            public static Discount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushTrackedObject(instance);
                String str;
                // The value is trimmed before the enum lookup, so " P " still maps to P, while a
                // value in a different case does not match.
                str= WhitespaceConversions.trim(ctx.attributeText(null,"Type",null));
                instance.setType(str==null?null:Type.valueOf(str));
                instance.setCodeID(ctx.attributeText(null,"CodeID",null));
                ctx.popObject();
                return instance;
            }

            /**
             * The element text is the discount amount. After trimming, absent text gives a null
             * amount and non-numeric text makes the BigInteger constructor throw
             * NumberFormatException. For example "15" becomes 15, and "1.5" fails.
             */
            public static Discount JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushObject(instance);
                String str;
                str = WhitespaceConversions.trim(ctx.parseContentText());
                instance.setInteger(str==null?null:new BigInteger(str));
                ctx.popObject();return instance;
            }

            /**
             * Attributes are written only when non-null, so a Discount with no Type or CodeID
             * round-trips without those attributes.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Discount instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                if(instance.getType() != null)  ctx = ctx.attribute(0,"Type", instance . getType() . name ());
                if(instance.getCodeID() != null)  ctx = ctx.attribute(0,"CodeID",instance.getCodeID());
                context.popObject();
            }

            /**
             * The amount is always written, unlike the attributes, so a Discount whose integer is
             * null throws NullPointerException here.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Discount instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                ctx.writeContent( instance . getInteger () . toString ());
                context.popObject();
            }

            /**
             * The enum constant names are the exact XML values: serialising writes name() and
             * parsing calls valueOf.
             */
            public enum Type implements Serializable{A,P}
        }

        /**
         * One segment as shown on the fare information. Every child is optional on output except
         * SegmentIDRef.
         */
        public static class RelatedSegment implements Serializable {
            private SegmentIDRef segmentIDRef;
            private DepartureCode departureCode;
            private DepartureDate departureDate;
            private String departureTime;
            private ArrivalCode arrivalCode;
            private java.sql.Date arrivalDate;
            private String arrivalTime;
            private com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
            private ClassOfService classOfService;
            private NVB NVB;
            private NVA NVA;
            private BaggageAllowance baggageAllowance;
            private BigInteger segmentMileage;
            private AirlineCode airlineCode;
            private FlightNumberWithSuffixType flightNumber;
            private StopOverIndicator stopOverIndicator;

            public SegmentIDRef getSegmentIDRef() {
                return segmentIDRef;
            }

            public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
                this.segmentIDRef = segmentIDRef;
            }

            public DepartureCode getDepartureCode() {
                return departureCode;
            }

            public void setDepartureCode(DepartureCode departureCode) {
                this.departureCode = departureCode;
            }

            public DepartureDate getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(DepartureDate departureDate) {
                this.departureDate = departureDate;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public ArrivalCode getArrivalCode() {
                return arrivalCode;
            }

            public void setArrivalCode(ArrivalCode arrivalCode) {
                this.arrivalCode = arrivalCode;
            }

            public java.sql.Date getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(java.sql.Date arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin getCabin() {
                return cabin;
            }

            public void setCabin(com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin) {
                this.cabin = cabin;
            }

            public ClassOfService getClassOfService() {
                return classOfService;
            }

            public void setClassOfService(ClassOfService classOfService) {
                this.classOfService = classOfService;
            }

            public NVB getNVB() {
                return NVB;
            }

            public void setNVB(NVB NVB) {
                this.NVB = NVB;
            }

            public NVA getNVA() {
                return NVA;
            }

            public void setNVA(NVA NVA) {
                this.NVA = NVA;
            }

            public BaggageAllowance getBaggageAllowance() {
                return baggageAllowance;
            }

            public void setBaggageAllowance(BaggageAllowance baggageAllowance) {
                this.baggageAllowance = baggageAllowance;
            }

            public BigInteger getSegmentMileage() {
                return segmentMileage;
            }

            public void setSegmentMileage(BigInteger segmentMileage) {
                this.segmentMileage = segmentMileage;
            }

            public AirlineCode getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(AirlineCode airlineCode) {
                this.airlineCode = airlineCode;
            }

            public FlightNumberWithSuffixType getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                this.flightNumber = flightNumber;
            }

            public StopOverIndicator getStopOverIndicator() {
                return stopOverIndicator;
            }

            public void setStopOverIndicator(StopOverIndicator stopOverIndicator) {
                this.stopOverIndicator = stopOverIndicator;
            }

            public static RelatedSegment JiBX_binding_CommonTicketingTypes_newinstance_1_0(RelatedSegment instance, UnmarshallingContext ctx) throws JiBXException {
                if(instance==null) instance=new RelatedSegment();
                return instance;
            }

            /**
             * Children are read in strict document order, and this order must match the marshal
             * method and the schema sequence. Each optional child is probed with isPresent first,
             * so an absent element leaves its field null and is not treated as an error.
             */
            public static RelatedSegment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(RelatedSegment instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushTrackedObject(instance);
                // SegmentIDRef is unmarshalled with no presence check, so input without it is
                // handed straight to that unmarshaller, which decides whether that fails.
                instance.setSegmentIDRef(( com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")) . unmarshal ( instance.getSegmentIDRef(),ctx));
                com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")).isPresent(ctx)) departureCode=null;
                else {
                    departureCode = ( com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")) . unmarshal ( instance.getDepartureCode(),ctx);
                }
                instance.setDepartureCode(departureCode);
                com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate departureDate;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")).isPresent(ctx)) departureDate=null;
                else {
                    departureDate = ( com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")) . unmarshal ( instance.getDepartureDate(),ctx);
                }
                instance.setDepartureDate(departureDate);
                // DepartureTime and ArrivalTime are kept as raw untrimmed text, with no date or
                // time parsing applied.
                instance.setDepartureTime(ctx.parseElementText(null,"DepartureTime",null));
                com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")).isPresent(ctx)) arrivalCode=null;
                else {
                    arrivalCode = ( com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")) . unmarshal ( instance.getArrivalCode(),ctx);
                }
                instance.setArrivalCode(arrivalCode);
                String str;
                // ArrivalDate is trimmed and then parsed as an XML date into java.sql.Date. A
                // missing element gives null, and a malformed date makes the JiBX utility throw.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"ArrivalDate",null));
                instance.setArrivalDate(str==null?null:Utility.deserializeSqlDate(str));
                instance.setArrivalTime(ctx.parseElementText(null,"ArrivalTime",null));
                com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")).isPresent(ctx)) cabin=null;
                else {
                    cabin = ( com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")) . unmarshal ( instance.getCabin(),ctx);
                }
                instance.setCabin(cabin);
                com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")).isPresent(ctx)) classOfService=null;
                else {
                    classOfService = ( com.evtavan.farelogix.ws.CommonTypes.ClassOfService ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")) . unmarshal ( instance.getClassOfService(),ctx);
                }
                instance.setClassOfService(classOfService);
                com.evtavan.farelogix.ws.CommonTypes.NVB NVB;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")).isPresent(ctx)) NVB=null;
                else {
                    NVB = ( com.evtavan.farelogix.ws.CommonTypes.NVB ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")) . unmarshal ( instance.getNVB(),ctx);
                }
                instance.setNVB(NVB);
                com.evtavan.farelogix.ws.CommonTypes.NVA NVA;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")).isPresent(ctx)) NVA=null;
                else {
                    NVA = ( com.evtavan.farelogix.ws.CommonTypes.NVA ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")) . unmarshal ( instance.getNVA(),ctx);
                }
                instance.setNVA(NVA);
                com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance baggageAllowance;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")).isPresent(ctx)) baggageAllowance=null;
                else {
                    baggageAllowance = ( com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")) . unmarshal ( instance.getBaggageAllowance(),ctx);
                }
                instance.setBaggageAllowance(baggageAllowance);
                // SegmentMileage must be a whole number once trimmed. For example "1250" becomes
                // 1250, and a decimal or empty value throws.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"SegmentMileage",null));
                instance.setSegmentMileage(str==null?null:new BigInteger(str));
                com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")).isPresent(ctx)) airlineCode=null;
                else {
                    airlineCode = ( com.evtavan.farelogix.ws.CommonTypes.AirlineCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")) . unmarshal ( instance.getAirlineCode(),ctx);
                }
                instance.setAirlineCode(airlineCode);
                com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")).isPresent(ctx)) flightNumber=null;
                else {
                    flightNumber = ( com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")) . unmarshal ( instance.getFlightNumber(),ctx);
                }
                instance.setFlightNumber(flightNumber);
                // StopOverIndicator accepts only the exact values X or O, and any other value
                // makes valueOf throw.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"StopOverIndicator",null));
                instance.setStopOverIndicator(str==null?null:StopOverIndicator.valueOf(str));
                // This pop balances the pushTrackedObject at the top of the method and must run on
                // the normal path before returning.
                ctx.popObject();
                return instance;
            }

            /**
             * Writes the children in the same order that unmarshal reads them, and skips every
             * null field except SegmentIDRef. That one is always passed to its marshaller, even
             * when it is null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(RelatedSegment instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef segmentIDRef;
                segmentIDRef = instance . getSegmentIDRef ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")).marshal(segmentIDRef,ctx);
                if(instance . getDepartureCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode;
                    departureCode = instance . getDepartureCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")).marshal(departureCode,ctx);
                }
                if(instance . getDepartureDate ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate departureDate;
                    departureDate = instance . getDepartureDate ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")).marshal(departureDate,ctx);
                }

                // Plain text children are written directly as elements, and each is skipped when
                // null so no empty tag is produced.
                if(instance . getDepartureTime ()!=null) ctx = ctx.element(0,"DepartureTime",instance.getDepartureTime());

                if(instance . getArrivalCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode;
                    arrivalCode = instance . getArrivalCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")).marshal(arrivalCode,ctx);
                }
                // Dates are written back in the same XML date form that deserializeSqlDate reads,
                // which keeps the value stable across a round trip.
                if(instance . getArrivalDate ()!=null) ctx = ctx.element(0,"ArrivalDate",Utility.serializeSqlDate(instance.getArrivalDate()));
                if(instance . getArrivalTime ()!=null) ctx = ctx.element(0,"ArrivalTime",instance.getArrivalTime());

                if(instance . getCabin ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
                    cabin = instance . getCabin ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")).marshal(cabin,ctx);
                }
                if(instance . getClassOfService ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService;
                    classOfService = instance . getClassOfService ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")).marshal(classOfService,ctx);
                }
                if(instance . getNVB ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.NVB nVB;
                    nVB = instance . getNVB ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")).marshal(nVB,ctx);
                }
                if(instance . getNVA ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.NVA nVA;
                    nVA = instance . getNVA ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")).marshal(nVA,ctx);
                }
                if(instance . getBaggageAllowance ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance baggageAllowance;
                    baggageAllowance = instance . getBaggageAllowance ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")).marshal(baggageAllowance,ctx);
                }
                if(instance . getSegmentMileage ()!=null)
                    ctx = ctx.element(0,"SegmentMileage",instance.getSegmentMileage().toString());

                if(instance . getAirlineCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;
                    airlineCode = instance . getAirlineCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")).marshal(airlineCode,ctx);
                }
                if(instance . getFlightNumber ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;
                    flightNumber = instance . getFlightNumber ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")).marshal(flightNumber,ctx);
                }

                // Writes the enum constant name, which is the only form the unmarshal side
                // accepts.
                if(instance . getStopOverIndicator () != null) ctx = ctx.element(0,"StopOverIndicator", instance . getStopOverIndicator () . name ());

                context.popObject();
            }


            /**
             * The constant names double as the XML values, so renaming a constant changes the wire
             * format.
             */
            public enum StopOverIndicator implements Serializable{X,O}
        }
    }

    /**
     * Endorsement text together with a required Type attribute.
     */
    public static class Endorsement implements Serializable {
        private String string;
        private Type type;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        /**
         * Reuses the instance JiBX supplies, or creates a new one when it is null.
         */
        public static Endorsement JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            if(instance == null) instance = new Endorsement();
            return instance;
        }

        /**
         * Uses the two-argument attributeText, which, unlike the Discount reader, passes no
         * default, so the Type attribute is treated as required here. Whatever value is present
         * must still be exactly A, or valueOf throws.
         */
        public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            ctx.pushTrackedObject(instance);
            String str;
            str = WhitespaceConversions.trim(ctx.attributeText(null,"Type"));
            instance.setType(str==null?null:Type.valueOf(str));
            ctx.popObject();
            return instance;
        }

        public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            ctx.pushObject(instance);
            // The content is stored exactly as given, without trimming, so surrounding whitespace
            // in the endorsement text is kept.
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        /**
         * Type is written unconditionally, so an Endorsement with a null Type throws
         * NullPointerException during marshalling. This matches the attribute being required when
         * reading.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Endorsement instance,MarshallingContext context) throws JiBXException{
            context.pushObject(instance);
            MarshallingContext ctx=context;
            ctx = ctx.attribute(0,"Type", instance . getType () . name ());
            context.popObject();
        }

        /**
         * The text is passed to writeContent unchecked, so a null string is left to the
         * marshalling context to handle.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement instance,MarshallingContext context) throws JiBXException{
            context.pushObject(instance);
            MarshallingContext ctx=context;
            ctx.writeContent(instance.getString());
            context.popObject();
        }

        /**
         * A is the only accepted Type value, both when reading and when writing.
         */
        public enum Type implements Serializable{A}
    }
}
