package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wrapper element for a list of warnings.
 */
public class WarningsType
    implements Serializable
{

    /**
     * Starts empty, but the setter accepts any list, including null.
     */
    private List<WarningType> warningList = new ArrayList<>();

    /**
     * Get zero or more Warning elements defining the encountered warnings.
     * @return value
     */
    public List<WarningType> getWarningList() {
        return warningList;
    }

    /**
     * Set zero or more Warning elements defining the encountered warnings.
     * @param warningList value
     */
    public void setWarningList(List<WarningType> warningList) {
        this.warningList = warningList;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WarningsType JiBX_farelogix_ndc_newinstance_1_0(WarningsType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        if (obj == null) {
            obj = new WarningsType();
        }
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static WarningsType JiBX_farelogix_ndc_unmarshal_1_0(WarningsType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        // The existing list is handed to the list factory, so entries from a reused object may be
        // kept rather than replaced.
        ctx.pushTrackedObject(obj);
        
        // unmarshal subelements and character content
        obj.setWarningList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_74
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
            (obj.getWarningList(), ctx), ctx));
        
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(WarningsType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        
        // marshal subelements and character content
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_123(obj.getWarningList(), ctx);
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException
    {
        // Whether a warning list starts here is decided only by the list's own test.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_534(ctx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
