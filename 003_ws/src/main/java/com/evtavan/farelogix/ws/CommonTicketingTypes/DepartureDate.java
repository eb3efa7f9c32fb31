package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wraps an element whose text is a date, converted to java.sql.Date.
 */
public class DepartureDate implements Serializable, IUnmarshallable, IMarshallable{

	//Data Fields
	private  Date    departureDate;

	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}
	
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Fills the instance it is given, or creates one when the argument is null.
	 */
	public static DepartureDate JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (DepartureDate obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new DepartureDate();
	  }
	 return obj;
	}
	
    public static DepartureDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (DepartureDate obj, UnmarshallingContext ctx) throws JiBXException {
	java.lang.String l1;
	 
	 ctx.pushTrackedObject(obj);
	 
	 // Trimming first lets dates with surrounding whitespace or line breaks parse.
	 l1 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
	 // A null string gives a null field; an unparsable date throws a JiBXException from
	 // deserializeSqlDate.
	 obj.setDepartureDate(l1 == null ? (java.sql.Date)null : org.jibx.runtime.Utility.deserializeSqlDate(l1));
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (DepartureDate obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      
      // Uses the Utility pair that matches deserializeSqlDate, so a written date reads back the
      // same.
      java.lang.String l1 = org.jibx.runtime.Utility.serializeSqlDate(obj.getDepartureDate());
      ctx.content(l1);
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate").
       marshal(this, ctx);
    }
}
