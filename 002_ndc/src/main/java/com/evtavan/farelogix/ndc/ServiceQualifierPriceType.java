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

public class ServiceQualifierPriceType implements Serializable, IUnmarshallable, IMarshallable  {
   
    private ServiceEncodingType encoding;
   
    private Fulfillment fulfillment;
   
    private Associations associations;
   
    private boolean include;
   
    private String refs;
    
    public ServiceEncodingType getEncoding() {
        return encoding;
    }
   
    
    public void setEncoding(ServiceEncodingType encoding) {
        this.encoding = encoding;
    }
   
    
    public Fulfillment getFulfillment() {
        return fulfillment;
    }
   
    
    public void setFulfillment(Fulfillment fulfillment) {
        this.fulfillment = fulfillment;
    }
   
    
    public Associations getAssociations() {
        return associations;
    }
   
    
    public void setAssociations(Associations associations) {
        this.associations = associations;
    }
   
    
    public boolean isInclude() {
        return include;
    }
   
    
    public void setInclude(boolean include) {
        this.include = include;
    }
   
    
    public String getRefs() {
        return refs;
    }
   
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
   
    /**
     * Creates new bound instance of default for static type.
     * @param obj current value of object being set, if any
     * @return bound instance of the default for the object's static type
     * @throws JiBXException on error creating the new object
     */
    public static ServiceQualifierPriceType JiBX_farelogix_ndc_newinstance_1_0(ServiceQualifierPriceType obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        // An existing object is reused so that unmarshalling fills it in place. A new one is
        // created only when the caller passes null.
        if (obj == null) {
            obj = new ServiceQualifierPriceType();
        }
        return obj;
    }
    
