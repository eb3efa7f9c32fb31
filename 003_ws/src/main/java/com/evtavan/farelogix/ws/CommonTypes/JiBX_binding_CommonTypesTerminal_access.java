/*
 * Maps a Terminal object to and from an unqualified Terminal element, delegating the element body
 * to static Terminal methods. Reading consumes the start tag, the body and the end tag in that
 * order; writing mirrors it inside a pushNamespaces and popNamespaces pair.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesTerminal_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Terminal");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // Fill the given object if there is one; otherwise create a new Terminal before parsing.
        if (obj == null) {
            obj = Terminal.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        Terminal terminal = (Terminal) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "Terminal");
        Terminal result = Terminal.JiBX_binding_CommonTypes_unmarshal_1_0(terminal, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Terminal");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        Terminal terminal = (Terminal) obj;
        ((MarshallingContext) ctx).startTag(0, "Terminal");
        Terminal.JiBX_binding_CommonTypes_marshal_1_0(terminal, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "Terminal");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // True for the exact Terminal mapping name, false for any other; null throws
        // NullPointerException.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.Terminal")) {
            return false;
        }
        return true;
    }

}
