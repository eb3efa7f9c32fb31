/*
 * Maps a description element to objects and back: optional refs and ObjectKey attributes, then
 * optional Text, MarkupStyle and Link children and a repeated media part, read and written in that
 * fixed order. The nested Text class carries an element's text plus an optional refs attribute.
 * The nested Media class holds at most one of three alternatives, ObjectID, MediaLink or
 * AttachmentID, and a selector field records which one. Each type splits its work into an
 * attribute pass, run while the parser is on the start tag, and a content pass, run after the
 * parser has moved past it; the caller runs them in that order and then consumes the end tag. The
 * test methods let an enclosing unmarshaller ask whether the current position can start this type.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DescriptionType implements Serializable {
/**
 * DescriptionType drives this class: it opens and closes the Text tag and calls the attribute pass
 * and the content pass between those steps.
 */
public static class Text implements Serializable {
        private String  string;
private String  refs;

public String getString() {
            return string;
        }

public void setString( String string ) {
            this.string = string;
        }

public String getRefs()
        {
            return refs;
        }

public void setRefs( String refs )
        {
            this.refs = refs;
        }

        /**
         * Factory method to construct either a new instance or an existing instance of the class specified for object
         * creation.
         * 
        */
public static Text JiBX_farelogix_ndc_newinstance_1_0( Text obj, UnmarshallingContext ctx )
                throws JiBXException
        {
            if( obj == null )
                obj = new Text();
            return obj;
        }

        /**
         * Unmarshal attributes for mixed object in defined context.
         * 
        */
public static Text JiBX_farelogix_ndc_unmarshalAttr_1_0( Text obj, UnmarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushTrackedObject( obj );
            
            // attributeText with a null default gives null when refs is absent, and the marshaller
            // skips a null refs, so an absent attribute stays absent after reading and writing.
            obj.setRefs( ctx.attributeText( null, "refs", null ) );
            ctx.popObject();
            return obj;
        }

        /**
         * Unmarshal for mixed content only.
         * 
        */
public static Text JiBX_farelogix_ndc_unmarshal_1_0( Text obj, UnmarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushObject( obj );
            // Reads only the text content; the caller has already moved past the start tag and
            // consumes the end tag after this returns.
            obj.setString( ctx.parseContentText() );
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal attribute values for mixed object.
         * 
        */
public static void JiBX_farelogix_ndc_marshalAttr_1_0( Text obj, MarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushObject( obj ); 
            if( obj.getRefs() != null )
                ctx.attribute( 0, "refs", obj.getRefs() );
            ctx.popObject();
        }

        /**
         * Marshal content for mixed object.
         * 
        */
public static void JiBX_farelogix_ndc_marshal_1_0( Text obj, MarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushObject( obj );
            ctx.content( obj.getString() );
            ctx.popObject();
        }
    }

    /**
     * Holds one alternative of a choice; the first setter called fixes the selection, and a
     * different setter is refused until clearMediaListSelect runs.
     */
    public static class Media implements Serializable {
        /**
         * -1 means no alternative is selected; otherwise the value is one of the three constants
         * below.
         */
        private int mediaListSelect = -1;
        private static final int OBJECT_ID_CHOICE = 0;
        private static final int MEDIA_LINK_CHOICE = 1;
        private static final int ATTACHMENT_ID_CHOICE = 2;

        /**
         * Sets the selection to indicate which case in the choice is active.
         * 
        */
private void setMediaListSelect(int select) {
            // Repeating the current selection is allowed, and the unmarshaller needs this because
            // it calls setObjectID or setAttachmentID twice for one element. Example: once
            // OBJECT_ID_CHOICE is set, setMediaLink(x) throws IllegalStateException, while a
            // second setObjectID(y) succeeds.
            if (mediaListSelect == -1) { mediaListSelect = select; }
            else if (mediaListSelect != select) { throw new IllegalStateException( "Need to call clearMediaListSelect() before changing existing choice" ); }
        }
        /**
         * Clear the choice selection.
         * 
        */
public void clearMediaListSelect() {
            // Only the selector is reset; the stored objectID, mediaLink or attachmentID keeps its
            // value, and its getter still returns it. Marshalling writes only the case selected
            // afterwards.
            mediaListSelect = -1;
        }

