/*
 * Holds an inventory guarantee with an InvGuaranteeTimeLimit element whose data are read only from
 * its attributes, an InvGuaranteeID text element, optional OfferReferences and an optional refs
 * attribute, and converts it to and from XML through JiBX contexts. unmarshalAttr reads refs from
 * the start tag, and unmarshal reads the children in a fixed order: time limit, then ID, then
 * offer references. The marshal methods write in that same order, so elements in a different order
 * will not parse.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class InvGuaranteeType implements Serializable, IUnmarshallable,
        IMarshallable
{
    
    private CoreDateGrpType invGuaranteeTimeLimit;
    private String invGuaranteeID;
    private OfferReferences offerReferences;
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public InvGuaranteeType()
    {
    }
    
    public CoreDateGrpType getInvGuaranteeTimeLimit()
    {
        return this.invGuaranteeTimeLimit;
    }
    
    public void setInvGuaranteeTimeLimit(CoreDateGrpType invGuaranteeTimeLimit)
    {
        this.invGuaranteeTimeLimit = invGuaranteeTimeLimit;
    }
    
    public String getInvGuaranteeID()
    {
        return this.invGuaranteeID;
    }
    
    public void setInvGuaranteeID(String invGuaranteeID)
    {
        this.invGuaranteeID = invGuaranteeID;
    }
    
    public OfferReferences getOfferReferences()
    {
        return this.offerReferences;
    }
    
    public void setOfferReferences(OfferReferences offerReferences)
    {
        this.offerReferences = offerReferences;
    }
    
    public String getRefs()
    {
        return this.refs;
    }
    
    public void setRefs(String refs)
    {
        this.refs = refs;
    }
    
    public static InvGuaranteeType JiBX_farelogix_ndc_newinstance_1_0(InvGuaranteeType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        if (s == null) s = new InvGuaranteeType();
        return s;
    }
    
    /**
     * Reads refs as it appears, with no trimming, and yields null when the attribute is absent.
     */
    public static InvGuaranteeType JiBX_farelogix_ndc_unmarshalAttr_1_0(InvGuaranteeType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushTrackedObject(s);
        s.setRefs(ctx.attributeText((String) null, "refs", (String) null));
        ctx.popObject();
        return s;
    }
    
    /**
     * The steps must follow the document order of time limit, ID, then OfferReferences, because
     * each parse call advances the parser past the element it reads.
     */
    public static InvGuaranteeType JiBX_farelogix_ndc_unmarshal_1_0(InvGuaranteeType s, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(s);
        OfferReferences offerReferences;
        CoreDateGrpType timeLimit;
        
        // The time limit element is expected next, with no presence check.
        ctx.parseToStartTag((String) null, "InvGuaranteeTimeLimit");
        timeLimit = CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(s.getInvGuaranteeTimeLimit(), ctx);
        // Only the attributes of CoreDateGrpType are read. The parser then passes the start tag
        // and skips to the end tag without reading any content.
        timeLimit = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(timeLimit, ctx);
        s.setInvGuaranteeTimeLimit(timeLimit);
        ctx.parsePastStartTag((String) null, "InvGuaranteeTimeLimit");
        ctx.parsePastCurrentEndTag((String) null, "InvGuaranteeTimeLimit");
        // No default value is given here, so the InvGuaranteeID element is required.
        s.setInvGuaranteeID(ctx.parseElementText((String) null, "InvGuaranteeID"));
        // The registered OfferReferences unmarshaller decides whether the element is present. When
        // it is absent the field is set to null, which clears any value in a reused instance.
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferReferences").isPresent(
                ctx)) {
            offerReferences = (OfferReferences) null;
        } else {
            offerReferences = s.getOfferReferences();
            offerReferences = (OfferReferences) (((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.OfferReferences")).unmarshal(offerReferences, ctx);
        }
        s.setOfferReferences(offerReferences);
        ctx.popObject();
        return s;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InvGuaranteeType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.InvGuaranteeType";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(InvGuaranteeType s, MarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(s);
        if (s.getRefs() != null) {
            ctx.attribute(0, "refs", s.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(InvGuaranteeType s, MarshallingContext ctx) throws JiBXException
    {
        OfferReferences offerReferences;
        CoreDateGrpType timeLimit;
        
        ctx.pushObject(s);
        // The time limit start tag is opened with an extra namespace declaration.
        MarshallingContext context = ctx.startTagNamespaces(0, "InvGuaranteeTimeLimit", new int[] { 3 },
                new String[] { "ns1" });
        timeLimit = s.getInvGuaranteeTimeLimit();
        // The CoreDateGrpType attributes are written onto the open start tag before
        // closeStartEmpty closes it as an empty element.
        CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(timeLimit, ctx);
        context.closeStartEmpty();
        ctx.element(0, "InvGuaranteeID", s.getInvGuaranteeID());
        // OfferReferences is written only when it is set, through the marshaller registered for
        // that class name.
        if (s.getOfferReferences() != null) {
            offerReferences = s.getOfferReferences();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OfferReferences").marshal(offerReferences, ctx);
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.InvGuaranteeType").marshal(this, ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        flag = (flag || ctx.hasAttribute(null, "refs"));
        return flag;
    }
    
    /**
     * True if the parser is at the time limit element, at the ID element, or at content the
     * OfferReferences unmarshaller recognises.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        flag = (flag || (((IUnmarshallingContext) ctx).isAt(null, "InvGuaranteeTimeLimit")));
        flag = (flag || ctx.isAt(null, "InvGuaranteeID"));
        flag = (flag || (((IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.OfferReferences")).isPresent(ctx));
        return flag;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.InvGuaranteeType";
    }
}
