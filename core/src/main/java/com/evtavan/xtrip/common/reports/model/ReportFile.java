/*
 * Holds one rendered output of a report as a Serializable bean: its file name, a display title,
 * the content type and the raw bytes, each set and read through plain accessors.
 */
package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.system.ContentType;
import java.io.Serializable;

/**
 * A file of a report: its name, title, format and content.
 */
public class ReportFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String title;
    private ContentType contentType;
    private byte[] content;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType value) {
        contentType = value;
    }

    /**
     * Returns the held array itself, not a copy, so changes made to it by a caller change this
     * file's content.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }
}
