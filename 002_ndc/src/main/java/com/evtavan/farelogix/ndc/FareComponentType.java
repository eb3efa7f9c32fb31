/*
 * Maps a fare component element to and from XML through the JiBX runtime. The static unmarshal
 * method reads up to seven optional children in a fixed order, filling each field or setting it to
 * null. The static marshal method writes the non-null fields back in that same order. Nested parts
 * go through three routes: static helpers of the nested classes, static helpers of
 * FarePriceDetailType, and handlers looked up on the context by class name. Every helper pushes
 * its object onto the context first and pops it before returning, which keeps the context's object
 * stack balanced.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareComponentType implements Serializable {

    /**
     * Carries only the Quantity attribute of an empty Parameters element; null means the element
     * was absent on input and is left out on output.
     */
    private com.evtavan.farelogix.ndc.FareComponentType.Parameters parameters;
    private com.evtavan.farelogix.ndc.FarePriceDetailType price;
    private com.evtavan.farelogix.ndc.FareComponentType.FareBasis fareBasis;
    private com.evtavan.farelogix.ndc.TicketDesignatorType ticketDesig;
    private com.evtavan.farelogix.ndc.FareRulesType fareRules;
    /**
     * Text of the optional PriceClassRef child, stored unparsed; null when the element is absent,
     * and then no element is written.
     */
    private String priceClassRef;
    /**
     * Holds both the attributes and the text of SegmentRefs, filled in two passes during
     * unmarshalling.
     */
    private com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs segmentRefs;
    /**
     * Pipe-delimited binding factory class name that the JiBX runtime reads to locate the binding
     * for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Constructor
     */

    public FareComponentType()
    {
        super();
    }

    /**
     * Get the 'parameters' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.FareComponentType.Parameters getParameters() {
        return parameters;
    }

    /**
     * Set the 'parameters' element value.
     * 
     * @param parameters
     */
    public void setParameters(com.evtavan.farelogix.ndc.FareComponentType.Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Get the 'price' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.FarePriceDetailType getPrice() {
        return price;
    }

    /**
     * Set the 'price' element value.
     * 
     * @param price
     */
    public void setPrice(com.evtavan.farelogix.ndc.FarePriceDetailType price) {
        this.price = price;
    }

    /**
     * Get the 'fareBasis' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.FareComponentType.FareBasis getFareBasis() {
        return fareBasis;
    }

    /**
     * Set the 'fareBasis' element value.
     * 
     * @param fareBasis
     */
    public void setFareBasis(com.evtavan.farelogix.ndc.FareComponentType.FareBasis fareBasis) {
        this.fareBasis = fareBasis;
    }

    /**
     * Get the 'ticketDesig' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.TicketDesignatorType getTicketDesig() {
        return ticketDesig;
    }

    /**
     * Set the 'ticketDesig' element value.
     * 
     * @param ticketDesig
     */
    public void setTicketDesig(com.evtavan.farelogix.ndc.TicketDesignatorType ticketDesig) {
        this.ticketDesig = ticketDesig;
    }

    /**
     * Get the 'fareRules' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.FareRulesType getFareRules() {
        return fareRules;
    }

    /**
     * Set the 'fareRules' element value.
     * 
     * @param fareRules
     */
    public void setFareRules(com.evtavan.farelogix.ndc.FareRulesType fareRules) {
        this.fareRules = fareRules;
    }

    /**
     * Get the 'priceClassRef' element value.
     * 
     * @return value
     */
    public String getPriceClassRef() {
        return priceClassRef;
    }

    /**
     * Set the 'priceClassRef' element value.
     * 
     * @param priceClassRef
     */
    public void setPriceClassRef(String priceClassRef) {
        this.priceClassRef = priceClassRef;
    }

    /**
     * Get the 'segmentRefs' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs getSegmentRefs() {
        return segmentRefs;
    }

    /**
     * Set the 'segmentRefs' element value.
     * 
     * @param segmentRefs
     */
    public void setSegmentRefs(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs segmentRefs) {
        this.segmentRefs = segmentRefs;
    }

    /**
     * Returns the passed instance when it is not null, so a caller can unmarshal into an existing
     * object; only a null argument creates a new FareComponentType.
     */
    public static com.evtavan.farelogix.ndc.FareComponentType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FareComponentType instance, UnmarshallingContext ctx) throws JiBXException {

        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.FareComponentType();
        }
        return instance;
    }

    /**
     * Reads the children in the order Parameters, Price, FareBasis, ticket designator, fare rules,
     * PriceClassRef, SegmentRefs. Each check looks only at the current parse position, so the
     * children are expected in this order. Every absent child sets its field to null, which also
     * clears any value left on a reused instance.
     */
    public static com.evtavan.farelogix.ndc.FareComponentType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FareComponentType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);

        Object obj;

        // check for and unmarshal optional element with attributes
        if (ctx.isAt(null, "Parameters")) {
            // Stops at the start tag rather than past it so the Quantity attribute can still be
            // read. The next two calls then step past the start tag and on to the end tag, so
            // nothing inside Parameters is kept.
            ctx.parseToStartTag(null, "Parameters");
            // Passes the current Parameters value so newinstance reuses it when present instead of
            // allocating a new one.
            instance.setParameters(Parameters.JiBX_farelogix_ndc_unmarshalAttr_1_0(Parameters.JiBX_farelogix_ndc_newinstance_1_0(instance.getParameters(), ctx), ctx));
            ctx.parsePastStartTag(null, "Parameters");
            ctx.parsePastCurrentEndTag(null, "Parameters");
        } else
            instance.setParameters((com.evtavan.farelogix.ndc.FareComponentType.Parameters)null);

        // check for and unmarshal optional element
        if (ctx.isAt(null, "Price")) {
            // Price is entered here and left by parsePastCurrentEndTag, so FarePriceDetailType's
            // helper reads only the element's inner content.
            ctx.parsePastStartTag(null, "Price");
            instance.setPrice(FarePriceDetailType.JiBX_farelogix_ndc_unmarshal_2_0(FarePriceDetailType.JiBX_farelogix_ndc_newinstance_2_0(instance.getPrice(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Price");
        } else
            instance.setPrice((com.evtavan.farelogix.ndc.FarePriceDetailType)null);

        // check for and unmarshal optional element
        if (ctx.isAt(null, "FareBasis")) {
            ctx.parsePastStartTag(null, "FareBasis");
            // FareBasis is wrapped the same way as Price; its own helper reads the inner children,
            // including the required CabinType block.
            instance.setFareBasis(FareBasis.JiBX_farelogix_ndc_unmarshal_1_0(FareBasis.JiBX_farelogix_ndc_newinstance_1_0(instance.getFareBasis(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "FareBasis");
        } else
            instance.setFareBasis((com.evtavan.farelogix.ndc.FareComponentType.FareBasis)null);

        // check for and unmarshal optional object
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TicketDesignatorType").isPresent(ctx))
            obj = null;
        else
        {
            // Reached only when the handler registered under the TicketDesignatorType name reports
            // that its element starts here. The current value is handed to it for reuse, and its
            // result, cast back, becomes the new field value.
            obj = instance.getTicketDesig();
            obj = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TicketDesignatorType").unmarshal(obj, (IUnmarshallingContext)ctx);
        }
        instance.setTicketDesig((com.evtavan.farelogix.ndc.TicketDesignatorType)obj);

        // check for and unmarshal optional object
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesType").isPresent(ctx))
            obj = null;
        else
        {
            // Same pattern as the ticket designator, using the handler registered under the
            // FareRulesType name; when isPresent is false the field is cleared to null.
            obj = instance.getFareRules();
            obj = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesType").unmarshal(obj, (IUnmarshallingContext)ctx);
        }
        instance.setFareRules((com.evtavan.farelogix.ndc.FareRulesType)obj);
        // The three-argument parseElementText returns the null default when PriceClassRef is not
        // the next element, which makes this child optional without a separate isAt check.
        instance.setPriceClassRef(ctx.parseElementText(null, "PriceClassRef", null));

        // check for and unmarshal optional element
        if (ctx.isAt(null, "SegmentRefs")) {
            // SegmentRefs has both attributes and text, so it is read in two passes on one object.
            // Attributes are read while the parser sits on the start tag, then the text is read
            // after parsePastStartTag.
            ctx.parseToStartTag(null, "SegmentRefs");
            instance.setSegmentRefs(SegmentRefs.JiBX_farelogix_ndc_unmarshalAttr_1_0(SegmentRefs.JiBX_farelogix_ndc_newinstance_1_0(instance.getSegmentRefs(), ctx), ctx));
            ctx.parsePastStartTag(null, "SegmentRefs");
            // Example: <SegmentRefs ON_Point="A" OFF_Point="B">S1 S2</SegmentRefs> first yields
            // ONPoint "A" and OFFPoint "B", and this second pass sets string to "S1 S2".
            instance.setSegmentRefs(SegmentRefs.JiBX_farelogix_ndc_unmarshal_1_0(instance.getSegmentRefs(), ctx));
            ctx.parsePastCurrentEndTag(null, "SegmentRefs");
        } else
            instance.setSegmentRefs((com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs)null);
        // Balances the pushTrackedObject at the start of the method; the parent expects the stack
        // as it was.
        ctx.popObject();

        return instance;
    }
    /**
     * Writes the children in the same order unmarshal reads them, so the output parses back into
     * the same set of fields. A null field produces no element at all, never an empty one.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareComponentType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        Object obj;
        IMarshaller marshaller;

        // check for optional attributes and elements present
        if (instance.getParameters() != null) {
            obj = instance.getParameters();
            // startTagAttributes leaves the start tag open for the Quantity attribute, and
            // closeStartEmpty then ends it as an empty element, matching the read side, which
            // keeps no Parameters content.
            ctx.startTagAttributes(0, "Parameters");
            Parameters.JiBX_farelogix_ndc_marshalAttr_1_0((com.evtavan.farelogix.ndc.FareComponentType.Parameters)obj, ctx);
            ctx.closeStartEmpty();
        }
        if (instance.getPrice() != null) {
            obj = instance.getPrice();
            // Price gets its own start and end tags here, while FarePriceDetailType's helper
            // writes only the inner content between them.
            ctx.startTag(0, "Price");
            FarePriceDetailType.JiBX_farelogix_ndc_marshal_2_0((com.evtavan.farelogix.ndc.FarePriceDetailType)obj, ctx);
            ctx.endTag(0, "Price");
        }
        if (instance.getFareBasis() != null) {
            obj = instance.getFareBasis();
            ctx.startTag(0, "FareBasis");
            FareBasis.JiBX_farelogix_ndc_marshal_1_0((com.evtavan.farelogix.ndc.FareComponentType.FareBasis)obj, ctx);
            ctx.endTag(0, "FareBasis");
        }
        if (instance.getTicketDesig() != null) {
            obj = instance.getTicketDesig();
            // The ticket designator and fare rules write their whole elements, tags included,
            // through marshallers registered on the context under their class names.
            marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TicketDesignatorType");
            marshaller.marshal(obj, ctx);
        }
        if (instance.getFareRules() != null) {
            obj = instance.getFareRules();
            marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareRulesType");
            marshaller.marshal(obj, ctx);
        }
        if (instance.getPriceClassRef() != null)
            ctx.element(0, "PriceClassRef", instance.getPriceClassRef());
        if (instance.getSegmentRefs() != null) {
            obj = instance.getSegmentRefs();
            // Attributes go into the open start tag first, closeStartContent then ends the tag,
            // and the text follows before the end tag; calling the helpers in another order would
            // put attributes after content.
            ctx.startTagAttributes(0, "SegmentRefs");
            SegmentRefs.JiBX_farelogix_ndc_marshalAttr_1_0((com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs)obj, ctx);
            ctx.closeStartContent();
            SegmentRefs.JiBX_farelogix_ndc_marshal_1_0((com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs)obj, ctx);
            ctx.endTag(0, "SegmentRefs");
        }
        ctx.popObject();
    }

    /**
     * Returns true when the current parse position starts any child this type can hold, using the
     * same checks as unmarshal. Because every child is optional, a fare component with no children
     * gives false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.isAt(null, "Parameters") || ctx.isAt(null, "Price") || ctx.isAt(null, "FareBasis") || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TicketDesignatorType").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesType").isPresent(ctx) || ctx.isAt(null, "PriceClassRef") || ((IUnmarshallingContext)ctx).isAt(null, "SegmentRefs");
    }

    /**
     * Segment Reference Identification
     * 
     */
    public static class SegmentRefs implements Serializable {

        /**
         * Text content of the SegmentRefs element, kept as one unsplit string.
         */
        private String string;
        /**
         * ONPoint and OFFPoint hold the ON_Point and OFF_Point attribute values as given; each is
         * null when its attribute is missing.
         */
        private String ONPoint;
        private String OFFPoint;

        /**
         * Constructor
         */

        public SegmentRefs()
        {
            super();
        }

        /**
         * Get the 'string' content value.
         * 
         * @return value
         */
        public String getString() {
            return string;
        }

        /**
         * Set the 'string' content value.
         * 
         * @param string
         */
        public void setString(String string) {
            this.string = string;
        }

        /**
         * Get the 'ONPoint' attribute value.
         * 
         * @return value
         */
        public String getONPoint() {
            return ONPoint;
        }

        /**
         * Set the 'ONPoint' attribute value.
         * 
         * @param oNPoint
         */
        public void setONPoint(String oNPoint) {
            ONPoint = oNPoint;
        }

        /**
         * Get the 'OFFPoint' attribute value.
         * 
         * @return value
         */
        public String getOFFPoint() {
            return OFFPoint;
        }

        /**
         * Set the 'OFFPoint' attribute value.
         * 
         * @param oFFPoint
         */
        public void setOFFPoint(String oFFPoint) {
            OFFPoint = oFFPoint;
        }

        /**
         * Reuses a non-null instance so the attribute and content passes can fill the same object;
         * only null creates a new SegmentRefs.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs instance, UnmarshallingContext ctx) throws JiBXException {

            if (instance == null) {
                instance = new com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs();
            }
            return instance;
        }

        /**
         * Must run while the parser is still at the SegmentRefs start tag, before
         * parsePastStartTag, because attributes are read from the current start tag. A missing
         * attribute yields the null default.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);

            instance.setONPoint(ctx.attributeText(null, "ON_Point", null));
            instance.setOFFPoint(ctx.attributeText(null, "OFF_Point", null));
            ctx.popObject();

            return instance;
        }

        /**
         * Runs after the parser has moved past the start tag and reads the element's text content
         * into string.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            // Unmarshal content
            instance.setString(ctx.parseContentText());
            ctx.popObject();

            return instance;
        }
        /**
         * Adds only non-null attributes to the still-open start tag, so it must run between
         * startTagAttributes and closeStartContent. A SegmentRefs with both points null gets no
         * attributes.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            MarshallingContext xmlw = ctx;

            // start attribute output
            if (instance.getONPoint() != null)
                xmlw = xmlw.attribute(0, "ON_Point", instance.getONPoint());
            if (instance.getOFFPoint() != null)
                xmlw.attribute(0, "OFF_Point", instance.getOFFPoint());
            ctx.popObject();
        }
        /**
         * Writes string as the element's text content, so it must follow closeStartContent and
         * precede the end tag.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareComponentType.SegmentRefs instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            ctx.content(instance.getString());
            ctx.popObject();
        }

    }

    /**
     * Holds fare basis details. Unlike the other nested parts, its CabinType child with
     * CabinTypeCode and CabinTypeName is required when reading and is always written.
     */
    public static class FareBasis implements Serializable {

        private com.evtavan.farelogix.ndc.FareBasisCodeType fareBasisCode;
        private com.evtavan.farelogix.ndc.FareRulesRemarks fareRulesRemarks;
        private com.evtavan.farelogix.ndc.FareBasisCityPair fareBasisCityPair;
        /**
         * Text of the optional RBD element; null when absent on input, and then omitted on output.
         */
        private String RBD;
        /**
         * These two fields carry the content of the CabinType wrapper element, which has no object
         * of its own; they map to its CabinTypeCode and CabinTypeName children.
         */
        private String cabinTypeCabinTypeCode;
        private String cabinTypeCabinTypeName;

        /**
         * Constructor
         */

        public FareBasis()
        {
            super();
        }

        /**
         * Get the 'fareBasisCode' element value.
         * 
         * @return value
         */
        public com.evtavan.farelogix.ndc.FareBasisCodeType getFareBasisCode() {
            return fareBasisCode;
        }

        /**
         * Set the 'fareBasisCode' element value.
         * 
         * @param fareBasisCode
         */
        public void setFareBasisCode(com.evtavan.farelogix.ndc.FareBasisCodeType fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }

        /**
         * Get the 'fareRulesRemarks' element value.
         * 
         * @return value
         */
        public com.evtavan.farelogix.ndc.FareRulesRemarks getFareRulesRemarks() {
            return fareRulesRemarks;
        }

        /**
         * Set the 'fareRulesRemarks' element value.
         * 
         * @param fareRulesRemarks
         */
        public void setFareRulesRemarks(com.evtavan.farelogix.ndc.FareRulesRemarks fareRulesRemarks) {
            this.fareRulesRemarks = fareRulesRemarks;
        }

        /**
         * Get the 'fareBasisCityPair' element value.
         * 
         * @return value
         */
        public com.evtavan.farelogix.ndc.FareBasisCityPair getFareBasisCityPair() {
            return fareBasisCityPair;
        }

        /**
         * Set the 'fareBasisCityPair' element value.
         * 
         * @param fareBasisCityPair
         */
        public void setFareBasisCityPair(com.evtavan.farelogix.ndc.FareBasisCityPair fareBasisCityPair) {
            this.fareBasisCityPair = fareBasisCityPair;
        }

        /**
         * Get the 'RBD' element value.
         * 
         * @return value
         */
        public String getRBD() {
            return RBD;
        }

        /**
         * Set the 'RBD' element value.
         * 
         * @param rBD
         */
        public void setRBD(String rBD) {
            RBD = rBD;
        }

        /**
         * Get the 'cabinTypeCabinTypeCode' element value.
         * 
         * @return value
         */
        public String getCabinTypeCabinTypeCode() {
            return cabinTypeCabinTypeCode;
        }

        /**
         * Set the 'cabinTypeCabinTypeCode' element value.
         * 
         * @param cabinTypeCabinTypeCode
         */
        public void setCabinTypeCabinTypeCode(String cabinTypeCabinTypeCode) {
            this.cabinTypeCabinTypeCode = cabinTypeCabinTypeCode;
        }

        /**
         * Get the 'cabinTypeCabinTypeName' element value.
         * 
         * @return value
         */
        public String getCabinTypeCabinTypeName() {
            return cabinTypeCabinTypeName;
        }

        /**
         * Set the 'cabinTypeCabinTypeName' element value.
         * 
         * @param cabinTypeCabinTypeName
         */
        public void setCabinTypeCabinTypeName(String cabinTypeCabinTypeName) {
            this.cabinTypeCabinTypeName = cabinTypeCabinTypeName;
        }

        /**
         * Returns the given FareBasis when it is not null, so values from a reused object are
         * overwritten in place; otherwise a new one is created.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.FareBasis JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FareComponentType.FareBasis instance, UnmarshallingContext ctx) throws JiBXException {

            if (instance == null) {
                instance = new com.evtavan.farelogix.ndc.FareComponentType.FareBasis();
            }
            return instance;
        }

        /**
         * Reads three optional sub-objects through handlers registered by class name, then the
         * optional RBD, then the CabinType block. Because parsePastStartTag and the two-argument
         * parseElementText have no default, a missing CabinType, CabinTypeCode or CabinTypeName
         * throws JiBXException instead of leaving null.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.FareBasis JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FareComponentType.FareBasis instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);

            Object obj;

            // check for and unmarshal optional object
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ctx))
                obj = null;
            else
            {
                // Hands the current value to the handler so it can be reused; when isPresent is
                // false the field is set to null instead.
                obj = instance.getFareBasisCode();
                obj = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(obj, (IUnmarshallingContext)ctx);
            }
            instance.setFareBasisCode((com.evtavan.farelogix.ndc.FareBasisCodeType)obj);

            // check for and unmarshal optional object
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesRemarks").isPresent(ctx))
                obj = null;
            else
            {
                obj = instance.getFareRulesRemarks();
                obj = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesRemarks").unmarshal(obj, (IUnmarshallingContext)ctx);
            }
            instance.setFareRulesRemarks((com.evtavan.farelogix.ndc.FareRulesRemarks)obj);

            // check for and unmarshal optional object
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCityPair").isPresent(ctx))
                obj = null;
            else
            {
                obj = instance.getFareBasisCityPair();
                obj = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCityPair").unmarshal(obj, (IUnmarshallingContext)ctx);
            }
            instance.setFareBasisCityPair((com.evtavan.farelogix.ndc.FareBasisCityPair)obj);
            // The null default makes RBD optional: if the next element is not RBD, the field
            // becomes null and the parser does not move.
            instance.setRBD(ctx.parseElementText(null, "RBD", null));

            // parse out start tag for object without attributes
            ctx.parsePastStartTag(null, "CabinType");

            // Unmarshal value-object element content
            instance.setCabinTypeCabinTypeCode(ctx.parseElementText(null, "CabinTypeCode"));
            instance.setCabinTypeCabinTypeName(ctx.parseElementText(null, "CabinTypeName"));
            // Consumes the CabinType end tag after both children, leaving the parser positioned
            // for the parent's next element.
            ctx.parsePastCurrentEndTag(null, "CabinType");
            ctx.popObject();

            return instance;
        }

        /**
         * Mirrors the unmarshal order: optional sub-objects through registered marshallers, RBD
         * only when not null, then CabinType with both children written unconditionally, whatever
         * their values.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareComponentType.FareBasis instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            Object obj;
            IMarshaller marshaller;

            // check for optional attributes and elements present
            if (instance.getFareBasisCode() != null) {
                obj = instance.getFareBasisCode();
                marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType");
                marshaller.marshal(obj, ctx);
            }
            if (instance.getFareRulesRemarks() != null) {
                obj = instance.getFareRulesRemarks();
                marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareRulesRemarks");
                marshaller.marshal(obj, ctx);
            }
            if (instance.getFareBasisCityPair() != null) {
                obj = instance.getFareBasisCityPair();
                marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareBasisCityPair");
                marshaller.marshal(obj, ctx);
            }
            // RBD is skipped when null, matching the null default used when reading it.
            if (instance.getRBD() != null)
                ctx.element(0, "RBD", instance.getRBD());

            // start namespace definitions
            ctx.startTagNamespaces(0, "CabinType", new int[] {3}, new String[] {"ns1"});

            // start content and marshal value-object elements
            ctx.closeStartContent();
            // CabinType is opened with a namespace prefix declaration from the context's indexed
            // namespace table and closed for content before these children; unlike RBD, null
            // values here are not checked before writing.
            ctx.element(0, "CabinTypeCode", instance.getCabinTypeCabinTypeCode());
            ctx.element(0, "CabinTypeName", instance.getCabinTypeCabinTypeName());
            ctx.endTag(0, "CabinType");
            ctx.popObject();
        }

    }

    /**
     * Holds the single Quantity attribute of an empty Parameters element as text; for example,
     * Quantity="2" is stored as the string "2" and not converted to a number.
     */
    public static class Parameters implements Serializable {

        private String quantity;

        /**
         * Constructor
         */

        public Parameters()
        {
            super();
        }

        /**
         * Get the 'Quantity' attribute value.
         * 
         * @return value
         */
        public String getQuantity() {
            return quantity;
        }

        /**
         * Set the 'Quantity' attribute value.
         * 
         * @param quantity
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * Reuses a non-null Parameters instance; only a null argument allocates a new one.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.Parameters JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FareComponentType.Parameters instance, UnmarshallingContext ctx) throws JiBXException {

            if (instance == null) {
                instance = new com.evtavan.farelogix.ndc.FareComponentType.Parameters();
            }
            return instance;
        }

        /**
         * Reads Quantity from the start tag the parser is at, so it must run before
         * parsePastStartTag; a missing attribute gives null.
         */
        public static com.evtavan.farelogix.ndc.FareComponentType.Parameters JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FareComponentType.Parameters instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);

            instance.setQuantity(ctx.attributeText(null, "Quantity", null));
            ctx.popObject();

            return instance;
        }

        /**
         * Writes Quantity into an open start tag only when it is not null, so it must run after
         * startTagAttributes and before the tag is closed.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FareComponentType.Parameters instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);

            MarshallingContext xmlw = ctx;

            // start attribute output
            if (instance.getQuantity() != null)
                xmlw.attribute(0, "Quantity", instance.getQuantity());
            ctx.popObject();
        }

    }

}
