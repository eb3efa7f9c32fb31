/*
 * Keeps a user's login data: name, contact details, active flag, policy dates, MD5 digests of the
 * password and of a single sign-on salt, and a history of password digests. setPassword and
 * setSsoSalt hash plain characters through digest, and setPassword also stamps the date and
 * appends to the history. isPasswordValid hashes a candidate the same way and compares it with the
 * stored digest. For both XML paths the history is flattened into one string by joinDigests and
 * rebuilt by splitDigests. copyFrom clones every array and date, including each history entry, so
 * the copy shares none of them with the source.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Login account of a user: login name, password digests and the dates of the account policy.
 */
public class UserAccount extends BaseAsset {
    private static final long serialVersionUID = 1096361852223530710L;

    public UserAccount() {
	super();
    }

    public UserAccount(String uid) {
	super(uid);
    }

    private String loginName;
    /**
     * setPasswordDigest sets this field directly and, unlike setPassword, leaves the history and
     * passwordLastUpdateDate unchanged.
     */
    private byte[] passwordDigest;
    private Date passwordLastUpdateDate;
    private byte[] ssoSaltDigest;
    private Date ssoSaltDigestLastUpdateDate;
    private Date activeLastUpdateDate;
    private Date temporarilyBlockDate;
    private boolean active;
    private String fullName;
    private String notes;
    private String email;
    private Date createDate;
    private Date lastLoginDate;
    private Date expiryDate;
    /**
     * The list is final, and getPasswordDigests returns it as is, so changes a caller makes to it
     * change the account's history.
     */
    private final List<byte[]> passwordDigests = new ArrayList<>();

    public String getLoginName() {
	return loginName;
    }

    public void setLoginName(String value) {
	this.loginName = value;
    }

    public byte[] getPasswordDigest() {
	return passwordDigest;
    }

    public void setPasswordDigest(byte[] value) {
	this.passwordDigest = value;
    }

    public Date getPasswordLastUpdateDate() {
	return passwordLastUpdateDate;
    }

    public void setPasswordLastUpdateDate(Date value) {
	this.passwordLastUpdateDate = value;
    }

    public byte[] getSsoSaltDigest() {
	return ssoSaltDigest;
    }

    public void setSsoSaltDigest(byte[] value) {
	this.ssoSaltDigest = value;
    }

    public Date getSsoSaltDigestLastUpdateDate() {
	return ssoSaltDigestLastUpdateDate;
    }

    public void setSsoSaltDigestLastUpdateDate(Date value) {
	this.ssoSaltDigestLastUpdateDate = value;
    }

    /**
     * Stores the digest of a new single sign-on salt.
     */
    public void setSsoSalt(char[] salt) throws Exception {
	// Only the digest is stored; ssoSaltDigestLastUpdateDate is not touched here.
	ssoSaltDigest = digest(salt);
    }

    public Date getActiveLastUpdateDate() {
	return activeLastUpdateDate;
    }

    public void setActiveLastUpdateDate(Date value) {
	this.activeLastUpdateDate = value;
    }

    public Date getTemporarilyBlockDate() {
	return temporarilyBlockDate;
    }

    public void setTemporarilyBlockDate(Date value) {
	this.temporarilyBlockDate = value;
    }

    public boolean isActive() {
	return active;
    }

    public void setActive(boolean value) {
	this.active = value;
    }

    public String getFullName() {
	return fullName;
    }

    public void setFullName(String value) {
	this.fullName = value;
    }

    public String getNotes() {
	return notes;
    }

    public void setNotes(String value) {
	this.notes = value;
    }

    public String getEmail() {
	return email;
    }

    public void setEmail(String value) {
	this.email = value;
    }

    public Date getCreateDate() {
	return createDate;
    }

    public void setCreateDate(Date value) {
	this.createDate = value;
    }

    public Date getLastLoginDate() {
	return lastLoginDate;
    }

    public void setLastLoginDate(Date value) {
	this.lastLoginDate = value;
    }

    public Date getExpiryDate() {
	return expiryDate;
    }

    public void setExpiryDate(Date value) {
	this.expiryDate = value;
    }

    /**
     * MD5 digest of the password in UTF-8.
     */
    public static byte[] digest(char[] password) throws Exception {
	// MD5 always yields 16 bytes, whatever the length of the password.
	MessageDigest md5 = MessageDigest.getInstance("MD5");
	// The characters are encoded as UTF-8 straight from the array, without building a String. For
	// example, "abc" becomes three bytes and "é" becomes two.
	md5.update(StandardCharsets.UTF_8.encode(CharBuffer.wrap(password)));
	return md5.digest();
    }

