/*
 * Holds a report as a raw byte array and moves it to and from a single XML child through XHelper's
 * byte helpers. The array is stored and returned as is, so the caller and the instance share it.
 */
package com.evtavan.xtrip.common.model.support.reports;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The detailed product statistics report as the content of an Excel 2007 workbook.
 */
public class DetailedProductStatisticsReportContentResponse implements XSerializable {

    private byte[] content;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeBytes(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        content = XHelper.readBytes(elm, "content");
    }
}
