/*
 * Holds one string that maps to an element's text content, plus the static hooks the binding
 * runtime uses to create, fill and write it. Reading runs newinstance and then unmarshal_1_0, and
 * the caller consumes the surrounding tags. Writing runs marshal_1_0, which emits only the text.
 * The instance methods marshal and unmarshal look up the handler registered under this class name
 * and pass themselves to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**Class Initial - binding implementation.
 */
 public class Initial implements Serializable,IUnmarshallable,IMarshallable
{
	 /**
	  * Pipe-delimited list of binding factory class names that the JiBX runtime reads to find the
	  * factory for this class.
	  */
	 public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    private String initial;


    public String getInitial() {
		return initial;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
    
	public static Initial JiBX_binding_CommonTypes_newinstance_1_0(Initial instance, UnmarshallingContext ctx)
         throws JiBXException
    {
        // A supplied instance is reused; a new object is created only when it is null.
        if (instance == null) {
			instance = new Initial();
		}
        return instance;
    }

    public static Initial JiBX_binding_CommonTypes_unmarshal_1_0(Initial instance, UnmarshallingContext ctx)
         throws JiBXException
    {
		ctx.pushTrackedObject(instance);
		// Requires a non-null instance, such as the one from newinstance; element text J sets the
		// field to "J".
		instance.setInitial(ctx.parseContentText());
		ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
	    return "com.evtavan.farelogix.ws.CommonTypes.Initial";
	}

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Initial";
    }

	public static void JiBX_binding_CommonTypes_marshal_1_0(Initial instance, MarshallingContext ctx)
         throws JiBXException
    {
		ctx.pushObject(instance);
		ctx.content(instance.getInitial());
		ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").marshal(this, ctx);
    }

}