        /**
         * Test if selected to choice case of objectID.
         * 
        */
public boolean ifObjectID()
        {
            return mediaListSelect == OBJECT_ID_CHOICE;
        }

        /**
         * Get value of choice objectID.
         */
public UniqueIDContextType getObjectID()
        {
            return objectID;
        }

        /**
         * Set value of choice objectID.
         */

        public void setObjectID(UniqueIDContextType objectID) {
            // The selector check runs before the assignment, so a refused call leaves objectID
            // unchanged.
            setMediaListSelect( OBJECT_ID_CHOICE );
            this.objectID = objectID;
        }

        /**
         * Test if selected to choice case of mediaLink.
         * 
        */
public boolean ifMediaLink()
        {
            return mediaListSelect == MEDIA_LINK_CHOICE;
        }

        /**
         * Get value of choice mediaLink.
         */
public MediaLink getMediaLink()
        {
            return mediaLink;
        }

        /**
         * Set value of choice mediaLink.
         */

        public void setMediaLink(MediaLink mediaLink) {
            setMediaListSelect( MEDIA_LINK_CHOICE );
            this.mediaLink = mediaLink;
        }

        /**
         * Test if selected to choice case of attachmentID.
         * 
        */
public boolean ifAttachmentID()
        {
            return mediaListSelect == ATTACHMENT_ID_CHOICE;
        }

        /**
         * Get value of choice attachmentID.
         */
public UniqueIDContextType getAttachmentID()
        {
            return attachmentID;
        }

        /**
         * Set value of choice attachmentID.
         */

        public void setAttachmentID(UniqueIDContextType attachmentID) {
            setMediaListSelect( ATTACHMENT_ID_CHOICE );
            this.attachmentID = attachmentID;
        }

        /**
         * Factory method to construct either a new instance or an existing instance of the class specified for object
         * creation.
         * 
        */
public static Media JiBX_farelogix_ndc_newinstance_1_0( Media obj, UnmarshallingContext ctx )
                throws JiBXException
        {
            if( obj == null )
                obj = new Media();
            return obj;
        }

