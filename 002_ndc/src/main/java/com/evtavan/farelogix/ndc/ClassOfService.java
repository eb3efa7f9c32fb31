/*
 * Binds a class-of-service entry. It has a required Code element with text and an optional
 * SeatsLeft count, an optional MarketingName element with text and an optional CabinDesignator,
 * and a refs attribute on the enclosing element. Reading and writing each split into an attribute
 * step and a content step. The attribute step works on the enclosing start tag and must run while
 * that tag is open, before the content step handles the child elements. MarketingName follows the
 * same split, with ClassOfService handling its tags. Null optional values are skipped when
 * writing, and absent optional parts are stored as null when reading.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ClassOfService implements Serializable, IUnmarshallable, IMarshallable
{
    private String codeString;
    /**
     * Value of Code's SeatsLeft attribute; null means the attribute was absent and is not written
     * back.
     */
    private Integer codeSeatsLeft;
    private MarketingName marketingName;
    /**
     * Value of the refs attribute on the enclosing element, handled only by the attribute steps,
     * not the content steps.
     */
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public Integer getCodeSeatsLeft() {
        return codeSeatsLeft;
    }

    public void setCodeSeatsLeft(Integer codeSeatsLeft) {
        this.codeSeatsLeft = codeSeatsLeft;
    }

    public MarketingName getMarketingName() {
        return marketingName;
    }

    public void setMarketingName(MarketingName marketingName) {
        this.marketingName = marketingName;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static ClassOfService JiBX_farelogix_ndc_newinstance_1_0(ClassOfService instance, UnmarshallingContext ctx)throws JiBXException {
        if (instance == null) {
            instance = new ClassOfService();
        }
        return instance;
    }

    /**
     * Must be called while the context sits on the enclosing start tag; a missing refs attribute
     * yields the null default.
     */
    public static ClassOfService JiBX_farelogix_ndc_unmarshalAttr_1_0(ClassOfService instance, UnmarshallingContext ctx)throws JiBXException {
        ctx.pushTrackedObject(instance);
        {
            String newval = ctx.attributeText(null, "refs", null);
            instance.setRefs(newval);
        }
        ctx.popObject();
        return instance;
    }

    public static ClassOfService JiBX_farelogix_ndc_unmarshal_1_0(ClassOfService instance, UnmarshallingContext ctx)throws JiBXException {
        ctx.pushObject(instance);
        // Code is required: parseToStartTag throws if the next start tag is a different element.
        ctx.parseToStartTag( "http://ndc.farelogix.com/aug", "Code");

        {
            // Attributes are read before parsePastStartTag because they belong to the start tag.
            // The text is trimmed, so " 17" becomes "17" and parses to 17, while non-numeric text
            // makes new Integer throw NumberFormatException.
            String attr = WhitespaceConversions.trim(ctx.attributeText(null, "SeatsLeft", null));
            Integer newval = (attr == null) ? null : new Integer(attr);
            instance.setCodeSeatsLeft(newval);
        }

        ctx.parsePastStartTag( "http://ndc.farelogix.com/aug", "Code");
        instance.setCodeString(ctx.parseContentText());

        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Code");
        // MarketingName is optional: isAt tests the next start tag without consuming it.
        if (ctx.isAt("http://ndc.farelogix.com/aug", "MarketingName")) {
            ctx.parseToStartTag("http://ndc.farelogix.com/aug", "MarketingName");
            MarketingName v = MarketingName.JiBX_farelogix_ndc_newinstance_1_0(instance.getMarketingName(), ctx);
            // The attribute step runs before parsePastStartTag so CabinDesignator is read from the
            // still-current start tag; the content step then reads the text.
            MarketingName newval = MarketingName.JiBX_farelogix_ndc_unmarshalAttr_1_0(v,ctx);
            ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "MarketingName");
            MarketingName newval1 = MarketingName.JiBX_farelogix_ndc_unmarshal_1_0(newval,ctx);
            instance.setMarketingName(newval1);

            ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "MarketingName");

        }else{
            // Clears any value left on a reused instance when the element is absent.
            MarketingName newval=null;
            instance.setMarketingName(newval);
        }

        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext arg_ictx) throws JiBXException {
        IUnmarshaller unm = arg_ictx.getUnmarshaller( "com.evtavan.farelogix.ndc.ClassOfService" );
        unm.unmarshal(this, arg_ictx);
    }


    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ClassOfService";
    }


    /**
     * Must run after the enclosing start tag is opened for attributes and before it is closed;
     * refs is written only when non-null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ClassOfService instance, MarshallingContext ctx)throws JiBXException {
        ctx.pushObject(instance);
        {
            String newval = instance.getRefs();
            if (newval != null) {
                ctx.attribute(0, "refs",newval);
            }
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0( ClassOfService instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // Opens Code in namespace index 3 and declares prefix ns1 for that index, returning the
        // context used for its attributes.
        MarshallingContext codeContext =
                ctx.startTagNamespaces
                        ( 3, "Code", new int[] { 3 }, new String[] { "ns1" } );

        {
            Integer attr = instance.getCodeSeatsLeft();
            if (attr != null) {
                // A null count omits SeatsLeft, matching the null the reader stores when the
                // attribute is absent.
                codeContext = codeContext.attribute
                        ( 0, "SeatsLeft", attr.toString() );
            }
        }
        // Ends the start tag so content can follow; no attribute can be added after this.
        codeContext.closeStartContent();
        codeContext.content(instance.getCodeString());

        codeContext.endTag( 3, "Code");
        {
            MarketingName newval = instance.getMarketingName();
            // MarketingName is written only when set, mirroring the optional read; its attributes
            // go between startTagAttributes and closeStartContent, then its text.
            if (newval != null) {
                MarketingName obj = newval;
                ctx.startTagAttributes
                        ( 3, "MarketingName" );
                MarketingName.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
                ctx.closeStartContent();
                MarketingName.JiBX_farelogix_ndc_marshal_1_0( obj, ctx);

                ctx.endTag ( 3, "MarketingName" );


            }
        }
        ctx.popObject();
    }
    public void marshal(IMarshallingContext arg_ictx)throws JiBXException {
        IMarshaller unm = arg_ictx.getMarshaller ( "com.evtavan.farelogix.ndc.ClassOfService" );
        unm.marshal(this, arg_ictx);
    }
    /**
     * Text and CabinDesignator attribute of the MarketingName element; it has no tag handling of
     * its own, so ClassOfService opens and closes the tag around its steps.
     */
    public static class MarketingName implements Serializable {
        private String string;
        private String cabinDesignator;
        public String getString() {
            return string;
        }
        public void setString(String string) {
            this.string = string;
        }
        public String getCabinDesignator() {
            return cabinDesignator;
        }
        public void setCabinDesignator(String cabinDesignator) {
            this.cabinDesignator = cabinDesignator;
        }
        public static MarketingName JiBX_farelogix_ndc_newinstance_1_0(MarketingName instance, UnmarshallingContext ctx)throws JiBXException {
            if (instance == null) {
                instance = new MarketingName();
            }
            return instance;
        }

        /**
         * Reads CabinDesignator from the current start tag, yielding null when absent; must run
         * before the parser moves past that tag.
         */
        public static MarketingName JiBX_farelogix_ndc_unmarshalAttr_1_0(MarketingName instance, UnmarshallingContext ctx)throws JiBXException {
            ctx.pushTrackedObject(instance);
            {
                String newval = ctx.attributeText(null, "CabinDesignator", null);
                instance.setCabinDesignator(newval);
            }
            ctx.popObject();
            return instance;
        }

        public static MarketingName JiBX_farelogix_ndc_unmarshal_1_0(MarketingName instance, UnmarshallingContext ctx)throws JiBXException {
            ctx.pushObject(instance);
            // Stores the element's text; the caller passes the end tag afterwards.
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(MarketingName instance, MarshallingContext ctx)throws JiBXException {
            ctx.pushObject(instance);
            {
                String newval = instance.getCabinDesignator();
                // Omits CabinDesignator when null so a round trip keeps it absent.
                if (newval != null) {
                    ctx.attribute(0, "CabinDesignator", newval);
                }
            }
            ctx.popObject();
        }
        public static void JiBX_farelogix_ndc_marshal_1_0(MarketingName instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            {
                String value = instance.getString();
                ctx.content(value);
            }
            ctx.popObject();
        }

    }



    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ClassOfService";
    }
}
