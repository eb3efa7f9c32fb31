/*
 * Maps a Text object to and from an unqualified Text element, with static Text methods handling
 * the body and the JiBX runtime handling the tags. Unmarshal and marshal each run start tag, body,
 * end tag in order, and marshal wraps that in a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesText_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Text");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // The casts below need ctx to be the JiBX runtime's concrete context classes; another
        // implementation fails with ClassCastException.
        if (obj == null) {
            obj = Text.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        Text text = (Text) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "Text");
        Text result = Text.JiBX_binding_CommonTypes_unmarshal_1_0(text, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Text");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        Text text = (Text) obj;
        ((MarshallingContext) ctx).startTag(0, "Text");
        Text.JiBX_binding_CommonTypes_marshal_1_0(text, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "Text");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.Text")) {
            return false;
        }
        return true;
    }

}
