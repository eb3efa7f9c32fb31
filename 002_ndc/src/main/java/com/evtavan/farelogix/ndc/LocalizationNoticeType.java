/*
 * Maps a localization notice with an optional Languages element and an optional Currencies wrapper
 * to and from XML through JiBX marshalling and unmarshalling contexts. Attribute handling is kept
 * apart from child content: the attribute methods hand everything to the TrxProcessObjectBaseType
 * helpers, because this type adds no attributes of its own. The content methods read and write
 * Languages first and then Currencies, in that fixed order, because the parser only moves forward.
 * The nested Currencies type writes only the CurrCode list inside its element, and the enclosing
 * methods handle the Currencies start and end tags around it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LocalizationNoticeType extends TrxProcessObjectBaseType implements Serializable {
   
    /**
     * A null value means no Languages element is read or written.
     */
    private Languages languages;
    /**
     * A null value means the Currencies element is absent; unmarshalling sets this back to null
     * when the element is missing.
     */
    private Currencies currencies;
    /**
     * The JiBX runtime reads this constant to find the binding factory class that goes with this
     * type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
    public Languages getLanguages() {
        return languages;
    }
   
    public void setLanguages(Languages languages) {
        this.languages = languages;
    }
   
    public Currencies getCurrencies() {
        return currencies;
    }
   
    public void setCurrencies(Currencies currencies) {
        this.currencies = currencies;
    }
   
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ictx)
        throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        // Returns true when the parser is at either child element, so a caller can tell whether
        // this content starts here. Languages is checked through its registered unmarshaller and
        // Currencies by element name.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Languages")
            .isPresent(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "Currencies");
    }
   
    public static class Currencies implements Serializable {
       
        /**
         * Starts as an empty list; unmarshalling passes the current list to the adapter's
         * newinstance helper and then stores whichever list comes back.
         */
        private List<CurrCode> currCodeList = new ArrayList<>();
       
        public List<CurrCode> getCurrCodeList() {
            return currCodeList;
        }
       
        public void setCurrCodeList(List<CurrCode> currCodeList) {
            this.currCodeList = currCodeList;
        }
       
        public static Currencies JiBX_farelogix_ndc_newinstance_1_0(
            Currencies obj, UnmarshallingContext ictx) throws JiBXException {
           
            // An object passed in is reused rather than replaced, so re-reading fills the same
            // instance.
            if (obj == null) obj = new Currencies();          
            return obj;
        }
       
        public static Currencies JiBX_farelogix_ndc_unmarshal_1_0(
            Currencies obj, UnmarshallingContext ictx) throws JiBXException {
           
            org.jibx.runtime.impl.UnmarshallingContext ctx =
                ictx;
            // Keeps obj on the context's object stack while the list is read; the popObject call
            // below must balance this push.
            ctx.pushTrackedObject(obj);
            // The adapter prepares a list from the current one, then reads the CurrCode children
            // into it, and the result replaces the field.
            obj.setCurrCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_484(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrCodeList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }
       
        public static void JiBX_farelogix_ndc_marshal_1_0(Currencies obj,
            MarshallingContext ictx) throws JiBXException {
           
            MarshallingContext ctx = ictx;
            ctx.pushObject(obj);
            // Writes only the list content; the caller has already opened the Currencies tag and
            // closes it afterwards.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_484(obj.getCurrCodeList(), ctx);
            ctx.popObject();
        }
    }
   
    public static LocalizationNoticeType JiBX_farelogix_ndc_newinstance_2_0(
        LocalizationNoticeType obj, UnmarshallingContext ictx) throws JiBXException {
       
        if (obj == null) obj = new LocalizationNoticeType();          
        return obj;
    }
   
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ictx)
        throws JiBXException {    
      // Defers entirely to the base type's attribute test, since all attributes here are
      // inherited.
      return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ictx);    
    }
   
    public static LocalizationNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(
        LocalizationNoticeType obj, UnmarshallingContext ictx) throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        ctx.pushTrackedObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
   
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(LocalizationNoticeType obj,
        MarshallingContext ictx) throws JiBXException {
       
        MarshallingContext ctx = ictx;
        ctx.pushObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
   
    public static LocalizationNoticeType JiBX_farelogix_ndc_unmarshal_2_0(
        LocalizationNoticeType obj, UnmarshallingContext ictx) throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        ctx.pushObject(obj);
        // If the parser is not at a Languages element, the field is set to null and any earlier
        // value is dropped; otherwise the existing value is handed to the unmarshaller to be
        // filled.
        obj.setLanguages(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Languages").
            isPresent(ctx) ? null : (Languages)((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.Languages").unmarshal
            (obj.getLanguages(), ctx));
        // Currencies is read only when it is the next element: the start tag is consumed here, the
        // nested helper reads the content, and the end tag is consumed afterwards.
        if (ctx.isAt(null, "Currencies")) {
            ctx.parsePastStartTag(null, "Currencies");
            obj.setCurrencies(Currencies.JiBX_farelogix_ndc_unmarshal_1_0(
                Currencies.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrencies(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Currencies");
        }else{
          // Clearing the field when the element is absent stops a reused object from keeping a
          // Currencies value from an earlier read.
          obj.setCurrencies((Currencies)null);
        }
       
        ctx.popObject();
        return obj;
    }
   
    public static void JiBX_farelogix_ndc_marshal_2_0(LocalizationNoticeType obj,
        MarshallingContext ictx) throws JiBXException {
       
        MarshallingContext ctx = ictx;
        ctx.pushObject(obj);
        // A null Languages value writes nothing, which matches the optional read.
        if (obj.getLanguages() != null) {
            Languages languages = obj.getLanguages();
            ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ndc.Languages").marshal
                (languages, ctx);
        }
       
        if (obj.getCurrencies() != null) {
            Currencies currencies =
                obj.getCurrencies();
            // Opens the Currencies tag in namespace index 0, lets the nested helper write the list
            // inside it, then closes it.
            ctx.startTag(0, "Currencies");
            Currencies.JiBX_farelogix_ndc_marshal_1_0
                (currencies, ctx);
            ctx.endTag(0, "Currencies");
        }
       
        ctx.popObject();
    }
}
