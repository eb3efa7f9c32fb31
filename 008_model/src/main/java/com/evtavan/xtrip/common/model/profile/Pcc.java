/*
 * Models a pseudo city code: the code, its GDS name, an agency reference, opening and closing
 * dates, notes, a GDS account reference and lists of terminal names and parameters. toXML and
 * fromXML handle the BaseIdentity data first, then the fields in a fixed order that puts
 * gdsAccount after the two lists; both methods use that order and the same child names. The two
 * lists are final and change only in contents.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Pseudo city code of a sales point in a GDS.
 */
public class Pcc extends BaseIdentity {

    private static final long serialVersionUID = -163534222981300779L;

    private String code;
    private GdsName gdsName;
    private EntityReference<Organization> agency;
    /**
     * Opened and closed dates are stored as given; nothing here checks that closed falls after
     * opened or that either is set.
     */
    private Date opened;
    private Date closed;
    private String notes;
    /**
     * Typed with a wildcard, so a reference to any BaseGdsAccount subtype can be set through
     * setGdsAccount or fromXML.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    private final List<String> terminalNames = new ArrayList<>();
    private final List<PccParameter> parameters = new ArrayList<>();

    public Pcc() {
        super();
    }

    public Pcc(String uid) {
        super(uid);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public List<String> getTerminalNames() {
        return terminalNames;
    }

    public List<PccParameter> getParameters() {
        return parameters;
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "opened", opened);
        XHelper.writeObject(elm, "closed", closed);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeCollection(elm, "terminalNames", terminalNames);
        XHelper.writeCollection(elm, "parameters", parameters);
        // gdsAccount is written last, after the collections, and fromXML reads it last as well;
        // new fields belong at the same position in both methods to keep the order paired.
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        gdsName = XHelper.readObject(elm, "gdsName");
        agency = XHelper.readObject(elm, "agency");
        opened = XHelper.readObject(elm, "opened");
        closed = XHelper.readObject(elm, "closed");
        notes = XHelper.readObject(elm, "notes");
        // Each list is cleared and refilled in place, so a repeated fromXML replaces entries
        // rather than appending, and lists returned earlier by the getters stay current.
        terminalNames.clear();
        terminalNames.addAll(XHelper.<String>readCollection(elm, "terminalNames"));
        parameters.clear();
        parameters.addAll(XHelper.<PccParameter>readCollection(elm, "parameters"));
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
    }
}
