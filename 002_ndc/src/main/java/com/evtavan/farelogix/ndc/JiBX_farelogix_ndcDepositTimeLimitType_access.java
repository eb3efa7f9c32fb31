/*
 * Maps DepositTimeLimitType objects to a DepositTimeLimit element that holds attributes and no
 * content, for the JiBX runtime. Reading extracts attributes while the parser sits on the start
 * tag, then steps past start and end tags; writing emits the attributes and closes the element as
 * empty.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDepositTimeLimitType_access
    implements IUnmarshaller, IMarshaller
{
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = DepositTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0((DepositTimeLimitType) obj,
                (UnmarshallingContext)ictx);
        }
        
        DepositTimeLimitType instance = (DepositTimeLimitType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Stopping at, not past, the start tag keeps its attributes available to the next call.
        ctx.parseToStartTag(null, "DepositTimeLimit");
        instance = DepositTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "DepositTimeLimit");
        // No content is read: the end tag is consumed straight after the start tag.
        ctx.parsePastCurrentEndTag(null, "DepositTimeLimit");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "DepositTimeLimit");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DepositTimeLimitType instance = (DepositTimeLimitType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        int[] idx = new int[] {
            0x3,
        };
        ctx.startTagNamespaces(0, "DepositTimeLimit", idx, new String[] {
            "ns1",
        });
        DepositTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        // closeStartEmpty writes the element as a self-closing tag, so no endTag call follows.
        ctx.closeStartEmpty();
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for the DepositTimeLimitType mapping name.
        return (((((((false
            || mapping.equals("com.evtavan.farelogix.ndc.DepositTimeLimitType"))
            ))))));
    }
}
