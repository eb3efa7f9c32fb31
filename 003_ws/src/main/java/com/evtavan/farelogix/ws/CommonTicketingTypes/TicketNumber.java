/*
 * Maps a ticket number element to and from XML through the JiBX runtime. The element's text
 * content becomes the string field, and its attributes fill the remaining fields. Static
 * newinstance, unmarshalAttr and unmarshal methods build or reuse an instance and read its
 * attributes and content. The static marshalAttr and marshal methods write them back, each pushing
 * the instance onto the context and popping it when done. The instance unmarshal and marshal
 * methods hand the object to the handler registered under the class's full name, and the nested
 * Status enum limits the Status attribute to four values.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;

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
    * Ticket Number
    * 
    */
   public class TicketNumber
       implements Serializable, IUnmarshallable, IMarshallable
   {
       /**
        * Text content of the element, read and written by the content methods rather than the
        * attribute ones.
        */
       private String string;
       private String conjTicketNumber;
       private Status status;
       private Date date;
       private String time;
       private String ticketingPCC;
       private BigInteger ticketingIATA;
       private String UTCDate;
       private String UTCTime;
       /**
        * Lists the binding factory class name between vertical bars, the form the JiBX runtime
        * reads from bound classes.
        */
       public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    
       
       /**
        * 
        * @return String
        */
       public String getString() {
           return this.string;
       }

       /**
        * 
        * @param string
        */
       public void setString(String string) {
           this.string = string;
       }

       /**
        * 
        * @return String
        */
       public String getConjTicketNumber() {
           return this.conjTicketNumber;
       }

       /**
        * 
        * @param conjTicketNumber
        */
       public void setConjTicketNumber(String conjTicketNumber) {
           this.conjTicketNumber = conjTicketNumber;
       }

       /**
        * 
        * @return Status
        */
       public Status getStatus() {
           return this.status;
       }

       /**
        * 
        * @param status
        */
       public void setStatus(Status status) {
           this.status = status;
       }

       /**
        * 
        * @return Date
        */
       public Date getDate() {
           return this.date;
       }

       /**
        * 
        * @param date
        */
       public void setDate(Date date) {
           this.date = date;
       }

       /**
        * 
        * @return String
        */
       public String getTime() {
           return this.time;
       }

       /**
        * 
        * @param time
        */
       public void setTime(String time) {
           this.time = time;
       }

       /**
        * 
        * @return String
        */
       public String getTicketingPCC() {
           return this.ticketingPCC;
       }

       /**
        * 
        * @param ticketingPCC
        */
       public void setTicketingPCC(String ticketingPCC) {
           this.ticketingPCC = ticketingPCC;
       }

       /**
        * 
        * @return BigInteger
        */
       public BigInteger getTicketingIATA() {
           return this.ticketingIATA;
       }

       /**
        * 
        * @param ticketingIATA
        */
       public void setTicketingIATA(BigInteger ticketingIATA) {
           this.ticketingIATA = ticketingIATA;
       }

       /**
        * 
        * @return String
        */
       public String getUTCDate() {
           return this.UTCDate;
       }

       /**
        * 
        * @param UTCDate
        */
       public void setUTCDate(String UTCDate) {
           this.UTCDate = UTCDate;
       }

       /**
        * 
        * @return String
        */
       public String getUTCTime() {
           return this.UTCTime;
       }

       /**
        * 
        * @param UTCTime
        */
       public void setUTCTime(String UTCTime) {
           this.UTCTime = UTCTime;
       }

       		/**
       		 * Returns the given instance when one is supplied, so unmarshalling can fill an
       		 * existing object, and creates an empty one only when it is null.
       		 */
       		public static TicketNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0
		(TicketNumber instance, UnmarshallingContext ctx)
		    throws JiBXException {

		    if (instance == null) {
		            instance = new TicketNumber();
		    }

		    return instance;
		}

        public static TicketNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
		(TicketNumber instance, UnmarshallingContext ctx)
		    throws JiBXException {


			ctx.pushTrackedObject(instance);
		    // Optional attributes use the three-argument form with null as the default, so a
		    // missing ConjTicketNumber, Time, UTCDate or UTCTime leaves the field null. Status,
		    // Date, TicketingPCC and TicketingIATA are read with no default.
		    instance.setConjTicketNumber(ctx.attributeText(null, "ConjTicketNumber", null));
		        // Status text is trimmed and then matched by exact, case-sensitive enum name, so "
		        // VOIDED " yields VOIDED while "voided" throws IllegalArgumentException.
		        String statusText = WhitespaceConversions.trim(ctx.attributeText(null, "Status"));
		        instance.setStatus(statusText == null ? null : Status.valueOf(statusText));
		        String dateText = WhitespaceConversions.trim(ctx.attributeText(null, "Date"));
		        instance.setDate(dateText == null ? null : Utility.deserializeSqlDate(dateText));
		        instance.setTime(ctx.attributeText(null, "Time", null));
		        instance.setTicketingPCC(ctx.attributeText(null, "TicketingPCC"));
		        // IATA text is trimmed and parsed as a decimal integer, so " 1234 " becomes 1234
		        // and any non-digit text throws NumberFormatException.
		        String iataText = WhitespaceConversions.trim(ctx.attributeText(null, "TicketingIATA"));
		        instance.setTicketingIATA(iataText == null ? null : new BigInteger(iataText));
		        instance.setUTCDate(ctx.attributeText(null, "UTCDate", null));
		        instance.setUTCTime(ctx.attributeText(null, "UTCTime", null));
		        // Pops the instance pushed above so the context's object stack stays balanced for
		        // the enclosing element.
		        ctx.popObject();
		
		    return instance;
		}

        public static TicketNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(TicketNumber instance, UnmarshallingContext ctx)
		    throws JiBXException {

			ctx.pushObject(instance);
		    // Reads the element's text content as-is into string, with no trimming, unlike the
		    // attribute values trimmed above.
		    instance.setString(ctx.parseContentText());
		    ctx.popObject();

		    return instance;

		}
        
        

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Delegates to the unmarshaller registered under the class's full name, the same string
		// that JiBX_getName and JiBX_className return.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber";
	}       
       		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
		(TicketNumber instance, MarshallingContext  ctx)
		    throws JiBXException {

			        	ctx.pushObject(instance);
			        
		    // Optional attributes are written only when non-null, so a null field comes out as an
		    // absent attribute, matching the null default used when reading.
		    if (null != (instance.getConjTicketNumber())) {
		        ctx.attribute(0, "ConjTicketNumber", instance.getConjTicketNumber());
		    }
		    // Status and TicketingIATA are dereferenced without a check, so both must be set
		    // before marshalling or a NullPointerException is thrown.
		    ctx.attribute(0, "Status", instance.getStatus().name());
		        ctx.attribute(0, "Date", Utility.serializeSqlDate((instance.getDate())));
		        if (null != (instance.getTime())) {
		        ctx.attribute(0, "Time", instance.getTime());
		        }
		        ctx.attribute(0, "TicketingPCC", instance.getTicketingPCC());
		        ctx.attribute(0, "TicketingIATA", instance.getTicketingIATA().toString());
		        if (null != (instance.getUTCDate())) {
		        ctx.attribute(0, "UTCDate", instance.getUTCDate());
		        }
		        if (null != (instance.getUTCTime())) {
		        ctx.attribute(0, "UTCTime", instance.getUTCTime());
		        }

		   
		    ctx.popObject();

		}
       	
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
		(TicketNumber instance, MarshallingContext ctx)
		    throws JiBXException {
        	
			
			        	ctx.pushObject(instance);
			        
		    // Writes the string field as the element's text content, while marshalAttr handles the
		    // attributes separately.
		    ctx.content(instance.getString());
		    ctx.popObject();

		}
        
        
        
        
        

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Delegates to the marshaller registered under the class's full name.
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").marshal(this, ctx);
	}

	/**
	 * Allowed values of the Status attribute; the XML text must equal one of these names exactly.
	 */
	public static enum Status implements
	Serializable {TICKETED, VOIDED, EXCHANGED, REFUNDED};
}
