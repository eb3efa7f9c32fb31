/*
 * Converts a Failure object to and from a Failure XML element that carries attributes. Both
 * unmarshal and marshal handle the attributes before the child content, and static methods on
 * Failure do the actual reading and writing. isPresent lets the runtime check for the element
 * before unmarshal is called.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFailure_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Failure");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        Failure failure;
        // Reuses a supplied Failure, or builds one through the static factory when the argument is
        // null.
        if (obj == null) {
            failure = Failure.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            failure = (Failure) obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag(null, "Failure");
        // Attributes are read while the parser still sits on the start tag. That is why
        // parsePastStartTag comes after this call rather than before it.
        failure = Failure.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(failure, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "Failure");
        failure = Failure.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(failure, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "Failure");
        return failure;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Failure failure = (Failure) obj;
        ((MarshallingContext)ctx).startTagAttributes(0, "Failure");
        // startTagAttributes leaves the start tag open so attributes can be written here.
        // closeStartContent then ends the tag before the child content is written.
        Failure.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(failure, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).closeStartContent();
        Failure.JiBX_binding_CommonTicketingTypes_marshal_1_0(failure, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "Failure");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only when mapped is exactly the Failure class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure") ? false : true;
    }

}
