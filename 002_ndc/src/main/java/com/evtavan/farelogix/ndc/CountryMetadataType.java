/*
 * Holds one country's metadata record (ICAO code, name and an optional position) on top of the
 * inherited metadata base fields, and reads and writes it as XML through the JiBX runtime. Each
 * static method with the _2_0 suffix first delegates to the matching MetadataObjectBaseType _1_0
 * method, so inherited attributes and elements are handled before this class's own. It then
 * processes ICAO_Code, Name and the position element in that fixed order. The instance marshal and
 * unmarshal methods look up the handler registered under this class's name and pass themselves to
 * it. On reading, absent elements become null, and on writing, null fields are omitted.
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

/**
 * The country metadata.
 */
public class CountryMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * The ICAO code
     */
    private String ICAOCode;

    /**
     * The name of the Country
     */
    private String name;

    /**
     * The position of the Country
     */
    private PositionType position;

    /**
     * Accesses the ICAO code.
     * @return the property value
     */
    public String getICAOCode()
    {
        return ICAOCode;
    }

    /**
     * Sets the ICAO code.
     * @param ICAOCode the value to set
     */
    public void setICAOCode(String ICAOCode)
    {
        this.ICAOCode = ICAOCode;
    }

    /**
     * Accesses the name of the Country
     * @return the property value
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name of the Country
     * @param name the value to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Accesses the position of the Country
     * @return the property value
     */
    public PositionType getPosition()
    {
        return position;
    }

    /**
     * Sets the position of the Country
     * @param position the value to set
     */
    public void setPosition(PositionType position)
    {
        this.position = position;
    }

    /**
     * Names the binding factory class, between bar delimiters, that the JiBX runtime uses to find
     * marshalling support for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the passed object when it is not null, so unmarshalling can fill an existing
     * instance; only a null argument yields a fresh one.
     */
    public static CountryMetadataType JiBX_farelogix_ndc_newinstance_2_0
        (CountryMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new CountryMetadataType();
        }
        return obj;
    }
    /**
     * This type has only the inherited attributes; the object is pushed as tracked while the base
     * class reads them and popped afterwards.
     */
    public static CountryMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0
        (CountryMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static CountryMetadataType JiBX_farelogix_ndc_unmarshal_2_0
        (CountryMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // The parser reads elements in sequence, so ICAO_Code must come before Name, and both must
        // follow the base content; a missing element yields the null default passed here.
        obj.setICAOCode(ctx.parseElementText(null, "ICAO_Code", null));
        obj.setName(ctx.parseElementText(null, "Name", null));
        // Position is optional: when its unmarshaller does not report the element present, the
        // field is set to null, which discards any earlier value instead of raising an error.
        obj.setPosition((((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx)) ?
              (PositionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").
                unmarshal(obj.getPosition(), ctx) : null);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryMetadataType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CountryMetadataType";
    }
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(CountryMetadataType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(CountryMetadataType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // Each null field is skipped, mirroring the reader, so an object with only a name writes
        // the base content followed by a single Name element.
        if (obj.getICAOCode() != null) {
            ctx.element(0, "ICAO_Code", obj.getICAOCode());
        }
        if (obj.getName() != null) {
            ctx.element(0, "Name", obj.getName());
        }
        if (obj.getPosition() != null) {
            PositionType position = obj.getPosition();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(position, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryMetadataType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * True when the cursor is at content this type could consume: the base content, ICAO_Code,
     * Name or a position element.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) ||
            ctx.isAt(null, "ICAO_Code") || ctx.isAt(null, "Name") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CountryMetadataType";
    }
}
