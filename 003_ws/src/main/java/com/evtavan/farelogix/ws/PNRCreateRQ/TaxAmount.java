/*
 * Represents a tax amount element whose text holds the amount and whose Type attribute carries one
 * of the two enum constants, P or A, mapped to XML with JiBX. The attribute methods translate
 * between the attribute text and the nested Type enum by constant name. The content methods copy
 * the text unchanged to and from the string field. The instance marshal and unmarshal methods
 * delegate to the handler registered under this class name.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class TaxAmount implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * The amount is kept as text; no numeric parsing or formatting takes place in this class.
     */
    private String string;
    /**
     * Stored as the enum, whose constant name is the exact attribute text in both directions.
     */
    private TaxAmount.Type type;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory" +
            "|";

    public static TaxAmount JiBX_binding_PNRCreateRQ_newinstance_1_0(TaxAmount obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {

            // construct new object based on context mapping
            obj = new TaxAmount();
        }
        return obj;
    }

    public static TaxAmount JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(TaxAmount obj, UnmarshallingContext ictx)
            throws JiBXException {
        String com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_type_value = null;

        // trackable unmarshaller pushes object to stack
        ictx.pushTrackedObject(obj);

        // unmarshal attribute type
        com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_type_value =
                WhitespaceConversions.trim(ictx.attributeText(null, "Type"));
        // Surrounding whitespace is trimmed before the lookup, so " P " becomes P, but case must
        // match: "p" or any value other than P or A makes valueOf throw IllegalArgumentException.
        // A null trimmed value leaves type null.
        obj.setType
                (com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_type_value == null ? null : TaxAmount.Type
                .valueOf
                (com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_type_value));
        ictx.popObject();
        return obj;
    }

    public static TaxAmount JiBX_binding_PNRCreateRQ_unmarshal_1_0(TaxAmount obj, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);
        String com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_string_value = null;
        // The element's text goes into the string field as parsed, without the trimming applied to
        // the attribute.
        com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_string_value = ictx.parseContentText();
        obj.setString(com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_string_value);
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TaxAmount").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.TaxAmount";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.TaxAmount";
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(TaxAmount obj, MarshallingContext ictx)
            throws JiBXException {

        // The Type attribute is written on every call from the constant's name, so P is written as
        // Type="P", which the read path maps back to the same constant.
        ictx.pushObject(obj);

        // marshal attribute type
        ictx.attribute(0, "Type", obj.getType().name());

        ictx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(TaxAmount obj, MarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(obj);

        // marshal text field(s)
        String com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_string_value = obj.getString();

        // string represents textual content of element
        ictx.content(com_evtavan_farelogix_ws_PNRCreateRQ_TaxAmount_string_value);
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.TaxAmount").marshal(this, ictx);
    }

    /**
     * These two constants are the only Type values accepted when reading, and adding a constant
     * makes its name valid in the attribute as well.
     */
    public enum Type implements Serializable {

        P,
        A

    }
}
