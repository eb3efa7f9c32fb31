/*
 * Converts a booking reference to and from XML with JiBX. Its content is an optional Type element,
 * a required ID element, then either an AirlineID or an OtherID element, and a refs attribute is
 * read and written by separate attribute methods. The two identifier forms share one marker,
 * choiceSelect, which every setter of a branch field sets and which marshalling checks to decide
 * which element to write. AirlineID is read and written through AirlineIDType's own attribute and
 * content methods, while OtherID is handled here as three attributes plus text. A branch setter
 * refuses to switch branches, so clearChoiceSelect must be called before an instance holding one
 * form is filled with the other.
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

public  class BookingReferenceType
    implements Serializable, IUnmarshallable, IMarshallable
{
    private String type;
    private String ID;
    /**
     * -1 means no branch is chosen. In that state both ifAirlineID and ifOtherID return false and
     * marshalling writes neither identifier element.
     */
    private int choiceSelect = -1;
    private static final int AIRLINE_ID_CHOICE = 0;
    private static final int OTHER_ID_CHOICE = 1;
    /**
     * Fields of the AirlineID branch, meaningful only while choiceSelect equals AIRLINE_ID_CHOICE.
     */
    private AirlineIDType airlineIDAirlineIDType;
    private String airlineIDName;
    /**
     * Fields of the OtherID branch: the element's text and its three attributes.
     */
    private String otherIDString;
    private String otherIDRefs;
    private String otherIDObjectMetaReferences;
    private String otherIDName;
    /**
     * The refs attribute of the element itself, outside the choice, so its setter never touches
     * choiceSelect.
     */
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    //property methods
    //

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This element identifies a particular booking reference.
     * @return value
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Fixes the first branch set and accepts repeats of that branch; any switch throws. Example:
     * setAirlineIDName sets choiceSelect to 0, a later setAirlineIDAirlineIDType is accepted, but
     * setOtherIDString then throws IllegalStateException.
     */
    private void setChoiceSelect(int choiceSelect) {
        if (this.choiceSelect == -1) {
            this.choiceSelect = choiceSelect;
        } else if (this.choiceSelect != choiceSelect){
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Clears choice selection (choice ifXX() methods will then return false)
     */
    public void clearChoiceSelect() {
        // Resets only the marker; values already stored in either branch's fields stay in place.
        choiceSelect = -1;
    }

    /**
     * Test for AirlineID choice case
     * @return ifAirlineID
     */
    public boolean ifAirlineID() {
        return choiceSelect==AIRLINE_ID_CHOICE;
    }

    public AirlineIDType getAirlineIDAirlineIDType() {
        return airlineIDAirlineIDType;
    }

    public void setAirlineIDAirlineIDType(AirlineIDType airlineIDAirlineIDType) {
        // The branch is marked before the value is stored, so a conflicting call throws before any
        // field changes; every branch setter below follows the same order.
        setChoiceSelect(AIRLINE_ID_CHOICE);
        this.airlineIDAirlineIDType = airlineIDAirlineIDType;
    }

    public String getAirlineIDName()
    {
        return airlineIDName;
    }

    public void setAirlineIDName(String airlineIDName) {
        setChoiceSelect(AIRLINE_ID_CHOICE);
        this.airlineIDName = airlineIDName;
    }

    /**
     * Test for OtherID choice case
     * @return ifOtherID
     */
    public boolean ifOtherID() {
        return choiceSelect==OTHER_ID_CHOICE;
    }

    public String getOtherIDString() {
        return otherIDString;
    }

    public void setOtherIDString(String otherIDString) {
        setChoiceSelect(OTHER_ID_CHOICE);
        this.otherIDString = otherIDString;
    }

    public String getOtherIDRefs() {
        return otherIDRefs;
    }

    public void setOtherIDRefs(String otherIDRefs) {
        setChoiceSelect(OTHER_ID_CHOICE);
        this.otherIDRefs = otherIDRefs;
    }

    public String getOtherIDObjectMetaReferences() {
        return otherIDObjectMetaReferences;
    }

    public void setOtherIDObjectMetaReferences(String otherIDObjectMetaReferences) {
        setChoiceSelect(OTHER_ID_CHOICE);
        this.otherIDObjectMetaReferences = otherIDObjectMetaReferences;
    }

    public String getOtherIDName() {
        return otherIDName;
    }

    public void setOtherIDName(String otherIDName) {
        setChoiceSelect(OTHER_ID_CHOICE);
        this.otherIDName = otherIDName;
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

    public static BookingReferenceType JiBX_farelogix_ndc_newinstance_1_0
        (BookingReferenceType obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        // A caller-supplied instance is reused; only a null argument creates a new one.
        if(obj == null) {
            obj = new BookingReferenceType();
        }
        return obj;
    }
    
    /**
     * Reads only the refs attribute, giving null when it is absent; the element's content is read
     * by the separate unmarshal method.
     */
    public static BookingReferenceType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (BookingReferenceType obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushTrackedObject(obj);

        // attempt attribute(s) for field: obj.refs
        obj.setRefs(unmsgctx.attributeText(null, "refs", null));
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }
    
    //
    //JiBX-generated unmarshal methods
    //

    public static BookingReferenceType JiBX_farelogix_ndc_unmarshal_1_0
        (BookingReferenceType obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushObject(obj);

        // content for field: obj.type (null value possible)
        obj.setType(unmsgctx.parseElementText(null, "Type", null));
        
        // content for field: obj.ID
        obj.setID(unmsgctx.parseElementText(null, "ID"));
        
        // choice selection logic for field: obj
        if (unmsgctx.isAt(null, "AirlineID")) {
            // The element at the reader's current position decides the branch. If the next element
            // is neither AirlineID nor OtherID, both branches are skipped and choiceSelect keeps
            // whatever value it had.
            if (unmsgctx.isAt(null, "AirlineID")) {

                // extension field: obj.airlineIDAirlineIDType
                unmsgctx.parseToStartTag(null, "AirlineID");
                // Attributes can only be read while the reader is on the start tag, so
                // AirlineIDType's attribute method runs right after parseToStartTag. An existing
                // AirlineIDType is reused through its instance hook.
                obj.setAirlineIDAirlineIDType(AirlineIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineIDType.JiBX_farelogix_ndc_newinstance_1_0
                    (obj.getAirlineIDAirlineIDType(), unmsgctx), unmsgctx));
                
                // attempt attribute(s) for field: obj.airlineIDName
                obj.setAirlineIDName(unmsgctx.attributeText(null, "Name", null));
                
                // content for field: obj.airlineIDAirlineIDType
                unmsgctx.parsePastStartTag(null, "AirlineID");
                // Once past the start tag, the same AirlineIDType object receives its content. The
                // setter is called a second time with the same branch, which setChoiceSelect
                // accepts.
                obj.setAirlineIDAirlineIDType(AirlineIDType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAirlineIDAirlineIDType(), unmsgctx));
                // Consumes the closing AirlineID tag so the reader ends just after the element.
                unmsgctx.parsePastCurrentEndTag(null, "AirlineID");
            }
        } else if (unmsgctx.isAt(null, "OtherID")) {
            if (unmsgctx.isAt(null, "OtherID")) {

                // attempt attribute(s) for field: obj.otherIDRefs
                unmsgctx.parseToStartTag(null, "OtherID");
                // A missing attribute gives null here and in the two reads that follow.
                obj.setOtherIDRefs(unmsgctx.attributeText(null, "refs", null));
                
                // attempt attribute(s) for field: obj.otherIDObjectMetaReferences
                obj.setOtherIDObjectMetaReferences(unmsgctx.attributeText(null, "ObjectMetaReferences", null));
                
                // attempt attribute(s) for field: obj.otherIDName
                obj.setOtherIDName(unmsgctx.attributeText(null, "Name", null));
                
                // content for field: obj.otherIDString
                unmsgctx.parsePastStartTag(null, "OtherID");
                // The text between the OtherID tags becomes otherIDString.
                obj.setOtherIDString(unmsgctx.parseContentText());
                unmsgctx.parsePastCurrentEndTag(null, "OtherID");
            }
        }
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }
    
    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(BookingReferenceType obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        
        // attribute/element field: obj.refs
        if(obj.getRefs()!=null) {
            // refs is written only when set, matching the null default on the reading side.
            mctx.attribute(0, "refs", obj.getRefs());
        }
        mctx.popObject();
    }

    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshal_1_0(BookingReferenceType obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        
        // property field: obj.type
        MarshallingContext ctx = mctx;
        // Type is optional and skipped when null, while ID is written unconditionally.
        if(obj.getType()!=null) {
            ctx = ctx.element(0, "Type", obj.getType());
        }

        // property field: obj.ID
        ctx.element(0, "ID", obj.getID());

        // choice selection logic for field: obj
        if (obj.ifAirlineID()) {
            // Opens the AirlineID start tag and declares the namespace passed with it. Attributes
            // must be added before closeStartContent ends the start tag.
            MarshallingContext ctx0 = mctx.startTagNamespaces(0, "AirlineID", new int[] {3}, new String[] {"ns1"});

            // extension field: obj.airlineIDAirlineIDType
            AirlineIDType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAirlineIDAirlineIDType(), mctx);

            // attribute field: obj.airlineIDName
            if(obj.getAirlineIDName()!=null) {
                ctx0 = ctx0.attribute(0, "Name", obj.getAirlineIDName());
            }
            // Ends the start tag; after this only content and the end tag may be written.
            MarshallingContext mctx1 = ctx0.closeStartContent();

            // extension field: obj.airlineIDAirlineIDType
            AirlineIDType.JiBX_farelogix_ndc_marshal_1_0(obj.getAirlineIDAirlineIDType(), mctx);
            // Closes the element after AirlineIDType has written its content.
            mctx1.endTag(0, "AirlineID");
        }
        // A separate check rather than an else; choiceSelect holds a single value, so at most one
        // of the two blocks runs.
        if (obj.ifOtherID()) {
            // Follows the AirlineID pattern: each attribute is added only when non-null, then the
            // text goes out as content.
            MarshallingContext ctx2 = mctx.startTagNamespaces(0, "OtherID", new int[] {3}, new String[] {"ns1"});

            // attribute field: obj.otherIDRefs
            if(obj.getOtherIDRefs()!=null) {
                ctx2 = ctx2.attribute(0, "refs", obj.getOtherIDRefs());
            }

            // attribute field: obj.otherIDObjectMetaReferences
            if(obj.getOtherIDObjectMetaReferences()!=null) {
                ctx2 = ctx2.attribute(0, "ObjectMetaReferences", obj.getOtherIDObjectMetaReferences());
            }

            // attribute field: obj.otherIDName
            if(obj.getOtherIDName()!=null) {
                ctx2 = ctx2.attribute(0, "Name", obj.getOtherIDName());
            }

            // property field: obj.otherIDString
            MarshallingContext mctx3 = ctx2.closeStartContent();
            mctx3.content(obj.getOtherIDString());
            mctx3.endTag(0, "OtherID");
        }
        // Pops the object pushed at the start, which keeps the context stack balanced.
        mctx.popObject();
    }

    /**
     * Has the unmarshaller registered under this class name fill this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").
            unmarshal(this, ctx);    
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BookingReferenceType";
    }

    /**
     * Writes this instance through the marshaller registered under the same name.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BookingReferenceType").
            marshal(this, ctx);    
    }

    /**
     * Reports whether the current start tag carries a refs attribute, the only attribute this type
     * reads at its own level.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    /**
     * True when the next element is one of the four that this type's content reads: Type, ID,
     * AirlineID or OtherID.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return (ctx.isAt(null, "Type"))
            || (ctx.isAt(null, "ID"))
            || (((IUnmarshallingContext)ctx).isAt(null, "AirlineID"))
            || (((IUnmarshallingContext)ctx).isAt(null, "OtherID"));
    }
    /**
     * Same name as JiBX_getName, the key used for the marshaller and unmarshaller lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BookingReferenceType";
    }
}
