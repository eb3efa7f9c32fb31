package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): remarks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RemarkList {

    private List<Remark> remark = new ArrayList<>();

    public List<Remark> getRemark() {
        return remark;
    }
}
