package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A report of products filled into a template: the parameters it was made with, its file, the
 * checksum of the filled report and the messages its preparation left.
 */
public class ProductReportDocument extends BaseEntity {

    private static final long serialVersionUID = 6127455301983321470L;

    private Date created;
    private String checkSum;
    private ProductReportParameters parameters;
    private ReportFile file;
    private final List<Message> messages = new ArrayList<>();

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String value) {
        checkSum = value;
    }

    public ProductReportParameters getParameters() {
        return parameters;
    }

    public void setParameters(ProductReportParameters value) {
        parameters = value;
    }

    public ReportFile getFile() {
        return file;
    }

    public void setFile(ReportFile value) {
        file = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "created", created);
        XHelper.writeString(elm, "checkSum", checkSum);
        XHelper.writeObject(elm, "parameters", parameters);
        XHelper.writeObject(elm, "file", file);
        XHelper.writeCollection(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        created = XHelper.readDate(elm, "created");
        checkSum = XHelper.readString(elm, "checkSum");
        parameters = XHelper.readObject(elm, "parameters");
        file = XHelper.readObject(elm, "file");
        messages.clear();
        messages.addAll(XHelper.<Message>readCollection(elm, "messages"));
    }
}
