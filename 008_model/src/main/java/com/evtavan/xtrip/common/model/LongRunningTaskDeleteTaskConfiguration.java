/*
 * Entity holding a job class name as a plain string, adding it to BaseEntity's DOM serialization
 * and to entity copying. Because the class is kept as a name, nothing here loads or checks it.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Long running task delete task configuration.
 */
public class LongRunningTaskDeleteTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 330150230293006020L;

    private String jobClass;

    public String getJobClass() {
        return jobClass;
    }

    public void setJobClass(String value) {
        jobClass = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "jobClass", jobClass);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        jobClass = XHelper.readString(elm, "jobClass");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // A source of another class fails here with ClassCastException, after super.copyFrom has
        // already changed this object.
        LongRunningTaskDeleteTaskConfiguration src = (LongRunningTaskDeleteTaskConfiguration) source;
        jobClass = src.jobClass;
    }
}
