package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding object classes.

/**
 * Type defining a base fare: the amount, plus optional filing information and surcharges.
 */
public class BaseFareType implements Serializable
{
    /**
     * FiledIn and Surcharges are child elements, while amount is bound to the Amount attribute of
     * the enclosing element.
     */
    private FiledIn filedIn;
    private SurchargesType surcharges;
    private BigInteger amount;
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    
    /**
     * Constructor.
     */
    public BaseFareType() {
        super();
    }
    
    /**
     * Getter for property filedIn.
     *
     * @return Value of property filedIn.
     */
    public FiledIn getFiledIn() {
        return filedIn;
    }
    
    /**
     * Setter for property filedIn.
     * 
     * @param filedIn New value of property filedIn.
     */
    public void setFiledIn(FiledIn filedIn) {
        this.filedIn = filedIn;
    }
    
    /**
     * Getter for property surcharges.
     *
     * @return Value of property surcharges.
     */
    public SurchargesType getSurcharges() {
        return surcharges;
    }
    
    /**
     * Setter for property surcharges.
     * 
     * @param surcharges New value of property surcharges.
     */
    public void setSurcharges(SurchargesType surcharges) {
        this.surcharges = surcharges;
    }
    
    /**
     * Getter for property amount.
     *
     * @return Value of property amount.
     */
    public BigInteger getAmount() {
        return amount;
    }
    
    /**
     * Setter for property amount.
     * 
     * @param amount New value of property amount.
     */
    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static BaseFareType JiBX_binding_CommonTypes_newinstance_1_0(BaseFareType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new BaseFareType();
        }
        return obj;
    }
    
    /**
     * test_1_0 unmarshaller.
     * @param ctx unmarshalling context.
     * @return boolean result of test.
     * @throws JiBXException on error.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the next element starts either optional child. It is used to decide whether
        // this content is present at all.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn")
            .isPresent(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "Surcharges");
    }
    
    /**
     * unmarshal_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static BaseFareType JiBX_binding_CommonTypes_unmarshal_1_0(BaseFareType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // The loop below accepts the two children in any order, each at most once. A second
        // occurrence throws a name exception instead of overwriting the first.
        ctx.pushObject(obj);
        
        // child elements may come in any order, each at most once
        boolean[] seen = new boolean[2];
        // Exits only through the return below, once the next element is neither FiledIn nor
        // Surcharges.
        while (true) {
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn")
                .isPresent(ctx)) {
                if (seen[0]) {
                    ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
                }
                seen[0] = true;
                // Presence was just checked above, so this always takes the unmarshal branch.
                obj.setFiledIn(((IUnmarshallingContext)ctx).getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.FiledIn").isPresent(ctx) ? (FiledIn)((IUnmarshallingContext)ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").unmarshal(obj.getFiledIn(), ctx)
                    : null);
                continue;
            }
            
            // The pop must come before every return so the context stack stays balanced.
            if (!((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
                ctx.popObject();
                return obj;
            }
            if (seen[1]) {
                ctx.throwNameException("Duplicate element ", null, "Surcharges");
            }
            seen[1] = true;
            if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
                // Attributes are read while still on the start tag, then the content, then the end
                // tag. Any other order loses the attributes or misplaces the parser.
                ctx.parseToStartTag(null, "Surcharges");
                obj.setSurcharges(SurchargesType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
                    SurchargesType.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
                ctx.parsePastStartTag(null, "Surcharges");
                obj.setSurcharges(SurchargesType.JiBX_binding_CommonTypes_unmarshal_1_0(obj.getSurcharges(), ctx));
                ctx.parsePastCurrentEndTag(null, "Surcharges");
                continue;
            }
            obj.setSurcharges(null);
        }
    }
    
    /**
     * attrTest_1_0 unmarshaller.
     * @param ctx unmarshalling context.
     * @return boolean result of test.
     * @throws JiBXException on error.
     */
    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Reports whether the current start tag carries an Amount attribute.
        return ctx.hasAttribute(null, "Amount");
    }
    
    /**
     * unmarshalAttr_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static BaseFareType JiBX_binding_CommonTypes_unmarshalAttr_1_0(BaseFareType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        
        // Amount attribute
        String text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        // The text is trimmed before parsing, so " 120 " becomes 120. Non-numeric text throws
        // NumberFormatException from BigInteger.
        obj.setAmount(text == null ? null : new BigInteger(text));
        ctx.popObject();
        return obj;
    }
    
    /**
     * marshalAttr_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(BaseFareType obj, MarshallingContext ctx)
        throws JiBXException {
        // The amount must be set before this call, because toString is invoked on it without a
        // null check.
        ctx.pushObject(obj);
        
        // Amount attribute
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        ctx.popObject();
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(BaseFareType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        
        // optional filing information
        if (obj.getFiledIn() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn")
                .marshal(obj.getFiledIn(), ctx);
        }
        
        // optional Surcharges element with its attributes and content
        if (obj.getSurcharges() != null) {
            SurchargesType surcharges;
            
            surcharges = obj.getSurcharges();
            // Attributes can be written only between startTagAttributes and closeStartContent;
            // content follows after that.
            ctx.startTagAttributes(0, "Surcharges");
            SurchargesType.JiBX_binding_CommonTypes_marshalAttr_1_0(surcharges, ctx);
            ctx.closeStartContent();
            SurchargesType.JiBX_binding_CommonTypes_marshal_1_0(surcharges, ctx);
            ctx.endTag(0, "Surcharges");
        }
        ctx.popObject();
    }
}
