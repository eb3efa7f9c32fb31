/*
 * Builds a licence's product sales report as counts grouped by product type, GDS, status and
 * carrier code. The licence key must map to a card with statistics enabled and an existing
 * statistics licence reference; otherwise an end-user error is thrown. It then builds one
 * projection query with an optional date range, source and status filters, the licence filter and
 * a freeze filter. Each grouped row has its byte ids resolved to captions through the reference
 * stores. Some type and GDS combinations are dropped before the entry is added to the response.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeDataSource;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.support.reports.ProductStatisticsReportEntry;
import com.evtavan.xtrip.common.model.support.reports.ProductStatisticsReportRequest;
import com.evtavan.xtrip.common.model.support.reports.ProductStatisticsReportResponse;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registered under the report request's simple class name, in the same way as the other
 * synchronization handlers.
 */
public class GetProductStatisticsRequestHandler implements SynchronizationHandler<ProductStatisticsReportRequest,ProductStatisticsReportResponse> {

	@Override
	public String getOperationId() {
		return ProductStatisticsReportRequest.class.getSimpleName();
	}

	@Override
	public SynchronizationResponse<ProductStatisticsReportResponse> process(SynchronizationRequest<ProductStatisticsReportRequest> request)
			throws Exception {
        // The three lookups that follow must all succeed before any query is built, because the
        // licence ref id is needed as a filter.
        EntityContainer<MomLicenceCard> licenceCtr = EntityStorage.get().find(MomLicenceCardIndex.class, MomLicenceCardIndex.Property.licenceKey.name(), request.getData().getLicenceKey());
		if (licenceCtr == null) {
			throw Xeption.forEndUser("лицензия {0} не зарегистрирована на сервере лицензий", request.getData().getLicenceKey());
		}
        if (!licenceCtr.getEntity().isCollectStatistics()) {
            throw Xeption.forEndUser("для лицензии {0} не собирается статистика", request.getData().getLicenceKey());
        }
        ProductStatisticsLicenseRef licenseRef = AssetsStorage.get().load(ProductStatisticsLicenseRef.class, licenceCtr.getUid());
        if (licenseRef == null) {
            throw Xeption.forEndUser("на лицензионный сервер пока не поступали данные о продажах");
        }
		SynchronizationResponse<ProductStatisticsReportResponse> result = new SynchronizationResponse<>();
		ProductStatisticsReportResponse response = new ProductStatisticsReportResponse();
		result.setData(response);
        ProjectionQuery pq = new ProjectionQuery();

		// Both date bounds are optional. A missing one leaves that side of the range open.
		if (request.getData().getStartDate() != null) {
            // The start is cut to midnight and the end is pushed to the end of its day, so a
            // one-day request covers that whole day with both ends included.
            pq.getCriteria().getCriterions().add(SearchCriterion.ge(ProductStatistics.Property.issueDate.name(), MiscUtil.clearTime(MiscUtil.toDate(request.getData().getStartDate()))));
		}
		if (request.getData().getEndDate() != null) {
            pq.getCriteria().getCriterions().add(SearchCriterion.le(ProductStatistics.Property.issueDate.name(), MiscUtil.setDayEndTime(MiscUtil.toDate(request.getData().getEndDate()))));
		}

        // The client source and additional-service type references are looked up by enum name, and
        // either may be absent.
        ProductStatisticsActionSourceRef sourceRef = AssetsStorage.get().load(ProductStatisticsActionSourceRef.class, ProductBillingDataChangeDataSource.CLIENT.name());
        ProductStatisticsProductTypeRef additionalServiceTypeRef = AssetsStorage.get().load(ProductStatisticsProductTypeRef.class, ProductType.ADDITIONAL_SERVICE.name());
		if (sourceRef != null) {
            // A row is kept if it has no action source, or its source is not the client source.
            // When the additional-service type reference exists, additional-service rows with used
            // coupons are also kept even if they come from the client. Without that reference, the
            // inner branch repeats the "not client" test and so adds nothing.
            pq.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ProductStatistics.Property.actionSourceId.name(), null),
                            SearchCriterion.or(
                                    SearchCriterion.ne(ProductStatistics.Property.actionSourceId.name(), sourceRef.getId()),
                                    additionalServiceTypeRef == null ? SearchCriterion.ne(ProductStatistics.Property.actionSourceId.name(), sourceRef.getId()) : SearchCriterion.and(SearchCriterion.eq(ProductStatistics.Property.productTypeId.name(), additionalServiceTypeRef.getId()), SearchCriterion.eq(ProductStatistics.Property.hasUsedCoupons.name(), Boolean.TRUE))
                            )
                    )
			);
		}
        // Statuses are looked up by fixed uids. Rows with either status are excluded, and rows
        // with no status are still kept.
        ProductStatisticsStatusRef statRef = AssetsStorage.get().load(ProductStatisticsStatusRef.class, "INTENTION");
		ProductStatisticsStatusRef voidIntentionRef = AssetsStorage.get().load(ProductStatisticsStatusRef.class, "VOID_INTENTION");
        // If the INTENTION reference is missing, no status filter is added at all, even when
        // VOID_INTENTION exists.
        if (statRef != null) {
			if (voidIntentionRef != null) {
				pq.getCriteria().getCriterions().add(SearchCriterion.or(
						SearchCriterion.eq(ProductStatistics.Property.statusId.name(), null),
						SearchCriterion.and(
								SearchCriterion.ne(ProductStatistics.Property.statusId.name(), statRef.getId()),
								SearchCriterion.ne(ProductStatistics.Property.statusId.name(), voidIntentionRef.getId())
						)
				));
			} else {
				pq.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductStatistics.Property.statusId.name(), null), SearchCriterion.ne(ProductStatistics.Property.statusId.name(), statRef.getId())));
			}
        }
		pq.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), licenseRef.getId()));
		// Only rows not modified after the freeze date are counted.
		pq.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.modifiedAfterFreezeDate.name(), Boolean.FALSE));

		// The count plus the four group projections give one result row per distinct combination
		// of type, GDS, status and carrier code. The aliases are the map keys read below.
		pq.getProjections().add(Projection.count(ProductStatistics.Property.productTypeId.name(), "_count"));
		pq.getProjections().add(Projection.group(ProductStatistics.Property.productTypeId.name(), "_type"));
		pq.getProjections().add(Projection.group(ProductStatistics.Property.gdsId.name(), "_gds"));
		pq.getProjections().add(Projection.group(ProductStatistics.Property.statusId.name(), "_status"));
		pq.getProjections().add(Projection.group(ProductStatistics.Property.carrierCode.name(), "_carrierCode"));
        List<Map<String, Object>> data = AssetsStorage.get().search(ProductStatistics.class, pq).getData();

        for (Map<String, Object> entry : data) {
			ProductStatisticsReportEntry re = new ProductStatisticsReportEntry();
			// The casts depend on the storage returning an Integer count and byte ids.
			int count = (Integer) entry.get("_count");
			byte type = (byte) entry.get("_type");
			byte gds = (byte) entry.get("_gds");
			byte status = (byte) entry.get("_status");
			re.setCarrierCode( (String) entry.get("_carrierCode"));
			// A null carrier code is replaced with a fixed placeholder caption, so entries always
			// show some carrier text.
			if (re.getCarrierCode() == null) {
				re.setCarrierCode("Не задано");
			}
			// Each row runs its own reference lookups by numeric id. An id with no reference
			// leaves the caption null and the row is still kept.
			ProductStatisticsGdsRef gdsRef = AssetsStorage.get().find(ProductStatisticsGdsRef.class, ProductStatisticsGdsRef.Property.id.name(), gds);
			re.setGds(gdsRef == null ? null : gdsRef.getCaption());
			// Rows whose GDS reference uid is UNKNOWN are dropped entirely.
			if (gdsRef!=null && "UNKNOWN".equals(gdsRef.getUid()))
				continue;

			ProductStatisticsProductTypeRef typeRef = AssetsStorage.get().find(ProductStatisticsProductTypeRef.class, ProductStatisticsProductTypeRef.Property.id.name(), type);
			re.setProductType(typeRef == null ? null : typeRef.getCaption());
			// Rows are dropped for the UNKNOWN, MISC_PRODUCT, EXCESS_BAGAGE and PRODUCT_VOIDING
			// types. INSURANCE_ACCIDENT is dropped only for one specific GDS uid.
			if (typeRef!=null && "UNKNOWN".equals(typeRef.getUid()))
				continue;
			if (typeRef!=null && "INSURANCE_ACCIDENT".equals(typeRef.getUid()) && gdsRef !=null && "GABRIEL".equals(gdsRef.getUid()))
			    continue;
			if (typeRef!=null && "MISC_PRODUCT".equals(typeRef.getUid()))
				continue;
			if (typeRef!=null && "EXCESS_BAGAGE".equals(typeRef.getUid()))
			    continue;
			if (typeRef!=null && "PRODUCT_VOIDING".equals(typeRef.getUid()))
			    continue;

			ProductStatisticsStatusRef statusRef = AssetsStorage.get().find(ProductStatisticsStatusRef.class, ProductStatisticsStatusRef.Property.id.name(), status);
			re.setStatus(statusRef == null ? null : statusRef.getCaption());
			re.setCount(count);
            result.getData().getEntries().add(re);
		}

		// The response date is set after the whole report is built.
		result.setDate(new Date());
        return result;
	}
}
