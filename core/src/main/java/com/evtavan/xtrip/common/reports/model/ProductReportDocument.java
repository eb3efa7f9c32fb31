package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A report of products filled into a template: the parameters it was made with, its file, the
 * checksum of the filled report and the messages its preparation left.
 */
public class ProductReportDocument extends BaseReportDocument {

    private static final long serialVersionUID = 6127455301983321470L;

    /**
     * Kept as given; nothing here computes or checks it against the file.
     */
    private String checkSum;
    private ProductReportParameters parameters;
    private ReportFile file;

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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "checkSum", checkSum);
        XHelper.writeObject(elm, "parameters", parameters);
        XHelper.writeObject(elm, "file", file);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The base part is read first, as toXML writes it first. The keys here must match the ones
        // toXML writes.
        super.fromXML(elm);
        checkSum = XHelper.readString(elm, "checkSum");
        parameters = XHelper.readObject(elm, "parameters");
        file = XHelper.readObject(elm, "file");
    }
}
