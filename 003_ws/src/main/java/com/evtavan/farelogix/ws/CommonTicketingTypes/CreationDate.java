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
 * Wraps an element whose text is a date, held as java.sql.Date.
 */
public class CreationDate implements Serializable, IUnmarshallable, IMarshallable{

	private  Date    creationDate;
	public Date getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Reuses a passed-in instance and creates one only when none is given.
	 */
	public static CreationDate JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (CreationDate obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new CreationDate();
	  }
	 return obj;
	}
	
    public static CreationDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (CreationDate obj, UnmarshallingContext ctx) throws JiBXException {
	java.lang.String l1;
	 
	 ctx.pushTrackedObject(obj);
	 
	 // Whitespace is trimmed before parsing, so padded text such as " 2020-01-02 " still parses as
	 // a date.
	 l1 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
	 // A null string gives a null date; text that is not a valid date makes deserializeSqlDate
	 // throw a JiBXException.
	 obj.setCreationDate(l1 == null ? (java.sql.Date)null : org.jibx.runtime.Utility.deserializeSqlDate(l1));
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (CreationDate obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      
      // Serializing and deserializing go through the same Utility date pair, so a written value
      // reads back as the same date.
      java.lang.String l1 = org.jibx.runtime.Utility.serializeSqlDate(obj.getCreationDate());
      ctx.content(l1);
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate").
       marshal(this, ctx);
    }
}
