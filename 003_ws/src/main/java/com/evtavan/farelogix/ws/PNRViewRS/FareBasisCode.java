/*
 * Holds one fare basis element, made of its text content plus optional PriceClass and numeric Code
 * attributes, and reads and writes it through the JiBX runtime. Reading runs newinstance, which
 * supplies or reuses the object, then the attribute method for priceClass and code, then the
 * unmarshal method for the text. Writing mirrors this with marshalAttr and marshal. Each step
 * pushes the object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.math.BigInteger;

public class FareBasisCode implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    private String string;
    private String priceClass;
    /**
     * Parsed from the Code attribute as an arbitrary-size integer, so no numeric range limit
     * applies; it stays null when the attribute is absent.
     */
    private BigInteger code;

    public FareBasisCode()
    {
    }

    /**
     * Get the text content value.
     * 
     * @return value
     */
    public String getString()
    {
        return string;
    }

    /**
     * Set the text content value.
     * 
     * @param string
     */
    public void setString(String string)
    {
        this.string = string;
    }

    /**
     * Get the 'priceClass' attribute value.
     * 
     * @return value
     */
    public String getPriceClass()
    {
        return priceClass;
    }

    /**
     * Set the 'priceClass' attribute value.
     * 
     * @param priceClass
     */
    public void setPriceClass(String priceClass)
    {
        this.priceClass = priceClass;
    }

    /**
     * Get the 'code' attribute value.
     * 
     * @return value
     */
    public BigInteger getCode()
    {
        return code;
    }

    /**
     * Set the 'code' attribute value.
     * 
     * @param code
     */
    public void setCode(BigInteger code)
    {
        this.code = code;
    }

    // JiBX generated unmarshaller

    public static FareBasisCode JiBX_binding_PNRViewRS_newinstance_1_0
        (FareBasisCode obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        // Reuses a caller-supplied instance so reading can fill an existing object in place; only
        // a null argument creates a new one.
        if (obj==null) obj = new FareBasisCode();
        return obj;
    }

    public static FareBasisCode JiBX_binding_PNRViewRS_unmarshalAttr_1_0
        (FareBasisCode obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushTrackedObject(obj);
        String attname;
        // process attributes

        obj.setPriceClass(ictx.attributeText(null, "PriceClass", null));
        // PriceClass, read just above, is stored exactly as given, while Code is trimmed first.
        // Text such as " 42 " becomes 42, a null result leaves code null, and text such as "12A"
        // makes the BigInteger constructor throw NumberFormatException.
        attname = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Code", null));
        obj.setCode((attname==null) ? null : new BigInteger(attname));
        ictx.popObject();
        return obj;
    }

    public static FareBasisCode JiBX_binding_PNRViewRS_unmarshal_1_0
        (FareBasisCode obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Looks up the registered unmarshaller by this class's full name and hands it this
        // instance, so the object itself is filled rather than a new one.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FareBasisCode").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FareBasisCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FareBasisCode";
    }

    // JiBX generated marshaller

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0
        (FareBasisCode obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        // process attributes

        if (obj.getPriceClass() != null) ictx.attribute(0, "PriceClass", obj.getPriceClass());
        // Null fields are skipped, so an unset PriceClass or Code writes no attribute and reads
        // back as null. Code is written in decimal through toString, so 42 becomes "42".
        if (obj.getCode() != null) ictx.attribute(0, "Code", obj.getCode().toString());
        ictx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0
        (FareBasisCode obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FareBasisCode").marshal(this, ctx);
    }

    /**
     * Names the binding factory class between '|' delimiters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
