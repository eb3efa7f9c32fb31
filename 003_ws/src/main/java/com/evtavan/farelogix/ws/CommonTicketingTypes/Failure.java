/*
 * Converts a Failure XML element to a bean and back through JiBX binding methods. Two whole-number
 * attributes, Total and Amount, are read as BigInteger. The body is read in a fixed order: an
 * optional Amount child element, then a list of Text entries, then Taxes. Marshalling writes the
 * same attributes and children in the same order and skips null children. The nested Amount type
 * shows the call order these methods expect: attributes are read or written while at the start
 * tag, and the content method runs after that.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Failure  implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list, but unmarshalling sets it to null when the list test finds no
     * entries, so callers of getTextList must handle null after a parse.
     */
    private List<Text> textList = new ArrayList<Text>();

    public List<Text> getTextList() {
        return textList;
    }
    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    /**
     * Bound to the Total attribute, which is required both when reading and when writing, so it
     * must be non-null before marshalling.
     */
    private BigInteger total;

    public BigInteger getTotal() {
        return total;
    }
    public void setTotal(BigInteger total) {
        this.total = total;
    }

    /**
     * Holds the Amount attribute and is reached through getAmount1/setAmount1; the Amount child
     * element is stored separately in the amount field.
     */
    private BigInteger amountValue;

    public BigInteger getAmount1() {
        return amountValue;
    }
    public void setAmount1(BigInteger amountValue) {
        this.amountValue = amountValue;
    }

    /**
     * Optional Taxes child, read and written through the marshaller and unmarshaller registered
     * under the Taxes class name.
     */
    private Taxes taxes;

    public Taxes getTaxes() {
        return taxes;
    }
    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    /**
     * Optional Amount child element; null means the element is absent and is not written.
     */
    private Amount amount;

    public Amount getAmount() {
        return amount;
    }
    public void setAmount(Amount amount) {
        this.amount = amount;
    }



    // JiBX binding methods

    /** JiBX-binding-generated instance creation method for unmarshalling type. */
    public static Failure JiBX_binding_CommonTicketingTypes_newinstance_1_0(Failure obj, UnmarshallingContext ctx)
            throws JiBXException {
        // Reuses an existing instance when one is passed, so unmarshalling into a populated object
        // overwrites its fields in place.
        return obj != null ? obj : new Failure();
    }

    /** JiBX-binding-generated attribute extraction method for unmarshalling type. */
    public static Failure JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Failure obj,
                                                                                          UnmarshallingContext ctx) throws JiBXException {
        // Each push is matched by the pop before return, which keeps the context's object stack
        // balanced for the enclosing binding.
        ctx.pushTrackedObject(obj);
        // The two-argument attributeText requires the attribute, so a missing Total fails the
        // parse. The text is trimmed before BigInteger parsing: " 120 " becomes 120, and
        // non-numeric text throws NumberFormatException.
        String totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        obj.setTotal(totalText == null ? null : new BigInteger(totalText));
        String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        obj.setAmount1(amountText == null ? null : new BigInteger(amountText));
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated content unmarshalling method. */
    public static Failure JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Failure obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // Amount is optional: it is parsed only when the next element is Amount; otherwise the
        // else branch runs.
        if (((IUnmarshallingContext) ctx).isAt(null, "Amount")) {
            ctx.parseToStartTag(null, "Amount");
            // The Unit attribute has to be read while still positioned on the start tag, which is
            // why this runs before parsePastStartTag. newinstance reuses any Amount already set on
            // obj.
            obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAmount(), ctx), ctx));
            ctx.parsePastStartTag(null, "Amount");
            // After the start tag, the element's text becomes the Amount value, and parsing then
            // moves past the matching end tag.
            obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((obj.getAmount()), ctx));
            ctx.parsePastCurrentEndTag(null, "Amount");
        } else {
            // Clears any Amount left on a reused object, so an absent element always yields null.
            obj.setAmount(null);
        }
        // The Text list is unmarshalled only when the adapter's test reports it present; otherwise
        // the field becomes null and replaces the initial empty list.
        obj.setTextList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ?
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx) :
                null));
        // Taxes goes through the unmarshaller registered for its class name. isPresent decides
        // whether it is parsed or set to null, and any existing Taxes object is passed in so it
        // can be reused.
        obj.setTaxes((((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").isPresent(ctx) ? (Taxes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").unmarshal(obj.getTaxes(), ctx) : null));
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated constructor-unmarshal method. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class's name and fills this instance
        // rather than creating a new one.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure").unmarshal(this, ctx);
    }

    /** JiBX-binding-generated name-check method. */
    public String JiBX_getName() {
        // Returns the same name used as the lookup key in unmarshal and marshal.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Failure";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Failure";
    }

    /** JiBX-binding-generated attribute content generation method. */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Failure obj,
                                                                                     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Both attributes are always written, so a null total or amountValue makes toString throw
        // NullPointerException here.
        ctx.attribute(0, "Total", obj.getTotal().toString());
        ctx.attribute(0, "Amount", obj.getAmount1().toString());
        ctx.popObject();
    }

    /** JiBX-binding-generated content marshalling method. */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Failure obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getAmount() != null) {
            Amount value = obj.getAmount();
            // Writes the start tag, then the Unit attribute, closes the tag, writes the text, and
            // finally the end tag; this mirrors the parse order above.
            ctx.startTagAttributes(0, "Amount");
            Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "Amount");
        }
        // A null list writes nothing, which matches the null the unmarshaller stores when the list
        // is absent.
        List value = obj.getTextList();
        if (value != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_8(value, ctx);
        }
        // A null Taxes is omitted entirely rather than written as an empty element.
        if (obj.getTaxes() != null) {
            Taxes taxes = obj.getTaxes();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").marshal(taxes, ctx);
        }
        ctx.popObject();
    }

    /** JiBX-binding-generated constructor-marshal method. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's name, passing this instance.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure").marshal(this, ctx);
    }

    /** JiBX binding factory list. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Amount child content: the element text is held as a String, with an optional Unit attribute.
     */
    public static class Amount  implements Serializable {
        private String value;

        public String getString() {
            return value;
        }
        public void setString(String value) {
            this.value = value;
        }

        private Unit unit;

        public Unit getUnit() {
            return unit;
        }
        public void setUnit(Unit unit) {
            this.unit = unit;
        }

        /**
         * Allowed Unit attribute values; names must match the XML text exactly, case included.
         */
        public enum Unit implements Serializable {
            M,
            P
        }

        // JiBX binding methods

        /** JiBX-binding-generated instance creation method for unmarshalling type. */
        public static Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0(Amount obj,
                                                                                           UnmarshallingContext ctx) throws JiBXException {
            // Reuses an existing Amount when one is passed, or creates a new one.
            return obj != null ? obj : new Amount();
        }

        /** JiBX-binding-generated attribute extraction method for unmarshalling type. */
        public static Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Amount obj,
                                                                                             UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // The three-argument attributeText returns null when Unit is absent, leaving unit
            // null. Trimmed text goes through Unit.valueOf, so " M " becomes M, while "m" or any
            // other name throws IllegalArgumentException.
            String unitText = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
            obj.setUnit(unitText == null ? null : Unit.valueOf(unitText));
            ctx.popObject();
            return obj;
        }

        /** JiBX-binding-generated content unmarshalling method. */
        public static Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Amount obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // Stores the element's text content unchanged as the amount string.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /** JiBX-binding-generated attribute content generation method. */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Amount obj,
                                                                                         MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Unit is written only when set, so a null unit round-trips as an absent attribute.
            if (obj.getUnit() != null) {
                ctx.attribute(0, "Unit", obj.getUnit().name());
            }
            ctx.popObject();
        }

        /** JiBX-binding-generated content marshalling method. */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Amount obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // Writes the amount string as the element's text content.
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

}
