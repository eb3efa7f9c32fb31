/*
 * Holds the parameters of a migration task: a URL, a login and password, a start date, a thread
 * count, a batch size and a second-pass flag. As a BaseEntity it writes itself to XML, reads
 * itself back and copies from another instance of the same type. Each of these steps calls the
 * BaseEntity version first and then handles the fields in a fixed order. The two counts are boxed
 * Integers that may be null, while secondPass is a primitive with false as its read default.
 */
package com.evtavan.xtrip.common.model.system.migration;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Migration task configuration.
 */
public class MigrationTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 871304593632571990L;

    private String url;
    private String login;
    private String password;
    private Date startDate;
    /**
     * These are boxed, so null is a value distinct from 0; toXML and fromXML carry them with
     * writeObject and readObject rather than the int helpers.
     */
    private Integer threadsCount;
    private Integer batchSize;
    private boolean secondPass;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Integer getThreadsCount() {
        return threadsCount;
    }

    public void setThreadsCount(Integer value) {
        threadsCount = value;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(Integer value) {
        batchSize = value;
    }

    public boolean isSecondPass() {
        return secondPass;
    }

    public void setSecondPass(boolean value) {
        secondPass = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The BaseEntity fields go first; the names written below must match those read in fromXML
        // one for one.
        super.toXML(elm);
        XHelper.writeString(elm, "url", url);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeObject(elm, "threadsCount", threadsCount);
        XHelper.writeObject(elm, "batchSize", batchSize);
        XHelper.writeBoolean(elm, "secondPass", secondPass);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        url = XHelper.readString(elm, "url");
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        startDate = XHelper.readDate(elm, "startDate");
        threadsCount = XHelper.readObject(elm, "threadsCount");
        batchSize = XHelper.readObject(elm, "batchSize");
        // Only secondPass is given a default, false, for when readBoolean finds no value.
        secondPass = XHelper.readBoolean(elm, "secondPass", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // This cast throws ClassCastException if source is not a MigrationTaskConfiguration.
        MigrationTaskConfiguration src = (MigrationTaskConfiguration) source;
        url = src.url;
        login = src.login;
        password = src.password;
        // The Date instance is shared with the source rather than cloned, so changing it through
        // one object shows in the other.
        startDate = src.startDate;
        threadsCount = src.threadsCount;
        batchSize = src.batchSize;
        secondPass = src.secondPass;
    }
}
