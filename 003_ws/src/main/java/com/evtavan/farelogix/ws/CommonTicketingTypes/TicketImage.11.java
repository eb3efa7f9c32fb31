package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root class that is bound to XML by JiBX. Its nested types carry static hooks that the binding
 * calls to create, read and write instances.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {

	private String source;

    public static class TravelStats implements Serializable {

        private String purposeCode;

        private String destinationCode;

        public TravelStats() {
        }

        public String getPurposeCode() {
            return this.purposeCode;
        }

        public void setPurposeCode(String newValue) {
            purposeCode = newValue;
        }

        public String getDestinationCode() {
            return this.destinationCode;
        }

        public void setDestinationCode(String newValue) {
            destinationCode = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static TravelStats JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         TravelStats obj, UnmarshallingContext ictx) throws JiBXException {
            // The instance passed in is reused when non-null, so unmarshalling fills in an
            // existing object rather than replacing it.
            if (obj == null) {
                obj = new TravelStats();
            }
            return obj;
        }

        /**
         * Unmarshal object fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static TravelStats JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         TravelStats obj, UnmarshallingContext ictx) throws JiBXException {
            // The object is pushed as tracked for the duration of the read and must be popped on
            // every normal exit, which keeps the context stack balanced.
            ictx.pushTrackedObject(obj);
            // Both elements are optional. A missing element yields null for its field.
            obj.setPurposeCode(ictx.parseElementText(null, "PurposeCode", null));
            obj.setDestinationCode(ictx.parseElementText(null, "DestinationCode",
             null));
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TravelStats
         obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext octx = ctx;
            // Each element is written only when its value is non-null, so an unset field produces
            // no element rather than an empty one.
            if (obj.getPurposeCode() != null) {
                // Reassigning octx lets the calls chain. The last call ignores the return value
                // because nothing follows it.
                octx = octx.element(0, "PurposeCode", obj.getPurposeCode());
            }
            if (obj.getDestinationCode() != null) {
                octx.element(0, "DestinationCode", obj.getDestinationCode());
            }
            ctx.popObject();
        }
    }

    public static class BaggageData implements Serializable {

        private java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef> travelerIDRefList;

        private java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT USDOT;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance allowance;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance carryOnAllowance;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags bags;

        public BaggageData() {
            // The lists start out empty for objects built in code, but unmarshalling can set them
            // to null when the element is absent.
            travelerIDRefList = new ArrayList<TravelerIDRef>();
            segmentIDRefList = new ArrayList<SegmentIDRef>();
        }

        public java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef>
         getTravelerIDRefList() {
            return this.travelerIDRefList;
        }

        public void setTravelerIDRefList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef>
         newValue) {
            travelerIDRefList = newValue;
        }

        public java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>
         getSegmentIDRefList() {
            return this.segmentIDRefList;
        }

        public void setSegmentIDRefList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>
         newValue) {
            segmentIDRefList = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT getUSDOT() {
            return this.USDOT;
        }

        public void setUSDOT(com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT
         newValue) {
            USDOT = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance getAllowance() {
            return this.allowance;
        }

        public void setAllowance(com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance
         newValue) {
            allowance = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance
         getCarryOnAllowance() {
            return this.carryOnAllowance;
        }

        public void setCarryOnAllowance(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance
         newValue) {
            carryOnAllowance = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags
         getBags() {
            return this.bags;
        }

        public void setBags(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags
         newValue) {
            bags = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static BaggageData JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         BaggageData obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new BaggageData();
            }
            return obj;
        }

        /**
         * Unmarshal object fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static BaggageData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         BaggageData obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // The element is optional. When no traveler refs are present the list is set to null,
            // not left empty, so the list built by the constructor is dropped. The marshaller
            // skips a null list.
            obj.setTravelerIDRefList(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_test_1_99(ictx) ? (java.util.List)
             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_99(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.
             getTravelerIDRefList(), ictx), ictx) : null);
            // Same rule as the traveler refs: when the element is absent the segment ref list
            // becomes null.
            obj.setSegmentIDRefList(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_test_1_130(ictx) ? (java.util.List)
             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_130(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.
             getSegmentIDRefList(), ictx), ictx) : null);
            // USDOT is optional and is checked with isPresent first. Allowance and
            // CarryOnAllowance are unmarshalled unconditionally below, so those elements must
            // appear in the input.
            obj.setUSDOT(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").isPresent(ictx) ? ((USDOT)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").unmarshal(obj.getUSDOT(), ictx)) : null);
            // The order of these calls follows the element order of the XML and must not be
            // rearranged. The unmarshaller reads the elements in sequence.
            obj.setAllowance(((Allowance)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").unmarshal(obj.getAllowance(), ictx)));
            obj.setCarryOnAllowance(((CarryOnAllowance)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").unmarshal(obj.getCarryOnAllowance(), ictx)));
            // Bags is an optional wrapper element. When it is present the start tag is consumed
            // before the inner bag list is read, and the matching end tag is consumed after.
            if (ictx.isAt(null, "Bags")) {
                ictx.parsePastStartTag(null, "Bags");
                obj.setBags(Bags.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Bags.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getBags(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Bags");
            } else {
                obj.setBags((Bags)null);
            }
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(BaggageData
         obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            Object obja;
            if ((obja = obj.getTravelerIDRefList()) != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_105((java.util.List)obja,
                 ctx);
            }
            if ((obja = obj.getSegmentIDRefList()) != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_156((java.util.List)obja,
                 ctx);
            }
            if (obj.getUSDOT() != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").marshal(obj.getUSDOT(), ctx);
            }
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").marshal(obj.getAllowance(), ctx);
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").marshal(obj.getCarryOnAllowance(), ctx);
            // Keeps the same element order as unmarshalling. The Bags wrapper is written only when
            // it is non-null.
            if (obj.getBags() != null) {
                ctx.startTag(0, "Bags");
                Bags.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getBags(), ctx);
                ctx.endTag(0, "Bags");
            }
            ctx.popObject();
        }

        /**
         * Holds the bag entries that sit inside the Bags wrapper element of BaggageData.
         */
        public static class Bags implements Serializable {

            private List<Bag> bagList;

            public Bags() {
                // The list starts out empty. Unmarshalling fills it through the munge adapter.
                bagList = new ArrayList<Bag>();
            }

            public List<Bag> getBagList() {
                return this.bagList;
            }

            public void setBagList(List<Bag> newValue) {
                bagList = newValue;
            }

            /**
             * Construct new instance, called from JiBX unmarshalling code.
             * @param obj instance to be reused (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return instance to be used (newly created if <code>null</code>
             * passed in)
             * @throws JiBXException on unmarshalling error
             */
            public static Bags JiBX_binding_CommonTicketingTypes_newinstance_1_0(Bags
             obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Bags();
                }
                return obj;
            }

            /**
             * Unmarshal object fields from input XML stream.
             * @param obj instance to be unmarshalled
             * @param ictx unmarshalling context
             * @return instance unmarshalled
             * @throws JiBXException on unmarshalling error
             */
            public static Bags JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
             Bags obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                // The bag list is not guarded by a presence test, so whatever the adapter returns
                // replaces the existing list.
                obj.setBagList(JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_unmarshal_1_131(JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getBagList(),
                 ictx), ictx));
                ictx.popObject();
                return obj;
            }

            /**
             * Marshal object to output XML stream.
             * @param obj source instance, must not be <code>null</code>
             * @param ctx marshalling context
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Bags
             obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                // The bag list is passed on without a null check, unlike the optional ref lists in
                // BaggageData.
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_157(obj.getBagList(),
                 ctx);
                ctx.popObject();
            }
        }
    }

    /**
     * Element content is a number, and Source, ONPoint and OFFPoint are attributes of that
     * element. Attributes and content are read and written by separate hooks.
     */
    public static class SegmentElementNumber implements Serializable {

        private BigInteger integer;

        private String source;

        private String ONPoint;

        private String OFFPoint;

        public BigInteger getInteger() {
            return this.integer;
        }

        public void setInteger(BigInteger newValue) {
            integer = newValue;
        }

        public String getSource() {
            return this.source;
        }

        public void setSource(String newValue) {
            source = newValue;
        }

        public String getONPoint() {
            return this.ONPoint;
        }

        public void setONPoint(String newValue) {
            ONPoint = newValue;
        }

        public String getOFFPoint() {
            return this.OFFPoint;
        }

        public void setOFFPoint(String newValue) {
            OFFPoint = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new SegmentElementNumber();
            }
            return obj;
        }

        /**
         * Unmarshal object attribute fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // Each attribute is optional, and a missing one leaves its field null.
            obj.setSource(ictx.attributeText(null, "Source", null));
            obj.setONPoint(ictx.attributeText(null, "ONPoint", null));
            obj.setOFFPoint(ictx.attributeText(null, "OFFPoint", null));
            ictx.popObject();
            return obj;
        }

        /**
         * Unmarshal object element content from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            // Text with only whitespace trims to an empty string, and an empty string also fails
            // to parse as a number.
            String text = WhitespaceConversions.trim(ictx.parseContentText());
            // Text is trimmed before parsing, so surrounding whitespace in the element content is
            // accepted. Text that is not a valid integer makes the BigInteger constructor throw
            // NumberFormatException, not JiBXException.
            obj.setInteger(text == null ? null : new BigInteger(text));
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object attribute fields to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
         SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext octx = ctx;
            // Null attributes are left out entirely, which mirrors the optional attribute reads
            // above.
            if (obj.getSource() != null) {
                octx = octx.attribute(0, "Source", obj.getSource());
            }
            if (obj.getONPoint() != null) {
                octx = octx.attribute(0, "ONPoint", obj.getONPoint());
            }
            if (obj.getOFFPoint() != null) {
                octx.attribute(0, "OFFPoint", obj.getOFFPoint());
            }
            ctx.popObject();
        }

        /**
         * Marshal object element content to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
         SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The value must be set before marshalling. A null integer throws NullPointerException
            // here, unlike the attributes, which are just left out when null.
            ctx.writeContent(obj.getInteger().toString());
            ctx.popObject();
        }
    }

    public enum FareType implements Serializable {

        /**
         * Constant names differ from their xml values where the value starts with a digit or
         * letter mix. For example A35_F writes as "A35F" and C_A35 as "CA35", so always go through
         * xmlValue() and never name().
         */
        NEGO("NEGO"),
        PUBL("PUBL"),
        UNDF("UNDF"),
        A35_F("A35F"),
        C_A35("CA35"),
        CNFR("CNFR"),
        DDFR("DDFR"),
        A15_F("A15F"),
        C_A15("CA15"),
        CDDF("CDDF"),
        LCCB("LCCB"),
        LCCI("LCCI");

        private final String value;

        private FareType(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Lenient lookup by xml value, used outside the JiBX binding. It returns null both for a
         * null argument and for any unknown string, so callers cannot tell those two cases apart.
         */
        public static FareType convert(String value) {
            FareType[] all = FareType.values();
            for (FareType inst : all) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }
            return null;
        }

		/**
		 * Serializer hook referenced by the binding. A null value writes as null, so the attribute
		 * or element is left out.
		 */
		public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_serialize(FareType value) {
			if (value==null) return null;
			return value.xmlValue();
		}
		
		/**
		 * Short alias that delegates to the fully qualified serializer, so both names give the
		 * same output.
		 */
		public static String _jibx_serialize(FareType value) {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_serialize(value);
		}
		
		public static FareType _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_deserialize(String value) throws JiBXException {
			if (value==null) return null;
			FareType[] all = FareType.values();
	        // Scans from the last constant back to the first. The xml values are all distinct, so
	        // the order does not change the result.
	        for (int x = all.length; --x >= 0;) {
	            if (value.equals(all[x].xmlValue())) return all[x];
	        }
	        // Unlike convert, an unknown value is an error during unmarshalling instead of a null
	        // result. Only a null input gives null.
	        throw new JiBXException("No match found for value '" + value +
	            "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage$FareType");
		}
		
		/**
		 * Short alias for the deserializer, with the same null and exception behaviour.
		 */
		public static FareType _jibx_deserialize(String value) throws JiBXException {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_deserialize(value);
		}
    }

    /**
     * Plain enum without xml value mapping, so its constant names are the literal values.
     */
    public enum FMS2Itin implements Serializable {

        Y, N;
    }
}
