/*
 * Maps a Surname object to and from an unqualified Surname element through the JiBX runtime, with
 * static Surname methods handling the body. Unmarshalling consumes the start tag, reads the body,
 * then consumes the end tag; marshalling writes start tag, body and end tag between a namespace
 * push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesSurname_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests for a Surname start tag with no namespace URI at the current parse position.
        return ctx.isAt(null, "Surname");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = Surname.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        Surname surname = (Surname) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "Surname");
        Surname result = Surname.JiBX_binding_CommonTypes_unmarshal_1_0(surname, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Surname");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Pushing before startTag and popping after endTag keeps the namespace set in force for
        // the whole element.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        Surname surname = (Surname) obj;
        ((MarshallingContext) ctx).startTag(0, "Surname");
        Surname.JiBX_binding_CommonTypes_marshal_1_0(surname, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "Surname");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.Surname")) {
            return false;
        }
        return true;
    }

}
