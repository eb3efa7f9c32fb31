/*
 * Wraps a list of Description objects that is read and written as a repeated element, with no
 * attributes or text of its own. Unmarshalling hands the current list to the adapter's factory and
 * stores whatever the adapter's collection unmarshaller returns. Marshalling passes the list
 * straight to the adapter. The static test method reports whether a list item starts at the
 * current position, for use by an enclosing unmarshaller.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Descriptions implements Serializable {
    public List<Description> getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(List<Description> descriptionList) {
        this.descriptionList = descriptionList;
    }

    /**
     * Factory method to construct either a new instance or an existing instance of the class specified for object
     * creation.
     * 
    */
public static Descriptions JiBX_farelogix_ndc_newinstance_1_0( Descriptions obj, UnmarshallingContext ctx )
        throws JiBXException {
        // Returns the passed instance when it is non-null, so unmarshalling can fill a wrapper the
        // caller already holds.
        if (obj == null)
            obj = new Descriptions();
        return obj;
    }

    /**
     * Unmarshal object in defined context.
     * 
    */
public static Descriptions JiBX_farelogix_ndc_unmarshal_1_0( Descriptions obj, UnmarshallingContext ctx )
        throws JiBXException {
        ctx.pushTrackedObject( obj );
        // Unlike the media list in DescriptionType, no presence test guards this call, so
        // setDescriptionList always receives the adapter's result.
        obj.setDescriptionList( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_103( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0( obj.getDescriptionList(),
            ctx ), ctx ) );
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal object in defined context.
     * 
    */
public static void JiBX_farelogix_ndc_marshal_1_0( Descriptions obj, MarshallingContext ctx )
        throws JiBXException {
        ctx.pushObject( obj );
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_152( obj.getDescriptionList(), ctx );
        ctx.popObject();
    }

    /**
     * Return boolean indicator for possible array/collection repeated element item mapping unmarshaller.
     * 
    */
public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx )
        throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_472( ctx );
    }

    /**
     * Starts empty; each unmarshal replaces it with the list the adapter returns.
     */
    private List<Description> descriptionList = new ArrayList<Description>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
