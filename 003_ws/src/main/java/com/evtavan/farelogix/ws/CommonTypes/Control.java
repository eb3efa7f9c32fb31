/*
 * Describes one input control: text attributes for its type, two labels, hover text, a mandatory
 * flag, width, same-line layout, a pattern and character limits, plus a list of string values held
 * as child content. Unmarshalling runs in two steps. First the attribute hook reads Type, GUILabel
 * and PNRLabel with no default and the other seven with a null default. Then the content hook
 * fills the value list through the munge adapter's list hooks. Marshalling follows the same order,
 * writing the optional attributes only when they are non-null, then the list when it is not null.
 * Every attribute stays raw text; widths and character limits are never parsed as numbers.
 */
package com.evtavan.farelogix.ws.CommonTypes;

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

public class Control
    implements Serializable, IUnmarshallable, IMarshallable
{

    public Control()
    {
        // Starts with an empty list, so getValueList returns a usable list before any
        // unmarshalling; the content hook may later replace it, even with null.
        this.valueList = new ArrayList<String>();
    }

    public List<String> getValueList() {
        return valueList;
    }

    /**
     * Stores the reference it is given, so a caller holding that list can still change it, and
     * null is accepted.
     */
    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    private List<String> valueList;
    public String getType() {
        return this.type;
    }

    public void setType(String source) {
        this.type = source;
    }
    private String type;

    public String getGUILabel() {
        return this.GUILabel;
    }

    public void setGUILabel(String source) {
        this.GUILabel = source;
    }
    private String GUILabel;

    public String getPNRLabel() {
        return this.PNRLabel;
    }

    public void setPNRLabel(String source) {
        this.PNRLabel = source;
    }
    private String PNRLabel;

    public String getMouseOverText() {
        return this.mouseOverText;
    }

    public void setMouseOverText(String source) {
        this.mouseOverText = source;
    }
    private String mouseOverText;

    public String getMandatory() {
        return this.mandatory;
    }

    public void setMandatory(String source) {
        this.mandatory = source;
    }
    private String mandatory;

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String source) {
        this.width = source;
    }
    private String width;

    public String getSameLine() {
        return this.sameLine;
    }

    public void setSameLine(String source) {
        this.sameLine = source;
    }
    private String sameLine;

    public String getPattern() {
        return this.pattern;
    }

    public void setPattern(String source) {
        this.pattern = source;
    }
    private String pattern;

    public String getMinChar() {
        return this.minChar;
    }

    public void setMinChar(String source) {
        this.minChar = source;
    }
    private String minChar;

    public String getMaxChar() {
        return this.maxChar;
    }

    public void setMaxChar(String source) {
        this.maxChar = source;
    }
    private String maxChar;

    public static Control JiBX_binding_CommonTypes_newinstance_1_0(Control instance, UnmarshallingContext context) throws JiBXException {
        if(instance==null) instance = new Control();
        return instance;
    }

    public static Control JiBX_binding_CommonTypes_unmarshalAttr_1_0(Control instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // This call has no default, so Type, GUILabel and PNRLabel are required when reading. The
        // later calls pass null as the default, which leaves their fields null when the attribute
        // is absent.
        text = context.attributeText(null,"Type");
        instance.setType(text);
        text = context.attributeText(null,"GUILabel");
        instance.setGUILabel(text);
        text = context.attributeText(null,"PNRLabel");
        instance.setPNRLabel(text);
        text = context.attributeText(null,"MouseOverText",null);
        instance.setMouseOverText(text);
        text = context.attributeText(null,"Mandatory",null);
        instance.setMandatory(text);
        text = context.attributeText(null,"Width",null);
        instance.setWidth(text);
        text = context.attributeText(null,"SameLine",null);
        instance.setSameLine(text);
        text = context.attributeText(null,"Pattern",null);
        instance.setPattern(text);
        text = context.attributeText(null,"MinChar",null);
        instance.setMinChar(text);
        text = context.attributeText(null,"MaxChar",null);
        instance.setMaxChar(text);
        context.popObject();
        return instance;
    }

    public static Control JiBX_binding_CommonTypes_unmarshal_1_0(Control instance, UnmarshallingContext context) throws JiBXException {
        List<String> values = null;
        context.pushObject(instance);
        // The adapter's test decides whether list content follows. When it does, the instance's
        // current list is offered to the adapter's newinstance hook for reuse, and the adapter's
        // unmarshal hook fills it.
        if(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_3(context)) {
            values = JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getValueList(), context);
            values = JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_3(values, context);
        } else {
            // With no list content the field becomes null, so the empty list from the constructor
            // does not survive unmarshalling an element without values.
            values = null;
        }

        instance.setValueList(values);
        context.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Control").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Control";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Control";
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Control instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // The three required attributes are written unconditionally, each call chaining on the
        // context returned by the previous one. The optional attributes follow in the same order
        // they are read above and are written only when non-null.
        MarshallingContext attributes = context.attribute(0,"Type",instance.getType());
        attributes = attributes.attribute(0,"GUILabel",instance.getGUILabel());
        attributes = attributes.attribute(0,"PNRLabel",instance.getPNRLabel());
        if(instance.getMouseOverText() != null) {
            attributes = attributes.attribute(0,"MouseOverText",instance.getMouseOverText());
        }

        if(instance.getMandatory() != null) {
            attributes = attributes.attribute(0,"Mandatory",instance.getMandatory());
        }

        if(instance.getWidth() != null) {
            attributes = attributes.attribute(0,"Width",instance.getWidth());
        }

        if(instance.getSameLine() != null) {
            attributes = attributes.attribute(0,"SameLine",instance.getSameLine());
        }

        if(instance.getPattern() != null) {
            attributes = attributes.attribute(0,"Pattern",instance.getPattern());
        }

        if(instance.getMinChar() != null) {
            attributes = attributes.attribute(0,"MinChar",instance.getMinChar());
        }

        if(instance.getMaxChar() != null) {
            // The return value is dropped because no further attribute follows.
            attributes.attribute(0,"MaxChar",instance.getMaxChar());
        }

        context.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(Control instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        List<String> values = instance.getValueList();
        // A null list writes no child content at all; a non-null list, even an empty one, is
        // passed to the adapter's marshal hook.
        if(values != null) {
            JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_4(values, context);
        }

        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        // Looks up the marshaller by the same literal class name as the unmarshal method, so both
        // strings must change together.
        context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Control").marshal(this, context);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