    /**
     * Attribute unmarshalling method for mapped ServiceQualifierPriceType class.
     * @param obj current value of object being set
     * @return updated object
     * @throws JiBXException on error unmarshalling the object
     */
    public static ServiceQualifierPriceType
        JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceQualifierPriceType obj, UnmarshallingContext ctx)
        throws JiBXException
    {  
        ctx.pushTrackedObject(obj);
        // A missing refs attribute yields null because of the null default, and marshalAttr then
        // omits the attribute. This keeps the absent state round-trippable.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Value unmarshalling method for mapped ServiceQualifierPriceType class.
     * @param obj object to be unmarshalled
     * @return updated object
     * @throws JiBXException on error in unmarshalling process
     */
    public static ServiceQualifierPriceType
        JiBX_farelogix_ndc_unmarshal_1_0(ServiceQualifierPriceType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        // Encoding is mandatory. parseToStartTag throws a JiBXException if the next element is not
        // Encoding, and attributes are read before moving past the start tag because they belong
        // to it.
        ctx.parseToStartTag(null, "Encoding");
        obj.setEncoding(ServiceEncodingType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceEncodingType.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getEncoding(), ctx), ctx));
        ctx.parsePastStartTag(null, "Encoding");
        // The child content is read only after the Encoding start tag has been consumed. The
        // object built from its attributes in the previous step is reused, so the attribute values
        // survive.
        obj.setEncoding(ServiceEncodingType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEncoding(), ctx));
        ctx.parsePastCurrentEndTag(null, "Encoding");
        // An absent Fulfillment sets the field to null rather than keeping a value from a reused
        // object, so unmarshalling into an existing instance does not leave stale data.
        if (ctx.isAt(null, "Fulfillment")) {
            ctx.parseToStartTag(null, "Fulfillment");
            obj.setFulfillment(Fulfillment.JiBX_farelogix_ndc_unmarshalAttr_1_0(Fulfillment.
                JiBX_farelogix_ndc_newinstance_1_0(obj.getFulfillment(), ctx), ctx));
            ctx.parsePastStartTag(null, "Fulfillment");
            obj.setFulfillment(Fulfillment.JiBX_farelogix_ndc_unmarshal_1_0(obj.getFulfillment(), ctx));
            ctx.parsePastCurrentEndTag(null, "Fulfillment");
        } else {
            obj.setFulfillment((Fulfillment)null);
        }
        // Associations carries no attributes, so this goes straight past its start tag, unlike
        // Encoding and Fulfillment, which read attributes first.
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            obj.setAssociations(Associations.JiBX_farelogix_ndc_unmarshal_1_0(Associations.
                JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            obj.setAssociations((Associations)null);
        }
        // Include is required and must come last. Its text is trimmed before parsing, so
        // surrounding whitespace is accepted, and parseBoolean rejects any other text with a
        // JiBXException.
        obj.setInclude(Utility.parseBoolean(WhitespaceConversions.trim(ctx.parseElementText(null, "Include"))));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshalling method for direct use of mapped ServiceQualifierPriceType
     * class. This delegates to the unmarshaller registered for the class.
     * @throws JiBXException on error in unmarshalling process
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    	// This looks up the unmarshaller by the fully qualified class name. Renaming or moving the
    	// class without updating this string breaks the lookup.
    	ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").unmarshal(this, ctx);
    }
     
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ServiceQualifierPriceType";
    }
    
    /**
     * Attribute marshalling method for mapped ServiceQualifierPriceType class.
     * @param obj object to be marshalled
     * @throws JiBXException on error in marshalling process
     */
    public static void
        JiBX_farelogix_ndc_marshalAttr_1_0(ServiceQualifierPriceType obj, MarshallingContext ctx)
        throws JiBXException
    {   ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    /**
     * Value marshalling method for mapped ServiceQualifierPriceType class. This
     * handles marshalling direct component values and any imported methods.
     * @param obj object to be marshalled
     * @throws JiBXException on error in marshalling process
     */
    public static void
        JiBX_farelogix_ndc_marshal_1_0(ServiceQualifierPriceType obj, MarshallingContext ctx)
        throws JiBXException
    {   ctx.pushObject(obj);
        MarshallingContext tctx;
        {
            // Encoding is written without a null check, unlike the optional siblings that follow.
            // A null encoding is passed straight to ServiceEncodingType's marshal methods.
            ServiceEncodingType contobj = obj.getEncoding();
            // Only the Encoding start tag declares the ns1 prefix. The namespace index 3 used here
            // must match the factory's namespace table. Later elements write under index 0 with no
            // extra declarations.
            tctx = ctx.startTagNamespaces(
                0, "Encoding", new int[] { 3 }, new String[] { "ns1" });
            // Attributes are written while the start tag is still open. closeStartContent must
            // follow before any child content, or the attributes could not be added.
            ServiceEncodingType.JiBX_farelogix_ndc_marshalAttr_1_0(contobj, ctx);
            tctx = tctx.closeStartContent();
            ServiceEncodingType.JiBX_farelogix_ndc_marshal_1_0(contobj, ctx);
            tctx.endTag(0, "Encoding");
        }
        if (obj.getFulfillment() != null) {
            Fulfillment contobj = obj.getFulfillment();
            ctx.startTagAttributes(0, "Fulfillment");
            Fulfillment.JiBX_farelogix_ndc_marshalAttr_1_0(contobj, ctx);
            ctx.closeStartContent();
            Fulfillment.JiBX_farelogix_ndc_marshal_1_0(contobj, ctx);
            ctx.endTag(0, "Fulfillment");
        }
        if (obj.getAssociations() != null) {
            Associations contobj = obj.getAssociations();
            ctx.startTag(0, "Associations");
            Associations.JiBX_farelogix_ndc_marshal_1_0(contobj, ctx);
            ctx.endTag(0, "Associations");
        }
        // Include is always written because it is a primitive. An object that was never set
        // serializes it as false.
        ctx.element(0, "Include", Utility.serializeBoolean(obj.isInclude()));
        ctx.popObject();
    }
    
    /**
     * Marshalling method for direct use of included ServiceQualifierPriceType
     * class. This delegates to the marshaller registered for the class.
     * @throws JiBXException on error in marshalling process
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
    	// This uses the same class-name key as unmarshal. It must stay in sync with JiBX_getName
    	// and the binding factory.
    	ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").marshal(this, ctx);
    }

    /**
     * Attribute presence test for mapped ServiceQualifierPriceType class.
     * @return <code>true</code> if attribute present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling process
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    /**
     * Element presence test for the ServiceQualifierPriceType class.
     * @return <code>true</code> if an element matching this mapping is present,
     *   <code>false</code> if not
     * @throws JiBXException on error in unmarshalling process
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        // This returns true if any of the child elements is present, including the optional ones.
        // The mapping is treated as present even when a required element such as Encoding is not
        // the one at the current position.
        if (ctx.isAt(null, "Encoding")) {
            return true;
        } else if (ctx.isAt(null, "Fulfillment")) {
            return true;
        } else if (ctx.isAt(null, "Associations")) {
            return true;
        } else if (ctx.isAt(null, "Include")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Inner class for ServiceQualifierPriceType.Fulfillment.
     */
    public static class Fulfillment implements Serializable  {
       
        private OfferValidDates offerValidDates;
       
        private FulfillmentPartnerType provider;
       
        private Location location;
       
        private String refs;
        
        public OfferValidDates getOfferValidDates() {
            return offerValidDates;
        }
       
        
        public void setOfferValidDates(OfferValidDates offerValidDates) {
            this.offerValidDates = offerValidDates;
        }
       
        
        public FulfillmentPartnerType getProvider() {
            return provider;
        }
       
        
        public void setProvider(FulfillmentPartnerType provider) {
            this.provider = provider;
        }
       
        
        public Location getLocation() {
            return location;
        }
       
        
        public void setLocation(Location location) {
            this.location = location;
        }
       
        
        public String getRefs() {
            return refs;
        }
       
        
        public void setRefs(String refs) {
            this.refs = refs;
        }
       
        /**
         * Creates new bound instance of default for static type.
         * @param obj current value of object being set, if any
         * @return bound instance of the default for the object's static type
         * @throws JiBXException on error creating the new object
         */
        public static Fulfillment JiBX_farelogix_ndc_newinstance_1_0(Fulfillment obj,
            UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Fulfillment();
            }
            return obj;
        }
        
        /**
         * Attribute unmarshalling method for mapped Fulfillment class.
         * @param obj current value of object being set
         * @return updated object
         * @throws JiBXException on error unmarshalling the object
         */
        public static Fulfillment
            JiBX_farelogix_ndc_unmarshalAttr_1_0(Fulfillment obj, UnmarshallingContext ctx)
            throws JiBXException
        {  
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Value unmarshalling method for mapped Fulfillment class.
         * @param obj object to be unmarshalled
         * @return updated object
         * @throws JiBXException on error in unmarshalling process
         */
        public static Fulfillment
            JiBX_farelogix_ndc_unmarshal_1_0(Fulfillment obj, UnmarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushObject(obj);
            // Each child is optional and is read in the fixed order OfferValidDates, Provider,
            // Location. If they appear out of order, the later ones are not matched here.
            if (ctx.isAt(null, "OfferValidDates")) {
                ctx.parsePastStartTag(null, "OfferValidDates");
                obj.setOfferValidDates(OfferValidDates.JiBX_farelogix_ndc_unmarshal_1_0(OfferValidDates.
                   JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferValidDates(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "OfferValidDates");
            } else {
                obj.setOfferValidDates((OfferValidDates)null);
            }
            if (ctx.isAt(null, "Provider")) {
                ctx.parseToStartTag(null, "Provider");
                // Provider uses the _4_0 variants of the FulfillmentPartnerType methods, so it
                // binds through a different mapping than the _1_0 methods used elsewhere.
                obj.setProvider(FulfillmentPartnerType.JiBX_farelogix_ndc_unmarshalAttr_4_0(FulfillmentPartnerType.
                   JiBX_farelogix_ndc_newinstance_4_0(obj.getProvider(), ctx), ctx));
                ctx.parsePastStartTag(null, "Provider");
                obj.setProvider(FulfillmentPartnerType.JiBX_farelogix_ndc_unmarshal_4_0(obj.getProvider(), ctx));
                ctx.parsePastCurrentEndTag(null, "Provider");
            } else {
                obj.setProvider((FulfillmentPartnerType)null);
            }
            if (ctx.isAt(null, "Location")) {
                ctx.parsePastStartTag(null, "Location");
                obj.setLocation(Location.JiBX_farelogix_ndc_unmarshal_1_0(Location.
                    JiBX_farelogix_ndc_newinstance_1_0(obj.getLocation(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Location");
            } else {
                obj.setLocation((Location)null);
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Attribute marshalling method for mapped Fulfillment class.
         * @param obj object to be marshalled
         * @throws JiBXException on error in marshalling process
         */
        public static void
            JiBX_farelogix_ndc_marshalAttr_1_0(Fulfillment obj, MarshallingContext ctx)
            throws JiBXException
        {   ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }
            ctx.popObject();
        }
        
        /**
         * Value marshalling method for mapped Fulfillment class. This handles
         * marshalling direct component values and any imported methods.
         * @param obj object to be marshalled
         * @throws JiBXException on error in marshalling process
         */
        public static void
            JiBX_farelogix_ndc_marshal_1_0(Fulfillment obj, MarshallingContext ctx)
            throws JiBXException
        {   ctx.pushObject(obj);
            if (obj.getOfferValidDates() != null) {
                OfferValidDates contobj = obj.getOfferValidDates();
                ctx.startTag(0, "OfferValidDates");
                OfferValidDates.JiBX_farelogix_ndc_marshal_1_0(contobj, ctx);
                ctx.endTag(0, "OfferValidDates");
            }
            if (obj.getProvider() != null) {
                FulfillmentPartnerType contobj = obj.getProvider();
                ctx.startTagAttributes(0, "Provider");
                FulfillmentPartnerType.JiBX_farelogix_ndc_marshalAttr_4_0(contobj, ctx);
                ctx.closeStartContent();
                FulfillmentPartnerType.JiBX_farelogix_ndc_marshal_4_0(contobj, ctx);
                ctx.endTag(0, "Provider");
            }
            if (obj.getLocation() != null) {
                Location contobj = obj.getLocation();
                ctx.startTag(0, "Location");
                Location.JiBX_farelogix_ndc_marshal_1_0(contobj, ctx);
                ctx.endTag(0, "Location");
            }
            ctx.popObject();
        }
    
        /**
         * Inner class for Fulfillment.OfferValidDates.
         */
        public static class OfferValidDates implements Serializable  {
           
            private CoreDateGrpType start;
           
            private CoreDateGrpType end;
            
            public CoreDateGrpType getStart() {
                return start;
            }
           
            
            public void setStart(CoreDateGrpType start) {
                this.start = start;
            }
           
            
            public CoreDateGrpType getEnd() {
                return end;
            }
           
            
            public void setEnd(CoreDateGrpType end) {
                this.end = end;
            }
           
            /**
             * Creates new bound instance of default for static type.
             * @param obj current value of object being set, if any
             * @return bound instance of the default for the object's static type
             * @throws JiBXException on error creating the new object
             */
            public static OfferValidDates JiBX_farelogix_ndc_newinstance_1_0(OfferValidDates obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new OfferValidDates();
                }
                return obj;
            }
            
            /**
             * Value unmarshalling method for mapped OfferValidDates class.
             * @param obj object to be unmarshalled
             * @return updated object
             * @throws JiBXException on error in unmarshalling process
             */
            public static OfferValidDates
                JiBX_farelogix_ndc_unmarshal_1_0(OfferValidDates obj, UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                if (ctx.isAt(null, "Start")) {
                    ctx.parseToStartTag(null, "Start");
                    obj.setStart(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.
                        JiBX_farelogix_ndc_newinstance_1_0(obj.getStart(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Start");
                    // Start and End carry only attributes. Their body is skipped, so any child
                    // content is not read into the object.
                    ctx.parsePastCurrentEndTag(null, "Start");
                } else {
                    obj.setStart((CoreDateGrpType)null);
                }
                if (ctx.isAt(null, "End")) {
                    ctx.parseToStartTag(null, "End");
                    obj.setEnd(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.
                        JiBX_farelogix_ndc_newinstance_1_0(obj.getEnd(), ctx), ctx));
                    ctx.parsePastStartTag(null, "End");
                    ctx.parsePastCurrentEndTag(null, "End");
                } else {
                    obj.setEnd((CoreDateGrpType)null);
                }
                ctx.popObject();
                return obj;
            }
            
            /**
             * Value marshalling method for mapped OfferValidDates class. This handles
             * marshalling direct component values and any imported methods.
             * @param obj object to be marshalled
             * @throws JiBXException on error in marshalling process
             */
            public static void
                JiBX_farelogix_ndc_marshal_1_0(OfferValidDates obj, MarshallingContext ctx)
                throws JiBXException
            {   ctx.pushObject(obj);
                if (obj.getStart() != null) {
                    CoreDateGrpType contobj = obj.getStart();
                    ctx.startTagAttributes(0, "Start");
                    CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(contobj, ctx);
                    // The tag is closed as empty because CoreDateGrpType contributes only
                    // attributes here, matching the attribute-only read in unmarshal.
                    ctx.closeStartEmpty();
                }
                if (obj.getEnd() != null) {
                    CoreDateGrpType contobj = obj.getEnd();
                    ctx.startTagAttributes(0, "End");
                    CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(contobj, ctx);
                    ctx.closeStartEmpty();
                }
                ctx.popObject();
            }
        }
    
    
        /**
         * Inner class for Fulfillment.Location.
         */
        public static class Location implements Serializable  {
           
            private SrvcLocationAirportType airportFulfillmentLocation;
           
            private SrvcLocationAddressType otherFulfillmentLocation;
            
            public SrvcLocationAirportType getAirportFulfillmentLocation() {
                return airportFulfillmentLocation;
            }
           
            
            public void setAirportFulfillmentLocation(SrvcLocationAirportType airportFulfillmentLocation) {
                this.airportFulfillmentLocation = airportFulfillmentLocation;
            }
           
            
            public SrvcLocationAddressType getOtherFulfillmentLocation() {
                return otherFulfillmentLocation;
            }
           
            
            public void setOtherFulfillmentLocation(SrvcLocationAddressType otherFulfillmentLocation) {
                this.otherFulfillmentLocation = otherFulfillmentLocation;
            }
           
            /**
             * Creates new bound instance of default for static type.
             * @param obj current value of object being set, if any
             * @return bound instance of the default for the object's static type
             * @throws JiBXException on error creating the new object
             */
            public static Location JiBX_farelogix_ndc_newinstance_1_0(Location obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new Location();
                }
                return obj;
            }
            
            /**
             * Value unmarshalling method for mapped Location class. This delegates to
             * the unmarshallers registered for the component types.
             * @param obj object to be unmarshalled
             * @return updated object
             * @throws JiBXException on error in unmarshalling process
             */
            public static Location
                JiBX_farelogix_ndc_unmarshal_1_0(Location obj, UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                {
                    // The existing values are handed to the registered unmarshallers so they can
                    // be filled in place. Both members are always processed, airport first, then
                    // the other location.
                    SrvcLocationAirportType newobj = obj.getAirportFulfillmentLocation();
                    obj.setAirportFulfillmentLocation((SrvcLocationAirportType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").unmarshal(newobj, ctx));
                }
                {
                    SrvcLocationAddressType newobj = obj.getOtherFulfillmentLocation();
                    obj.setOtherFulfillmentLocation((SrvcLocationAddressType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").unmarshal(newobj, ctx));
                }
                ctx.popObject();
                return obj;
            }
            
            /**
             * Value marshalling method for mapped Location class. This delegates to
             * the marshallers registered for the component types.
             * @param obj object to be marshalled
             * @throws JiBXException on error in marshalling process
             */
            public static void
                JiBX_farelogix_ndc_marshal_1_0(Location obj, MarshallingContext ctx)
                throws JiBXException
            {   ctx.pushObject(obj);
                {
                    // The values are passed to the marshallers without a null check, so a null
                    // location member is left to the registered marshaller to handle.
                    SrvcLocationAirportType contobj = obj.getAirportFulfillmentLocation();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").marshal(contobj, ctx);
                }
                {
                    SrvcLocationAddressType contobj = obj.getOtherFulfillmentLocation();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").marshal(contobj, ctx);
                }
                ctx.popObject();
            }
        }
    
    
    }
    /**
     * Inner class for ServiceQualifierPriceType.Associations.
     */
    public static class Associations implements Serializable  {
       
        // used for ordered sequence mapping
        private List<AssociationsInner> associationList = new ArrayList<AssociationsInner>();
        
        public List<AssociationsInner> getAssociationList() {
            return associationList;
        }
       
        public void setAssociationList(List<AssociationsInner> associationList) {
            this.associationList = associationList;
        }
       
        /**
         * Creates new bound instance of default for static type.
         * @param obj current value of object being set, if any
         * @return bound instance of the default for the object's static type
         * @throws JiBXException on error creating the new object
         */
        public static Associations JiBX_farelogix_ndc_newinstance_1_0(Associations obj,
            UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Associations();
            }
            return obj;
        }
        
        /**
         * Value unmarshalling method for mapped Associations class.
         * @param obj object to be unmarshalled
         * @return updated object
         * @throws JiBXException on error in unmarshalling process
         */
        public static Associations
            JiBX_farelogix_ndc_unmarshal_1_0(Associations obj, UnmarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // The list is rebuilt through the munge adapter starting from the current list. An
            // existing instance may therefore be reused rather than replaced.
            obj.setAssociationList(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_unmarshal_1_401(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociationList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Value marshalling method for mapped Associations class. This handles
         * marshalling direct component values and any imported methods.
         * @param obj object to be marshalled
         * @throws JiBXException on error in marshalling process
         */
        public static void
            JiBX_farelogix_ndc_marshal_1_0(Associations obj, MarshallingContext ctx)
            throws JiBXException
        {   ctx.pushObject(obj);
            // The list is marshalled as a whole through the adapter's _402 method, which pairs
            // with the _401 method used for unmarshalling.
            JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_marshal_1_402(obj.getAssociationList(), ctx);
            ctx.popObject();
        }
    
        /**
         * Inner class for Associations.AssociationsInner.
         */
        public static class AssociationsInner implements Serializable  {
           
            // used for choice group choice tracking 
            private int associationListSelect = -1;
            private static final int SEGMENT_REFERENCES_CHOICE = 0;
            private static final int PASSENGER_REFERENCES_CHOICE = 1;
           
            // used for choice groups
            private SegmentReferences segmentReferences;
           
            // used for choice groups
           private PassengerReferences passengerReferences;
            
            /**
             * Set selected choice member value.
             * @param member
             */
            private void setAssociationListSelect(int member) {
                // -1 means no choice made yet. The first setter fixes the choice, calling the same
                // setter again is allowed, and switching to the other member throws until
                // clearAssociationListSelect() resets it to -1.
                if (associationListSelect == -1) {
                    associationListSelect = member;
                } else if (associationListSelect != member) {
                    throw new IllegalStateException("Need to call clearAssociationListSelect() before changing existing choice");
                }
            }
           
            /**
             * Clear current choice value.
             */
            public void clearAssociationListSelect() {
                // This only resets the tracker. The previously set reference object stays in its
                // field, but marshal, which tests the tracker, no longer writes it.
                associationListSelect = -1;
            }
            
            /**
             * Check whether value is set for this choice.
             * @return <code>true</code> if set, <code>false</code> if not
             */
            public boolean ifSegmentReferences() {
                return (associationListSelect == SEGMENT_REFERENCES_CHOICE);
            }
           
            public SegmentReferences getSegmentReferences() {
                return segmentReferences;
            }
           
            
            public void setSegmentReferences(SegmentReferences segmentReferences) {
                setAssociationListSelect(SEGMENT_REFERENCES_CHOICE);
                this.segmentReferences = segmentReferences;
            }
           
            /**
             * Check whether value is set for this choice.
             * @return <code>true</code> if set, <code>false</code> if not
             */
            public boolean ifPassengerReferences() {
                return (associationListSelect == PASSENGER_REFERENCES_CHOICE);
            }
           
            public PassengerReferences getPassengerReferences() {
                return passengerReferences;
            }
           
            
            public void setPassengerReferences(PassengerReferences passengerReferences) {
                setAssociationListSelect(PASSENGER_REFERENCES_CHOICE);
                this.passengerReferences = passengerReferences;
            }
           
            /**
             * Element presence test for the AssociationsInner class.
             * @return <code>true</code> if an element matching this mapping is present,
             *   <code>false</code> if not
             * @throws JiBXException on error in unmarshalling process
             */
            public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
                throws JiBXException
            {
                // The order matches the unmarshal method, segment references first, so presence
                // testing and unmarshalling agree on which member claims an element.
                if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                    return true;
                } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(ctx)) {
                    return true;
                } else {
                    return false;
                }
            }
            
            /**
             * Creates new bound instance of default for static type.
             * @param obj current value of object being set, if any
             * @return bound instance of the default for the object's static type
             * @throws JiBXException on error creating the new object
             */
            public static AssociationsInner JiBX_farelogix_ndc_newinstance_1_0(AssociationsInner obj,
                UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new AssociationsInner();
                }
                return obj;
            }
            
            /**
             * Value unmarshalling method for mapped AssociationsInner class. This
             * unmarshals whichever choice member is present.
             * @param obj object to be unmarshalled
             * @return updated object
             * @throws JiBXException on error in unmarshalling process
             */
            public static AssociationsInner
                JiBX_farelogix_ndc_unmarshal_1_0(AssociationsInner obj, UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // SegmentReferences is tested first, so when both could match at the current
                // position, the segment branch wins. When neither matches, both fields and the
                // choice tracker are left as they were.
                if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                    SegmentReferences newobj = null;
                    // This repeats the outer isPresent test, so it always holds at this point, and
                    // setSegmentReferences is never reached with the null initial value through
                    // this path.
                    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                        SegmentReferences oldobj = obj.getSegmentReferences();
                        newobj = (SegmentReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(oldobj, ctx);
                    }
                    // setSegmentReferences records the choice through setAssociationListSelect. If
                    // this reused instance already holds the passenger choice, it throws
                    // IllegalStateException unless clearAssociationListSelect() was called first.
                    obj.setSegmentReferences(newobj);
                } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(ctx)) {
                    PassengerReferences newobj = null;
                    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(ctx)) {
                        PassengerReferences oldobj = obj.getPassengerReferences();
                        newobj = (PassengerReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").unmarshal(oldobj, ctx);
                    }
                    obj.setPassengerReferences(newobj);
                }
                ctx.popObject();
                return obj;
            }
            
            /**
             * Value marshalling method for mapped AssociationsInner class. This
             * marshals each choice member that is set.
             * @param obj object to be marshalled
             * @throws JiBXException on error in marshalling process
             */
            public static void
                JiBX_farelogix_ndc_marshal_1_0(AssociationsInner obj, MarshallingContext ctx)
                throws JiBXException
            {   ctx.pushObject(obj);
                // The member the choice tracker names is written, when non-null, in
                // segment-then-passenger order, so an instance holding both fields produces one
                // element.
                if (obj.ifSegmentReferences() && obj.getSegmentReferences() != null) {
                    SegmentReferences contobj = obj.getSegmentReferences();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(contobj, ctx);
                }
                if (obj.ifPassengerReferences() && obj.getPassengerReferences() != null) {
                    PassengerReferences contobj = obj.getPassengerReferences();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerReferences").marshal(contobj, ctx);
                }
                ctx.popObject();
            }
        
        }
    
    
    }

    /**
     * JiBX finds the binding factory through this list. The delimited class name must match the
     * generated factory class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceQualifierPriceType";
    }
}
