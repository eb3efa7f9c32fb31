/*
 * Builds a read-only Excel report of sales statistics rows for one licence and one date range, and
 * returns the workbook bytes as a synchronization response. The request is checked first: the
 * licence, its statistics flag and the start and end dates. A search query is then built with
 * filters on period, licence, status, action source, GDS and optional agency and subagency lists.
 * Under a named lock, the row count is checked against a limit, the rows are loaded and pruned by
 * product type and GDS, and each row is written to the sheet. Per-status totals and a grand-total
 * formula follow the rows.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeDataSource;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.support.reports.DetailedProductStatisticsReportContentRequest;
import com.evtavan.xtrip.common.model.support.reports.DetailedProductStatisticsReportContentResponse;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsAgencyRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.reports.prepare.template.common.renderer.excel.Excel2007Builder;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class GetDetailedProductStatisticsReportContentRequestHandler implements SynchronizationHandler<DetailedProductStatisticsReportContentRequest, DetailedProductStatisticsReportContentResponse> {
    /**
     * The operation id is the simple name of the request class, so it matches the request type
     * this handler accepts.
     */
    @Override
    public String getOperationId() {
        return DetailedProductStatisticsReportContentRequest.class.getSimpleName();
    }

    /**
     * Validation failures are thrown as end-user exceptions before any lock is taken. Only the
     * workbook building and the two searches run inside the lock.
     */
    @Override
    public SynchronizationResponse<DetailedProductStatisticsReportContentResponse> process(SynchronizationRequest<DetailedProductStatisticsReportContentRequest> request) throws Exception {
        // The licence card is found through its index by the licence key sent in the request. A
        // missing card stops the request with the key quoted in the message.
        EntityContainer<MomLicenceCard> licenceCtr = EntityStorage.get().find(MomLicenceCardIndex.class, MomLicenceCardIndex.Property.licenceKey.name(), request.getData().getLicenceKey());
        if (licenceCtr == null)
            throw Xeption.forEndUser("лицензия {0} не зарегистрирована на сервере лицензий", new Object[]{request.getData().getLicenceKey()});
        if (!licenceCtr.getEntity().isCollectStatistics())
            throw Xeption.forEndUser("для лицензии {0} не собирается статистика", new Object[]{licenceCtr.getEntity().getName()});
        // The statistics licence reference shares its key with the licence card's uid. If it is
        // absent, no sales data has reached this server for the licence yet, and the report cannot
        // be built.
        ProductStatisticsLicenseRef licenseRef = AssetsStorage.get().load(ProductStatisticsLicenseRef.class, licenceCtr.getUid());
        if (licenseRef == null)
            throw Xeption.forEndUser("на лицензионный сервер пока не поступали данные о продажах");
        if (request.getData().getStartDate() == null)
            throw Xeption.forEndUser("не задано начало периода");
        if (request.getData().getEndDate() == null)
            throw Xeption.forEndUser("не задан конец периода");
        SearchQuery query = new SearchQuery();
        // The start date is cleared to the start of its day and the end date is set to the end of
        // its day. A one-day range such as 5 to 5 therefore still covers that whole day.
        query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductStatistics.Property.issueDate.name(), MiscUtil.clearTime(MiscUtil.toDate(request.getData().getStartDate()))));
        query.getCriteria().getCriterions().add(SearchCriterion.le(ProductStatistics.Property.issueDate.name(), MiscUtil.setDayEndTime(MiscUtil.toDate(request.getData().getEndDate()))));
        // Rows whose action source is CLIENT are excluded, and rows with no action source are
        // kept. If the CLIENT reference was never stored, no action-source filter is added.
        ProductStatisticsActionSourceRef sourceRef = AssetsStorage.get().load(ProductStatisticsActionSourceRef.class, ProductBillingDataChangeDataSource.CLIENT.name());
        if (sourceRef != null)
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ProductStatistics.Property.actionSourceId.name(), null)
                    , SearchCriterion.ne(ProductStatistics.Property.actionSourceId.name(), sourceRef.getId())));
        // Only rows not modified after the freeze date and belonging to this licence's id are
        // selected.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.modifiedAfterFreezeDate.name(), Boolean.FALSE));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), licenseRef.getId()));
        // Rows in INTENTION or VOID_INTENTION status are excluded, and rows with a null status are
        // kept. If only INTENTION is stored, only that status is excluded. If INTENTION is
        // missing, no status filter is added at all, even when VOID_INTENTION exists.
        ProductStatisticsStatusRef statRef = AssetsStorage.get().load(ProductStatisticsStatusRef.class,"INTENTION");
        ProductStatisticsStatusRef voidIntentionRef = AssetsStorage.get().load(ProductStatisticsStatusRef.class,"VOID_INTENTION");
        if (statRef != null){
            if (voidIntentionRef!=null)
                query.getCriteria().getCriterions().add(SearchCriterion.or(
                        SearchCriterion.eq(ProductStatistics.Property.statusId.name(), null),
                        SearchCriterion.and   (
                                SearchCriterion.ne(ProductStatistics.Property.statusId.name(),statRef.getId()),
                                SearchCriterion.ne(ProductStatistics.Property.statusId.name(), voidIntentionRef.getId())
                        )
                ));
            else
                query.getCriteria().getCriterions().add(SearchCriterion.or(
                        SearchCriterion.eq(ProductStatistics.Property.statusId.name(),null),
                        SearchCriterion.ne(ProductStatistics.Property.statusId.name(),statRef.getId())
                ));
        }
        // Requested agencies are mapped to their statistics ids, and those with no stored
        // reference are skipped. If none of them resolves, an error is thrown instead of dropping
        // the filter, because an empty filter would widen the report to every agency.
        if (!request.getData().getAgencies().isEmpty()) {
            List<Integer> agencies = new ArrayList<>();
            for (EntityReference<Organization> agencyRef : request.getData().getAgencies()) {
                Integer agencyId = findAgencyId(agencyRef, licenseRef);
                if (agencyId != null)
                    agencies.add(agencyId);
            }
            if (agencies.isEmpty())
                throw Xeption.forEndUser("в базе не найдены данные по агентствам, указанным в фильтре");
            query.getCriteria().getCriterions().add(SearchCriterion.in(ProductStatistics.Property.agencyId.name(), agencies.toArray(new Integer[0])));
        }
        // Subagencies are resolved the same way and filtered on the subagency id column. The
        // lookup uses the same reference type as agencies.
        if (!request.getData().getSubagencies().isEmpty()) {
            List<Integer> subagencies = new ArrayList<>();
            for (EntityReference<Organization> agencyRef : request.getData().getSubagencies()) {
                Integer agencyId = findAgencyId(agencyRef, licenseRef);
                if (agencyId != null) {
                    subagencies.add(agencyId);
                }
            }
            if (subagencies.isEmpty())
                throw Xeption.forEndUser("в базе не найдены данные по субагентствам, указанным в фильтре");
            query.getCriteria().getCriterions().add(SearchCriterion.in(ProductStatistics.Property.subagencyId.name(), subagencies.toArray(new Integer[0])));
        }
        // Rows from the SABRE GDS are left out whenever a reference for it exists.
        ProductStatisticsGdsRef gdsRef = AssetsStorage.get().load(ProductStatisticsGdsRef.class, GdsName.SABRE.name());
        if (gdsRef != null)
            query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductStatistics.Property.gdsId.name(), gdsRef.getId()));
        // Sort keys are added in this sequence: agency and subagency only when they were filtered,
        // then issue date, booking uid, locator, product number and modification time.
        if (!request.getData().getAgencies().isEmpty())
            query.getCriteria().getOrders().put(ProductStatistics.Property.agencyId.name(), SortOrder.ASC);
        if (!request.getData().getSubagencies().isEmpty())
            query.getCriteria().getOrders().put(ProductStatistics.Property.subagencyId.name(), SortOrder.ASC);
        query.getCriteria().getOrders().put(ProductStatistics.Property.issueDate.name(), SortOrder.ASC);
        query.getCriteria().getOrders().put(ProductStatistics.Property.bookingUid.name(), SortOrder.ASC);
        query.getCriteria().getOrders().put(ProductStatistics.Property.recordLocator.name(), SortOrder.ASC);
        query.getCriteria().getOrders().put(ProductStatistics.Property.productNumber.name(), SortOrder.ASC);
        query.getCriteria().getOrders().put(BaseAsset.Property.modified.name(), SortOrder.ASC);
        // The whole search and render step runs under the "statistics-report" lock. This keeps
        // these reports from running concurrently here, and the lambda's result is returned by the
        // lock call.
        return LockUtil.lock("statistics-report", () -> {
            // A count-only search runs first, so the row limit is checked without loading data.
            query.setResultMode(ResultMode.COUNT_ONLY);
            int totalCount = AssetsStorage.get().search(ProductStatistics.class, query).getTotalCount();
            // The limit comes from the statistics-report.limit system property, with a default of
            // 30000. A non-numeric value makes parseInt throw. A count equal to the limit is still
            // allowed; for example, with the default, 30001 rows fail and 30000 pass.
            int limit = Integer.parseInt(System.getProperty("statistics-report.limit", "30000"));
            if (limit < totalCount)
                throw Xeption.forEndUser("общее количество найденных записей {0} превышает лимит {1}", totalCount, limit);
            // The same query object is switched to data mode and run again, with identical
            // criteria and order.
            query.setResultMode(ResultMode.DATA_ONLY);
            List<ProductStatistics> data = AssetsStorage.get().search(ProductStatistics.class, query).getData();
            // These caches map ids to reference objects. They are filled while rows are pruned and
            // are reused afterwards to print captions.
            Map<Byte, ProductStatisticsGdsRef> gdsMap = new HashMap<>();
            Map<Byte, ProductStatisticsProductTypeRef> typeMap = new HashMap<>();
            Map<Byte, ProductStatisticsStatusRef> statusMap = new HashMap<>();
            Map<Integer, ProductStatisticsAgencyRef> agencyMap = new HashMap<>();
            //Удаляем продукты для несобираемых типов продуктов
            data.removeIf(item -> {
                ProductStatisticsGdsRef ref;
                ProductStatisticsProductTypeRef typeRef;
                byte gdsId = item.getGdsId();
                // containsKey is used rather than a null check, so an id with no stored reference
                // is cached as null and not searched again.
                if (!gdsMap.containsKey(gdsId))
                    gdsMap.put(gdsId, AssetsStorage.get().find(ProductStatisticsGdsRef.class, ProductStatisticsGdsRef.Property.id.name(), gdsId));
                byte typeId = item.getProductTypeId();
                if (!typeMap.containsKey(typeId))
                    typeMap.put(typeId, AssetsStorage.get().find(ProductStatisticsProductTypeRef.class, ProductStatisticsProductTypeRef.Property.id.name(), typeId));
                byte statusId = item.getStatusId();
                if (!statusMap.containsKey(statusId))
                    statusMap.put(statusId,AssetsStorage.get().find(ProductStatisticsStatusRef.class,ProductStatisticsStatusRef.Property.id.name(),statusId));
                // Agency and subagency ids share one cache, because both resolve to the same
                // reference type by id. Refs are cached for every row, including rows removed
                // below.
                Integer agencyId = item.getAgencyId();
                if (!agencyMap.containsKey(agencyId))
                    agencyMap.put(agencyId, AssetsStorage.get().find(ProductStatisticsAgencyRef.class, ProductStatisticsAgencyRef.Property.id.name(), agencyId));
                agencyId = item.getSubagencyId();
                if (!agencyMap.containsKey(agencyId))
                    agencyMap.put(agencyId, AssetsStorage.get().find(ProductStatisticsAgencyRef.class, ProductStatisticsAgencyRef.Property.id.name(), agencyId));

                //Удаляем все продукты системы UNKNOWN
                ref = gdsMap.get(gdsId);
                // A row is removed when its GDS uid or product type uid is UNKNOWN, or when its
                // type is MISC_PRODUCT, EXCESS_BAGAGE or PRODUCT_VOIDING. A row is also removed
                // when an INSURANCE_ACCIDENT type comes from the GABRIEL GDS. A null reference
                // never causes removal.
                if (ref != null && "UNKNOWN".equals(ref.getUid()))
                    return true;
                //Удаляем все продукты типа UNKNOWN
                typeRef = typeMap.get(typeId);
                if (typeRef != null && "UNKNOWN".equals(typeRef.getUid()))
                    return true;
                if (ref != null && "UNKNOWN".equals(ref.getUid()))
                    return true;
                if (typeRef != null && "INSURANCE_ACCIDENT".equals(typeRef.getUid()) && ref != null && "GABRIEL".equals(ref.getUid()))
                    return true;
                if (typeRef != null && "MISC_PRODUCT".equals(typeRef.getUid()))
                    return true;
                if (typeRef != null && "EXCESS_BAGAGE".equals(typeRef.getUid()))
                    return true;
                if (typeRef != null && "PRODUCT_VOIDING".equals(typeRef.getUid()))
                    return true;
                return false;
            });

            DetailedProductStatisticsReportContentResponse response = new DetailedProductStatisticsReportContentResponse();
            // The builder writes into this workbook, and the workbook itself is serialized at the
            // end.
            XSSFWorkbook wb = new XSSFWorkbook();
            Excel2007Builder builder = new Excel2007Builder(wb);
            {
                // Each block creates one named cell style from an argument map. Later text, date
                // and number calls refer to these styles by name.
                Map<String, Object> args = new HashMap<>();
                args.put("fontBold", false);
                args.put("h_alignment", "CENTER");
                args.put("v_alignment", "CENTER");
                args.put("fontHeight", 10);
                args.put("leftBorder", "MEDIUM");
                args.put("rightBorder", "MEDIUM");
                args.put("topBorder", "MEDIUM");
                args.put("bottomBorder", "MEDIUM");
                args.put("wrapText", true);
                args.put("locked", true);
                builder.createStyle("header", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("fontBold", false);
                args.put("h_alignment", "CENTER");
                args.put("v_alignment", "CENTER");
                args.put("fontHeight", 10);
                args.put("leftBorder", "THIN");
                args.put("rightBorder", "THIN");
                args.put("topBorder", "THIN");
                args.put("bottomBorder", "THIN");
                args.put("locked", true);
                builder.createStyle("data", args);
            }
            {
                // The title style is bold at a larger font size, with a horizontal span setting of
                // its own. The title cell itself is written spanning seven columns.
                Map<String, Object> args = new HashMap<>();
                args.put("fontBold", true);
                args.put("h_span", 6);
                args.put("h_alignment", "CENTER");
                args.put("v_alignment", "CENTER");
                args.put("fontHeight", 14);
                args.put("locked", true);
                args.put("wrapText", true);
                builder.createStyle("title", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                // The "parent" entry names a style created earlier, so "data" and "parameterName"
                // are built before the styles that refer to them. These child styles override only
                // alignment or the date format.
                args.put("parent", "data");
                args.put("locked", true);
                builder.createStyle("textData", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("parent", "data");
                args.put("h_alignment", "RIGHT");
                args.put("locked", true);
                builder.createStyle("numberData", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("parent", "data");
                args.put("format", "YYYY.MM.DD");
                args.put("h_alignment", "LEFT");
                args.put("locked", true);
                builder.createStyle("dateData", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("fontBold", false);
                args.put("h_alignment", "RIGHT");
                args.put("v_alignment", "CENTER");
                args.put("fontHeight", 12);
                args.put("locked", true);
                builder.createStyle("parameterName", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("parent", "parameterName");
                args.put("h_alignment", "LEFT");
                args.put("format", "YYYY.MM.DD");
                args.put("locked", true);
                builder.createStyle("parameterDateValue", args);
            }
            {
                Map<String, Object> args = new HashMap<>();
                args.put("parent", "parameterName");
                args.put("h_alignment", "LEFT");
                args.put("locked", true);
                builder.createStyle("parameterTextValue", args);
            }
            builder.createSheet("Детализированный отчет");
            String password = "CHANGE_ME";
            // Every style is marked locked, so protecting the sheet makes all written cells
            // non-editable in Excel unless the password is entered.
            builder.protect(password);
            builder.setCurrentRowHeight(25, false);
            // Layout is as follows: the title row, one blank row, the start and end date rows,
            // optional agency and subagency rows, another blank row, then the header row.
            builder.text("Детализированный отчет по продажам", "title", 7, 1);
            builder.nextRow();
            builder.nextRow();
            builder.setCurrentRowHeight(20, false);
            builder.text("Дата начала:", "parameterName", 1, 1);
            builder.nextColumn();
            builder.date(MiscUtil.toDate(request.getData().getStartDate()), "parameterDateValue", 1, 1);
            builder.nextRow();
            builder.setCurrentRowHeight(20, false);
            builder.text("Дата окончания:", "parameterName", 1, 1);
            builder.nextColumn();
            builder.date(MiscUtil.toDate(request.getData().getEndDate()), "parameterDateValue", 1, 1);
            if (!request.getData().getAgencies().isEmpty()) {
                builder.nextRow();
                builder.setCurrentRowHeight(20, false);
                builder.text("Агентства:", "parameterName", 1, 1);
                builder.nextColumn();
                // The request's agency references are joined with commas as they are, not their
                // resolved captions.
                builder.text(CollectionUtil.collectionToString(request.getData().getAgencies(), ",", false), "parameterTextValue", 1, 1);
            }
            if (!request.getData().getSubagencies().isEmpty()) {
                builder.nextRow();
                builder.setCurrentRowHeight(20, false);
                builder.text("Субагентства:", "parameterName", 1, 1);
                builder.nextColumn();
                builder.text(CollectionUtil.collectionToString(request.getData().getSubagencies(), ",", false), "parameterTextValue", 1, 1);
            }
            builder.nextRow();
            builder.nextRow();
            builder.setCurrentRowHeight(15, false);
            {
                // The seven header columns are date, agency, subagency, ticket number, PNR, sales
                // channel (the GDS caption) and status. Each column's width is set while the
                // cursor is on it.
                builder.setCurrentColumnWidth(20);
                builder.text("Дата", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(20);
                builder.text("Агентство", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(20);
                builder.text("Субагентство", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(15);
                builder.text("№ билета", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(10);
                builder.text("PNR", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(15);
                builder.text("Канал продаж", "header", 1, 1);
                builder.nextColumn();
                builder.setCurrentColumnWidth(15);
                builder.text("Статус", "header", 1, 1);
            }
            // Counts are keyed by the status caption shown in the sheet, so rows without a status
            // reference are counted under "not defined". Two statuses sharing one caption are
            // merged into a single total.
            Map<String,Integer> statusesCounts = new HashMap<>();
            data.forEach(item -> {
                builder.nextRow();
                builder.date(item.getIssueDate(), "dateData", 1, 1);
                builder.nextColumn();
                // Missing agency, subagency, GDS or status references are printed as fixed "not
                // defined" texts, so a row never fails on an unknown id.
                ProductStatisticsAgencyRef agencyCaptionRef = agencyMap.get(item.getAgencyId());
                builder.text(agencyCaptionRef == null ? "Не определено" : agencyCaptionRef.getCaption(), "textData", 1, 1);
                builder.nextColumn();
                agencyCaptionRef = agencyMap.get(item.getSubagencyId());
                builder.text(agencyCaptionRef == null ? "Не определено" : agencyCaptionRef.getCaption(), "textData", 1, 1);
                builder.nextColumn();
                builder.text(item.getProductNumber(), "textData", 1, 1);
                builder.nextColumn();
                builder.text(item.getRecordLocator(), "textData", 1, 1);
                builder.nextColumn();
                ProductStatisticsGdsRef gdsNameRef = gdsMap.get(item.getGdsId());
                builder.text(gdsNameRef == null ? "Не определена" : gdsNameRef.getCaption(), "textData", 1, 1);
                builder.nextColumn();
                ProductStatisticsStatusRef statusRef = statusMap.get(item.getStatusId());
                String statusStr = statusRef==null?"Не определен":statusRef.getCaption();
                builder.text(statusStr, "textData",1,1);
                // The row's status count starts at zero on first sight and increases by one for
                // each row; for example, three sales give a total of 3 for that caption.
                Integer count = statusesCounts.get(statusStr);
                if (count==null)
                    count = 0;
                statusesCounts.put(statusStr,count+1);
            });
            // Totals are listed in a fixed order of captions: sale, refund, booking, cancelled
            // booking, voided, exchange. All other captions come after these and are ordered by
            // TextUtil.compare. For example, {"Обмен", "X", "Продажа"} sorts to Продажа, Обмен, X.
            List<String> statuses = new ArrayList<>(statusesCounts.keySet());
            statuses.sort(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    int res = getIndex(o1)-getIndex(o2);
                    if (res!=0)
                        return res;
                    return TextUtil.compare(o1,o2,false,false);
                }

                // Known captions map to 0 to 5 and any other caption maps to 6. The subtraction in
                // compare therefore stays within -6 to 6 and cannot overflow.
                private int getIndex(String o1) {
                    if ("Продажа".equals(o1))
                        return 0;
                    if ("Возврат".equals(o1))
                        return 1;
                    if ("Бронь".equals(o1))
                        return 2;
                    if ("Аннул. бронь".equals(o1))
                        return 3;
                    if ("Аннулирован".equals(o1))
                        return 4;
                    if ("Обмен".equals(o1))
                        return 5;
                    return 6;
                }
            });
            // This records the row index of the last data row, or of the header row when no rows
            // remain. The sum formula below starts just after it.
            int startSumRowIndex = builder.getRowIndex();
            statuses.forEach(status -> {
                // After each new row, five column moves put the label in the sixth column and the
                // count in the seventh, column G, under the status header.
                builder.nextRow();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.text("Итого "+status, "textData",1,1);
                builder.nextColumn();
                builder.number(BigDecimal.valueOf(statusesCounts.get(status)), "numberData",1,1);
            });
            // The grand total is written only when at least one status total exists. An empty
            // report therefore has header rows and no totals.
            if (statuses.size()>0) {
                builder.nextRow();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.nextColumn();
                builder.text("Итого Всего", "textData",1,1);
                builder.nextColumn();
                // The +2 turns the saved index into the sheet row number of the first total, and
                // the current index gives the last total's row number. For example, if the last
                // data row has index 20 and three totals sit at indexes 21 to 23, the grand total
                // is at index 24 and the formula is SUM(G22:G24).
                builder.formula(String.format("SUM(G%s:G%s)", startSumRowIndex + 2, builder.getRowIndex()), "numberData",1,1);
            }
            // The workbook is serialized in memory, and its bytes become the response content.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            wb.write(baos);
            response.setContent(baos.toByteArray());
            SynchronizationResponse<DetailedProductStatisticsReportContentResponse> result = new SynchronizationResponse<>();
            result.setData(response);
            // The response is stamped with the current server time.
            result.setDate(new Date());
            return result;
        });
    }


    /**
     * Returns the statistics id of an organization for the given licence, or null when no
     * reference was stored for it.
     */
    private Integer findAgencyId(EntityReference<Organization> agencyRef, ProductStatisticsLicenseRef licenseRef) {
        // Agency references are keyed by the licence id and the organization uid joined with an
        // underscore. The same organization can therefore have a different id under each licence;
        // for example, licence 7 and uid ABC give the key 7_ABC.
        ProductStatisticsAgencyRef result = AssetsStorage.get().load(ProductStatisticsAgencyRef.class, String.format("%s_%s", licenseRef.getId(), agencyRef.getUid()));
        return result == null ? null : result.getId();
    }
}
