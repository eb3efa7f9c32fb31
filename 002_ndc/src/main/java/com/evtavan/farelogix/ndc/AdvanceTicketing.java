/*
 * Maps an element with two optional text children, AdvanceReservation and AdvanceDeparture, to and
 * from Java objects through the JiBX runtime. Unmarshalling runs three steps for each child.
 * newinstance supplies the object, unmarshalAttr reads the Context attribute while the parser sits
 * on the start tag, and unmarshal reads the element text. Marshalling follows the same order:
 * marshalAttr adds Context to the open start tag, then marshal writes the text. The two nested
 * classes have the same shape and methods. Each pushObject or pushTrackedObject is paired with a
 * popObject on the context's object stack.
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
 * Holds one AdvanceReservation and one AdvanceDeparture. Either may be null, and a null child is
 * neither read nor written as an element.
 */
public class AdvanceTicketing implements Serializable, IUnmarshallable, IMarshallable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private AdvanceReservation _advanceReservation;

    /**
     * Null when no AdvanceDeparture element was read. Marshalling then leaves the element out.
     */
    private AdvanceDeparture _advanceDeparture;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'advanceDeparture'.
     * 
     * @return AdvanceDeparture
     * @return the value of field 'advanceDeparture'.
     */
    public AdvanceDeparture getAdvanceDeparture()
    {
        return this._advanceDeparture;
    } //-- AdvanceDeparture getAdvanceDeparture() 

    /**
     * Returns the value of field 'advanceReservation'.
     * 
     * @return AdvanceReservation
     * @return the value of field 'advanceReservation'.
     */
    public AdvanceReservation getAdvanceReservation()
    {
        return this._advanceReservation;
    } //-- AdvanceReservation getAdvanceReservation() 

    /**
     * Sets the value of field 'advanceDeparture'.
     * 
     * @param advanceDeparture the value of field 'advanceDeparture'
     */
    public void setAdvanceDeparture(AdvanceDeparture advanceDeparture)
    {
        this._advanceDeparture = advanceDeparture;
    } //-- void setAdvanceDeparture(AdvanceDeparture) 

    /**
     * Sets the value of field 'advanceReservation'.
     * 
     * @param advanceReservation the value of field
     * 'advanceReservation'.
     */
    public void setAdvanceReservation(AdvanceReservation advanceReservation)
    {
        this._advanceReservation = advanceReservation;
    } //-- void setAdvanceReservation(AdvanceReservation) 


    /**
     * Reuses the object the caller passes in and creates one only when it is null, so
     * unmarshalling into an existing instance keeps that instance.
     */
    public static AdvanceTicketing JiBX_farelogix_ndc_newinstance_1_0
        (AdvanceTicketing object, UnmarshallingContext ctx) throws JiBXException {

        if (object == null) {
            object = new AdvanceTicketing();
        }
        return object;
    }

    public static AdvanceTicketing JiBX_farelogix_ndc_unmarshal_1_0
        (AdvanceTicketing obj, UnmarshallingContext ctx) throws JiBXException {

        // Puts obj on the context's object stack for the nested calls below. The popObject at the
        // end removes it, so the two must stay balanced on every path.
        ctx.pushTrackedObject(obj);
        // AdvanceReservation is optional and is read only when it is the next element. Order
        // matters: it is looked for before AdvanceDeparture is checked.
        if (ctx.isAt(null, "AdvanceReservation")) {
            ctx.parseToStartTag(null, "AdvanceReservation");
            // The attributes belong to the current start tag, so this call comes before
            // parsePastStartTag. newinstance reuses any existing child, and unmarshalAttr then
            // sets its Context.
            obj.setAdvanceReservation(AdvanceReservation.JiBX_farelogix_ndc_unmarshalAttr_1_0(AdvanceReservation.JiBX_farelogix_ndc_newinstance_1_0(obj.getAdvanceReservation(), ctx), ctx));
            ctx.parsePastStartTag(null, "AdvanceReservation");
            // Fills the same child with the element text. For example, <AdvanceReservation
            // Context="x">abc</AdvanceReservation> leaves Context "x" and String "abc".
            obj.setAdvanceReservation(AdvanceReservation.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAdvanceReservation(), ctx));
            // Steps past the end tag so the parser is positioned for the AdvanceDeparture check.
            ctx.parsePastCurrentEndTag(null, "AdvanceReservation");
        } else {
            // Clears any value left on a reused object, so an absent element yields null rather
            // than earlier data.
            obj.setAdvanceReservation((AdvanceReservation)null);
        }
        // Same optional read for AdvanceDeparture, made only after AdvanceReservation has been
        // handled.
        if (ctx.isAt(null, "AdvanceDeparture")) {
            ctx.parseToStartTag(null, "AdvanceDeparture");
            obj.setAdvanceDeparture(AdvanceDeparture.JiBX_farelogix_ndc_unmarshalAttr_1_0(AdvanceDeparture.JiBX_farelogix_ndc_newinstance_1_0(obj.getAdvanceDeparture(), ctx), ctx));
            ctx.parsePastStartTag(null, "AdvanceDeparture");
            obj.setAdvanceDeparture(AdvanceDeparture.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAdvanceDeparture(), ctx));
            ctx.parsePastCurrentEndTag(null, "AdvanceDeparture");
        } else {
            // As with AdvanceReservation, a missing element resets the field to null.
            obj.setAdvanceDeparture((AdvanceDeparture)null);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller the context has registered under this class name, the same
     * string JiBX_getName returns.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AdvanceTicketing").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AdvanceTicketing";
    }

    /**
     * Names the binding factory class this class is bound through, enclosed in vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Writes each non-null child as an element, AdvanceReservation first, which is the order the
     * unmarshal method looks for them. A null child produces no element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (AdvanceTicketing obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        if (obj.getAdvanceReservation() != null) {
            AdvanceReservation obj0 = obj.getAdvanceReservation();
            // Leaves the start tag open so marshalAttr can add the Context attribute.
            // closeStartContent has to follow before any text is written.
            ctx.startTagAttributes(0, "AdvanceReservation");
            AdvanceReservation.JiBX_farelogix_ndc_marshalAttr_1_0(obj0, ctx);
            ctx.closeStartContent();
            // Writes the child's text as element content, after which endTag closes the element.
            AdvanceReservation.JiBX_farelogix_ndc_marshal_1_0(obj0, ctx);
            ctx.endTag(0, "AdvanceReservation");
        }
        if (obj.getAdvanceDeparture() != null) {
            AdvanceDeparture obj1 = obj.getAdvanceDeparture();
            ctx.startTagAttributes(0, "AdvanceDeparture");
            AdvanceDeparture.JiBX_farelogix_ndc_marshalAttr_1_0(obj1, ctx);
            ctx.closeStartContent();
            AdvanceDeparture.JiBX_farelogix_ndc_marshal_1_0(obj1, ctx);
            ctx.endTag(0, "AdvanceDeparture");
        }
        ctx.popObject();
    }

    /**
     * Looks up the marshaller registered under this class name and hands it this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AdvanceTicketing").marshal(this, ctx);
    }

    /**
     * Text element with an optional Context attribute, used for the AdvanceDeparture child. The
     * element text goes in the String field and the attribute in the Context field.
     */
    public static class AdvanceDeparture implements Serializable {


          //--------------------------/
         //- Class/Member Variables -/
        //--------------------------/

        private String _string;

        /**
         * Null when the Context attribute is absent, in which case marshalAttr writes no
         * attribute.
         */
        private String _context;


          //-----------/
         //- Methods -/
        //-----------/

        /**
         * Returns the value of field 'context'.
         * 
         * @return String
         * @return the value of field 'context'.
         */
        public String getContext()
        {
            return this._context;
        } //-- String getContext() 

        /**
         * Returns the value of field 'string'.
         * 
         * @return String
         * @return the value of field 'string'.
         */
        public String getString()
        {
            return this._string;
        } //-- String getString() 

        /**
         * Sets the value of field 'context'.
         * 
         * @param context the value of field 'context'.
         */
        public void setContext(String context)
        {
            this._context = context;
        } //-- void setContext(String) 

        /**
         * Sets the value of field 'string'.
         * 
         * @param string the value of field 'string'.
         */
        public void setString(String string)
        {
            this._string = string;
        } //-- void setString(String) 


        /**
         * Returns the given instance, or a new one when it is null, so a reused parent keeps its
         * existing child.
         */
        public static AdvanceTicketing.AdvanceDeparture JiBX_farelogix_ndc_newinstance_1_0
            (AdvanceTicketing.AdvanceDeparture object, UnmarshallingContext ctx) throws JiBXException {

            if (object == null) {
                object = new AdvanceTicketing.AdvanceDeparture();
            }
            return object;
        }

        public static AdvanceTicketing.AdvanceDeparture JiBX_farelogix_ndc_unmarshalAttr_1_0
            (AdvanceTicketing.AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(obj);
            // With a null default, attributeText returns null when Context is missing instead of
            // failing.
            obj.setContext(ctx.attributeText(null, "Context", null));
            ctx.popObject();
            return obj;
        }

        public static AdvanceTicketing.AdvanceDeparture JiBX_farelogix_ndc_unmarshal_1_0
            (AdvanceTicketing.AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Reads the text of the current element. The parent has already parsed past the start
            // tag, so the parser is inside the element.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0
            (AdvanceTicketing.AdvanceDeparture obj, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Context is written only when set, matching the null default used on read, so a
            // missing attribute stays missing across a round trip.
            if (obj.getContext()!= null) ctx.attribute(0, "Context", obj.getContext());
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0
            (AdvanceTicketing.AdvanceDeparture obj, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Writes the text between the start and end tags that the parent method emits.
            ctx.content(obj.getString());
            ctx.popObject();
        }

    }


    /**
     * Same shape as AdvanceDeparture, used for the AdvanceReservation child: the element text goes
     * in String and the optional attribute in Context.
     */
    public static class AdvanceReservation implements Serializable {


          //--------------------------/
         //- Class/Member Variables -/
        //--------------------------/

        private String _string;

        /**
         * Null when no Context attribute was present on read.
         */
        private String _context;


          //-----------/
         //- Methods -/
        //-----------/

        /**
         * Returns the value of field 'context'.
         * 
         * @return String
         * @return the value of field 'context'.
         */
        public String getContext()
        {
            return this._context;
        } //-- String getContext() 

        /**
         * Returns the value of field 'string'.
         * 
         * @return String
         * @return the value of field 'string'.
         */
        public String getString()
        {
            return this._string;
        } //-- String getString() 

        /**
         * Sets the value of field 'context'.
         * 
         * @param context the value of field 'context'.
         */
        public void setContext(String context)
        {
            this._context = context;
        } //-- void setContext(String) 

        /**
         * Sets the value of field 'string'.
         * 
         * @param string the value of field 'string'.
         */
        public void setString(String string)
        {
            this._string = string;
        } //-- void setString(String) 


        /**
         * Reuses a non-null instance, so reading again into a parent keeps its child object.
         */
        public static AdvanceTicketing.AdvanceReservation JiBX_farelogix_ndc_newinstance_1_0
            (AdvanceTicketing.AdvanceReservation object, UnmarshallingContext ctx) throws JiBXException {

            if (object == null) {
                object = new AdvanceTicketing.AdvanceReservation();
            }
            return object;
        }

        public static AdvanceTicketing.AdvanceReservation JiBX_farelogix_ndc_unmarshalAttr_1_0
            (AdvanceTicketing.AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(obj);
            // Null default: a missing Context attribute leaves the field null rather than raising
            // an error.
            obj.setContext(ctx.attributeText(null, "Context", null));
            ctx.popObject();
            return obj;
        }

        public static AdvanceTicketing.AdvanceReservation JiBX_farelogix_ndc_unmarshal_1_0
            (AdvanceTicketing.AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Reads the element text. The parent has already moved past the start tag and calls
            // parsePastCurrentEndTag afterwards.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0
            (AdvanceTicketing.AdvanceReservation obj, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Skips the attribute when Context is null, mirroring the null default used on read.
            if (obj.getContext()!= null) ctx.attribute(0, "Context", obj.getContext());
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0
            (AdvanceTicketing.AdvanceReservation obj, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // Emits the stored text as element content, with the parent opening and closing the
            // tag around it.
            ctx.content(obj.getString());
            ctx.popObject();
        }

    }


    /**
     * Returns the same class name the marshal and unmarshal lookups use.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AdvanceTicketing";
    }
}
