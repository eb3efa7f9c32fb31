/*
 * Groups up to eight optional metadata children: baggage, fare, flight, location, offer, pricing,
 * qualifier and seat. Each child is converted by the handler that the context has registered under
 * that child class's fully qualified name, so every one of those classes must be bound in the same
 * binding. Unmarshalling checks the children in a fixed order and sets each absent one to null.
 * Marshalling writes the non-null children in the same order. The instance marshal and unmarshal
 * methods route through the context using this class's own name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ShopMetadataGroup implements Serializable, IUnmarshallable, IMarshallable {
   
    /**
     * Each field stands for one optional child element, and null means the element is absent in
     * both directions.
     */
    private Baggage baggage;
    /**
     * Typed FareType and looked up under the name FareType, unlike the other fields, whose types
     * and lookup names match the plain element classes.
     */
    private FareType fare;
    private Flight flight;
    private Location location;
    private Offer offer;
    private Pricing pricing;
    private Qualifier qualifier;
    private Seat seat;
    
    public Baggage getBaggage() {
    	return baggage;
    }
    
    public void setBaggage(Baggage baggage) {
    	this.baggage = baggage;
    }
    
    public FareType getFare() {
    	return fare;
    }
    
    public void setFare(FareType fare) {
    	this.fare = fare;
    }
    
    public Flight getFlight() {
    	return flight;
    }
    
    public void setFlight(Flight flight) {
    	this.flight = flight;
    }
    
    public Location getLocation() {
    	return location;
    }
    
    public void setLocation(Location location) {
    	this.location = location;
    }
    
    public Offer getOffer() {
    	return offer;
    }
    
    public void setOffer(Offer offer) {
    	this.offer = offer;
    }
    
    public Pricing getPricing() {
    	return pricing;
    }
    
    public void setPricing(Pricing pricing) {
    	this.pricing = pricing;
    }
    
    public Qualifier getQualifier() {
    	return qualifier;
    }
    
    public void setQualifier(Qualifier qualifier) {
    	this.qualifier = qualifier;
    }
    
    public Seat getSeat() {
    	return seat;
    }
    
    public void setSeat(Seat seat) {
    	this.seat = seat;
    }
    
    /**
     * Factory method for instances of class(es):
     * <ul>
     * <li>ShopMetadataGroup
     * </ul>
     */
    public static ShopMetadataGroup JiBX_farelogix_ndc_newinstance_1_0
     (ShopMetadataGroup a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // New instance only for a null argument, so a caller can supply an object to refill.
        if (a_instance == null) {
            return new ShopMetadataGroup();
        }
        return a_instance;
    }
   
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>ShopMetadataGroup
     * </ul>
     */
    public static ShopMetadataGroup JiBX_farelogix_ndc_unmarshal_1_0
     (ShopMetadataGroup a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up to track containing object
        ctx.pushTrackedObject(a_instance);
        
        // unmarshal content
        a_instance.setBaggage(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Baggage").isPresent(ctx) ?
         (Baggage)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Baggage").unmarshal
         (a_instance.getBaggage(), ctx) : null);
        // Same pattern as baggage above. isPresent tests only the current element, so children
        // must arrive in the order these calls run. A child that appears out of order reads as
        // absent, and its field becomes null.
        a_instance.setFare(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareType").isPresent(ctx) ?
         (FareType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareType").unmarshal
         (a_instance.getFare(), ctx) : null);
        // The existing value is passed to the handler, which can fill it in place instead of
        // building a new object.
        a_instance.setFlight(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Flight").isPresent(ctx) ?
         (Flight)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Flight").unmarshal
         (a_instance.getFlight(), ctx) : null);
        a_instance.setLocation(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Location").isPresent(ctx) ?
         (Location)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Location").unmarshal
         (a_instance.getLocation(), ctx) : null);
        a_instance.setOffer(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Offer").isPresent(ctx) ?
         (Offer)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Offer").unmarshal
         (a_instance.getOffer(), ctx) : null);
        a_instance.setPricing(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Pricing").isPresent(ctx) ?
         (Pricing)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Pricing").unmarshal
         (a_instance.getPricing(), ctx) : null);
        a_instance.setQualifier(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Qualifier").isPresent(ctx) ?
         (Qualifier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Qualifier").unmarshal
         (a_instance.getQualifier(), ctx) : null);
        // Seat is checked last, so it is read only if it follows every other child that is
        // present.
        a_instance.setSeat(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Seat").isPresent(ctx) ?
         (Seat)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Seat").unmarshal
         (a_instance.getSeat(), ctx) : null);
        // Balances pushTrackedObject; the tracked object is what nested handlers see as their
        // parent while they run.
        ctx.popObject();
        return a_instance;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must match JiBX_getName and JiBX_className, or the context has no handler
        // for this class.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShopMetadataGroup").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.ShopMetadataGroup";
    }
    
    /**
     * Marshaller for instances of class(es):
     * <ul>
     * <li>ShopMetadataGroup
     * </ul>
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
 (ShopMetadataGroup a_instance, MarshallingContext ctx) throws JiBXException {
  
        ctx.pushObject(a_instance);
        
        // marshal content
        if (a_instance.getBaggage
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Baggage").marshal
             (a_instance.getBaggage
 (), ctx);
        }
        // Null fields are skipped, so writing then reading gives null back for each missing child.
        if (a_instance.getFare
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareType").marshal
             (a_instance.getFare
 (), ctx);
        }
        // Children are written in the same order the unmarshaller checks them, which lets output
        // read back without any child being dropped as out of order.
        if (a_instance.getFlight
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Flight").marshal
             (a_instance.getFlight
 (), ctx);
        }
        // Each marshaller is fetched by name per call; an unregistered name makes this step fail
        // for that child.
        if (a_instance.getLocation
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Location").marshal
             (a_instance.getLocation
 (), ctx);
        }
        // Offer follows location and precedes pricing, the same position it has when read.
        if (a_instance.getOffer
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Offer").marshal
             (a_instance.getOffer
 (), ctx);
        }
        // Pricing is written only when set.
        if (a_instance.getPricing
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Pricing").marshal
             (a_instance.getPricing
 (), ctx);
        }
        // Qualifier is written only when set.
        if (a_instance.getQualifier
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Qualifier").marshal
             (a_instance.getQualifier
 (), ctx);
        }
        // Seat is always last in the output, matching its last position on input.
        if (a_instance.getSeat
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Seat").marshal
             (a_instance.getSeat
 (), ctx);
        }
        // Pairs with pushObject above to keep the marshalling stack balanced.
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Routes through the context by class name rather than calling the static marshaller
        // directly.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ShopMetadataGroup").marshal(this, ctx);
    }
   
    /** JiBX class code (internal). */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ShopMetadataGroup";
    }
}
