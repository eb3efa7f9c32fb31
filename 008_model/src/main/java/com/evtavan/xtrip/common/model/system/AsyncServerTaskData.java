/*
 * Carries the state of an asynchronous server task: a list of messages, a completed flag, a
 * progress value with its message, and a result byte array. All of it is mapped to and from XML
 * after the superclass's own part.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Async server task data.
 */
public class AsyncServerTaskData extends BaseIdentity {

    private static final long serialVersionUID = 1360461825097744792L;

    private final List<Message> messages = new ArrayList<>();
    private boolean completed;
    /**
     * A signed byte, so only values from -128 to 127 fit.
     */
    private byte progress;
    private String progressMessage;
    private byte[] result;

    public List<Message> getMessages() {
        return messages;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public byte getProgress() {
        return progress;
    }

    public void setProgress(byte value) {
        progress = value;
    }

    public String getProgressMessage() {
        return progressMessage;
    }

    public void setProgressMessage(String value) {
        progressMessage = value;
    }

    public byte[] getResult() {
        return result;
    }

    public void setResult(byte[] value) {
        result = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "messages", messages);
        XHelper.writeBoolean(elm, "completed", completed);
        // The byte widens to int for writing and fromXML narrows it back, so any byte value comes
        // back unchanged.
        XHelper.writeInt(elm, "progress", progress);
        XHelper.writeString(elm, "progressMessage", progressMessage);
        XHelper.writeBytes(elm, "result", result);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        messages.clear();
        List<Message> messagesValue = XHelper.readCollection(elm, "messages");
        // A null collection leaves messages empty instead of reaching addAll(null).
        if (messagesValue != null) {
            messages.addAll(messagesValue);
        }
        completed = XHelper.readBoolean(elm, "completed", false);
        // The cast keeps only the low eight bits: an int of 200 in the XML would read back as -56.
        // A value that is not present gets the fallback 0.
        progress = (byte) XHelper.readInt(elm, "progress", 0);
        progressMessage = XHelper.readString(elm, "progressMessage");
        result = XHelper.readBytes(elm, "result");
    }
}
