/*
 * Holds a list of Text items and binds it to XML through the JiBX runtime, delegating the list
 * itself to numbered helpers on JiBX_binding_PNRViewRSMungeAdapter. Unlike the optional fields of
 * HotelInformation, the list is read without a presence test and handed to the writer without a
 * null check.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.Text;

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

public class Information implements Serializable,IUnmarshallable,IMarshallable {

    /**
     * Starts empty; reading replaces it with the list the adapter's reader returns.
     */
    private List<Text> textList;

    public Information() {
        super();
        textList=new ArrayList<Text>();
    }

    public List<Text> getTextList() {
        return textList;
    }

    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    public static Information JiBX_binding_PNRViewRS_newinstance_1_0(Information obj,
                                                                     UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null)
            obj = new Information();
        return obj;
    }

    /**
     * Always invokes the list reader, so whether zero Text elements are accepted depends on that
     * adapter method; the reader is seeded with the current textList through newinstance_1_0.
     */
    public static Information JiBX_binding_PNRViewRS_unmarshal_1_0(Information obj,
                                                                   UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTextList(),
        ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Information";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Information";
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(Information obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Called without a null check, unlike HotelInformation's address list, so a textList set
        // to null reaches the adapter as is; reading and writing use differently numbered helpers
        // (1_35 and 1_238).
        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(obj.getTextList(),
                                                              ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").marshal(this, ctx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
