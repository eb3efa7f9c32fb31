/*
 * Binds a filed amount element with three children. The first is a CurrencyCode element handled by
 * its own registered unmarshaller. The second is a required Amount element whose text is a whole
 * number, with an optional BulkMask attribute. The third is an optional NUCAmount element carrying
 * a whole-number value and an optional ROE attribute. Unmarshalling accepts the children in any
 * order, rejects a repeated child and requires the first two; marshalling always writes them as
 * CurrencyCode, Amount, NUCAmount. NUCAmount is a nested value class whose static attribute and
 * content methods are called directly from the parent's binding methods.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FiledIn
    implements Serializable, IUnmarshallable, IMarshallable
{
    
    /**
     * CurrencyCode m_CurrencyCode
     */
    private CurrencyCode m_CurrencyCode;
    
    /**
     * BigInteger m_AmountInteger
     */
    private java.math.BigInteger m_AmountInteger;
    
    /**
     * String m_AmountBulkMask
     */
    private String m_AmountBulkMask;
    
    /**
     * NUCAmount m_NUCAmount
     */
    private NUCAmount m_NUCAmount;
    
    /**
     * Default constructor (initializes all fields to default values)
     */
    public FiledIn() {
        super();
    }
    
    /**
     * Getter
     * 
     * @return CurrencyCode
     */
    public CurrencyCode getCurrencyCode() {
        return m_CurrencyCode;
    }
    
    /**
     * Setter
     * 
     * @param CurrencyCode
     */
    public void setCurrencyCode(CurrencyCode CurrencyCode) {
        this.m_CurrencyCode = CurrencyCode;
    }
    
    /**
     * Getter
     * 
     * @return BigInteger
     */
    public java.math.BigInteger getAmountInteger() {
        return m_AmountInteger;
    }
    
    /**
     * Setter
     * 
     * @param AmountInteger
     */
    public void setAmountInteger(java.math.BigInteger AmountInteger) {
        this.m_AmountInteger = AmountInteger;
    }
    
    /**
     * Getter
     * 
     * @return String
     */
    public String getAmountBulkMask() {
        return m_AmountBulkMask;
    }
    
    /**
     * Setter
     * 
     * @param AmountBulkMask
     */
    public void setAmountBulkMask(String AmountBulkMask) {
        this.m_AmountBulkMask = AmountBulkMask;
    }
    
    /**
     * Getter
     * 
     * @return NUCAmount
     */
    public NUCAmount getNUCAmount1() {
        return m_NUCAmount;
    }
    
    /**
     * Setter
     * 
     * @param NUCAmount1
     */
    public void setNUCAmount1(NUCAmount NUCAmount1) {
        this.m_NUCAmount = NUCAmount1;
    }
    public static FiledIn JiBX_binding_CommonTypes_newinstance_1_0(FiledIn obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new FiledIn();
        return obj;
    }
    public static FiledIn JiBX_binding_CommonTypes_unmarshal_1_0(FiledIn obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // One flag per child, in the order CurrencyCode, Amount, NUCAmount. A flag is set when its
        // child is consumed, so repeats are caught during the loop and missing required children
        // after it.
        boolean[] done = new boolean[3];
        // Each pass consumes the child the parser is at and restarts the checks, so children may
        // come in any order; the loop ends at the first element that is none of the three, such as
        // the parent's end tag.
        while(true) {
            int index;
            // Presence is decided by the CurrencyCode unmarshaller itself, since that element's
            // name is not spelled out here.
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
                index = 0;
                if (done[index])
                    ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
                done[index] = true;
                // The current value is passed in so the unmarshaller can fill an existing instance
                // in place.
                CurrencyCode prop = obj.getCurrencyCode();
                obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(prop, ctx));
                continue;
            }
            if (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
                index = 1;
                if (done[index])
                    ctx.throwNameException("Duplicate element ", null, "Amount");
                done[index] = true;
                // BulkMask is only readable while the parser sits on the start tag, so it is taken
                // before moving past it.
                ctx.parseToStartTag(null, "Amount");
                obj.setAmountBulkMask(ctx.attributeText(null, "BulkMask", null));
                ctx.parsePastStartTag(null, "Amount");
                // For <Amount BulkMask="M"> 125 </Amount>, BulkMask becomes "M" and the trimmed
                // text "125" becomes BigInteger 125; text like "12.50" throws
                // NumberFormatException.
                String s = WhitespaceConversions.trim(ctx.parseContentText());
                obj.setAmountInteger(s == null ? null : new java.math.BigInteger(s));
                ctx.parsePastCurrentEndTag(null, "Amount");
                continue;
            }
            if (((IUnmarshallingContext)ctx).isAt(null, "NUCAmount")) {
                index = 2;
                if (done[index])
                    ctx.throwNameException("Duplicate element ", null, "NUCAmount");
                done[index] = true;
                {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "NUCAmount")) {
                        ctx.parseToStartTag(null, "NUCAmount");
                        // Attributes come first: ROE is read on the start tag into an existing or
                        // new NUCAmount, and the content is then parsed into that same instance.
                        obj.setNUCAmount1(NUCAmount.JiBX_binding_CommonTypes_unmarshalAttr_1_0(NUCAmount.JiBX_binding_CommonTypes_newinstance_1_0(obj.getNUCAmount1(), ctx), ctx));
                        ctx.parsePastStartTag(null, "NUCAmount");
                        obj.setNUCAmount1(NUCAmount.JiBX_binding_CommonTypes_unmarshal_1_0(obj.getNUCAmount1(), ctx));
                        ctx.parsePastCurrentEndTag(null, "NUCAmount");
                    } else {
                        obj.setNUCAmount1((NUCAmount)null);
                    }
                    
                }
                continue;
            }
            break;
        }
        // NUCAmount has no check here, so it is optional; a second copy of any child has already
        // failed inside the loop.
        if (!done[0])
            ctx.throwNameException("Missing required element ", null, "(unknown name, position 0 in binding structure)");
        if (!done[1])
            ctx.throwNameException("Missing required element ", null, "Amount");
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledIn";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledIn";
    }
    public static void JiBX_binding_CommonTypes_marshal_1_0(FiledIn obj, MarshallingContext ctx) throws JiBXException {
        // Children are written in the fixed order CurrencyCode, Amount, NUCAmount, whatever order
        // they arrived in; the CurrencyCode marshaller is found by name, as on input.
        ctx.pushObject(obj);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(obj.getCurrencyCode(), ctx);
        {
            // Amount is always written, and its start tag stays open so the optional BulkMask
            // attribute can be added before the content.
            MarshallingContext mctx = ctx.startTagAttributes(0, "Amount");
            if (obj.getAmountBulkMask() != null)
                mctx = mctx.attribute(0, "BulkMask", obj.getAmountBulkMask());
            // toString is called directly, so the amount must be set before marshalling; 125 with
            // a null BulkMask is written as <Amount>125</Amount>.
            mctx.closeStartContent().content(obj.getAmountInteger().toString()).endTag(0, "Amount");
        }
        {
            NUCAmount NUCAmount_prop = obj.getNUCAmount1();
            {
                
                // The element is skipped entirely when null, which mirrors the optional NUCAmount
                // on input.
                if (obj.getNUCAmount1() != null)
                {
                    NUCAmount_prop = obj.getNUCAmount1();
                    
                    // Attributes must be emitted between opening the start tag and
                    // closeStartContent, which is why the attribute method runs before the content
                    // method.
                    ctx.startTagAttributes(0, "NUCAmount");
                    NUCAmount.JiBX_binding_CommonTypes_marshalAttr_1_0(NUCAmount_prop, ctx);
                    ctx.closeStartContent();
                    NUCAmount.JiBX_binding_CommonTypes_marshal_1_0(NUCAmount_prop, ctx);
                    ctx.endTag(0, "NUCAmount");
                }
            }
        }
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").
            marshal(this, ctx);
    }
    /**
     * Value of the NUCAmount element: whole-number content plus an optional ROE attribute kept as
     * a raw string. It has no marshal or unmarshal of its own; FiledIn calls its static methods in
     * attribute-then-content order.
     */
    public static class NUCAmount
        implements Serializable
    {
        
        /**
         * BigInteger m_Integer
         */
        private java.math.BigInteger m_Integer;
        
        /**
         * String m_ROE
         */
        private String m_ROE;
        
        /**
         * Default constructor (initializes all fields to default values)
         */
        public NUCAmount() {
            super();
        }
        
        /**
         * Getter
         * 
         * @return BigInteger
         */
        public java.math.BigInteger getInteger() {
            return m_Integer;
        }
        
        /**
         * Setter
         * 
         * @param Integer
         */
        public void setInteger(java.math.BigInteger Integer) {
            this.m_Integer = Integer;
        }
        
        /**
         * Getter
         * 
         * @return String
         */
        public String getROE() {
            return m_ROE;
        }
        
        /**
         * Setter
         * 
         * @param ROE
         */
        public void setROE(String ROE) {
            this.m_ROE = ROE;
        }
        public static NUCAmount JiBX_binding_CommonTypes_newinstance_1_0(NUCAmount obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null)
                obj = new NUCAmount();
            return obj;
        }
        public static NUCAmount JiBX_binding_CommonTypes_unmarshalAttr_1_0(NUCAmount obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // ROE is stored as raw attribute text without trimming; it is null when the attribute
            // is absent.
            obj.setROE(ctx.attributeText(null, "ROE", null));
            ctx.popObject();
            return obj;
        }
        public static NUCAmount JiBX_binding_CommonTypes_unmarshal_1_0(NUCAmount obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Follows the same trim-and-parse rule as Amount, so " 300 " becomes 300.
            String s = WhitespaceConversions.trim(ctx.parseContentText());
            obj.setInteger(s == null ? null : new java.math.BigInteger(s));
            ctx.popObject();
            return obj;
        }
        public static void JiBX_binding_CommonTypes_marshalAttr_1_0(NUCAmount obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // An absent ROE produces no attribute rather than an empty one.
            if (obj.getROE() != null)
                ctx.attribute(0, "ROE", obj.getROE());
            ctx.popObject();
        }
        public static void JiBX_binding_CommonTypes_marshal_1_0(NUCAmount obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The integer must be set before marshalling, because toString is called on it
            // directly.
            ctx.content(obj.getInteger().toString());
            ctx.popObject();
        }
    }
}
