package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.io.Serializable;

/**
 * An import of the values of the UDIDs (cost codes) of an organization from a workbook, added to
 * those it has.
 */
public class OrganizationUdidsValuesImportParams implements Serializable {

    /**
     * Fixed so that parameters serialized before still deserialize. Changing it breaks reading
     * them back.
     */
    private static final long serialVersionUID = 847988347464340063L;

    private EntityReference<Organization> orgRef;
    /**
     * The workbook's bytes. The same array is stored and returned, with no copy, so a change to it
     * after setting shows here.
     */
    private byte[] fileContent;
    private FileExtension fileExtension;
    private ImportCosCodesType importType;

    public EntityReference<Organization> getOrgRef() {
        return orgRef;
    }

    public void setOrgRef(EntityReference<Organization> value) {
        orgRef = value;
    }

    public byte[] getFileContent() {
        return fileContent;
    }

    public void setFileContent(byte[] value) {
        fileContent = value;
    }

    public FileExtension getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(FileExtension value) {
        fileExtension = value;
    }

    public ImportCosCodesType getImportType() {
        return importType;
    }

    public void setImportType(ImportCosCodesType value) {
        importType = value;
    }

    /**
     * The format of the workbook.
     */
    public enum FileExtension {
        /**
         * The sole format. Enums serialize by constant name, so renaming XLSX breaks reading back
         * stored parameters.
         */
        XLSX
    }

    /**
     * How the imported values meet those the organization has.
     */
    public enum ImportCosCodesType {
        /**
         * The only mode. The field still starts null until set.
         */
        APPEND
    }
}
