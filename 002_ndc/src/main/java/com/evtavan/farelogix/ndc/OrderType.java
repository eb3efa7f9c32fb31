package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX-bound class representing the OrderType complex type.
 */
public class OrderType implements Serializable
{
    // these attributes form the content model
    private BookingReferences bookingReferences;
    private OriginalOrder originalOrder;
    private TotalOrderPrice totalOrderPrice;
    private Status status;
    private Payments payments;
    private TimeLimits timeLimits;
    private OrderKeysType orderKeys;
    
    // these attributes form the attribute set
    private String orderID;
    private String owner;
    private OwnerType ownerType;
    private String webAddressID;
    private String metadataRefs;
    
    /** JiBX binding definition constant. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /** Default constructor. */
    public OrderType() {
    }
    
    /**
     * Get the bookingReferences value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=bookingReferences .
     * this accessor is part of the content model for this mapping class
     * @return current value of bookingReferences
     */
    public BookingReferences getBookingReferences() {
        return bookingReferences;
    }
    
    /**
     * Set the bookingReferences value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=bookingReferences .
     * @param bookingReferences value to set into object
     */
    public void setBookingReferences(BookingReferences bookingReferences) {
        this.bookingReferences = bookingReferences;
    }
    
    /**
     * Get the originalOrder value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=originalOrder .
     * this accessor is part of the content model for this mapping class
     * @return current value of originalOrder
     */
    public OriginalOrder getOriginalOrder() {
        return originalOrder;
    }
    
    /**
     * Set the originalOrder value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=originalOrder .
     * @param originalOrder value to set into object
     */
    public void setOriginalOrder(OriginalOrder originalOrder) {
        this.originalOrder = originalOrder;
    }
    
    /**
     * Get the totalOrderPrice value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=totalOrderPrice .
     * this accessor is part of the content model for this mapping class
     * @return current value of totalOrderPrice
     */
    public TotalOrderPrice getTotalOrderPrice() {
        return totalOrderPrice;
    }
    
    /**
     * Set the totalOrderPrice value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=totalOrderPrice .
     * @param totalOrderPrice value to set into object
     */
    public void setTotalOrderPrice(TotalOrderPrice totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }
    
    /**
     * Get the status value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=status .
     * this accessor is part of the content model for this mapping class
     * @return current value of status
     */
    public Status getStatus() {
        return status;
    }
    
    /**
     * Set the status value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=status .
     * @param status value to set into object
     */
    public void setStatus(Status status) {
        this.status = status;
    }
    
    /**
     * Get the payments value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=payments .
     * this accessor is part of the content model for this mapping class
     * @return current value of payments
     */
    public Payments getPayments() {
        return payments;
    }
    
    /**
     * Set the payments value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=payments .
     * @param payments value to set into object
     */
    public void setPayments(Payments payments) {
        this.payments = payments;
    }
    
    /**
     * Get the timeLimits value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=timeLimits .
     * this accessor is part of the content model for this mapping class
     * @return current value of timeLimits
     */
    public TimeLimits getTimeLimits() {
        return timeLimits;
    }
    
    /**
     * Set the timeLimits value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=timeLimits .
     * @param timeLimits value to set into object
     */
    public void setTimeLimits(TimeLimits timeLimits) {
        this.timeLimits = timeLimits;
    }
    
    /**
     * Get the orderKeys value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=orderKeys .
     * this accessor is part of the content model for this mapping class
     * @return current value of orderKeys
     */
    public OrderKeysType getOrderKeys() {
        return orderKeys;
    }
    
    /**
     * Set the orderKeys value. This is part of the content model for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=orderKeys .
     * @param orderKeys value to set into object
     */
    public void setOrderKeys(OrderKeysType orderKeys) {
        this.orderKeys = orderKeys;
    }
    
    /**
     * Get the orderID value. The reference model for unmarshalled objects
     * is: minOcc=1 maxOcc=1 name=orderID .
     * this accessor is part of the attribute set for this mapping class
     * @return current value of orderID
     */
    public String getOrderID() {
        return orderID;
    }
    
    /**
     * Set the orderID value. This is part of the attribute set for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=1 maxOcc=1 name=orderID .
     * @param orderID value to set into object
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
    
    /**
     * Get the owner value. The reference model for unmarshalled objects
     * is: minOcc=1 maxOcc=1 name=owner .
     * this accessor is part of the attribute set for this mapping class
     * @return current value of owner
     */
    public String getOwner() {
        return owner;
    }
    
    /**
     * Set the owner value. This is part of the attribute set for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=1 maxOcc=1 name=owner .
     * @param owner value to set into object
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    /**
     * Get the ownerType value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=ownerType .
     * this accessor is part of the attribute set for this mapping class
     * @return current value of ownerType
     */
    public OwnerType getOwnerType() {
        return ownerType;
    }
    
    /**
     * Set the ownerType value. This is part of the attribute set for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=ownerType .
     * @param ownerType value to set into object
     */
    public void setOwnerType(OwnerType ownerType) {
        this.ownerType = ownerType;
    }
    
    /**
     * Get the webAddressID value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=webAddressID .
     * this accessor is part of the attribute set for this mapping class
     * @return current value of webAddressID
     */
    public String getWebAddressID() {
        return webAddressID;
    }
    
    /**
     * Set the webAddressID value. This is part of the attribute set for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=webAddressID .
     * @param webAddressID value to set into object
     */
    public void setWebAddressID(String webAddressID) {
        this.webAddressID = webAddressID;
    }
    
    /**
     * Get the metadataRefs value. The reference model for unmarshalled objects
     * is: minOcc=0 maxOcc=1 name=metadataRefs .
     * this accessor is part of the attribute set for this mapping class
     * @return current value of metadataRefs
     */
    public String getMetadataRefs() {
        return metadataRefs;
    }
    
    /**
     * Set the metadataRefs value. This is part of the attribute set for this
     * mapping class. The reference model for marshalled objects
     * is: minOcc=0 maxOcc=1 name=metadataRefs .
     * @param metadataRefs value to set into object
     */
    public void setMetadataRefs(String metadataRefs) {
        this.metadataRefs = metadataRefs;
    }
    
    /* (non-Javadoc)
     * Create a new mapped object instance at start of binding unmarshalling.
     * @param obj Object mapped to binding.
     * @param ctx Unmarshalling context.
     * @return Unmarshalled instance of mapped object.
     * @throws JiBXException on error in unmarshalling process.
     */
    public static OrderType JiBX_farelogix_ndc_newinstance_1_0
        (OrderType obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // handle creation case for normal mapped class, override if necessary
        if (obj == null) {
            obj = new OrderType();
        }
        return obj;
    }
    
