/*
 * Carries a single success flag back from the remote server under the element name success;
 * fromXML passes false to readBoolean as the fallback value.
 */
package com.evtavan.xtrip.common.model.dictremote;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Response of the remote server to a dictionary edit request.
 */
public class DictEditResponse implements XSerializable {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeBoolean(elm, "success", success);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        success = XHelper.readBoolean(elm, "success", false);
    }
}
