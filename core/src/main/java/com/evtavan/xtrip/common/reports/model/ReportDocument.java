package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A report rendered into files (a print form in one or several formats).
 */
public class ReportDocument extends BaseReportDocument {

    private static final long serialVersionUID = 7709234166905153127L;

    private final List<ReportFile> files = new ArrayList<>();

    /** The live list, in the order rendered. */
    public List<ReportFile> getFiles() {
        return files;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "files", files);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // As with the base messages, the same list is cleared and refilled, so it is replaced in
        // rendered order rather than appended to.
        files.clear();
        files.addAll(XHelper.<ReportFile>readCollection(elm, "files"));
    }
}
