/*
 * Converts a container of bilateral time limits to and from XML through the JiBX runtime; the
 * container holds a list of BilateralTimeLimit entries. Reading runs from unmarshal to the
 * registered unmarshaller and then to the static unmarshal method, which hands the list to the
 * shared munge adapter and stores the list that comes back. Writing mirrors this through marshal
 * and the adapter's list writer. Each entry keeps Name and Description as child elements and its
 * date group and refs as attributes, and separate methods handle the two: the attribute methods
 * work on the entry's start tag, the element methods on its content.
 */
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
* This container contains one or more elements which specifies bilateral time limit.
*/
public  class BilateralTimeLimitsType
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list, so a new instance is ready to add to and the adapter gets a list
     * rather than null; the setter can still replace it with any reference, null included.
     */
    private List<BilateralTimeLimit> bilateralTimeLimitList = new ArrayList<>();
    /**
     * Names the JiBX binding factory class, between bar separators, that the runtime uses to find
     * the binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    //property methods
    //

    /**
     * Get List of bilateralTimeLimit property
     * @return List of bilateralTimeLimit property
     */
    public List<BilateralTimeLimit> getBilateralTimeLimitList() {
        // Returns the live list, so adding to it changes what is marshalled later.
        return bilateralTimeLimitList;
    }

    /**
     * Set List of bilateralTimeLimit property
     * @param bilateralTimeLimitList List of bilateralTimeLimit property
     */
    public void setBilateralTimeLimitList(List<BilateralTimeLimit> bilateralTimeLimitList) {
        // Stores the reference as given; the unmarshal method calls this with whatever list the
        // adapter returns.
        this.bilateralTimeLimitList = bilateralTimeLimitList;
    }

    //
    //JiBX-generated unmarshal methods
    //

    public static BilateralTimeLimitsType JiBX_farelogix_ndc_newinstance_1_0
        (BilateralTimeLimitsType obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        // A caller-supplied instance is reused so unmarshalling can fill an existing object; only
        // a null argument creates a new, empty one.
        if(obj == null) {
            obj = new BilateralTimeLimitsType();
        }
        return obj;
    }
    
    /**
     * The current list goes through the adapter's instance hook and list reader, and the result
     * replaces the field. The object is pushed on the context for tracking and popped before
     * returning, so the two calls must stay paired if fields are added.
     */
    public static BilateralTimeLimitsType JiBX_farelogix_ndc_unmarshal_1_0
        (BilateralTimeLimitsType obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushTrackedObject(obj);

        // content for field: obj.bilateralTimeLimitList
        obj.setBilateralTimeLimitList(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_unmarshal_1_202(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getBilateralTimeLimitList(), unmsgctx), unmsgctx));
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }

    /**
     * Looks up the unmarshaller registered under this class's fully qualified name and has it fill
     * this instance instead of creating a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").
            unmarshal(this, ctx);    
    }
    /**
     * Must match the name used as the lookup key in unmarshal and marshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BilateralTimeLimitsType";
    }

    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshal_1_0(BilateralTimeLimitsType obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        
        // property field: obj.bilateralTimeLimitList
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_203
            (obj.getBilateralTimeLimitList(), mctx);
        mctx.popObject();
    }

    /**
     * Writes this instance through the marshaller registered under the class name, which passes
     * the list to the adapter's writer.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").
            marshal(this, ctx);    
    }

    /**
     * Reports whether the reader is at content this container can start with; the decision is left
     * entirely to the adapter's test.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_475(ctx);
    }
    
    /**
     * One time-limit entry, a plain holder whose values are read and written by the static methods
     * below.
     */
    public static  class BilateralTimeLimit
        implements Serializable
    {
        private String name;
        private String description;
        /**
         * Attribute group, set only when its own attribute test finds its attributes on the start
         * tag, otherwise null.
         */
        private AttrCoreDateGrpType attrCoreDateGrpType;
        private String refs;
        
        //
        //property methods
        //

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public AttrCoreDateGrpType getAttrCoreDateGrpType() {
            return attrCoreDateGrpType;
        }

        public void setAttrCoreDateGrpType(AttrCoreDateGrpType attrCoreDateGrpType) {
            this.attrCoreDateGrpType = attrCoreDateGrpType;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        //
        //JiBX-generated unmarshal methods
        //

        public static BilateralTimeLimit JiBX_farelogix_ndc_newinstance_1_0
            (BilateralTimeLimit obj, UnmarshallingContext unmsgctx)
            throws JiBXException {
            if(obj == null) {
                obj = new BilateralTimeLimit();
            }
            return obj;
        }
        
        /**
         * Reads child elements in a fixed order. Name is required because this form of
         * parseElementText has no default, while a missing Description sets the field to null.
         * Example: content holding only a Name element sets name and leaves description null.
         */
        public static BilateralTimeLimit JiBX_farelogix_ndc_unmarshal_1_0
            (BilateralTimeLimit obj, UnmarshallingContext unmsgctx)
            throws JiBXException {
            
            // Trackable registration
            unmsgctx.pushObject(obj);

            // content for field: obj.name
            obj.setName(unmsgctx.parseElementText(null, "Name"));
            
            // content for field: obj.description (null value possible)
            obj.setDescription(unmsgctx.parseElementText(null, "Description", null));
            
            // Trackable return!
            unmsgctx.popObject();
            return (obj);
        }
        
        //
        //JiBX-generated unmarshal methods
        //

        public static BilateralTimeLimit JiBX_farelogix_ndc_unmarshalAttr_1_0
            (BilateralTimeLimit obj, UnmarshallingContext unmsgctx)
            throws JiBXException {
            
            // Trackable registration
            unmsgctx.pushTrackedObject(obj);

            // extension field: obj.attrCoreDateGrpType
            obj.setAttrCoreDateGrpType(AttrCoreDateGrpType.JiBX_farelogix_ndc_attrTest_1_0(unmsgctx)?
                AttrCoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (AttrCoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0
                (obj.getAttrCoreDateGrpType(), unmsgctx), unmsgctx):
                null);

            // attempt attribute(s) for field: obj.refs
            obj.setRefs(unmsgctx.attributeText(null, "refs", null));
            
            // Trackable return!
            unmsgctx.popObject();
            // The date group is created or reused only when its attribute test passes, otherwise
            // it is set to null. An absent refs attribute also gives null, so a reused object
            // loses earlier attribute values.
            return (obj);
        }

        //
        //JiBX-generated marshal methods
        //

        public static void JiBX_farelogix_ndc_marshal_1_0(BilateralTimeLimit obj, MarshallingContext mctx)
            throws JiBXException {
            
            // Trackable registration
            mctx.pushObject(obj);
            
            // property field: obj.name
            mctx.element(0, "Name", obj.getName());
            // Description is optional and is written only when set, whereas Name above is always
            // written.
            if(obj.getDescription()!=null) {

                // property field: obj.description (null value possible)
                mctx.element(0, "Description", obj.getDescription());
            }
            mctx.popObject();
        }

        //
        //JiBX-generated marshal methods
        //

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(BilateralTimeLimit obj, MarshallingContext mctx)
            throws JiBXException {
            
            // Trackable registration
            mctx.pushObject(obj);
            
            // extension field: obj.attrCoreDateGrpType
            if(obj.getAttrCoreDateGrpType()!=null) {

                // extension field: obj.attrCoreDateGrpType
                AttrCoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAttrCoreDateGrpType(), mctx);
            }

            // property field: obj.refs
            if(obj.getRefs()!=null) {
                // refs is left out when null, which matches the reader returning null for a
                // missing refs attribute.
                mctx.attribute(0, "refs", obj.getRefs());
            }
            mctx.popObject();
        }

    }
    /**
     * Returns the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BilateralTimeLimitsType";
    }
}
