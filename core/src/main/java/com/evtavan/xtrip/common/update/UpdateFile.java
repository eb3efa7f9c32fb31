/*
 * Describes one indexed update file by name, size, modification time and checksum.
 */
package com.evtavan.xtrip.common.update;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * One file of the update repository as listed in its index.
 */
public class UpdateFile implements Serializable {

    private static final long serialVersionUID = 4473513296430771706L;

    private String name;
    private long size;
    private Date modified;
    private String checkSum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpdateFile))
            return false;
        UpdateFile other = (UpdateFile) obj;
        // Equality uses only name and checksum. Size and modified are ignored, so two entries for
        // the same content with different recorded sizes are equal. hashCode uses the same two
        // fields, so equal entries hash alike in sets and maps.
        return Objects.equals(name, other.name) && Objects.equals(checkSum, other.checkSum);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, checkSum);
    }

    @Override
    public String toString() {
        // Returns just the name, which is null when unset.
        return name;
    }
}
