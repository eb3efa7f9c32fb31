/*
 * Binds one text value to and from the text content of an XML element through the JiBX runtime.
 * The static newinstance, unmarshal and marshal helpers work directly on the fareCode field. The
 * instance unmarshal and marshal methods instead look up the handler registered on the context
 * under this class's fully qualified name and delegate to it. That name must therefore match what
 * JiBX_getName and JiBX_className return.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareCode implements Serializable , IUnmarshallable, IMarshallable
{

    private String fareCode;
    /**
     * Holds the binding factory class name between pipe delimiters, the form the JiBX runtime
     * reads to find the binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Constructor
     */

    public FareCode()
    {
        super();
    }

    /**
     * Get the 'fareCode' element value.
     * 
     * @return value
     */
    public java.lang.String getFareCode() {
        return fareCode;
    }

    /**
     * Set the 'fareCode' element value.
     * 
     * @param fareCode
     */
    public void setFareCode(java.lang.String fareCode) {
        this.fareCode = fareCode;
    }

    /**
     * Reuses the given object when it is not null, so unmarshalling into an existing FareCode
     * overwrites its value in place; only a null argument allocates a new one.
     */
    public static com.evtavan.farelogix.ndc.FareCode JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FareCode instance, UnmarshallingContext ctx) throws JiBXException {

        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.FareCode();
        }
        return instance;
    }

    public static com.evtavan.farelogix.ndc.FareCode JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FareCode instance, UnmarshallingContext ctx) throws JiBXException {
        // Reads only the element's text content, so the parser must already be past the start tag;
        // the push here is balanced by popObject before returning.
        ctx.pushTrackedObject(instance);

        // Unmarshal content
        instance.setFareCode(ctx.parseContentText());
        ctx.popObject();

        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller;
        unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareCode");
        unmarshaller.unmarshal(this, ctx);

    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareCode";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareCode instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getFareCode());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller;

        marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.FareCode");
        marshaller.marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareCode";
    }
}
