/*
 * Describes a file or directory on the server: its name, absolute path, directory flag, size in
 * bytes and last modification time. Child entries can form a tree of the same type. The data
 * travels through XML after the base identity fields, and children are nested as a collection of
 * ServerFile elements. Unlike the settings trees, children carry no link back to their parent.
 */
package com.evtavan.xtrip.common.model.system.fs;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Server file.
 */
public class ServerFile extends BaseIdentity {

    private static final long serialVersionUID = 1608512696214666801L;

    private String fileName;
    private String absolutePath;
    private boolean directory;
    /**
     * A primitive long, so an unknown size shows as 0. fromXML also reads a missing element as 0.
     */
    private long sizeInBytes;
    /**
     * LocalDateTime carries no time zone, so the value is read as local time wherever it is used.
     */
    private LocalDateTime modified;
    /**
     * Final and without a setter. Children are added through getChildren, and fromXML refills the
     * same list.
     */
    private final List<ServerFile> children = new ArrayList<>();

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        fileName = value;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String value) {
        absolutePath = value;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean value) {
        directory = value;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(long value) {
        sizeInBytes = value;
    }

    public LocalDateTime getModified() {
        return modified;
    }

    public void setModified(LocalDateTime value) {
        modified = value;
    }

    public List<ServerFile> getChildren() {
        return children;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "fileName", fileName);
        XHelper.writeString(elm, "absolutePath", absolutePath);
        XHelper.writeBoolean(elm, "directory", directory);
        XHelper.writeLong(elm, "sizeInBytes", sizeInBytes);
        // The modification time goes through the generic writeObject, paired with readObject in
        // fromXML.
        XHelper.writeObject(elm, "modified", modified);
        XHelper.writeCollection(elm, "children", children);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fileName = XHelper.readString(elm, "fileName");
        absolutePath = XHelper.readString(elm, "absolutePath");
        directory = XHelper.readBoolean(elm, "directory", false);
        sizeInBytes = XHelper.readLong(elm, "sizeInBytes", 0);
        modified = XHelper.readObject(elm, "modified");
        // The list is cleared before reading so that a reused instance does not keep old entries.
        // A null from readCollection leaves it empty.
        children.clear();
        List<ServerFile> childrenValue = XHelper.readCollection(elm, "children");
        if (childrenValue != null) {
            children.addAll(childrenValue);
        }
    }
}
