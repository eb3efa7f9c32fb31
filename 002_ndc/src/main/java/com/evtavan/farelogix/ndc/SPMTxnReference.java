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

public class SPMTxnReference implements Serializable, IUnmarshallable, IMarshallable {

    private String string;

    private String context;

    public SPMTxnReference() {
        super();
    }

    public String getString() {
        return this.string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public static SPMTxnReference JiBX_farelogix_ndc_newinstance_1_0(SPMTxnReference obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new SPMTxnReference();
        }

        return obj;
    }

    /**
     * Context is an optional attribute. When it is absent, context is set to null.
     */
    public static SPMTxnReference JiBX_farelogix_ndc_unmarshalAttr_1_0(SPMTxnReference obj, UnmarshallingContext ctx)
            throws JiBXException {
        // push object for unmarshal use
        ctx.pushTrackedObject(obj);

        // unmarshal attribute definitions
        obj.setContext(ctx.attributeText(null, "Context", null));

        // all attributes unmarshalled, so pop object for unmarshal use
        ctx.popObject();
        return obj;
    }

    /**
     * The whole character content of the element becomes string, and no child elements are
     * expected.
     */
    public static SPMTxnReference JiBX_farelogix_ndc_unmarshal_1_0(SPMTxnReference obj, UnmarshallingContext ctx)
            throws JiBXException {
        // push object for unmarshal use
        ctx.pushObject(obj);

        // unmarshal element content elements and character content
        obj.setString(ctx.parseContentText());

        // all element text and nested object content unmarshalled, pop use object
        ctx.popObject();
        return obj;
    }

    /**
     * This looks up the unmarshaller registered under this class name and lets it fill this
     * instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller um = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SPMTxnReference");
        um.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SPMTxnReference";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(SPMTxnReference obj, MarshallingContext ctx) throws JiBXException {
        // push object for marshal use
        ctx.pushObject(obj);

        // marshal attribute definitions
        {
            // The Context attribute is omitted when null, matching the optional read.
            if (obj.getContext() != null) {
                ctx.attribute(0, "Context", obj.getContext());
            }
        }

        // all attributes marshalled, so pop object for marshal use
        ctx.popObject();
    }

    /**
     * The string is written as the element's text content. The enclosing start and end tags are
     * written by the caller.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(SPMTxnReference obj, MarshallingContext ctx) throws JiBXException {
        // push object for marshal use
        ctx.pushObject(obj);

        // marshal element content elements and character content
        ctx.content(obj.getString());

        // all element text and nested object content marshalled, pop use object
        ctx.popObject();
    }

    /**
     * This looks up the marshaller registered under this class name and lets it write this
     * instance.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ndc.SPMTxnReference");
        m.marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SPMTxnReference";
    }
}
