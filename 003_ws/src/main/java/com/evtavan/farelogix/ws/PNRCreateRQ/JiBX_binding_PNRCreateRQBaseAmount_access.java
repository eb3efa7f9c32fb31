/*
 * Connects the JiBX runtime to BaseAmount's static hooks for the BaseAmount element. isPresent
 * checks the element name at the current position. unmarshal creates a BaseAmount if none is
 * given, moves to the start tag, reads the attributes, steps past the start tag, reads the content
 * and then moves past the end tag. marshal follows the same order inside a pushed namespace scope,
 * writing the attributes before the start tag is closed.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the <em>BaseAmount</em> element.
 */
public class JiBX_binding_PNRCreateRQBaseAmount_access implements IUnmarshaller, IMarshaller {
    public JiBX_binding_PNRCreateRQBaseAmount_access() {
    }

    /** Unmarshalling hook for finding optional and repeating items. */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String) null, "BaseAmount");
    }

    /** Unmarshalling hook for accessing attribute and text values. */
    public final java.lang.Object unmarshal(java.lang.Object __value,
                                            IUnmarshallingContext __ctx) throws JiBXException {
        // A null target gets a fresh BaseAmount. A non-null target is updated in place.
        if (__value == null) {
            __value =
                    BaseAmount.JiBX_binding_PNRCreateRQ_newinstance_1_0(null,
                                                                                                             (UnmarshallingContext) __ctx);
        }
        BaseAmount value =
            (BaseAmount) __value;
        ((UnmarshallingContext) __ctx).parseToStartTag(null,
                                                                                      "BaseAmount");
        // Attributes can only be read while the parser is on the start tag, so this step must come
        // before parsePastStartTag.
        value =
                BaseAmount.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(value,
                                                                                                        (UnmarshallingContext) __ctx);
        ((UnmarshallingContext) __ctx).parsePastStartTag(null,
                                                                                        "BaseAmount");
        // Reads the child content after the start tag and before the end tag is consumed.
        value =
                BaseAmount.JiBX_binding_PNRCreateRQ_unmarshal_1_0(value,
                                                                                                    (UnmarshallingContext) __ctx);
        ((UnmarshallingContext) __ctx).parsePastCurrentEndTag(null,
                                                                                             "BaseAmount");
        // Returns the same object that was filled, whether it was newly created or passed in.
        return (java.lang.Object) value;
    }

    /** Marshalling hook for creating output document. */
    public final void marshal(java.lang.Object __value,
                              IMarshallingContext __context) throws JiBXException {
        // Opens the namespace scope for this binding. The popNamespaces call at the end closes it,
        // and the two calls must stay paired.
        __context.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        BaseAmount value =
            (BaseAmount) __value;
        ((MarshallingContext) __context).startTagAttributes(0,
                                                                                                "BaseAmount");
        // Attributes must be written before closeStartContent ends the start tag.
        BaseAmount.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(value,
                                                                                                         (MarshallingContext) __context);
        ((MarshallingContext) __context).closeStartContent();
        BaseAmount.JiBX_binding_PNRCreateRQ_marshal_1_0(value,
                                                                                              (MarshallingContext) __context);
        ((MarshallingContext) __context).endTag(0,
                                                                                 "BaseAmount");
        __context.popNamespaces();
    }

    /**
     * Checks whether the given mapping name is the BaseAmount mapping.
     */
    public final boolean isExtension(java.lang.String uri) {
        // Returns true only for the exact BaseAmount mapping name. A null uri makes equals throw
        // NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount") ?
               true :
               false;
    }
}
