/*
 * Binds PriceMetadata, which adds no fields of its own, to XML by wrapping the
 * MetadataObjectBaseType binding methods. Each static method pushes this object onto the JiBX
 * context, delegates to the matching base-class method and then pops it, so the base class's
 * attributes and elements are read and written unchanged. The instance marshal and unmarshal
 * methods find the registered marshaller or unmarshaller for this class by name and run it on this
 * object.
 */
package com.evtavan.farelogix.ndc;

public class PriceMetadata extends MetadataObjectBaseType implements  java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable  {
   
        /**
         * Returns the passed object when there is one, so the base-class data already in it is
         * kept and filled in place.
         */
        public static PriceMetadata JiBX_farelogix_ndc_newinstance_2_0(PriceMetadata obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PriceMetadata();
            return obj;
        }
        
        public static PriceMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(PriceMetadata obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // Runs inside the push so the base-class attribute code sees this object on the
            // context stack.
            MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.popObject();
            return obj;
        }
        
        public static PriceMetadata JiBX_farelogix_ndc_unmarshal_2_0(PriceMetadata obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.popObject();
            return obj;
        }
        
        /**
         * JiBX binding <i>value</i> method for <code>IUnmarshallable</code> interface.
         * @param ctx
         * @throws JiBXException
         */
        public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // Looks up the unmarshaller under the same class-name string that JiBX_getName
            // returns, so renaming the class needs this string changed too.
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadata").unmarshal(this, ctx);
        }
        
        /**
         * JiBX binding <code>getBoundName</code> method for <code>IUnmarshallable</code> interface.
         * @return name
         */
        public String JiBX_getName() {
            return "com.evtavan.farelogix.ndc.PriceMetadata";
        }
        
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(PriceMetadata obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.popObject();
        }
        
        /**
         * Writes only the base-class content; the element's own tags are not written here.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(PriceMetadata obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.popObject();
        }
        
        /** {@inheritDoc} */
        public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadata").marshal(this, ctx);
        }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
        public String JiBX_className() {
            return "com.evtavan.farelogix.ndc.PriceMetadata";
        }
}
