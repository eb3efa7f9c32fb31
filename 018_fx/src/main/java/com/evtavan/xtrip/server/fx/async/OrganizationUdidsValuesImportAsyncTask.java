/*
 * Imports cost code values for one organization from the first sheet of an uploaded Excel workbook
 * and writes them into the organization's cost code list. Row 0 holds one category short name
 * every three columns, and each data row holds a default, local and English value under each name.
 * Parsed values are grouped by header, matched to the organization's cost code properties by
 * category short name, and then merged into either a copy of the existing codes or an empty list.
 * The resulting list replaces the organization's codes under a lock and is saved. Problems and
 * per-category counts are collected into the returned localized message.
 */
package com.evtavan.xtrip.server.fx.async;

import com.evtavan.xtrip.common.fx.async.OrganizationUdidsValuesImportParams;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class OrganizationUdidsValuesImportAsyncTask implements AsyncTask<OrganizationUdidsValuesImportParams, Message> {

    @Override
    public Message execute(OrganizationUdidsValuesImportParams parameters, TaskExecutionCallback callback) throws Exception {
        checkInterrupted();
        // The message type starts as MESSAGE and is lowered to WARNING by any problem; the parsing
        // and saving branch runs only while it is still MESSAGE.
        Message message = new Message();
        message.setType(MessageType.MESSAGE);
        StringBuilder messageDetails = new StringBuilder();

        EntityReference<Organization> orgRef = parameters.getOrgRef();
        EntityContainer<Organization> orgCtr =  EntityStorage.get().resolve(orgRef);
        Organization org = orgCtr == null ? null : orgCtr.getEntity();
        byte[] fileContent = parameters.getFileContent();
        OrganizationUdidsValuesImportParams.FileExtension fileExtension = parameters.getFileExtension();
        OrganizationUdidsValuesImportParams.ImportCosCodesType importType = parameters.getImportType();
        checkInterrupted();

        // A missing organization or file content adds a detail and skips the import entirely, so
        // nothing is saved.
        if (org == null) {
            messageDetails.append(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_ORGANIZATION_NOT_PROVIDED"));
            message.setType(MessageType.WARNING);
        }
        if (fileContent == null) {
            messageDetails.append(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_FILE_NOT_PROVIDED"));
            message.setType(MessageType.WARNING);
        }

        if (message.getType() == MessageType.MESSAGE) {
            // Keyed by header text, each entry holds triples of default, local and English value.
            Map<String, List<List<String>>> values = new HashMap<>();

            try (InputStream inputStream = new ByteArrayInputStream(fileContent);
                Workbook workbook = fileExtension == OrganizationUdidsValuesImportParams.FileExtension.XLSX ? new XSSFWorkbook(inputStream) : new HSSFWorkbook(inputStream)) {
                checkInterrupted();
                Sheet sheet = workbook.getSheetAt(0);
                Row row = sheet.getRow(0);
                List<String> headers = new ArrayList<>();
                // Only columns 0, 3, 6 … are read as headers. An empty header cell becomes an
                // empty key, which the mapping loop later skips. Two headers with the same text
                // share the list stored last, so both column groups fill one list.
                for (int q = 0; row != null && q < row.getLastCellNum(); q++) {
                    if (q %3 == 0) {
                        Cell headerCell = row.getCell(q);
                        String headerValue = headerCell == null ? "" : headerCell.getStringCellValue();
                        headers.add(headerValue);
                        values.put(headerValue, new ArrayList<>());
                    }
                }
                // Data starts at row 2, so row 1 is never read.
                for (int rowIndex = 2; rowIndex <= sheet.getLastRowNum(); rowIndex++){
                    row = sheet.getRow(rowIndex);
                    for (int q = 0; q < headers.size(); q++) {
                        // Header q owns columns 3q, 3q+1 and 3q+2, e.g. header 1 reads columns 3,
                        // 4 and 5.
                        String value = getUdidValueFromCell(row, q * 3); //default
                        String ruValue = getUdidValueFromCell(row, q * 3 +1);
                        String enValue = getUdidValueFromCell(row, q * 3 +2);

                        // A triple is kept only if at least one of its three cells is non-blank.
                        if (!TextUtil.isBlank(value) || !TextUtil.isBlank(ruValue) || !TextUtil.isBlank(enValue)) {
                            // A blank default is taken from the English value, or else from the
                            // transliterated local value, which then also becomes the English
                            // value.
                            if (TextUtil.isBlank(value)) {
                                if (TextUtil.nonBlank(enValue)) {
                                    value = enValue;
                                } else if (TextUtil.nonBlank(ruValue)) {
                                    value = ProfileHelper.translitUdid(ruValue);
                                    enValue = value;
                                }
                            }
                            // Any remaining blank English or local value is filled from the
                            // default, e.g. default "A1" with both others blank gives the triple
                            // "A1", "A1", "A1".
                            if (TextUtil.isBlank(enValue)) {
                                enValue = value;
                            }
                            if (TextUtil.isBlank(ruValue)) {
                                ruValue = value;
                            }
                            List<String> valuesList = new ArrayList<>();
                            valuesList.add(0, value);
                            valuesList.add(1, ruValue);
                            valuesList.add(2, enValue);

                            values.get(headers.get(q)).add(valuesList);
                        }
                    }

                }
                checkInterrupted();
                // mapping
                List<CostCode> costCodes = new ArrayList<>();
                // With APPEND the merge starts from the existing codes; any other import type
                // starts empty, so the saved list holds only imported codes.
                if (importType == OrganizationUdidsValuesImportParams.ImportCosCodesType.APPEND) {
                    costCodes.addAll(org.getCostCodes());
                }
                for (Map.Entry<String, List<List<String>>> entry : values.entrySet()) {
                    checkInterrupted();
                    if (TextUtil.isBlank(entry.getKey())){
                        continue;
                    }

                    CostCodeProperties costCodeProp = null;
                    // A header matches the first cost code properties whose category, resolved
                    // through the dictionary cache, has that exact short name.
                    for (CostCodeProperties existProp : org.getCostCodeProperties()) {
                        CostCodeCategory category = DictionaryCache.get().resolveReference(existProp.getCategory());
                        if (category !=  null && entry.getKey().equals(category.getShortName())) {
                            costCodeProp = existProp;
                            break;
                        }
                    }
                    // An unknown header makes the whole result a warning, but the other headers
                    // are still imported and saved.
                    if (costCodeProp == null) {
                        if (message.getType() == MessageType.MESSAGE) {
                            message.setType(MessageType.WARNING);
                        }
                        messageDetails.append(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_UDID_NOT_FOUND", entry.getKey()));
                    } else {
                        int added = 0;
                        CostCodeProperties properties = costCodeProp; //required for lambda expression
                        for (List<String> value : entry.getValue()) {
                            if (value == null) continue;

                            // A code counts as already present when it has the same properties and
                            // any one of its value, local value or English value equals the
                            // imported one.
                            CostCode existCostCode = costCodes.stream()
                                    .filter(item -> properties.equals(item.getCostCodeProperties()))
                                    .filter(item -> MiscUtil.equals(item.getValue(), value.get(0)) ||
                                            MiscUtil.equals(item.getLocalValue(), value.get(1)) ||
                                            MiscUtil.equals(item.getEnglishValue(), value.get(2)))
                                    .findFirst()
                                    .orElse(null);

                            // Only new codes are counted in the per-header result; matches are not
                            // counted.
                            if (existCostCode == null) {
                                CostCode costCode = new CostCode();
                                costCode.setCostCodeProperties(costCodeProp);
                                costCode.setValue(value.get(0));
                                costCode.setLocalValue(value.get(1));
                                costCode.setEnglishValue(value.get(2));
                                costCodes.add(costCode);
                                added++;
                            } else {
                                // A matched code keeps its non-blank fields and only has blank
                                // ones filled from the import.
                                if (TextUtil.isBlank(existCostCode.getValue())) {
                                    existCostCode.setValue(value.get(0));
                                }
                                if (TextUtil.isBlank(existCostCode.getLocalValue())) {
                                    existCostCode.setLocalValue(value.get(1));
                                }
                                if (TextUtil.isBlank(existCostCode.getEnglishValue())) {
                                    existCostCode.setEnglishValue(value.get(2));
                                }
                            }
                        }
                        // One result detail is appended for every matched header, even when zero
                        // codes were added.
                        messageDetails.append(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_UDID_IMPORT_RESULT", entry.getKey(), String.valueOf(added)));
                    }
                }
                checkInterrupted();
                // The code list is swapped and saved inside the LockUtil.lock callback, and only
                // if the container still holds an organization.
                LockUtil.lock(orgCtr, (LockUtil.RunnableWithParameterAndException<EntityContainer<Organization>, Exception>) organizationCtr -> {
                    if (organizationCtr != null && organizationCtr.getEntity() != null) {
                        Organization organization = organizationCtr.getEntity();
                        // Clearing before adding makes the built list the complete set of codes,
                        // which is why APPEND seeds that list with the existing codes.
                        organization.getCostCodes().clear();
                        organization.getCostCodes().addAll(costCodes);

                        checkInterrupted();
                        // The data source tag marks the saved version as written by this import.
                        organizationCtr.getVersionInfo().setDataSource("fx-import-udids-values-task");
                        EntityStorage.get().save(organizationCtr, true);
                    }
                });
            }
        }
        // The headline text follows the final type, while the details keep every appended note in
        // order.
        if (message.getType() == MessageType.MESSAGE) {
            message.setMessage(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_SUCCESS"));
        } else if (message.getType() == MessageType.WARNING) {
            message.setMessage(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_WARNING"));
        } else if (message.getType() == MessageType.ERROR) {
            message.setMessage(L10nResourcesManager.createL10nMessage("ORGANIZATION_UDIDS_VALUES_IMPORT_ASYNC_TASK_ERROR"));
        }
        // already localized
        message.setDetails(messageDetails.toString());
        return message;
    }

    /**
     * Returns null for a missing row or cell; numeric cells go through fmt and all other cells are
     * read as strings.
     */
    private String getUdidValueFromCell(Row row, int colIndex) {
        if (row == null) return null;
        Cell cell = row.getCell(colIndex);
        if (cell == null) {
            return null;
        }
        String value;
        if (Cell.CELL_TYPE_NUMERIC == cell.getCellType()) {
            value = fmt(row.getCell(colIndex).getNumericCellValue());
        } else {
            value = row.getCell(colIndex).getStringCellValue();
        }
        return value;
    }

    /**
     * Whole numbers lose the decimal part, e.g. 42.0 gives "42" and 4.5 gives "4.5"; values
     * outside the int range give a Double string such as "1.0E10".
     */
    private String fmt(double d) {
        int i = (int) d;
        return d == i ? String.valueOf(i) : String.valueOf(d);
    }

}