    /**
     * Stores the digest of the new password and keeps it in the history of password digests.
     */
    public void setPassword(char[] password) throws Exception {
	passwordDigest = digest(password);
	// The update date is the current time.
	passwordLastUpdateDate = new Date();
	// A clone goes into the history, so writing into the array returned by getPasswordDigest
	// cannot alter it. Setting the same password twice adds two equal entries.
	passwordDigests.add(passwordDigest.clone());
    }

    public boolean isPasswordValid(char[] password) throws Exception {
	// The candidate is hashed exactly as setPassword hashes, so the same characters give the same
	// 16 bytes.
	return isPasswordValid(digest(password));
    }

    public boolean isPasswordValid(byte[] digest) {
	// If no digest has been stored, every candidate returns false.
	return passwordDigest != null && MessageDigest.isEqual(passwordDigest, digest);
    }

    public List<byte[]> getPasswordDigests() {
	return passwordDigests;
    }

    public enum Property {
	loginName, passwordDigest, passwordLastUpdateDate, ssoSaltDigest, ssoSaltDigestLastUpdateDate, activeLastUpdateDate, temporarilyBlockDate, active, fullName, notes, email, createDate, lastLoginDate, expiryDate, passwordDigests
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "loginName", loginName);
	XHelper.writeBytes(elm, "passwordDigest", passwordDigest);
	XHelper.writeDate(elm, "passwordLastUpdateDate", passwordLastUpdateDate);
	XHelper.writeBytes(elm, "ssoSaltDigest", ssoSaltDigest);
	XHelper.writeDate(elm, "ssoSaltDigestLastUpdateDate", ssoSaltDigestLastUpdateDate);
	XHelper.writeDate(elm, "activeLastUpdateDate", activeLastUpdateDate);
	XHelper.writeDate(elm, "temporarilyBlockDate", temporarilyBlockDate);
	XHelper.writeBoolean(elm, "active", active);
	XHelper.writeString(elm, "fullName", fullName);
	XHelper.writeString(elm, "notes", notes);
	XHelper.writeString(elm, "email", email);
	XHelper.writeDate(elm, "createDate", createDate);
	XHelper.writeDate(elm, "lastLoginDate", lastLoginDate);
	XHelper.writeDate(elm, "expiryDate", expiryDate);
	// The whole history goes out as one string, or as null when the history is empty.
	XHelper.writeString(elm, "passwordDigests", joinDigests());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	loginName = XHelper.readString(elm, "loginName");
	passwordDigest = XHelper.readBytes(elm, "passwordDigest");
	passwordLastUpdateDate = XHelper.readDate(elm, "passwordLastUpdateDate");
	ssoSaltDigest = XHelper.readBytes(elm, "ssoSaltDigest");
	ssoSaltDigestLastUpdateDate = XHelper.readDate(elm, "ssoSaltDigestLastUpdateDate");
	activeLastUpdateDate = XHelper.readDate(elm, "activeLastUpdateDate");
	temporarilyBlockDate = XHelper.readDate(elm, "temporarilyBlockDate");
	// If the active element is missing, the given default makes it read as false.
	active = XHelper.readBoolean(elm, "active", false);
	fullName = XHelper.readString(elm, "fullName");
	notes = XHelper.readString(elm, "notes");
	email = XHelper.readString(elm, "email");
	createDate = XHelper.readDate(elm, "createDate");
	lastLoginDate = XHelper.readDate(elm, "lastLoginDate");
	expiryDate = XHelper.readDate(elm, "expiryDate");
	// The history is cleared even when this element is missing, because splitDigests clears first
	// and then stops on null.
	splitDigests(XHelper.readString(elm, "passwordDigests"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "loginName", loginName);
	XSHelper.writeBytes(writer, "passwordDigest", passwordDigest);
	XSHelper.writeDate(writer, "passwordLastUpdateDate", passwordLastUpdateDate);
	XSHelper.writeBytes(writer, "ssoSaltDigest", ssoSaltDigest);
	XSHelper.writeDate(writer, "ssoSaltDigestLastUpdateDate", ssoSaltDigestLastUpdateDate);
	XSHelper.writeDate(writer, "activeLastUpdateDate", activeLastUpdateDate);
	XSHelper.writeDate(writer, "temporarilyBlockDate", temporarilyBlockDate);
	// The flag goes out as "true" or "false"; Boolean.parseBoolean reads it back, and any other
	// text becomes false.
	XSHelper.writeString(writer, "active", String.valueOf(active));
	XSHelper.writeString(writer, "fullName", fullName);
	XSHelper.writeString(writer, "notes", notes);
	XSHelper.writeString(writer, "email", email);
	XSHelper.writeDate(writer, "createDate", createDate);
	XSHelper.writeDate(writer, "lastLoginDate", lastLoginDate);
	XSHelper.writeDate(writer, "expiryDate", expiryDate);
	XSHelper.writeString(writer, "passwordDigests", joinDigests());
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	String tagName = reader.getName().getLocalPart();
	if ("loginName".equals(tagName)) {
	    loginName = XSHelper.readString(reader);
	    return true;
	}
	if ("passwordDigest".equals(tagName)) {
	    passwordDigest = XSHelper.readBytes(reader);
	    return true;
	}
	if ("passwordLastUpdateDate".equals(tagName)) {
	    passwordLastUpdateDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("ssoSaltDigest".equals(tagName)) {
	    ssoSaltDigest = XSHelper.readBytes(reader);
	    return true;
	}
	if ("ssoSaltDigestLastUpdateDate".equals(tagName)) {
	    ssoSaltDigestLastUpdateDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("activeLastUpdateDate".equals(tagName)) {
	    activeLastUpdateDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("temporarilyBlockDate".equals(tagName)) {
	    temporarilyBlockDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("active".equals(tagName)) {
	    active = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("fullName".equals(tagName)) {
	    fullName = XSHelper.readString(reader);
	    return true;
	}
	if ("notes".equals(tagName)) {
	    notes = XSHelper.readString(reader);
	    return true;
	}
	if ("email".equals(tagName)) {
	    email = XSHelper.readString(reader);
	    return true;
	}
	if ("createDate".equals(tagName)) {
	    createDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("lastLoginDate".equals(tagName)) {
	    lastLoginDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("expiryDate".equals(tagName)) {
	    expiryDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("passwordDigests".equals(tagName)) {
	    // On this path the history is replaced only when the passwordDigests element actually
	    // appears in the stream.
	    splitDigests(XSHelper.readString(reader));
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException if the source is not a UserAccount.
	UserAccount source = (UserAccount) sourceAsset;
	this.loginName = source.loginName;
	this.passwordDigest = source.passwordDigest == null ? null : source.passwordDigest.clone();
	this.passwordLastUpdateDate = source.passwordLastUpdateDate == null ? null : (Date) source.passwordLastUpdateDate.clone();
	this.ssoSaltDigest = source.ssoSaltDigest == null ? null : source.ssoSaltDigest.clone();
	this.ssoSaltDigestLastUpdateDate = source.ssoSaltDigestLastUpdateDate == null ? null : (Date) source.ssoSaltDigestLastUpdateDate.clone();
	this.activeLastUpdateDate = source.activeLastUpdateDate == null ? null : (Date) source.activeLastUpdateDate.clone();
	this.temporarilyBlockDate = source.temporarilyBlockDate == null ? null : (Date) source.temporarilyBlockDate.clone();
	this.active = source.active;
	this.fullName = source.fullName;
	this.notes = source.notes;
	this.email = source.email;
	this.createDate = source.createDate == null ? null : (Date) source.createDate.clone();
	this.lastLoginDate = source.lastLoginDate == null ? null : (Date) source.lastLoginDate.clone();
	this.expiryDate = source.expiryDate == null ? null : (Date) source.expiryDate.clone();
	// The copy's own history is emptied first, so copying replaces it rather than merging into it.
	this.passwordDigests.clear();
	for (byte[] digest : source.passwordDigests)
	    this.passwordDigests.add(digest.clone());
    }

    /**
     * Each digest is Base64-encoded and preceded by '|', and a closing '|' is added at the end.
     * Two digests A and B give "|A|B|". An empty history gives null rather than an empty string.
     */
    private String joinDigests() {
	StringBuilder sb = new StringBuilder();
	for (byte[] digest : passwordDigests)
	    sb.append('|').append(Base64.getEncoder().encodeToString(digest));
	return sb.length() == 0 ? null : sb.append('|').toString();
    }

    /**
     * The history is cleared before parsing, so a null value leaves it empty.
     */
    private void splitDigests(String value) {
	passwordDigests.clear();
	if (value == null)
	    return;
	// "|A|B|".split("\\|") yields "", "A" and "B", since split drops trailing empty strings; the
	// isEmpty check skips the leading empty piece. The standard Base64 alphabet has no '|', so the
	// separator never occurs inside an encoded digest.
	for (String digest : value.split("\\|"))
	    if (!digest.isEmpty())
		passwordDigests.add(Base64.getDecoder().decode(digest));
    }
}
