/*
 * Carries one question from the synchronization server. It holds an id, a date, the name of the
 * handler class that answers it, and free text handed to that handler. The id doubles as the
 * Identity uid. All four fields go through XML, each under its own field name.
 */
package com.evtavan.xtrip.common.model.questionnaire;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Question sent by the synchronization server: the handler class that answers it and the data given to that handler.
 */
public class QuestionData implements Identity, XSerializable {

    private String id;
    private Date date;
    /**
     * The handler is named only by a class name string; nothing here loads or checks that class.
     */
    private String handlerClassName;
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    @Override
    public String getUid() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public String getHandlerClassName() {
        return handlerClassName;
    }

    public void setHandlerClassName(String value) {
        handlerClassName = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        data = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "id", id);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeString(elm, "handlerClassName", handlerClassName);
        // The data is stored as opaque text, and its meaning is left to the handler.
        XHelper.writeString(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        id = XHelper.readString(elm, "id");
        date = XHelper.readDate(elm, "date");
        handlerClassName = XHelper.readString(elm, "handlerClassName");
        data = XHelper.readString(elm, "data");
    }
}
