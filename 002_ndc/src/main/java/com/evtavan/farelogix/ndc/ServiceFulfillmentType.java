/*
 * Converts a service fulfillment element to and from XML with the JiBX runtime: an optional refs
 * attribute, then the optional child elements OfferValidDates, Provider and Location, in that
 * order. Reading is split in two. The attribute method takes refs while the parser sits on the
 * start tag, and the element method reads the children. Writing mirrors this: marshalAttr adds
 * refs while the start tag is still open, and marshal writes the children. The nested
 * OfferValidDates keeps its dates only as attributes of empty Start and End elements. The nested
 * Location hands both of its parts to marshallers and unmarshallers looked up by class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Service fulfillment details
 */
public  class ServiceFulfillmentType implements Serializable,IUnmarshallable,IMarshallable
{
    /**
     * Date service will remain available at this price
	 */
	private OfferValidDates offerValidDates;
    /**
     * Specific service provider contracted to perform the service
	 */
	private FulfillmentPartnerType provider;
    /**
     * Location this service is to be performed
	 */
	private Location location;
    /**
     * List of object references
	 */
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
	 * Returns obj unchanged when it is non-null. Callers pass in the current field value, so an
	 * existing child object is filled in place rather than replaced.
	 */
	public static ServiceFulfillmentType
	JiBX_farelogix_ndc_newinstance_1_0(ServiceFulfillmentType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		if (obj == null) obj = new ServiceFulfillmentType();
		return obj;
	}


	//
	// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceFulfillmentType
	public static ServiceFulfillmentType
	JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.ServiceFulfillmentType obj,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		
		// Makes obj the current object on the context stack while its attributes are read, and the
		// popObject call below restores the stack.
		ctx.pushTrackedObject(obj);
		
		// With a null default, a missing refs attribute sets refs to null, so a reused instance
		// loses any earlier value.
		obj.setRefs(
				ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;

	}

	//
	// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceFulfillmentType
	public static ServiceFulfillmentType
	JiBX_farelogix_ndc_unmarshal_1_0(ServiceFulfillmentType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		// Each isAt checks only the current element, so the children are matched in the fixed
		// order OfferValidDates, Provider, Location. For example, content holding only Location
		// leaves the first two fields null and fills Location.
		ctx.pushObject(obj); 
		
		if(((IUnmarshallingContext) ctx).isAt(null, "OfferValidDates")) {
			ctx.parsePastStartTag(null, "OfferValidDates");
			OfferValidDates offerValidDates = ServiceFulfillmentType.OfferValidDates.JiBX_farelogix_ndc_unmarshal_1_0(ServiceFulfillmentType.OfferValidDates.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferValidDates(), ctx), ctx);
			obj.setOfferValidDates(offerValidDates);
			ctx.parsePastCurrentEndTag(null, "OfferValidDates");
		} else {
			// An absent element sets the field to null, so after this call the object reflects
			// only this document, not earlier values.
			obj.setOfferValidDates((com.evtavan.farelogix.ndc.ServiceFulfillmentType.OfferValidDates)null);
		}
		if(((IUnmarshallingContext) ctx).isAt(null, "Provider")) {
			// Provider carries attributes, so the parser stops at its start tag. The
			// FulfillmentPartnerType attribute method reads them there, then parsePastStartTag
			// moves into the content and the same instance is passed to the content method.
			ctx.parseToStartTag(null, "Provider");
			obj.setProvider(FulfillmentPartnerType.JiBX_farelogix_ndc_unmarshalAttr_4_0(FulfillmentPartnerType.JiBX_farelogix_ndc_newinstance_4_0(obj.getProvider(), ctx), ctx));
			ctx.parsePastStartTag(null, "Provider");
			obj.setProvider(FulfillmentPartnerType.JiBX_farelogix_ndc_unmarshal_4_0(obj.getProvider(), ctx));
			ctx.parsePastCurrentEndTag(null, "Provider");
		} else {
			obj.setProvider((FulfillmentPartnerType)null);
		}
		if(((IUnmarshallingContext) ctx).isAt(null, "Location")) {
			ctx.parsePastStartTag(null, "Location");
			// The Location content is read by the nested Location unmarshal, which delegates both
			// of its parts.
			Location location = ServiceFulfillmentType.Location.JiBX_farelogix_ndc_unmarshal_1_0(ServiceFulfillmentType.Location.JiBX_farelogix_ndc_newinstance_1_0(obj.getLocation(), ctx), ctx);
			obj.setLocation(location);
			ctx.parsePastCurrentEndTag(null, "Location");
		} else {
			obj.setLocation((com.evtavan.farelogix.ndc.ServiceFulfillmentType.Location)null);
		}
		
