/*
 * Models a price made of an optional item price and optional taxes, and converts it to and from
 * XML through JiBX. Each part is a string held in its own small nested type. Unmarshalling expects
 * ItemPrice before Taxes, tests for each in turn, and stores null for any that is absent.
 * Marshalling writes them in the same order and skips null ones. The ServicePrice element's own
 * tags are neither read nor written here, while each nested type consumes and emits its own
 * element tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ServicePrice implements Serializable, IUnmarshallable, IMarshallable {

    public static class ItemPrice implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static ItemPrice JiBX_binding_CommonTicketingTypes_newinstance_1_0(ItemPrice obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new ItemPrice();
            }
            return obj;
        }

        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ItemPrice");
        }

        /**
         * Steps over the ItemPrice start tag, takes its text as value and steps past the end tag.
         * If the parser is at any other element, parsePastStartTag throws JiBXException before
         * value is touched, which is why the outer unmarshal calls the test method first.
         */
        public static ItemPrice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ItemPrice obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "ItemPrice");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "ItemPrice");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ItemPrice obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "ItemPrice");
            // A null value still yields an empty ItemPrice element, because the start and end tags
            // are written either way.
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "ItemPrice");
            ctx.popObject();
        }
    }

    public static class Taxes implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static Taxes JiBX_binding_CommonTicketingTypes_newinstance_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Taxes();
            }
            return obj;
        }

        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Taxes");
        }

        /**
         * Same sequence as ItemPrice: consume the Taxes start tag, then its text, then its end
         * tag, and return the possibly reused instance.
         */
        public static Taxes JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Taxes obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "Taxes");
            obj.setValue(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "Taxes");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Taxes obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.startTag(0, "Taxes");
            // With a null value only the Taxes tags are written, giving an empty element rather
            // than no element.
            if (obj.getValue() != null) {
                ctx.content(obj.getValue());
            }
            ctx.endTag(0, "Taxes");
            ctx.popObject();
        }
    }

    private ItemPrice itemPrice;
    private Taxes taxes;
    /**
     * Pipe-delimited name of the binding factory that the JiBX binding directory looks up for this
     * class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    /**
     * Returns obj when it exists so parsed data lands in the caller's object; only a null argument
     * creates a new ServicePrice.
     */
    public static ServicePrice JiBX_binding_CommonTicketingTypes_newinstance_1_0(ServicePrice obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new ServicePrice();
        }
        return obj;
    }

    /**
     * True only when the parser sits at a ServicePrice start tag. It consumes nothing, and the
     * unmarshal method below does not consume that tag either.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ServicePrice");
    }

    /**
     * Binds no attributes: the object is pushed and immediately popped, leaving the context's
     * object stack as it was.
     */
    public static ServicePrice JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ServicePrice obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ServicePrice obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    /**
     * Reads the children in a fixed order. For <ItemPrice>10.00</ItemPrice><Taxes>1.50</Taxes>,
     * itemPrice holds 10.00 and taxes holds 1.50. If only <Taxes>1.50</Taxes> is present,
     * itemPrice becomes null and taxes holds 1.50. If Taxes came before ItemPrice, the ItemPrice
     * test would fail, itemPrice would be null, and the trailing ItemPrice would not be consumed
     * by this method.
     */
    public static ServicePrice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ServicePrice obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Reuses any ItemPrice already held when the element is present. When the element is
        // missing, a held value is replaced with null.
        obj.setItemPrice(ItemPrice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? ItemPrice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ItemPrice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getItemPrice(), ctx), ctx) : null);
        obj.setTaxes(Taxes.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Taxes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Taxes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxes(), ctx), ctx) : null);
        ctx.popObject();
        return obj;
    }

    /**
     * Writes ItemPrice, then Taxes, omitting either when its field is null. A ServicePrice with
     * both fields null therefore writes no child elements at all.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ServicePrice obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getItemPrice() != null) {
            ItemPrice.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getItemPrice(), ctx);
        }
        if (obj.getTaxes() != null) {
            Taxes.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getTaxes(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice";
    }

    /**
     * Has the context fill this existing instance, using the unmarshaller registered under the
     * same name that JiBX_getName returns.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").marshal(this, ctx);
    }
}
