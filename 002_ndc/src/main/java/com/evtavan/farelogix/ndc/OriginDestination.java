/*
 * Extends OriginDestinationType with two optional children, a total journey and flight references,
 * and lets an origin–destination element be read or written on its own through JiBX. Attribute
 * handling goes straight to the parent type's attribute methods. Content handling first runs the
 * parent's content method for the departure and arrival codes and then handles the two extra
 * children, so in the XML they always follow the parent's elements. The instance marshal and
 * unmarshal methods look up the handler registered under this class's name and pass it this
 * object.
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

public class OriginDestination extends OriginDestinationType implements Serializable, IUnmarshallable, IMarshallable {
   
   private  TotalJourneyType totalJourney;
   
   private  FlightReferences flightReferences;
   
   
   public OriginDestination() {
      super();
   }
   
   public TotalJourneyType getTotalJourney() {
      return this.totalJourney;
   }
   
   public void setTotalJourney(TotalJourneyType totalJourney) {
      this.totalJourney = totalJourney;
   }
   
   public FlightReferences getFlightReferences() {
      return this.flightReferences;
   }
   
   public void setFlightReferences(FlightReferences flightReferences) {
      this.flightReferences = flightReferences;
   }
   
   /**
    * Returns obj when non-null; otherwise it creates an OriginDestination, not a plain
    * OriginDestinationType, so the subclass fields exist.
    */
   public static OriginDestination JiBX_farelogix_ndc_newinstance_2_0(OriginDestination obj, 
      UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new OriginDestination();
      }
      return obj;
   }
   
   /**
    * This subclass adds no attributes, so this method only wraps the parent's attribute read
    * between a push and a pop.
    */
   public static OriginDestination JiBX_farelogix_ndc_unmarshalAttr_2_0(OriginDestination obj, 
      UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      com.evtavan.farelogix.ndc.OriginDestinationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
      ctx.popObject();
      return obj;
   }
   
   /**
    * The parent content method pushes obj again and pops it before it returns, so only this
    * method's entry is on the stack while the two extra children are read.
    */
   public static OriginDestination JiBX_farelogix_ndc_unmarshal_2_0(OriginDestination obj, 
      UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      com.evtavan.farelogix.ndc.OriginDestinationType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
      TotalJourneyType totalJourney;
      // An absent total journey sets the field to null even if an earlier value was set.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").isPresent(ctx)) {
         totalJourney = null;
      } else {
         totalJourney = (obj).getTotalJourney();
         totalJourney = (TotalJourneyType)((IUnmarshallingContext)ctx)
            .getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").unmarshal(totalJourney, ctx);
      }
      (obj).setTotalJourney(totalJourney);
      FlightReferences flightReferences;
      // Checked only after the total journey step, so flight references are recognised only when
      // they follow it or stand where it would be.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences")
         .isPresent(ctx)) {
         flightReferences = null;
      } else {
         flightReferences = (obj).getFlightReferences();
         flightReferences = (FlightReferences)((IUnmarshallingContext)ctx)
            .getUnmarshaller("com.evtavan.farelogix.ndc.FlightReferences")
            .unmarshal(flightReferences, ctx);
      }
      (obj).setFlightReferences(flightReferences);
      
      ctx.popObject();
      return obj;
      
   }
   
   /**
    * Fills this object from the current parse position, using the unmarshaller registered under
    * this class's name.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestination")
         .unmarshal(this, ctx);
   }
   
   /**
    * Returns the same key that this class passes to getMarshaller and getUnmarshaller.
    */
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.OriginDestination";
   }
   
   public static void JiBX_farelogix_ndc_marshalAttr_2_0(OriginDestination obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestination
      ctx.pushObject(obj);
      com.evtavan.farelogix.ndc.OriginDestinationType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
      ctx.popObject();
   }
   
   /**
    * Writes the parent's departure and arrival codes first, then the total journey and flight
    * references only when they are non-null, matching the read order.
    */
   public static void JiBX_farelogix_ndc_marshal_2_0(OriginDestination obj, 
      MarshallingContext ctx) throws JiBXException {
      // start tag is output by caller for OriginDestination
      ctx.pushObject(obj);
      com.evtavan.farelogix.ndc.OriginDestinationType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
      TotalJourneyType totalJourney;
      if ((totalJourney=(obj).getTotalJourney()) != null) {
         totalJourney = (obj).getTotalJourney();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TotalJourneyType")
            .marshal(totalJourney, ctx);
      }
      FlightReferences flightReferences;
      if ((flightReferences=(obj).getFlightReferences()) != null) {
         flightReferences = (obj).getFlightReferences();
         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightReferences")
            .marshal(flightReferences, ctx);
      }
      ctx.popObject();
   }
   
   /**
    * Writes this object using the marshaller registered under this class's name.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestination")
         .marshal(this, ctx);
   }
   
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   /**
    * Returns the same string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.OriginDestination";
   }
}