		ctx.popObject();
		return obj;
		
	}

    /**
     * Unmarshals this object using the unmarshaller registered for this class.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Runs the unmarshaller registered under this class name in the binding against this
        // instance.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFulfillmentType").unmarshal(this, ictx);
    }
    /**
     * Standard name method for binding definition.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ServiceFulfillmentType";
    }
  	//
	// Marshalling method for class com.evtavan.farelogix.ndc.ServiceFulfillmentType
	public static void
	JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.ServiceFulfillmentType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		
		ctx.pushObject(obj);
		
		// A null refs writes no attribute, and reading that back yields null again, so null
		// survives a write-and-read cycle.
		if(obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}
  
  
	//
	// Marshalling method for class com.evtavan.farelogix.ndc.ServiceFulfillmentType
	public static void
	JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.ServiceFulfillmentType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		
		OfferValidDates offerValidDates = null;
		FulfillmentPartnerType provider = null;
		Location location = null;
		
		ctx.pushObject(obj);
		// Namespace index 0 is used for every child tag written below.
		byte item_0 = 0;
		
		// Each child is written only when non-null, in the same order the unmarshal method
		// expects, so the output can be read back in.
		if(obj.getOfferValidDates() != null) {
				offerValidDates = obj.getOfferValidDates();
				ctx.startTag(item_0, "OfferValidDates");
				ServiceFulfillmentType.OfferValidDates.JiBX_farelogix_ndc_marshal_1_0(offerValidDates, ctx);
				ctx.endTag(item_0, "OfferValidDates");
		}
		if(obj.getProvider() != null) {
				provider = obj.getProvider();
				// startTagAttributes leaves the start tag open so the FulfillmentPartnerType
				// attribute writer can add to it. closeStartContent then ends the tag before the
				// content is written.
				ctx.startTagAttributes(item_0, "Provider");
				FulfillmentPartnerType.JiBX_farelogix_ndc_marshalAttr_4_0(provider, ctx);
				ctx.closeStartContent();
				FulfillmentPartnerType.JiBX_farelogix_ndc_marshal_4_0(provider, ctx);
				ctx.endTag(item_0, "Provider");
		}
		if(obj.getLocation() != null) {
				location = obj.getLocation();
				ctx.startTag(item_0, "Location");
				ServiceFulfillmentType.Location.JiBX_farelogix_ndc_marshal_1_0(location, ctx);
				ctx.endTag(item_0, "Location");
		}
		
		ctx.popObject();

		
	}

 
    /**
     * Marshals this object using the marshaller registered for this class.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.ServiceFulfillmentType").marshal(this, ictx);
    }
  
 
 /**
  * Since done starts false, the result is simply whether the current element has a refs attribute.
  */
 public static boolean
 JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		boolean done = false;
		
		
		done = done || ( ( ctx.hasAttribute(null, "refs") ));
		
		
		return done;
	}

  
  	//
	// Test method for element on class com.evtavan.farelogix.ndc.ServiceFulfillmentType
	public static boolean
	JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// True when the current element is any of the three children, meaning content of this type
		// can start at this position.
		boolean done = false;
		
		
		done = done || ( ( ((IUnmarshallingContext) ctx).isAt(null, "OfferValidDates") ||
		((IUnmarshallingContext) ctx).isAt(null, "Provider") ||
		((IUnmarshallingContext) ctx).isAt(null, "Location") ));
		
		
		return done;
	}

  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

