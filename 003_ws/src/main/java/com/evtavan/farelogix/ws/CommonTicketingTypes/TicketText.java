/*
 * Binds an element whose only content is a code restricted to the nested TicketTextInner enum,
 * converting between the text and the enum through the JiBX runtime. The static newinstance and
 * unmarshal methods create or reuse an instance and parse the text, and the static marshal method
 * writes the enum name back. The instance marshal and unmarshal methods delegate to the JiBX
 * handlers registered under the class's full name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketText
       implements Serializable, IUnmarshallable, IMarshallable
   {
	private TicketTextInner ticketText;
       public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";


       
       public TicketTextInner getTicketText() {
           return ticketText;
       }

       public void setTicketText(TicketTextInner ticketText) {
           this.ticketText = ticketText;
       }
       
       

       /**
        * Reuses a supplied instance and creates one only when none is given.
        */
       public static TicketText JiBX_binding_CommonTicketingTypes_newinstance_1_0
		(TicketText instance, UnmarshallingContext ctx)
		    throws JiBXException {

		    if (instance == null) {
		            instance = new TicketText();
		    }

		    return instance;

		}

        public static TicketText JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(TicketText instance, UnmarshallingContext ctx)
		    throws JiBXException {

			ctx.pushTrackedObject(instance);
		    // Content is trimmed and must then match AD or BD exactly, so " AD " gives AD and any
		    // other text throws IllegalArgumentException.
		    String text = WhitespaceConversions.trim(ctx.parseContentText());
		    instance.setTicketText(text == null ? null : TicketTextInner.valueOf(text));
		    ctx.popObject();

		    return instance;

		}
        
        

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText";
	}

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
		(TicketText instance, MarshallingContext ctx)
		    throws JiBXException {

			
			        	ctx.pushObject(instance);
			        
		    // ticketText must be non-null here because name() is called on it without a check; the
		    // written text is the enum name, so AD round-trips as AD.
		    ctx.content(instance.getTicketText().name());
		    ctx.popObject();

		}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText").marshal(this, ctx);
	}

	/**
	 * The only two codes accepted in the content.
	 */
	public static enum TicketTextInner implements
	Serializable {AD, BD};

}
