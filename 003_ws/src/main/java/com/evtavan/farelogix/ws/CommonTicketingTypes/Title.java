/*
 * Binds an element whose text content is a single title string, with no attributes, through the
 * JiBX runtime. Static newinstance and unmarshal methods create or reuse an instance and copy the
 * content text into title, and the static marshal method writes it back as content. The instance
 * marshal and unmarshal methods delegate to the handlers registered under the class's full name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Title
       implements Serializable, IUnmarshallable, IMarshallable
   {
	private String title;
       public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

       
       public String getTitle() {
           return title;
       }

       public void setTitle(String title) {
           this.title = title;
       }
       
       /**
        * Returns the supplied instance, or a new empty one when it is null, so callers can
        * unmarshal into an existing object.
        */
       public static Title JiBX_binding_CommonTicketingTypes_newinstance_1_0
		(Title instance, UnmarshallingContext ctx)
		    throws JiBXException {

		    if (instance == null) {
		            instance = new Title();
		    }

		    return instance;
		}

        public static Title JiBX_binding_CommonTicketingTypes_unmarshal_1_0
		(Title instance, UnmarshallingContext ctx)
		    throws JiBXException {

			ctx.pushTrackedObject(instance);
		    // Content is stored untrimmed, so any surrounding whitespace in the XML is kept in
		    // title.
		    instance.setTitle(ctx.parseContentText());
		    ctx.popObject();

		    return instance;
		}
        
        

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Title").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.Title";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Title";
	}
	
	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
		(Title instance, MarshallingContext ctx)
		    throws JiBXException {

			
			        	ctx.pushObject(instance);
			        
		    // Writes title unchanged as the element's content, mirroring the untrimmed read above.
		    ctx.content(instance.getTitle());
		    ctx.popObject();

		}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Looks up the marshaller by the same name that JiBX_getName returns.
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Title").marshal(this, ctx);
	}
       
}