// Inner Classes 
  	/** 
	 * Date service will remain available at this price
	 */
    public static class OfferValidDates  implements Serializable
   	{		
		/**
		 * Start of the period
		 */
		private CoreDateGrpType start;
  		/**
		 * End of the period
		 */
		private CoreDateGrpType end;
  	
		
		public CoreDateGrpType getStart() {
			return  start;
		}  
		
		public void setStart(CoreDateGrpType start) {
			this.start = start;
		} 		
		public CoreDateGrpType getEnd() {
			return  end;
		}  
		
		public void setEnd(CoreDateGrpType end) {
			this.end = end;
		} 	
		/**
		 * Same reuse rule as the outer newinstance: a null obj gets a fresh OfferValidDates,
		 * otherwise the existing one is filled.
		 */
		public static OfferValidDates
		JiBX_farelogix_ndc_newinstance_1_0(OfferValidDates obj,UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null) obj = new OfferValidDates();
			return obj;
		}
	
	
		//
		// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceFulfillmentType.OfferValidDates
		public static OfferValidDates
		JiBX_farelogix_ndc_unmarshal_1_0(OfferValidDates obj,UnmarshallingContext ctx)
			throws JiBXException
		{
			
			CoreDateGrpType end = null;
			CoreDateGrpType start = null;
			
			ctx.pushTrackedObject(obj); 
			
			// Start is read entirely from attributes. parseToStartTag stops on the tag so the
			// CoreDateGrpType attribute method can read it, then the parser moves past both the
			// start and end tags.
			if(((IUnmarshallingContext) ctx).isAt(null, "Start")) {
				ctx.parseToStartTag(null, "Start");
				start = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(obj.getStart(), ctx), ctx);
				obj.setStart(start);
				ctx.parsePastStartTag(null, "Start");
				ctx.parsePastCurrentEndTag(null, "Start");
			} else {
				obj.setStart((CoreDateGrpType)null);
			}
			// End follows the same attribute-only path as Start, and it must come after Start in
			// the input.
			if(((IUnmarshallingContext) ctx).isAt(null, "End")) {
				ctx.parseToStartTag(null, "End");
				end = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(obj.getEnd(), ctx), ctx);
				obj.setEnd(end);
				ctx.parsePastStartTag(null, "End");
				ctx.parsePastCurrentEndTag(null, "End");
			} else {
				obj.setEnd((CoreDateGrpType)null);
			}	
			ctx.popObject();
			return obj;
			
		}

   		//
		// Marshalling method for class com.evtavan.farelogix.ndc.ServiceFulfillmentType.OfferValidDates
		public static void
		JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.ServiceFulfillmentType.OfferValidDates obj,
			org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			
			CoreDateGrpType start = null;
			CoreDateGrpType end = null;
			
			ctx.pushObject(obj);
			
			// Start and End are written as empty elements holding only attributes
			// (closeStartEmpty), matching the attribute-only read path.
			if(obj.getStart() != null) {
					start = obj.getStart();
					
					ctx.startTagAttributes(0, "Start");
					CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(start, ctx);
					ctx.closeStartEmpty();
			}
			if(obj.getEnd() != null) {
					end = obj.getEnd();
					
					ctx.startTagAttributes(0, "End");
					CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(end, ctx);
					ctx.closeStartEmpty();
			}	
			ctx.popObject();
 			 
		}
  

	}
	
	
	/**
	 * Location this service is to be performed
	 */
   	public static class Location implements Serializable
   	{
		/**
		 * Airport fulfillment location
		 */
		private SrvcLocationAirportType airportFulfillmentLocation;
  		/**
		 * Other fulfillment location, given by a location code or an address
		 */
		private SrvcLocationAddressType otherFulfillmentLocation;
  	
		
		public SrvcLocationAirportType getAirportFulfillmentLocation() {
			return  airportFulfillmentLocation;
		}  
		
		public void setAirportFulfillmentLocation(SrvcLocationAirportType airportFulfillmentLocation) {
			this.airportFulfillmentLocation = airportFulfillmentLocation;
		} 		
		public SrvcLocationAddressType getOtherFulfillmentLocation() {
			return  otherFulfillmentLocation;
		}  
		
		public void setOtherFulfillmentLocation(SrvcLocationAddressType otherFulfillmentLocation) {
			this.otherFulfillmentLocation = otherFulfillmentLocation;
		} 	
		public static Location
		JiBX_farelogix_ndc_newinstance_1_0(Location obj,UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null) obj = new Location();
			return obj;
		}
	
	
		//
		// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceFulfillmentType.Location
		public static Location
		JiBX_farelogix_ndc_unmarshal_1_0(Location obj,UnmarshallingContext ctx)
			throws JiBXException
		{
			// No presence check is made here. Both parts always go to their registered
			// unmarshallers with the current field value, which may be null, and the returned
			// object replaces the field.
			ctx.pushTrackedObject(obj); 
			SrvcLocationAirportType airportFulfillmentLocation = obj.getAirportFulfillmentLocation();
			airportFulfillmentLocation = (SrvcLocationAirportType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").unmarshal(airportFulfillmentLocation, (IUnmarshallingContext) ctx);
			obj.setAirportFulfillmentLocation(airportFulfillmentLocation);
			SrvcLocationAddressType otherFulfillmentLocation = obj.getOtherFulfillmentLocation();
			otherFulfillmentLocation = (SrvcLocationAddressType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").unmarshal(otherFulfillmentLocation, (IUnmarshallingContext) ctx);
			obj.setOtherFulfillmentLocation(otherFulfillmentLocation);
	
			
			ctx.popObject();
			return obj;
			
		}
  
 
   		//
		// Marshalling method for class com.evtavan.farelogix.ndc.ServiceFulfillmentType.Location
		public static void
		JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.ServiceFulfillmentType.Location obj,
			org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			
			SrvcLocationAirportType airportFulfillmentLocation = null;
			SrvcLocationAddressType otherFulfillmentLocation = null;
			
			// Both parts are passed to their registered marshallers without a null check, airport
			// first and then address, the same order the unmarshal method reads them.
			ctx.pushObject(obj);
			airportFulfillmentLocation = obj.getAirportFulfillmentLocation();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAirportType").marshal(airportFulfillmentLocation, (IMarshallingContext)ctx);
			otherFulfillmentLocation = obj.getOtherFulfillmentLocation();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SrvcLocationAddressType").marshal(otherFulfillmentLocation, (IMarshallingContext)ctx);
			
			ctx.popObject();
			
		}
  

	}
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceFulfillmentType";
    }
	}
