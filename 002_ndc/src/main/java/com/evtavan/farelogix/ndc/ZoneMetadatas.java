package com.evtavan.farelogix.ndc;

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

/**
 * A list of elements encapsulating metadata, which defines a point of sale or area.
 */
public class ZoneMetadatas
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Starts empty. The setter may replace it with null, and this class does not check for null.
     */
    private List<ZoneMetadataType> zoneMetadataList = new ArrayList<>();

    /**
     * Get the zone metadata entries.
     * @return value
     */
    public List<ZoneMetadataType> getZoneMetadataList() {
        return zoneMetadataList;
    }

    /**
     * Set the zone metadata entries.
     * @param zoneMetadataList value
     */
    public void setZoneMetadataList(List<ZoneMetadataType> zoneMetadataList) {
        this.zoneMetadataList = zoneMetadataList;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static ZoneMetadatas JiBX_farelogix_ndc_newinstance_1_0(ZoneMetadatas obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        if (obj == null) {
            obj = new ZoneMetadatas();
        }
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static ZoneMetadatas JiBX_farelogix_ndc_unmarshal_1_0(ZoneMetadatas obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        // The current list goes to the list factory, which decides whether to reuse it before
        // entries are read.
        ctx.pushTrackedObject(obj);
        
        // unmarshal subelements and character content
        obj.setZoneMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_319
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
            (obj.getZoneMetadataList(), ctx), ctx));
        
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal using context defined by JiBX compiler.
     * @param ictx unmarshalling context
     * @exception JiBXException on error in unmarshalling
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").unmarshal(this, ictx);
    }

    /**
     * Get factory name for unmarshalling an object of this type.
     * @return factory name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ZoneMetadatas";
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ZoneMetadatas obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // marshal subelements and character content
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_320(obj.getZoneMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal using context defined by JiBX compiler.
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").marshal(this, ictx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ZoneMetadatas";
    }
}
