package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a remark,
 * its id, type, data type, title and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Remark {

    private String id;
    private RemarkType type;
    private RemarkDataType dataType;
    private String title;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public RemarkType getType() {
        return type;
    }

    public void setType(RemarkType value) {
        type = value;
    }

    public RemarkDataType getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