    /** Test whether any attribute of this mapping is present. */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        
        // This returns true if at least one of the five attributes is present on the current start
        // tag. It only checks for presence and does not check that the required OrderID and Owner
        // are both there.
        return ctx.hasAttribute((String)null, "OrderID") ||
                ctx.hasAttribute((String)null, "Owner") ||
                ctx.hasAttribute((String)null, "OwnerType") ||
                ctx.hasAttribute((String)null, "WebAddressID") ||
                ctx.hasAttribute((String)null, "MetadataRefs");
    }
    
    /* (non-Javadoc)
     * Unmarshal attribute information.
     * @param obj Object mapped to binding.
     * @param ctx Unmarshalling context.
     * @return Unmarshalled instance of mapped object.
     * @throws JiBXException on error in unmarshalling process.
     */
    public static OrderType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (OrderType obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // Every push here is matched by the pop before the return. Keep the stack balanced if you
        // add steps, or later objects will be attributed to the wrong parent.
        ctx.pushTrackedObject(obj);
        // OrderID and Owner are read with no default, so JiBX raises a JiBXException when either
        // attribute is missing. This enforces minOcc=1 for both.
        obj.setOrderID(ctx.attributeText((String)null, "OrderID"));
        obj.setOwner(ctx.attributeText((String)null, "Owner"));
        { String tempval = WhitespaceConversions.trim
                (ctx.attributeText((String)null, "OwnerType", null));
            obj.setOwnerType(tempval == null ? null : OwnerType.valueOf(tempval));
            
        }
        // These optional attributes default to null, so an absent attribute clears any value left
        // over from a reused object.
        obj.setWebAddressID(ctx.attributeText((String)null, "WebAddressID", null));
        obj.setMetadataRefs(ctx.attributeText((String)null, "MetadataRefs", null));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Marshal attribute information.
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderType obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // OrderID and Owner are always written, even when they are null. The optional attributes
        // follow only when they are non-null, which mirrors the reading side. All attribute calls
        // must happen before the caller closes the start tag.
        MarshallingContext ictx = ctx.attribute(0, "OrderID", obj.getOrderID());
        ictx = ictx.attribute(0, "Owner", obj.getOwner());
        if (obj.getOwnerType() != null) {
            // The enum constant name is written as is. It must match the text that valueOf accepts
            // when the value is read back.
            ictx = ictx.attribute(0, "OwnerType", obj.getOwnerType().name());
        }
        if (obj.getWebAddressID() != null) {
            ictx = ictx.attribute(0, "WebAddressID", obj.getWebAddressID());
        }
        if (obj.getMetadataRefs() != null) {
            ictx.attribute(0, "MetadataRefs", obj.getMetadataRefs());
        }
        ctx.popObject();
    }
    
    /** Test whether any element content of this mapping is present. */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        
        // BookingReferences and OrderKeys are checked through their registered unmarshallers
        // because they carry their own element names. The other children are checked by the
        // literal element name.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferences").isPresent(ctx) ||
                ctx.isAt(null, "OriginalOrder") ||
                ctx.isAt(null, "TotalOrderPrice") ||
                ctx.isAt(null, "Status") ||
                ctx.isAt(null, "Payments") ||
                ctx.isAt(null, "TimeLimits") ||
                ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").isPresent(ctx);
    }
    
    /**
     * Unmarshal element content information.
     * @param obj
     * @param ctx
     * @return Mapped object
     * @throws JiBXException
     */
    public static OrderType JiBX_farelogix_ndc_unmarshal_1_0(OrderType obj, UnmarshallingContext ctx) throws JiBXException {
        
        // handle unmarshalling of normal mapped class, override if necessary
        ctx.pushObject(obj);
        
        // unmarshal optional nested component mapped from element
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferences").isPresent(ctx)) {
            
            BookingReferences temp = obj.getBookingReferences();
            temp = (BookingReferences)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferences").unmarshal(temp, ctx);
            obj.setBookingReferences(temp);
        } else {
            obj.setBookingReferences((BookingReferences)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.isAt(null, "OriginalOrder")) {
            // OriginalOrder and Status have attributes, so the parser stops on the start tag,
            // reads the attributes, and only then moves past it. Moving past the tag first would
            // lose the attributes.
            ctx.parseToStartTag(null, "OriginalOrder");
            OriginalOrder temp = obj.getOriginalOrder();
            // This creates an instance only when none exists yet. Otherwise the current child is
            // filled in place.
            temp = OriginalOrder.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
            temp = OriginalOrder.JiBX_farelogix_ndc_unmarshalAttr_1_0(temp, ctx);
            ctx.parsePastStartTag(null, "OriginalOrder");
            temp = OriginalOrder.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
            obj.setOriginalOrder(temp);
            // This consumes the closing tag so the next isAt check sees the following sibling.
            ctx.parsePastCurrentEndTag(null, "OriginalOrder");
        } else {
            obj.setOriginalOrder((OriginalOrder)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.isAt(null, "TotalOrderPrice")) {
            // TotalOrderPrice, Payments and TimeLimits carry no attributes of their own, so the
            // parser goes straight past the start tag.
            ctx.parsePastStartTag(null, "TotalOrderPrice");
            TotalOrderPrice temp = obj.getTotalOrderPrice();
            temp = TotalOrderPrice.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
            temp = TotalOrderPrice.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
            obj.setTotalOrderPrice(temp);
            ctx.parsePastCurrentEndTag(null, "TotalOrderPrice");
        } else {
            obj.setTotalOrderPrice((TotalOrderPrice)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.isAt(null, "Status")) {
            ctx.parseToStartTag(null, "Status");
            Status temp = obj.getStatus();
            temp = Status.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
            temp = Status.JiBX_farelogix_ndc_unmarshalAttr_1_0(temp, ctx);
            ctx.parsePastStartTag(null, "Status");
            temp = Status.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
            obj.setStatus(temp);
            ctx.parsePastCurrentEndTag(null, "Status");
        } else {
            obj.setStatus((Status)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.isAt(null, "Payments")) {
            ctx.parsePastStartTag(null, "Payments");
            Payments temp = obj.getPayments();
            temp = Payments.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
            temp = Payments.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
            obj.setPayments(temp);
            ctx.parsePastCurrentEndTag(null, "Payments");
        } else {
            obj.setPayments((Payments)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.isAt(null, "TimeLimits")) {
            ctx.parsePastStartTag(null, "TimeLimits");
            TimeLimits temp = obj.getTimeLimits();
            temp = TimeLimits.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
            temp = TimeLimits.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
            obj.setTimeLimits(temp);
            ctx.parsePastCurrentEndTag(null, "TimeLimits");
        } else {
            obj.setTimeLimits((TimeLimits)null);
        }
        
        // unmarshal optional nested component mapped from element
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").isPresent(ctx)) {
            
            OrderKeysType temp = obj.getOrderKeys();
            temp = (OrderKeysType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderKeysType").unmarshal(temp, ctx);
            obj.setOrderKeys(temp);
        } else {
            obj.setOrderKeys((OrderKeysType)null);
        }
        ctx.popObject();
        
        return obj;
    }
    
    /**
     * Marshal element content information.
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderType obj, MarshallingContext ctx) throws JiBXException {
        
        // Children are written only when non-null, in the same order as the reading side expects.
        // Writing them in another order would produce a document this class could not read back.
        ctx.pushObject(obj);
        
        // marshal optional nested component mapped to element
        if (obj.getBookingReferences() != null) {
            
            BookingReferences temp = obj.getBookingReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BookingReferences").marshal(temp, ctx);
        }
        
        // marshal optional nested component mapped to element
        if (obj.getOriginalOrder() != null) {
            
            OriginalOrder temp = obj.getOriginalOrder();
            // startTagAttributes leaves the tag open so the nested attribute method can add
            // attributes. closeStartContent must follow before any child content is written.
            ctx.startTagAttributes(0, "OriginalOrder");
            OriginalOrder.JiBX_farelogix_ndc_marshalAttr_1_0(temp, ctx);
            ctx.closeStartContent();
            OriginalOrder.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
            ctx.endTag(0, "OriginalOrder");
        }
        
        // marshal optional nested component mapped to element
        if (obj.getTotalOrderPrice() != null) {
            
            TotalOrderPrice temp = obj.getTotalOrderPrice();
            ctx.startTag(0, "TotalOrderPrice");
            TotalOrderPrice.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
            ctx.endTag(0, "TotalOrderPrice");
        }
        
        // marshal optional nested component mapped to element
        if (obj.getStatus() != null) {
            
            Status temp = obj.getStatus();
            ctx.startTagAttributes(0, "Status");
            Status.JiBX_farelogix_ndc_marshalAttr_1_0(temp, ctx);
            ctx.closeStartContent();
            Status.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
            ctx.endTag(0, "Status");
        }
        
        // marshal optional nested component mapped to element
        if (obj.getPayments() != null) {
            
            Payments temp = obj.getPayments();
            ctx.startTag(0, "Payments");
            Payments.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
            ctx.endTag(0, "Payments");
        }
        
        // marshal optional nested component mapped to element
        if (obj.getTimeLimits() != null) {
            
            TimeLimits temp = obj.getTimeLimits();
            ctx.startTag(0, "TimeLimits");
            TimeLimits.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
            ctx.endTag(0, "TimeLimits");
        }
        
        // marshal optional nested component mapped to element
        if (obj.getOrderKeys() != null) {
            
            OrderKeysType temp = obj.getOrderKeys();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderKeysType").marshal(temp, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * This maps the OriginalOrder element. Inside this class, OwnerType resolves to the nested
     * OriginalOrder.OwnerType enum, not to the enum declared at the outer level. The two types are
     * distinct even though their constants match.
     */
    public static class OriginalOrder implements Serializable {
        // this attribute forms the content model
        private PriceQuotes priceQuotes;
        // these attributes form the attribute set
        private String originalOrderID;
        private String owner;
        private OwnerType ownerType;
        private String webAddressID;
        private String metadataRefs;
        
        /**
         * Get the priceQuotes value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=priceQuotes .
         * this accessor is part of the content model for this mapping class
         * @return current value of priceQuotes
         */
        public PriceQuotes getPriceQuotes() {
            return priceQuotes;
        }
        
        /**
         * Set the priceQuotes value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=priceQuotes .
         * @param priceQuotes value to set into object
         */
        public void setPriceQuotes(PriceQuotes priceQuotes) {
            this.priceQuotes = priceQuotes;
        }
        
        /**
         * Get the originalOrderID value. The reference model for unmarshalled objects
         * is: minOcc=1 maxOcc=1 name=originalOrderID .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of originalOrderID
         */
        public String getOriginalOrderID() {
            return originalOrderID;
        }
        
        /**
         * Set the originalOrderID value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=1 maxOcc=1 name=originalOrderID .
         * @param originalOrderID value to set into object
         */
        public void setOriginalOrderID(String originalOrderID) {
            this.originalOrderID = originalOrderID;
        }
        
        /**
         * Get the owner value. The reference model for unmarshalled objects
         * is: minOcc=1 maxOcc=1 name=owner .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of owner
         */
        public String getOwner() {
            return owner;
        }
        
        /**
         * Set the owner value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=1 maxOcc=1 name=owner .
         * @param owner value to set into object
         */
        public void setOwner(String owner) {
            this.owner = owner;
        }
        
        /**
         * Get the ownerType value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=ownerType .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of ownerType
         */
        public OwnerType getOwnerType() {
            return ownerType;
        }
        
        /**
         * Set the ownerType value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=ownerType .
         * @param ownerType value to set into object
         */
        public void setOwnerType(OwnerType ownerType) {
            this.ownerType = ownerType;
        }
        
        /**
         * Get the webAddressID value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=webAddressID .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of webAddressID
         */
        public String getWebAddressID() {
            return webAddressID;
        }
        
        /**
         * Set the webAddressID value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=webAddressID .
         * @param webAddressID value to set into object
         */
        public void setWebAddressID(String webAddressID) {
            this.webAddressID = webAddressID;
        }
        
        /**
         * Get the metadataRefs value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=metadataRefs .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of metadataRefs
         */
        public String getMetadataRefs() {
            return metadataRefs;
        }
        
        /**
         * Set the metadataRefs value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=metadataRefs .
         * @param metadataRefs value to set into object
         */
        public void setMetadataRefs(String metadataRefs) {
            this.metadataRefs = metadataRefs;
        }
        
        /* (non-Javadoc)
         * Create a new mapped object instance at start of binding unmarshalling.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static OriginalOrder JiBX_farelogix_ndc_newinstance_1_0
            (OriginalOrder obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            // handle creation case for normal mapped class, override if necessary
            if (obj == null) {
                obj = new OriginalOrder();
            }
            return obj;
        }
        
        /* (non-Javadoc)
         * Unmarshal attribute information.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static OriginalOrder JiBX_farelogix_ndc_unmarshalAttr_1_0
            (OriginalOrder obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            // OriginalOrderID and Owner are required and have no default. If either is missing, a
            // JiBXException is raised.
            obj.setOriginalOrderID(ctx.attributeText((String)null, "OriginalOrderID"));
            obj.setOwner(ctx.attributeText((String)null, "Owner"));
            { String tempval = WhitespaceConversions.trim
                    (ctx.attributeText((String)null, "OwnerType", null));
                obj.setOwnerType(tempval == null ? null : OwnerType.valueOf(tempval));
                
            }
            obj.setWebAddressID(ctx.attributeText((String)null, "WebAddressID", null));
            obj.setMetadataRefs(ctx.attributeText((String)null, "MetadataRefs", null));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Unmarshal element content information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static OriginalOrder JiBX_farelogix_ndc_unmarshal_1_0(OriginalOrder obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // unmarshal optional nested component mapped from element
            if (ctx.isAt(null, "PriceQuotes")) {
                ctx.parsePastStartTag(null, "PriceQuotes");
                PriceQuotes temp = obj.getPriceQuotes();
                temp = PriceQuotes.JiBX_farelogix_ndc_newinstance_1_0(temp, ctx);
                temp = PriceQuotes.JiBX_farelogix_ndc_unmarshal_1_0(temp, ctx);
                obj.setPriceQuotes(temp);
                ctx.parsePastCurrentEndTag(null, "PriceQuotes");
            } else {
                obj.setPriceQuotes((PriceQuotes)null);
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Marshal attribute information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(OriginalOrder obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // The required attributes are written unconditionally. The optional ones are written
            // only when set.
            MarshallingContext ictx = ctx.attribute(0, "OriginalOrderID", obj.getOriginalOrderID());
            ictx = ictx.attribute(0, "Owner", obj.getOwner());
            if (obj.getOwnerType() != null) {
                ictx = ictx.attribute(0, "OwnerType", obj.getOwnerType().name());
            }
            if (obj.getWebAddressID() != null) {
                ictx = ictx.attribute(0, "WebAddressID", obj.getWebAddressID());
            }
            if (obj.getMetadataRefs() != null) {
                ictx.attribute(0, "MetadataRefs", obj.getMetadataRefs());
            }
            ctx.popObject();
        }
        
        /**
         * Marshal element information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(OriginalOrder obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // marshal optional nested component mapped to element
            if (obj.getPriceQuotes() != null) {
                
                PriceQuotes temp = obj.getPriceQuotes();
                ctx.startTag(0, "PriceQuotes");
                PriceQuotes.JiBX_farelogix_ndc_marshal_1_0(temp, ctx);
                ctx.endTag(0, "PriceQuotes");
            }
            ctx.popObject();
        }
        
        /**
         * This is a wrapper element around a repeated list of PriceQuote entries. The list starts
         * empty, with room for 4 entries.
         */
        public static class PriceQuotes implements Serializable {
            private List<PriceQuote> priceQuoteList = new ArrayList<PriceQuote>(4);
            
            /**
             * Get the priceQuoteList value.
             * this accessor is part of the content model for this mapping class
             * @return current value of priceQuoteList
             */
            public List<PriceQuote> getPriceQuoteList() {
                return priceQuoteList;
            }
            
            /**
             * Set the priceQuoteList value. This is part of the content model for this
             * mapping class.
             * @param priceQuoteList value to set into object
             */
            public void setPriceQuoteList(List<PriceQuote> priceQuoteList) {
                this.priceQuoteList = priceQuoteList;
            }
            
            /* (non-Javadoc)
             * Create a new mapped object instance at start of binding unmarshalling.
             * @param obj Object mapped to binding.
             * @param ctx Unmarshalling context.
             * @return Unmarshalled instance of mapped object.
             * @throws JiBXException on error in unmarshalling process.
             */
            public static PriceQuotes JiBX_farelogix_ndc_newinstance_1_0
                (PriceQuotes obj, UnmarshallingContext ctx)
                throws JiBXException {
                
                // handle creation case for normal mapped class, override if necessary
                if (obj == null) {
                    obj = new PriceQuotes();
                }
                return obj;
            }
            
            /**
             * Unmarshal element content information.
             * @param obj
             * @param ctx
             * @return Mapped object
             * @throws JiBXException
             */
            public static PriceQuotes JiBX_farelogix_ndc_unmarshal_1_0(PriceQuotes obj, UnmarshallingContext ctx) throws JiBXException {
                
                // handle unmarshalling of normal mapped class, override if necessary
                ctx.pushTrackedObject(obj);
                
                // unmarshal repeating nested component(s) mapped from element(s)
                obj.setPriceQuoteList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_507(
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceQuoteList(), ctx), ctx));
                ctx.popObject();
                
                return obj;
            }
            
            /**
             * Marshal element information.
             * @param obj
             * @param ctx
             * @throws JiBXException
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(PriceQuotes obj, MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                
                // marshal repeating nested component(s) mapped to element(s)
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_510(obj.getPriceQuoteList(), ctx);
                ctx.popObject();
            }
            
            /**
             * This maps one quote. Its child elements must appear in this fixed order: Amount
             * (wrapping CurrencyAmount), Source, Commission, PriceGuaranteeTimeLimit. All of them
             * except the Source attributes are read as required.
             */
            public static class PriceQuote implements Serializable {
                // these attributes form the content model
                private CurrencyAmount amount;
                private String sourceOwner;
                private String sourceReference;
                private Commission commission;
                private PriceGuarTimeLimitType priceGuaranteeTimeLimit;
                
                // these attributes form the attribute set
                private String createdDate;
                
                /**
                 * Get the amount value. The reference model for unmarshalled objects
                 * is: minOcc=1 maxOcc=1 name=amount .
                 * this accessor is part of the content model for this mapping class
                 * @return current value of amount
                 */
                public CurrencyAmount getAmount() {
                    return amount;
                }
                
                /**
                 * Set the amount value. This is part of the content model for this
                 * mapping class. The reference model for marshalled objects
                 * is: minOcc=1 maxOcc=1 name=amount .
                 * @param amount value to set into object
                 */
                public void setAmount(CurrencyAmount amount) {
                    this.amount = amount;
                }
                
                /**
                 * Get the sourceOwner value. The reference model for unmarshalled objects
                 * is: minOcc=0 maxOcc=1 name=sourceOwner .
                 * @return current value of sourceOwner
                 */
                public String getSourceOwner() {
                    return sourceOwner;
                }
                
                /**
                 * Set the sourceOwner value. The reference model for marshalled objects
                 * is: minOcc=0 maxOcc=1 name=sourceOwner .
                 * @param sourceOwner value to set into object
                 */
                public void setSourceOwner(String sourceOwner) {
                    this.sourceOwner = sourceOwner;
                }
                
                /**
                 * Get the sourceReference value. The reference model for unmarshalled objects
                 * is: minOcc=0 maxOcc=1 name=sourceReference .
                 * @return current value of sourceReference
                 */
                public String getSourceReference() {
                    return sourceReference;
                }
                
                /**
                 * Set the sourceReference value. The reference model for marshalled objects
                 * is: minOcc=0 maxOcc=1 name=sourceReference .
                 * @param sourceReference value to set into object
                 */
                public void setSourceReference(String sourceReference) {
                    this.sourceReference = sourceReference;
                }
                
                /**
                 * Get the commission value. The reference model for unmarshalled objects
                 * is: minOcc=1 maxOcc=1 name=commission .
                 * this accessor is part of the content model for this mapping class
                 * @return current value of commission
                 */
                public Commission getCommission() {
                    return commission;
                }
                
                /**
                 * Set the commission value. This is part of the content model for this
                 * mapping class. The reference model for marshalled objects
                 * is: minOcc=1 maxOcc=1 name=commission .
                 * @param commission value to set into object
                 */
                public void setCommission(Commission commission) {
                    this.commission = commission;
                }
                
                /**
                 * Get the priceGuaranteeTimeLimit value. The reference model for unmarshalled objects
                 * is: minOcc=1 maxOcc=1 name=priceGuaranteeTimeLimit .
                 * this accessor is part of the content model for this mapping class
                 * @return current value of priceGuaranteeTimeLimit
                 */
                public PriceGuarTimeLimitType getPriceGuaranteeTimeLimit() {
                    return priceGuaranteeTimeLimit;
                }
                
                /**
                 * Set the priceGuaranteeTimeLimit value. This is part of the content model for this
                 * mapping class. The reference model for marshalled objects
                 * is: minOcc=1 maxOcc=1 name=priceGuaranteeTimeLimit .
                 * @param priceGuaranteeTimeLimit value to set into object
                 */
                public void setPriceGuaranteeTimeLimit(PriceGuarTimeLimitType priceGuaranteeTimeLimit) {
                    this.priceGuaranteeTimeLimit = priceGuaranteeTimeLimit;
                }
                
                /**
                 * Get the createdDate value. The reference model for unmarshalled objects
                 * is: minOcc=0 maxOcc=1 name=createdDate .
                 * this accessor is part of the attribute set for this mapping class
                 * @return current value of createdDate
                 */
                public String getCreatedDate() {
                    return createdDate;
                }
                
                /**
                 * Set the createdDate value. This is part of the attribute set for this
                 * mapping class. The reference model for marshalled objects
                 * is: minOcc=0 maxOcc=1 name=createdDate .
                 * @param createdDate value to set into object
                 */
                public void setCreatedDate(String createdDate) {
                    this.createdDate = createdDate;
                }
                
                /* (non-Javadoc)
                 * Create a new mapped object instance at start of binding unmarshalling.
                 * @param obj Object mapped to binding.
                 * @param ctx Unmarshalling context.
                 * @return Unmarshalled instance of mapped object.
                 * @throws JiBXException on error in unmarshalling process.
                 */
                public static PriceQuote JiBX_farelogix_ndc_newinstance_1_0
                    (PriceQuote obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    
                    // handle creation case for normal mapped class, override if necessary
                    if (obj == null) {
                        obj = new PriceQuote();
                    }
                    return obj;
                }
                
                /* (non-Javadoc)
                 * Unmarshal attribute information.
                 * @param obj Object mapped to binding.
                 * @param ctx Unmarshalling context.
                 * @return Unmarshalled instance of mapped object.
                 * @throws JiBXException on error in unmarshalling process.
                 */
                public static PriceQuote JiBX_farelogix_ndc_unmarshalAttr_1_0
                    (PriceQuote obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    
                    ctx.pushTrackedObject(obj);
                    // CreatedDate is optional and defaults to null when absent.
                    obj.setCreatedDate(ctx.attributeText((String)null, "CreatedDate", null));
                    ctx.popObject();
                    return obj;
                }
                
                /**
                 * Unmarshal element content information.
                 * @param obj
                 * @param ctx
                 * @return Mapped object
                 * @throws JiBXException
                 */
                public static PriceQuote JiBX_farelogix_ndc_unmarshal_1_0(PriceQuote obj, UnmarshallingContext ctx) throws JiBXException {
                    
                    // handle unmarshalling of normal mapped class, override if necessary
                    ctx.pushObject(obj);
                    // Amount is a plain wrapper element. The CurrencyAmount inside it carries the
                    // actual data, so the parse steps go into Amount, then into CurrencyAmount,
                    // and out again in reverse.
                    ctx.parsePastStartTag(null, "Amount");
                    
                    // parse object mapped from element within namespace
                    CurrencyAmount temp = obj.getAmount();
                    temp = CurrencyAmount.JiBX_farelogix_ndc_newinstance_2_0(temp, ctx);
                    // The parser stops on the CurrencyAmount start tag so its attributes can be
                    // read before moving past it.
                    ctx.parseToStartTag(null, "CurrencyAmount");
                    temp = CurrencyAmount.JiBX_farelogix_ndc_unmarshalAttr_2_0(temp, ctx);
                    ctx.parsePastStartTag(null, "CurrencyAmount");
                    temp = CurrencyAmount.JiBX_farelogix_ndc_unmarshal_2_0(temp, ctx);
                    // Both end tags are consumed in nesting order: first CurrencyAmount, then
                    // Amount.
                    ctx.parsePastCurrentEndTag(null, "CurrencyAmount");
                    obj.setAmount(temp);
                    ctx.parsePastCurrentEndTag(null, "Amount");
                    
                    // unmarshal simple content mapped from attribute(s)
                    ctx.parseToStartTag(null, "Source");
                    obj.setSourceOwner(ctx.attributeText((String)null, "Owner", null));
                    obj.setSourceReference(ctx.attributeText((String)null, "Reference", null));
                    ctx.parsePastStartTag(null, "Source");
                    // Source has no content, so its end tag follows immediately after the start
                    // tag.
                    ctx.parsePastCurrentEndTag(null, "Source");
                    
                    // unmarshal required nested component mapped from element
                    Commission commission = obj.getCommission();
                    // Commission is required. The unmarshaller is called without a presence check,
                    // so a missing element surfaces as a JiBXException from the parser.
                    commission = (Commission)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Commission").unmarshal(commission, ctx);
                    obj.setCommission(commission);
                    
                    // unmarshal required nested component mapped from element
                    PriceGuarTimeLimitType timeLimit = obj.getPriceGuaranteeTimeLimit();
                    // This is required in the same way as Commission, and it must come after it.
                    timeLimit = (PriceGuarTimeLimitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").unmarshal(timeLimit, ctx);
                    obj.setPriceGuaranteeTimeLimit(timeLimit);
                    ctx.popObject();
                    
                    return obj;
                }
                
                /**
                 * Marshal attribute information.
                 * @param obj
                 * @param ctx
                 * @throws JiBXException
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceQuote obj, MarshallingContext ctx) throws JiBXException {
                    
                    ctx.pushObject(obj);
                    if (obj.getCreatedDate() != null) {
                        ctx.attribute(0, "CreatedDate", obj.getCreatedDate());
                    }
                    ctx.popObject();
                }
                
                /**
                 * Marshal element information.
                 * @param obj
                 * @param ctx
                 * @throws JiBXException
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(PriceQuote obj, MarshallingContext ctx) throws JiBXException {
                    
                    ctx.pushObject(obj);
                    
                    // marshal object mapped to element within namespace
                    MarshallingContext amountCtx = ctx.startTagNamespaces(0, "Amount", new int[] {3}, new String[] {"ns1"})
                        .closeStartContent();
                    CurrencyAmount temp = obj.getAmount();
                    ctx.startTagNamespaces(0, "CurrencyAmount", new int[] {3}, new String[] {"ns1"});
                    CurrencyAmount.JiBX_farelogix_ndc_marshalAttr_2_0(temp, ctx);
                    ctx.closeStartContent();
                    CurrencyAmount.JiBX_farelogix_ndc_marshal_2_0(temp, ctx);
                    ctx.endTag(0, "CurrencyAmount");
                    amountCtx.endTag(0, "Amount");
                    
                    // marshal simple content mapped to attribute(s)
                    MarshallingContext ictx = ctx.startTagNamespaces(0, "Source", new int[] {3}, new String[] {"ns1"});
                    if (obj.getSourceOwner() != null) {
                        ictx = ictx.attribute(0, "Owner", obj.getSourceOwner());
                    }
                    if (obj.getSourceReference() != null) {
                        ictx = ictx.attribute(0, "Reference", obj.getSourceReference());
                    }
                    ictx.closeStartEmpty();
                    
                    // marshal required nested component mapped to element
                    Commission temp2 = obj.getCommission();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.Commission").marshal(temp2, ctx);
                    
                    // marshal required nested component mapped to element
                    PriceGuarTimeLimitType temp3 = obj.getPriceGuaranteeTimeLimit();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").marshal(temp3, ctx);
                    ctx.popObject();
                }
            }
        }
        
        /** Enum class for mapped enumeration. */
        public enum OwnerType implements Serializable {
            ORA,
            POA
        }
    }
    
    /**
     * This holds at most one of five alternative price forms. The totalOrderPriceSelect field
     * records which form is chosen, and -1 means none is chosen.
     */
    public static class TotalOrderPrice implements Serializable {
        // these conditional attributes form the content model
        // at most one of these members is selected
        private int totalOrderPriceSelect = -1;
        private static final int AWARD_PRICING_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE = 1;
        private static final int DETAIL_CURRENCY_PRICE_CHOICE = 2;
        private static final int ENCODED_CURRENCY_PRICE_CHOICE = 3;
        private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 4;
        private AwardPriceUnitType awardPricing;
        private CombinationPriceType combinationPricing;
        private DetailCurrencyPriceType detailCurrencyPrice;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private SimpleCurrencyPrice simpleCurrencyPrice;
        
        /* Helper method to manage selection of choice member to set. */
        private void setTotalOrderPriceSelect(int sel) {
            // Setting the same choice again is allowed. Setting a different choice throws
            // IllegalStateException until clearTotalOrderPriceSelect is called. Passing null to a
            // setter still marks that choice as selected.
            if (totalOrderPriceSelect == -1) totalOrderPriceSelect = sel;
            else if (totalOrderPriceSelect != sel) throw new IllegalStateException
                    ("Need to call clearTotalOrderPriceSelect() before changing existing choice");
        }
        
        /**
         * Clear choice selection for mapped choice. Call this method before setting any
         * new choice value when the existing value has already been set.
         */
        public void clearTotalOrderPriceSelect() {
            // This resets only the selector, not the stored values. Values set earlier stay in
            // their fields and are still returned by their getters.
            totalOrderPriceSelect = -1;
        }
        
        /**
         * Test if this choice is selected.
         * @return true if this item of the choice is selected
         */
        public boolean ifAwardPricing() {
            return totalOrderPriceSelect == AWARD_PRICING_CHOICE;
        }
        /**
         * Get the awardPricing value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=awardPricing .
         * this accessor is part of the content model for this mapping class
         * @return current value of awardPricing
         */
        public AwardPriceUnitType getAwardPricing() {
            return awardPricing;
        }
        
        /**
         * Set the awardPricing value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=awardPricing .
         * @param awardPricing value to set into object
         */
        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            setTotalOrderPriceSelect(AWARD_PRICING_CHOICE);
            this.awardPricing = awardPricing;
        }
        
        /**
         * Test if this choice is selected.
         * @return true if this item of the choice is selected
         */
        public boolean ifCombinationPricing() {
            return totalOrderPriceSelect == COMBINATION_PRICING_CHOICE;
        }
        /**
         * Get the combinationPricing value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=combinationPricing .
         * this accessor is part of the content model for this mapping class
         * @return current value of combinationPricing
         */
        public CombinationPriceType getCombinationPricing() {
            return combinationPricing;
        }
        
        /**
         * Set the combinationPricing value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=combinationPricing .
         * @param combinationPricing value to set into object
         */
        public void setCombinationPricing(CombinationPriceType combinationPricing) {
            setTotalOrderPriceSelect(COMBINATION_PRICING_CHOICE);
            this.combinationPricing = combinationPricing;
        }
        
        /**
         * Test if this choice is selected.
         * @return true if this item of the choice is selected
         */
        public boolean ifDetailCurrencyPrice() {
            return totalOrderPriceSelect == DETAIL_CURRENCY_PRICE_CHOICE;
        }
        /**
         * Get the detailCurrencyPrice value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=detailCurrencyPrice .
         * this accessor is part of the content model for this mapping class
         * @return current value of detailCurrencyPrice
         */
        public DetailCurrencyPriceType getDetailCurrencyPrice() {
            return detailCurrencyPrice;
        }
        
        /**
         * Set the detailCurrencyPrice value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=detailCurrencyPrice .
         * @param detailCurrencyPrice value to set into object
         */
        public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
            setTotalOrderPriceSelect(DETAIL_CURRENCY_PRICE_CHOICE);
            this.detailCurrencyPrice = detailCurrencyPrice;
        }
        
        /**
         * Test if this choice is selected.
         * @return true if this item of the choice is selected
         */
        public boolean ifEncodedCurrencyPrice() {
            return totalOrderPriceSelect == ENCODED_CURRENCY_PRICE_CHOICE;
        }
        /**
         * Get the encodedCurrencyPrice value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=encodedCurrencyPrice .
         * this accessor is part of the content model for this mapping class
         * @return current value of encodedCurrencyPrice
         */
        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return encodedCurrencyPrice;
        }
        
        /**
         * Set the encodedCurrencyPrice value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=encodedCurrencyPrice .
         * @param encodedCurrencyPrice value to set into object
         */
        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            setTotalOrderPriceSelect(ENCODED_CURRENCY_PRICE_CHOICE);
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }
        
        /**
         * Test if this choice is selected.
         * @return true if this item of the choice is selected
         */
        public boolean ifSimpleCurrencyPrice() {
            return totalOrderPriceSelect == SIMPLE_CURRENCY_PRICE_CHOICE;
        }
        /**
         * Get the simpleCurrencyPrice value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=simpleCurrencyPrice .
         * this accessor is part of the content model for this mapping class
         * @return current value of simpleCurrencyPrice
         */
        public SimpleCurrencyPrice getSimpleCurrencyPrice() {
            return simpleCurrencyPrice;
        }
        
        /**
         * Set the simpleCurrencyPrice value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=simpleCurrencyPrice .
         * @param simpleCurrencyPrice value to set into object
         */
        public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
            setTotalOrderPriceSelect(SIMPLE_CURRENCY_PRICE_CHOICE);
            this.simpleCurrencyPrice = simpleCurrencyPrice;
        }
        
        /* (non-Javadoc)
         * Create a new mapped object instance at start of binding unmarshalling.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static TotalOrderPrice JiBX_farelogix_ndc_newinstance_1_0
            (TotalOrderPrice obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            // handle creation case for normal mapped class, override if necessary
            if (obj == null) {
                obj = new TotalOrderPrice();
            }
            return obj;
        }
        
        /**
         * Unmarshal element content information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static TotalOrderPrice JiBX_farelogix_ndc_unmarshal_1_0(TotalOrderPrice obj, UnmarshallingContext ctx) throws JiBXException {
            
            // handle unmarshalling of normal mapped class, override if necessary
            ctx.pushTrackedObject(obj);
            
            // unmarshal conditional content
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                
                AwardPriceUnitType temp = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                    
                    temp = obj.getAwardPricing();
                    temp = (AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(temp, ctx);
                } else {
                    temp = null;
                }
                obj.setAwardPricing(temp);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                
                CombinationPriceType temp = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                    
                    temp = obj.getCombinationPricing();
                    temp = (CombinationPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(temp, ctx);
                } else {
                    temp = null;
                }
                obj.setCombinationPricing(temp);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                
                DetailCurrencyPriceType temp = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                    
                    temp = obj.getDetailCurrencyPrice();
                    temp = (DetailCurrencyPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(temp, ctx);
                } else {
                    temp = null;
                }
                obj.setDetailCurrencyPrice(temp);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                
                EncodedCurrencyPrice temp = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                    
                    temp = obj.getEncodedCurrencyPrice();
                    temp = (EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(temp, ctx);
                } else {
                    temp = null;
                }
                obj.setEncodedCurrencyPrice(temp);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                
                SimpleCurrencyPrice temp = null;
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                    
                    temp = obj.getSimpleCurrencyPrice();
                    temp = (SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(temp, ctx);
                } else {
                    temp = null;
                }
                obj.setSimpleCurrencyPrice(temp);
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Marshal element information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TotalOrderPrice obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // marshal conditional content
            if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                
                AwardPriceUnitType temp = obj.getAwardPricing();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(temp, ctx);
            }
            if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
                
                CombinationPriceType temp = obj.getCombinationPricing();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(temp, ctx);
            }
            if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
                
                DetailCurrencyPriceType temp = obj.getDetailCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(temp, ctx);
            }
            if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                
                EncodedCurrencyPrice temp = obj.getEncodedCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(temp, ctx);
            }
            if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
                
                SimpleCurrencyPrice temp = obj.getSimpleCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(temp, ctx);
            }
            ctx.popObject();
        }
        
    }
    
    /**
     * This maps the Status element. The two indicators are attributes, and StatusCode is a
     * required child element.
     */
    public static class Status implements Serializable {
        private Boolean changeOfGaugeInd;
        private Boolean scheduleChangeInd;
        private String statusCode;
        
        /**
         * Get the statusCode value. The reference model for unmarshalled objects
         * is: minOcc=1 maxOcc=1 name=statusCode .
         * this accessor is part of the content model for this mapping class
         * @return current value of statusCode
         */
        public String getStatusCode() {
            
            return statusCode;
        }
        
        /**
         * Set the statusCode value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=1 maxOcc=1 name=statusCode .
         * @param statusCode value to set into object
         */
        public void setStatusCode(String statusCode) {
            
            this.statusCode = statusCode;
        }
        
        /**
         * Get the changeOfGaugeInd value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=changeOfGaugeInd .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of changeOfGaugeInd
         */
        public Boolean getChangeOfGaugeInd() {
            return changeOfGaugeInd;
        }
        
        /**
         * Set the changeOfGaugeInd value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=changeOfGaugeInd .
         * @param changeOfGaugeInd value to set into object
         */
        public void setChangeOfGaugeInd(Boolean changeOfGaugeInd) {
            this.changeOfGaugeInd = changeOfGaugeInd;
        }
        
        /**
         * Get the scheduleChangeInd value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=scheduleChangeInd .
         * this accessor is part of the attribute set for this mapping class
         * @return current value of scheduleChangeInd
         */
        public Boolean getScheduleChangeInd() {
            return scheduleChangeInd;
        }
        
        /**
         * Set the scheduleChangeInd value. This is part of the attribute set for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=scheduleChangeInd .
         * @param scheduleChangeInd value to set into object
         */
        public void setScheduleChangeInd(Boolean scheduleChangeInd) {
            this.scheduleChangeInd = scheduleChangeInd;
        }
        
        /* (non-Javadoc)
         * Create a new mapped object instance at start of binding unmarshalling.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static Status JiBX_farelogix_ndc_newinstance_1_0
            (Status obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            // handle creation case for normal mapped class, override if necessary
            if (obj == null) {
                obj = new Status();
            }
            return obj;
        }
        
        /**
         * Unmarshal attribute information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static Status JiBX_farelogix_ndc_unmarshalAttr_1_0(Status obj, UnmarshallingContext ctx) throws JiBXException {
            
            // Each indicator is trimmed and then parsed as a schema boolean, so "true", "false",
            // "1" and "0" are accepted. Other text causes a JiBXException. An absent attribute
            // stays null, which keeps it distinct from false.
            ctx.pushTrackedObject(obj);
            { String tempval = WhitespaceConversions.trim
                    (ctx.attributeText((String)null, "ChangeOfGaugeInd", null));
                obj.setChangeOfGaugeInd(tempval == null ? null : Utility.deserializeBoolean(tempval));
                
            }
            { String tempval = WhitespaceConversions.trim
                    (ctx.attributeText((String)null, "ScheduleChangeInd", null));
                obj.setScheduleChangeInd(tempval == null ? null : Utility.deserializeBoolean(tempval));
                
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Unmarshal element content information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static Status JiBX_farelogix_ndc_unmarshal_1_0(Status obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // unmarshal simple content mapped from element
            obj.setStatusCode(ctx.parseElementText(null, "StatusCode"));
            ctx.popObject();
            
            return obj;
        }
        
        /**
         * Marshal attribute information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Status obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext ictx = ctx;
            // Null indicators are omitted instead of being written as false, which keeps the
            // absent state when the document is read back.
            if (obj.getChangeOfGaugeInd() != null) {
                ictx = ictx.attribute(0, "ChangeOfGaugeInd",
                                      Utility.serializeBoolean(obj.getChangeOfGaugeInd()));
            }
            if (obj.getScheduleChangeInd() != null) {
                ictx = ictx.attribute(0, "ScheduleChangeInd",
                        Utility.serializeBoolean(obj.getScheduleChangeInd()));
            }
            ctx.popObject();
        }
        
        /**
         * Marshal element information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Status obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // marshal simple content mapped to element
            ctx.element(0, "StatusCode", obj.getStatusCode());
            ctx.popObject();
        }
    }
    
    /**
     * This is a wrapper element around a repeated list of payments. The list starts empty, with
     * room for 4 entries.
     */
    public static class Payments implements Serializable {
        private List<PaymentProcessType> paymentList = new ArrayList<PaymentProcessType>(4);
        
        /**
         * Get the paymentList value.
         * this accessor is part of the content model for this mapping class
         * @return current value of paymentList
         */
        public List<PaymentProcessType> getPaymentList() {
            return paymentList;
        }
        
        /**
         * Set the paymentList value. This is part of the content model for this
         * mapping class.
         * @param paymentList value to set into object
         */
        public void setPaymentList(List<PaymentProcessType> paymentList) {
            this.paymentList = paymentList;
        }
        
        /* (non-Javadoc)
         * Create a new mapped object instance at start of binding unmarshalling.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static Payments JiBX_farelogix_ndc_newinstance_1_0
            (Payments obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            // handle creation case for normal mapped class, override if necessary
            if (obj == null) {
                obj = new Payments();
            }
            return obj;
        }
        
        /**
         * Unmarshal element content information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static Payments JiBX_farelogix_ndc_unmarshal_1_0(Payments obj, UnmarshallingContext ctx) throws JiBXException {
            
            // handle unmarshalling of normal mapped class, override if necessary
            ctx.pushTrackedObject(obj);
            
            // unmarshal repeating nested component(s) mapped from element(s)
            obj.setPaymentList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_510(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPaymentList(), ctx), ctx));
            ctx.popObject();
            
            return obj;
        }
        
        /**
         * Marshal element information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Payments obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // marshal repeating nested component(s) mapped to element(s)
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_513(obj.getPaymentList(), ctx);
            ctx.popObject();
        }
    }
    
    /**
     * This holds four optional time limits, which must appear in this order: payment, deposit,
     * naming, bilateral.
     */
    public static class TimeLimits implements Serializable {
        // these attributes form the content model
        private PaymentTimeLimit paymentTimeLimit;
        private DepositTimeLimitType depositTimeLimit;
        private NamingTimeLimitType namingTimeLimit;
        private BilateralTimeLimitsType bilateralTimeLimits;
        
        /**
         * Get the paymentTimeLimit value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=paymentTimeLimit .
         * this accessor is part of the content model for this mapping class
         * @return current value of paymentTimeLimit
         */
        public PaymentTimeLimit getPaymentTimeLimit() {
            return paymentTimeLimit;
        }
        
        /**
         * Set the paymentTimeLimit value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=paymentTimeLimit .
         * @param paymentTimeLimit value to set into object
         */
        public void setPaymentTimeLimit(PaymentTimeLimit paymentTimeLimit) {
            this.paymentTimeLimit = paymentTimeLimit;
        }
        
        /**
         * Get the depositTimeLimit value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=depositTimeLimit .
         * this accessor is part of the content model for this mapping class
         * @return current value of depositTimeLimit
         */
        public DepositTimeLimitType getDepositTimeLimit() {
            return depositTimeLimit;
        }
        
        /**
         * Set the depositTimeLimit value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=depositTimeLimit .
         * @param depositTimeLimit value to set into object
         */
        public void setDepositTimeLimit(DepositTimeLimitType depositTimeLimit) {
            this.depositTimeLimit = depositTimeLimit;
        }
        
        /**
         * Get the namingTimeLimit value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=namingTimeLimit .
         * this accessor is part of the content model for this mapping class
         * @return current value of namingTimeLimit
         */
        public NamingTimeLimitType getNamingTimeLimit() {
            return namingTimeLimit;
        }
        
        /**
         * Set the namingTimeLimit value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=namingTimeLimit .
         * @param namingTimeLimit value to set into object
         */
        public void setNamingTimeLimit(NamingTimeLimitType namingTimeLimit) {
            this.namingTimeLimit = namingTimeLimit;
        }
        
        /**
         * Get the bilateralTimeLimits value. The reference model for unmarshalled objects
         * is: minOcc=0 maxOcc=1 name=bilateralTimeLimits .
         * this accessor is part of the content model for this mapping class
         * @return current value of bilateralTimeLimits
         */
        public BilateralTimeLimitsType getBilateralTimeLimits() {
            return bilateralTimeLimits;
        }
        
        /**
         * Set the bilateralTimeLimits value. This is part of the content model for this
         * mapping class. The reference model for marshalled objects
         * is: minOcc=0 maxOcc=1 name=bilateralTimeLimits .
         * @param bilateralTimeLimits value to set into object
         */
        public void setBilateralTimeLimits(BilateralTimeLimitsType bilateralTimeLimits) {
            this.bilateralTimeLimits = bilateralTimeLimits;
        }
        
        /* (non-Javadoc)
         * Create a new mapped object instance at start of binding unmarshalling.
         * @param obj Object mapped to binding.
         * @param ctx Unmarshalling context.
         * @return Unmarshalled instance of mapped object.
         * @throws JiBXException on error in unmarshalling process.
         */
        public static TimeLimits JiBX_farelogix_ndc_newinstance_1_0
            (TimeLimits obj, UnmarshallingContext ctx)
            throws JiBXException {
            
            // handle creation case for normal mapped class, override if necessary
            if (obj == null) {
                obj = new TimeLimits();
            }
            return obj;
        }
        
        /**
         * Unmarshal element content information.
         * @param obj
         * @param ctx
         * @return Mapped object
         * @throws JiBXException
         */
        public static TimeLimits JiBX_farelogix_ndc_unmarshal_1_0(TimeLimits obj, UnmarshallingContext ctx) throws JiBXException {
            
            // handle unmarshalling of normal mapped class, override if necessary
            ctx.pushTrackedObject(obj);
            
            // unmarshal optional nested component mapped from element
            if (ctx.isAt(null, "PaymentTimeLimit")) {
                // PaymentTimeLimit carries only attributes. The parser reads them on the start tag
                // and then consumes the start and end tags with no content in between.
                ctx.parseToStartTag(null, "PaymentTimeLimit");
                PaymentTimeLimit temp = obj.getPaymentTimeLimit();
                temp = PaymentTimeLimit.JiBX_farelogix_ndc_newinstance_2_0(temp, ctx);
                temp = PaymentTimeLimit.JiBX_farelogix_ndc_unmarshalAttr_2_0(temp, ctx);
                ctx.parsePastStartTag(null, "PaymentTimeLimit");
                ctx.parsePastCurrentEndTag(null, "PaymentTimeLimit");
                obj.setPaymentTimeLimit(temp);
            } else {
                obj.setPaymentTimeLimit((PaymentTimeLimit)null);
            }
            
            // unmarshal optional nested component mapped from element
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").isPresent(ctx)) {
                
                DepositTimeLimitType temp = obj.getDepositTimeLimit();
                temp = (DepositTimeLimitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").unmarshal(temp, ctx);
                obj.setDepositTimeLimit(temp);
                
            } else {
                obj.setDepositTimeLimit((DepositTimeLimitType)null);
            }
            
            // unmarshal optional nested component mapped from element
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").isPresent(ctx)) {
                
                NamingTimeLimitType temp = obj.getNamingTimeLimit();
                temp = (NamingTimeLimitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").unmarshal(temp, ctx);
                obj.setNamingTimeLimit(temp);
                
            } else {
                obj.setNamingTimeLimit((NamingTimeLimitType)null);
            }
            
            // unmarshal optional nested component mapped from element
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").isPresent(ctx)) {
                
                BilateralTimeLimitsType temp = obj.getBilateralTimeLimits();
                temp = (BilateralTimeLimitsType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").unmarshal(temp, ctx);
                obj.setBilateralTimeLimits(temp);
                
            } else {
                obj.setBilateralTimeLimits((BilateralTimeLimitsType)null);
            }
            ctx.popObject();
            
            return obj;
        }
        
        /**
         * Marshal element information.
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TimeLimits obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            
            // marshal optional nested component mapped to element
            if (obj.getPaymentTimeLimit() != null) {
                
                PaymentTimeLimit temp = obj.getPaymentTimeLimit();
                // This is written as an empty element holding only its attributes, to match the
                // reading side.
                ctx.startTagAttributes(0, "PaymentTimeLimit");
                PaymentTimeLimit.JiBX_farelogix_ndc_marshalAttr_2_0(temp, ctx);
                ctx.closeStartEmpty();
            }
            
            // marshal optional nested component mapped to element
            if (obj.getDepositTimeLimit() != null) {
                
                DepositTimeLimitType temp = obj.getDepositTimeLimit();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").marshal(temp, ctx);
            }
            
            // marshal optional nested component mapped to element
            if (obj.getNamingTimeLimit() != null) {
                
                NamingTimeLimitType temp = obj.getNamingTimeLimit();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").marshal(temp, ctx);
            }
            
            // marshal optional nested component mapped to element
            if (obj.getBilateralTimeLimits() != null) {
                
                BilateralTimeLimitsType temp = obj.getBilateralTimeLimits();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").marshal(temp, ctx);
            }
            ctx.popObject();
        }
        
        /**
         * This is a payment time limit element with the inherited CoreDateGrpType attributes plus
         * an optional refs attribute.
         */
        public static class PaymentTimeLimit extends CoreDateGrpType implements Serializable {
            // these attributes form the attribute set
            private String refs;
            
            /**
             * Get the refs value. The reference model for unmarshalled objects
             * is: minOcc=0 maxOcc=1 name=refs .
             * this accessor is part of the attribute set for this mapping class
             * @return current value of refs
             */
            public String getRefs() {
                return refs;
            }
            
            /**
             * Set the refs value. This is part of the attribute set for this
             * mapping class. The reference model for marshalled objects
             * is: minOcc=0 maxOcc=1 name=refs .
             * @param refs value to set into object
             */
            public void setRefs(String refs) {
                this.refs = refs;
            }
            
            /* (non-Javadoc)
             * Create a new mapped object instance at start of binding unmarshalling.
             * @param obj Object mapped to binding.
             * @param ctx Unmarshalling context.
             * @return Unmarshalled instance of mapped object.
             * @throws JiBXException on error in unmarshalling process.
             */
            public static PaymentTimeLimit JiBX_farelogix_ndc_newinstance_2_0
                (PaymentTimeLimit obj, UnmarshallingContext ctx)
                throws JiBXException {
                
                // handle creation case for normal mapped class, override if necessary
                if (obj == null) {
                    obj = new PaymentTimeLimit();
                }
                return obj;
            }
            
            /**
             * Unmarshal attribute information.
             * @param obj
             * @param ctx
             * @return Mapped object
             * @throws JiBXException
             */
            public static PaymentTimeLimit JiBX_farelogix_ndc_unmarshalAttr_2_0(PaymentTimeLimit obj, UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                // The inherited attributes are read first, on the same open start tag, and then
                // refs is read.
                CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
                obj.setRefs(ctx.attributeText((String)null, "refs", null));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Marshal attribute information.
             * @param obj
             * @param ctx
             * @throws JiBXException
             */
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(PaymentTimeLimit obj, MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                // The inherited attributes are written before refs. All of them must be written
                // while the start tag is still open.
                CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
                MarshallingContext ictx = ctx;
                if (obj.getRefs() != null) {
                    ictx = ictx.attribute(0, "refs", obj.getRefs());
                }
                ctx.popObject();
            }
            
        }
    }
    
    /** Enum class for mapped enumeration. */
    public enum OwnerType implements Serializable {
        ORA,
        POA
    }
}
