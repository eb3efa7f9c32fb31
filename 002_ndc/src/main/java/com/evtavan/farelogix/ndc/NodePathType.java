/*
 * Converts a node path and an optional tag name to and from the XML child elements Path and
 * TagName using the JiBX runtime. The static methods do the work: newinstance supplies the object,
 * unmarshal fills it, marshal writes it, and test reports whether either element comes next. The
 * instance marshal and unmarshal methods look up the registered handler by this class name and
 * pass themselves to it.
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

public class NodePathType implements Serializable, IUnmarshallable, IMarshallable
{
    private String path;
    private String tagName;
    
    public NodePathType() {
      super();
    }
    
    public String getPath() {
      return path;
    }
    
    public void setPath(String path) {
      this.path = path;
    }
    
    public String getTagName() {
      return tagName;
    }
    
    public void setTagName(String tagName) {
      this.tagName = tagName;
    }
    
    public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Returns the object the caller already holds and creates one only when given null, so parsing
     * into an existing instance keeps that instance.
     */
    public static NodePathType JiBX_farelogix_ndc_newinstance_1_0
     (NodePathType a, UnmarshallingContext ctx) throws JiBXException {
        if (a == null) {
            return new NodePathType();
        } else {
            return a;
        }
    }
    
    /**
     * Reads in fixed order: Path must come first, then TagName, whose null default leaves the
     * field null when that element is absent.
     */
    public static NodePathType JiBX_farelogix_ndc_unmarshal_1_0
     (NodePathType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setPath(ctx.parseElementText(null, "Path"));
        obj.setTagName(ctx.parseElementText(null, "TagName", null));
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType").unmarshal(this,
            ictx);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.NodePathType";
    }
    
    /**
     * Path is written for every object, but TagName only when non-null, which matches the optional
     * read in the unmarshal method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (NodePathType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext wrt = ctx.element(0, "Path", obj.getPath());
        if (obj.getTagName() != null) {
            wrt.element(0, "TagName", obj.getTagName());
        }
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.NodePathType"
            ).marshal(this, ictx);
    }
    
    /**
     * Lets an enclosing type ask whether this content is present by checking if the parser sits at
     * either of the two elements.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        if (ctx.isAt(null, "Path")) {
            return true;
        } else if (ctx.isAt(null, "TagName")) {
            return true;
        } else {
            return false;
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.NodePathType";
    }
}
