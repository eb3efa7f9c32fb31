/*
 * Holds one Java log record plus optional user details and writes it as JSON fields through a Gson
 * JsonWriter. Package-private setters fill the fields. writeFields first lets LogServerMessageBase
 * write messageType and datetime, then appends this record's own fields and skips any that are
 * null. The two organization lists start as null and are created by the first matching add call,
 * so hasOrganizationInfo reports whether either add method has run.
 */
package com.evtavan.xtrip.server.logging;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class LogServerMessage extends LogServerMessageBase {

    private String messageId;
    private String severity;
    private String threadname;
    private String classname;
    private String methodname;
    private String filename;
    private String linenumber;
    private String columnnumber;
    private String message;
    private String details;

    //user info
    private String userLogin;
    private List<String> userOrganizationUids;
    private List<String> userOrganizationNames;

    @Override
    LogServerMessageType getType() {
        return LogServerMessageType.JAVA_LOG;
    }

    @Override
    void writeFields(JsonWriter out, DateTimeFormatter dtFormatter) throws IOException {
        // Base fields go first, so each written record starts with messageType and, when it is
        // set, datetime.
        super.writeFields(out, dtFormatter);

        // Unlike every field below, message_id is written without a null check, and the value is
        // handed to JsonWriter as it is.
        out.name("message_id").value(messageId);

        if (severity != null)
            out.name("severity").value(severity);
        if (threadname != null)
            out.name("threadname").value(threadname);
        if (classname != null)
            out.name("classname").value(classname);
        if (methodname != null)
            out.name("methodname").value(methodname);
        if (filename != null)
            out.name("filename").value(filename);
        if (linenumber != null)
            out.name("linenumber").value(linenumber);
        if (columnnumber != null)
            out.name("columnnumber").value(columnnumber);
        if (message != null)
            out.name("message").value(message);
        if (details != null)
            out.name("details").value(details);

        //user info
        if (userLogin != null)
            out.name("user_login").value(userLogin);

        // A null list and an empty list are treated alike, and in both cases no
        // user_organization_uids key is written. For uids "a" and "b" the output is
        // "user_organization_uids":["a","b"].
        if (userOrganizationUids != null && !userOrganizationUids.isEmpty()) {
            out.name("user_organization_uids").beginArray();
            for (String name : userOrganizationUids)
                out.value(name);
            out.endArray();
        }

        // This array is written independently of the uid array, so the two arrays may differ in
        // length.
        if (userOrganizationNames != null && !userOrganizationNames.isEmpty()) {
            out.name("user_organization_names").beginArray();
            for (String name : userOrganizationNames)
                out.value(name);
            out.endArray();
        }
    }

    String getMessageId() {
        return messageId;
    }

    void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    void setSeverity(String severity) {
        this.severity = severity;
    }

    void setThreadname(String threadname) {
        this.threadname = threadname;
    }

    void setClassname(String classname) {
        this.classname = classname;
    }

    void setMethodname(String methodname) {
        this.methodname = methodname;
    }

    void setFilename(String filename) {
        this.filename = filename;
    }

    void setLinenumber(String linenumber) {
        this.linenumber = linenumber;
    }

    void setColumnnumber(String columnnumber) {
        this.columnnumber = columnnumber;
    }

    void setMessage(String message) {
        this.message = message;
    }

    void setDetails(String details) {
        this.details = details;
    }

    public String getUserLogin() {
        return userLogin;
    }

    void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * Creates the list on first use and then appends the value as given. Duplicates and nulls are
     * not filtered.
     */
    public void addUserOrganizationUid(String userOrganizationUid) {
        if (userOrganizationUids == null)
            userOrganizationUids = new ArrayList<>(1);
        userOrganizationUids.add(userOrganizationUid);
    }

    public void addUserOrganizationName(String userOrganizationName) {
        if (userOrganizationNames == null)
            userOrganizationNames = new ArrayList<>(1);
        userOrganizationNames.add(userOrganizationName);
    }

    /**
     * Returns true as soon as either add method has been called once, even if the other list is
     * still null. It does not look at list contents.
     */
    boolean hasOrganizationInfo() {
        return userOrganizationUids != null || userOrganizationNames != null;
    }
}