        /**
         * Unmarshal for mixed content only.
         * 
        */
public static Media JiBX_farelogix_ndc_unmarshal_1_0( Media obj, UnmarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushTrackedObject( obj );
            
            // Alternatives are tried in the order ObjectID, MediaLink, AttachmentID, and only the
            // first match is consumed. If none matches, no setter runs and the selector keeps its
            // earlier value.
            if( ctx.isAt( null, "ObjectID" ) )
            {
                if (ctx.isAt( null, "ObjectID" ))
                {
                    ctx.parseToStartTag( null, "ObjectID" );
                    // The current objectID goes to the factory so an existing object is filled
                    // again. Attributes are read while the parser is still on the ObjectID start
                    // tag, before parsePastStartTag moves into the content. If a reused Media
                    // already has a different alternative selected, this setter throws.
                    obj.setObjectID( UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0( UniqueIDContextType.JiBX_farelogix_ndc_newinstance_1_0( obj.getObjectID(), ctx ), ctx ) );
                    ctx.parsePastStartTag( null, "ObjectID" );
                    obj.setObjectID( UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0( obj.getObjectID(), ctx ) );
                    ctx.parsePastCurrentEndTag( null, "ObjectID" );
                }
                else
                {
                    obj.setObjectID( (UniqueIDContextType)null );
                }
            }
            else if( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.MediaLink" ).isPresent( ctx ) )
            {
                // The MediaLink element name does not appear here; its registered unmarshaller
                // decides whether it is present and fills the existing mediaLink, if there is one.
                obj.setMediaLink( ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.MediaLink" )
                    .isPresent( ctx ) ? (MediaLink)ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.MediaLink" )
                    .unmarshal( obj.getMediaLink(), ctx ) : null );
            }
            else if( ctx.isAt( null, "AttachmentID" ) )
            {
                if (ctx.isAt( null, "AttachmentID" ))
                {
                    ctx.parseToStartTag( null, "AttachmentID" );
                    // Same steps as the ObjectID branch, applied to the AttachmentID element.
                    obj.setAttachmentID( UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0( UniqueIDContextType.JiBX_farelogix_ndc_newinstance_1_0( obj.getAttachmentID(), ctx ), ctx ) );
                    ctx.parsePastStartTag( null, "AttachmentID" );
                    obj.setAttachmentID( UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0( obj.getAttachmentID(), ctx ) );
                    ctx.parsePastCurrentEndTag( null, "AttachmentID" );
                }
                else
                {
                    obj.setAttachmentID( (UniqueIDContextType)null );
                }
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal content for mixed object.
         * 
        */
public static void JiBX_farelogix_ndc_marshal_1_0( Media obj, MarshallingContext ctx )
                throws JiBXException
        {
            ctx.pushObject( obj );
            // ObjectID and AttachmentID are written only when their case is selected. MediaLink is
            // written when it is selected and non-null.
            if( obj.ifObjectID() )
            {
                UniqueIDContextType morVal = obj.getObjectID();
                
                ctx.startTagAttributes(0, "ObjectID");
                UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0( morVal, ctx );
                ctx.closeStartContent();
                UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0( morVal, ctx );
                ctx.endTag(0, "ObjectID");
            }
            
            if( obj.ifMediaLink() && obj.getMediaLink() != null )
            {
                ctx.getMarshaller( "com.evtavan.farelogix.ndc.MediaLink" ).marshal(
                    obj.getMediaLink(), ctx );
            }
            if( obj.ifAttachmentID() )
            {
                UniqueIDContextType morVal = obj.getAttachmentID();
                
                ctx.startTagAttributes(0, "AttachmentID");
                UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0( morVal, ctx );
                ctx.closeStartContent();
                UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0( morVal, ctx );
                ctx.endTag(0, "AttachmentID");
            }
            
            ctx.popObject();
        }

        /**
         * Marshalling decides which of these three fields to write from mediaListSelect, not from
         * which fields are non-null.
         */
        private UniqueIDContextType objectID;
        private MediaLink           mediaLink;
        private UniqueIDContextType attachmentID;
    }

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    public String getMarkupStyle() {
        return markupStyle;
    }

    public void setMarkupStyle(String markupStyle) {
        this.markupStyle = markupStyle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    /**
     * Unmarshal attributes for mixed object in defined context.
     * 
    */
public static DescriptionType JiBX_farelogix_ndc_unmarshalAttr_1_0( DescriptionType obj, UnmarshallingContext ctx )
                throws JiBXException
    {
        // Called while the parser is on this element's start tag; both attributes are optional and
        // become null when absent.
        ctx.pushTrackedObject( obj );
        
        obj.setRefs( ctx.attributeText( null, "refs", null ) );
        obj.setObjectKey( ctx.attributeText( null, "ObjectKey", null ) );
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal content for mixed object.
     * 
    */
public static DescriptionType JiBX_farelogix_ndc_unmarshal_1_0( DescriptionType obj, UnmarshallingContext ctx )
                throws JiBXException
    {
        ctx.pushObject( obj );
        
        // Text is optional; when the next element is not Text, any Text already held is replaced
        // by null.
        if (ctx.isAt( null, "Text" ))
        {
            ctx.parseToStartTag( null, "Text" );
            // The attribute pass runs on the start tag, the content pass runs after moving past
            // it, and then the end tag is consumed. The current Text is reused through the
            // factory.
            obj.setText( Text.JiBX_farelogix_ndc_unmarshalAttr_1_0( Text.JiBX_farelogix_ndc_newinstance_1_0( obj.getText(), ctx ), ctx ) );
            ctx.parsePastStartTag( null, "Text" );
            obj.setText( Text.JiBX_farelogix_ndc_unmarshal_1_0( obj.getText(), ctx ) );
            ctx.parsePastCurrentEndTag( null, "Text" );
        }
        else
        {
            obj.setText( (Text)null );
        }
        // The children are read one after another, so they must come in the order Text,
        // MarkupStyle, Link, media. parseElementText with a null default returns null for an
        // absent element, so each of these children is optional.
        obj.setMarkupStyle( ctx.parseElementText( null, "MarkupStyle", null ) );
        obj.setLink( ctx.parseElementText( null, "Link", null ) );
        // When the media test fails, the field is set to null, replacing the empty ArrayList it
        // starts with. When the test passes, the current list goes to the adapter's factory, and
        // the adapter's unmarshal result becomes the field.
        obj.setMediaList( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_108( ctx ) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_109( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0( obj.getMediaList(), ctx ), ctx ) : null );
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal attribute values for mixed object.
     * 
    */
public static void JiBX_farelogix_ndc_marshalAttr_1_0( DescriptionType obj, MarshallingContext ctx )
                throws JiBXException
    {
        ctx.pushObject( obj ); 
        // A null attribute is left out, which matches the null defaults used when unmarshalling.
        if( obj.getRefs() != null )
            ctx.attribute( 0, "refs", obj.getRefs() );
        if( obj.getObjectKey() != null )
            ctx.attribute( 0, "ObjectKey", obj.getObjectKey() );
        ctx.popObject();
    }

    /**
     * Marshal content for mixed object.
     * 
    */
public static void JiBX_farelogix_ndc_marshal_1_0( DescriptionType obj, MarshallingContext ctx )
                throws JiBXException
    {
        ctx.pushObject( obj ); 
        // Each child is written only when non-null, in the same order the unmarshaller reads them.
        if( obj.getText() != null )
        {
            Text morVal = obj.getText();
            // startTagAttributes leaves the start tag open so Text's attribute pass can add refs;
            // closeStartContent closes it before the text content is written.
            ctx.startTagAttributes(0, "Text");
            Text.JiBX_farelogix_ndc_marshalAttr_1_0( morVal, ctx );
            ctx.closeStartContent();
            Text.JiBX_farelogix_ndc_marshal_1_0( morVal, ctx );
            ctx.endTag(0, "Text");
        }
        if( obj.getMarkupStyle() != null )
            ctx.element( 0, "MarkupStyle", obj.getMarkupStyle() );
        if( obj.getLink() != null )
            ctx.element( 0, "Link", obj.getLink() );
        List mvRef = obj.getMediaList();
        // A null list writes no media at all; an empty list is still handed to the adapter.
        if( mvRef != null )
        {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_158( mvRef, ctx );
        }
        ctx.popObject();
    }

    /**
     * Factory method to construct either a new instance or an existing instance of the class specified for object
     * creation.
     * 
    */
public static DescriptionType JiBX_farelogix_ndc_newinstance_1_0( DescriptionType obj, UnmarshallingContext ctx ) throws JiBXException{
        if( obj == null )
            obj = new DescriptionType();
        return obj;
    }

    /**
     * Return boolean indicator for possible mixed attrs with content unmarshaller.
     * 
    */
public static boolean JiBX_farelogix_ndc_attrTest_1_0( UnmarshallingContext ctx ) throws JiBXException{
        // True if either attribute is on the current element, so an enclosing unmarshaller can
        // decide whether to run the attribute pass.
        return ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "ObjectKey");
    }

    /**
     * Return boolean indicator for possible mixed element with content unmarshaller.
     * 
    */
public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException{
        // True when the current position starts any of the four content parts, so an element that
        // holds only media still counts as present.
        return ctx.isAt( null, "Text" ) ||
            ctx.isAt( null, "MarkupStyle" ) ||
            ctx.isAt( null, "Link" ) ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_108( ctx )
        ;
    }

    /**
     * refs and objectKey hold attribute values; null means the attribute is left out when
     * marshalling.
     */
    private String                    refs;
    private String                    objectKey;
    private Text                      text;
    private String                    markupStyle;
    private String                    link;
    /**
     * Starts as an empty list, but unmarshalling sets it to null when no media follows.
     */
    private List<Media>               mediaList = new ArrayList<Media>();
    public static final String        JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
