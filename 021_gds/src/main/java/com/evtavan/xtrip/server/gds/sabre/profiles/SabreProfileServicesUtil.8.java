package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.helpers.ReasonCodeHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.UdidRemark;
import com.zendanix.eps.schemas.FilterRemarkType;
import com.zendanix.eps.schemas.PriorityRemarksType;
import com.zendanix.eps.schemas.RemarkType;
import com.zendanix.eps.schemas.VITStarLineType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SabreProfileServicesUtil {
    
    /**
     * Joins all non-blank P lines into one priority remark, separated by the character reference
     * for a line feed. Returns an empty list when there is no such line, and at most one element
     * otherwise.
     */
    private static List<PriorityRemarksType> createPriorityRemarksTypes(List<SabreProfileLine> remarks) {
        List<PriorityRemarksType> res = new ArrayList<>();
        PriorityRemarksType remark = new PriorityRemarksType();
        for (SabreProfileLine r : remarks) {
            if (SabreProfileLineType.P == r.getLineType()) {
                if (!TextUtil.isBlank(r.getLineBody())) {
                    // The first line gets no leading separator because the text is still null
                    // before it; after that each line is appended after "&#10;".
                    String text = remark.getText() == null ? "" : remark.getText() + "&#10;";
                    remark.setText(text + r.getLineBody());
                }
            }
        }
        if (remark.getText() != null) {
            res.add(remark);
        }
        return res;
    }


    /**
     * Fills udidRemarks from the legacy string list only when udidRemarks is empty, leaving uid
     * unset on the created entries, and returns true exactly when that copy happened. A non-empty
     * udidRemarks always wins and the old list is ignored.
     */
    private static boolean supportOldUdidRemarks(List<String> oldUdidRemarks, List<UdidRemark> udidRemarks){
        if (udidRemarks.isEmpty()){
            udidRemarks.addAll(oldUdidRemarks.stream().map(remark -> {
                UdidRemark udidRemark = new UdidRemark();
                udidRemark.setValue(remark);
                return udidRemark;
            }).collect(Collectors.toList()));
            return true;
        }
        return false;
    }

    private static Collection<? extends RemarkType> createRemarkTypesOrganization(Organization org,
                                                                                  List<String> accountManagerRemarks,
                                                                                  List<String> payersRemarks,
                                                                                  List<String> oldUdidRemarks,
                                                                                  List<UdidRemark> udidRemarks,
                                                                                  Map<String, List<String>> contractRemarksMap,
                                                                                  Map<String, List<String>> remarksMap,
                                                                                  List<RailwayBonusCard> railwayBonusCards,
                                                                                  List<SabreProfilesSynchronizationRequest.TransactionFeeGeneralRemark> transactionFeesForGeneralInfo,
                                                                                  boolean useCir){

        List<RemarkType> res = new ArrayList<>();
        // Mutates udidRemarks: when the caller passes an empty list it is filled from
        // oldUdidRemarks, so the same list seen afterwards by the caller is no longer empty.
        supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getOrganizationSabreProfileLines(org,
                accountManagerRemarks, payersRemarks, udidRemarks, contractRemarksMap,remarksMap, useCir);
        int num = 1;
        for (SabreProfileLineDataProxy line : lines){
            // P lines are sent separately as priority remarks by createPriorityRemarksTypes and
            // are left out here without taking a number.
            if ("P".equals(line.getLineType())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setText(line.getLine());
            // valueOf throws IllegalArgumentException if a line type has no matching
            // VITStarLineType constant, so every non-P line type produced below must exist in that
            // enum.
            remark.setVITLineType(VITStarLineType.valueOf(line.getLineType()));
            remark.setCategoryCode("PNR");
            remark.setTypeCode("OT");
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setDisplaySequenceNo(String.valueOf(num));
            remark.setVITOrderNmbr(String.valueOf(num));
            num++;
            res.add(remark);
        }
        // Railway bonus cards and transaction fee remarks share a second counter restarting at 1,
        // separate from the numbering of the profile lines above. With two cards and one fee, the
        // cards get 1 and 2 and the fee gets 3.
        num = 1;
        for (RailwayBonusCard card : railwayBonusCards){
            // Cards with a blank number are skipped without consuming a sequence number, so the
            // numbering stays gapless.
            if (TextUtil.isBlank(card.getNumber())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("DF");
            remark.setCategoryCode("RAL");
            remark.setOrderSequenceNo(String.valueOf(num));
            StringBuilder text = new StringBuilder();
            if (!TextUtil.isBlank(card.getRailwayCarrierCode())){
                text.append(card.getRailwayCarrierCode());
            }
            // The carrier code, when present, is prefixed directly with no separator.
            text.append(card.getNumber());
            remark.setText(text.toString());
            num++;
            res.add(remark);
        }
        for (SabreProfilesSynchronizationRequest.TransactionFeeGeneralRemark trFee : transactionFeesForGeneralInfo){
            if (TextUtil.isBlank(trFee.getRemark())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("OS");
            remark.setCategoryCode(getGeneralInfoCategoryForTarget(trFee.getTarget()));
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setText(trFee.getRemark());
            num++;
            res.add(remark);
        }
        return res;
    }

    private static Collection<FilterRemarkType> createFilterRemarkTypesOrganization(Organization org,
                                                                                    List<String> accountManagerRemarks,
                                                                                    List<String> payersRemarks,
                                                                                    List<String> oldUdidRemarks,
                                                                                    List<UdidRemark> udidRemarks,
                                                                                    Map<String, List<String>> contractRemarksMap,
                                                                                    Map<String, List<String>> remarksMap,
                                                                                    PNRBuilderSettings filterSettings,
                                                                                    boolean useCir){
        List<FilterRemarkType> res = new ArrayList<>();
        // The flag records whether the legacy string remarks were copied in; when they were, UDID
        // lines carry no uid of their own and are not checked against the selected UDID remarks in
        // the filter settings.
        boolean useOldUdidRemarks = supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getOrganizationSabreProfileLines(org,
                accountManagerRemarks, payersRemarks, udidRemarks, contractRemarksMap, remarksMap, useCir);
        int num = 1;
        for (SabreProfileLineDataProxy line : lines){
            if (isRemarkAcceptable(line, filterSettings, useOldUdidRemarks)) {
                FilterRemarkType remark = new FilterRemarkType();
                remark.setText("X");
                remark.setCategoryCode("PNR");
                remark.setTypeCode("OT");
                remark.setOrderSequenceNo(String.valueOf(num));
                res.add(remark);
            }
            // Numbering counts every non-P line whether or not it passes the filter, so a filter
            // entry's sequence number matches the position the same line gets in
            // createRemarkTypesOrganization, where P lines are also skipped without taking a
            // number.
            if (!"P".equals(line.getLineType())){
                num++;
            }
        }
        return res;
    }

    /**
     * PAYER lines and 3DOCS lines are decided only by their own flags and never fall through to
     * the general branches. Other lines pass when "always move" is set and the type is A, or when
     * all remarks are wanted. UDID lines reaching those branches pass only if their uid is among
     * the selected UDID remarks, unless the legacy list was used.
     */
    private static boolean isRemarkAcceptable(SabreProfileLineDataProxy lineProxy, PNRBuilderSettings filterSettings, boolean useOldUdidRemarks){
        String line = lineProxy.getLine();
        String lineType = lineProxy.getLineType();
        // A null line text is never accepted, whatever the settings.
        if (line == null){
            return false;
        }
        if (line.contains("PAYER") && filterSettings.isNeedPayers()){
            return true;
        } else if (line.startsWith("3DOCS") && filterSettings.isNeedDOCS()){
            return true;
        } else if (!line.contains("PAYER") && !line.startsWith("3DOCS") &&
                filterSettings.isNeedOnlyAlwaysMoveRemarks() && "A".equals(lineType)){
            if (lineProxy.isUdidRemark() && !useOldUdidRemarks) {
                return filterSettings.getUdidRemarks().contains(lineProxy.getUid());
            }
            return true;
        } else if (!line.contains("PAYER") && !line.startsWith("3DOCS")
                && filterSettings.isNeedAllRemarks()){
            if (lineProxy.isUdidRemark() && !useOldUdidRemarks) {
                return filterSettings.getUdidRemarks().contains(lineProxy.getUid());
            }
            return true;
        }
        return false;
    }

    /**
     * The order in which lines are added here is the order, and so the sequence numbers, used by
     * both the remark and filter builders; inserting or moving a block shifts the numbers of every
     * line after it.
     */
    private static List<SabreProfileLineDataProxy> getOrganizationSabreProfileLines(Organization org, List<String> accountManagerRemarks, List<String> payersRemarks, List<UdidRemark> udidRemarks, Map<String, List<String>> contractRemarksMap, Map<String, List<String>> remarksMap, boolean useCir){
        List<SabreProfileLineDataProxy> lines = new ArrayList<>();

        String keyForNoServiceList = "AAA";

        String brandCodeOwner = ProfileSynchronizationUtil.getBrandCodeOwnerString(org);
        String brandCodeValue = ProfileSynchronizationUtil.getBrandCodeValueString(org);
        if (!TextUtil.isBlank(brandCodeOwner)){
            lines.add(new SabreProfileLineDataProxy("A",
                    ProfileSynchronizationUtil.createBrandCodeOwnerRemark(brandCodeOwner)));
        }
        if (!TextUtil.isBlank(brandCodeValue)){
            lines.add(new SabreProfileLineDataProxy("A",
                    ProfileSynchronizationUtil.createBrandCodeValueRemark(brandCodeValue)));
        }
        List<String> workModeList = ProfileSynchronizationUtil.createWorkModeLines(org.getWorkModes());
        for (String line : workModeList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        //Account manager remarks
        if (accountManagerRemarks != null) {
            for (String line : accountManagerRemarks){
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        List<String> platformsList = ProfileSynchronizationUtil.createServicePlatformList(org.getMetadata(), "KEY_ORGANIZATION_SERVICE_PLATFORM");
        for (String line : platformsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        //Contracts and assistance
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.T), keyForNoServiceList,false));

        List<String> creditCardList = ProfileSynchronizationUtil.createCreditCardList(org.getCards(), useCir);
        for (String line : creditCardList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Car bonus cards
        List<String> carBonusCardsList = ProfileSynchronizationUtil.createCarBonusCardList(org.getCarBonusCards(), false);
        for (String line : carBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Hotel bonus cards
        List<String> hotelBonusCardsList = ProfileSynchronizationUtil.createHotelBonusCardList(org.getHotelBonusCards(), false);
        for (String line : hotelBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Railway bonus cards
        List<String> railwayBonusCardsList = ProfileSynchronizationUtil.createRailwayBonusCardList(org.getRailwayBonusCards(), false);
        for (String line : railwayBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // UDID remarks are emitted only for corporate clients; values containing "FOR UDID SCRIPT"
        // and null values are dropped.
        if (udidRemarks.size() > 0 && org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            for (UdidRemark udidRemark : udidRemarks) {
                if (udidRemark.getValue() != null && !udidRemark.getValue().contains("FOR UDID SCRIPT")) {
                    SabreProfileLineDataProxy line = new SabreProfileLineDataProxy("A", udidRemark.getValue());
                    line.setUdidRemark(true);
                    line.setUid(udidRemark.getUid());
                    lines.add(line);
                }
            }
        }
        //Transaction fees from contracts
        List<String> contractList = contractRemarksMap.get("TRANSACTION FEES");
        if (contractList != null) {
            for (String line : contractList){
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from fares
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.F), keyForNoServiceList,false));
        //Remarks from additional services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.A), keyForNoServiceList,false));
        List<ReasonCode> sortedReasonCodes = new ArrayList<>(org.getReasonCodes());
        sortedReasonCodes.sort(ReasonCodeHelper.REASON_CODE_COMPARATOR);

        // Reasons Code for AIR (AFS settings)
        List<String> reasonCodeAirList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_AIR, org.getAfsSettings());
        // Reasons Code for AIR decline
        List<String> reasonCodeDeclinedList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_DECLINED, null);
        // For non-corporate organizations the first AIR reason code line is dropped. The list from
        // createReasonCodeList is modified in place, so it must not be a list that is also used
        // elsewhere.
        if (reasonCodeAirList.size() > 0 || reasonCodeDeclinedList.size() > 0){
            if (!org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) && reasonCodeAirList.size() > 0) {
                reasonCodeAirList.remove(0);
            }
            for (String line : reasonCodeAirList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
            for (String line : reasonCodeDeclinedList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }

        // reason code no hotel
        List<String> reasonCodeNoHotelList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_NO_HOTEL, null);
        if (reasonCodeNoHotelList.size() > 0) {
            for (String line : reasonCodeNoHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }

        //remarks from hotel services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.H), keyForNoServiceList,false));
        //reason code hotels
        List<String> reasonCodeHotelList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_HOTEL, null);
        if (reasonCodeHotelList.size() > 0) {
            // Same rule as for AIR: a non-corporate organization loses the first hotel reason code
            // line. The inner size check repeats the outer one.
            if (!org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) && reasonCodeHotelList.size() > 0) {
                reasonCodeHotelList.remove(0);
            }
            for (String line : reasonCodeHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from car services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.C), keyForNoServiceList,false));
        //Reason Codes car
        List<String> reasonCodeCarList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_CAR, null);
        if (reasonCodeCarList.size() > 0) {
            for (String line : reasonCodeCarList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from railway services
        List<SabreProfileLineDataProxy> railLines = ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.R), keyForNoServiceList,false);
        lines.addAll(railLines);
        // The no-hotel reason codes are added a second time after the railway remarks, but only
        // when railway lines exist.
        if (railLines.size() > 0 && reasonCodeNoHotelList.size() > 0) {
            for (String line : reasonCodeNoHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from transfers
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.G), keyForNoServiceList,false));
        //Remarks from meals and baggage
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.E), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.N), keyForNoServiceList,false));
        //Remarks from service noFee
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.D), keyForNoServiceList,false));
        //Remarks with contract
        List<String> paymentList = contractRemarksMap.get("PAYMENT");
        List<SabreProfileLineDataProxy> paymentRemarks = ProfileSynchronizationUtil.createRemarkList(remarksMap,ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.P), keyForNoServiceList,false);
        // The payment block is written if any of its three sources is non-empty. payersRemarks is
        // dereferenced without a null check, unlike accountManagerRemarks.
        if ((paymentList != null && paymentList.size() >0) || paymentRemarks.size() >0 || payersRemarks.size()>0) {
            if (paymentList != null) {
                for (String line : paymentList) {
                    lines.add(new SabreProfileLineDataProxy("A", line));
                }
            }
            for (String line : payersRemarks){
                StringBuilder sb = new StringBuilder(line);
                // Each payer line is passed through checkSymbols on a StringBuilder before being
                // added, so the stored text may differ from the input.
                ProfileSynchronizationUtil.checkSymbols(sb, true);
                lines.add(new SabreProfileLineDataProxy("A",sb.toString()));
            }
            //Remarks of service type P (payments)
            lines.addAll(paymentRemarks);
        }
        if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            //Seats
            List<String> seatCodes = ProfileSynchronizationUtil.createPreferencesCodeList(org.getSabreAdditionalProfileLines(), null, SabreProfileLineServiceType.S, null, false);
            for (String line : seatCodes) {
                lines.add(new SabreProfileLineDataProxy("A", line));
            }
        }
        //remarks for type O
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.O), keyForNoServiceList,true));
        //3OSI with phones and emails
        List<String> phones3OSI = ProfileSynchronizationUtil.createPhonesAndEmails3OSIs(org);
        phones3OSI.forEach(ssr -> lines.add(new SabreProfileLineDataProxy("A", ssr)));
        // Card relation
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.K), keyForNoServiceList,false));
        // Remarks from InsuranceServices
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.J), keyForNoServiceList,false));
        // Visa
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.V), keyForNoServiceList,false));
        // PNR
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.B), keyForNoServiceList,false));
        // TEL
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.I), keyForNoServiceList,false));
        // MTE
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.L), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Q), keyForNoServiceList,false));
        //Train
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.W), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Y), keyForNoServiceList,false));
        //UT
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Z), keyForNoServiceList,false));
        //without type
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, keyForNoServiceList, keyForNoServiceList,false));
        //Free Text
        lines.addAll(ProfileSynchronizationUtil.createFreeTextRemarksList(org.getSabreFreeTextRemarks()));
        //Additional commands
        List<SabreProfileLineDataProxy> additionalCommands = ProfileSynchronizationUtil.createSabreAdditionalCommands(org.getSabreAdditionalCommand1Lines(), org.getSabreAdditionalCommand2Lines(), org.getSabreAdditionalCommand3Lines(), org.getSabreAdditionalCommand4Lines());

        for(SabreProfileLineDataProxy line : additionalCommands){
            lines.add(line);
        }
        //SabreNotes
        if (!TextUtil.isBlank(org.getSabreNotes())) {
            // Notes are split into pieces of up to 55 characters and turned into "5" remarks with
            // underscores removed. The optional notes get line type O rather than A.
            for (String s : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotes(), 55)) {
                String r = ProfileSynchronizationUtil.prepareRemarkForSabre(s, "", "5", true);
                r = r.replaceAll("_", "");
                lines.add(new SabreProfileLineDataProxy("A", r));
            }
        }
        if (!TextUtil.isBlank(org.getSabreNotesOptional())) {
            for (String s : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotesOptional(), 55)) {
                String r = ProfileSynchronizationUtil.prepareRemarkForSabre(s, "", "5", true);
                r = r.replaceAll("_", "");
                lines.add(new SabreProfileLineDataProxy("O", r));
            }
        }
        // The CWTCLIENT remark is added only when CWT profile data exists and the passive segment
        // scheme is enabled.
        if (org.getCwtProfileData() != null && org.getCwtProfileData().isUseCwtPassiveSegmentScheme()) {
            String remark = ProfileSynchronizationUtil.prepareRemarkForSabre("CWTCLIENT", "", "5.X*", false);
            lines.add(new SabreProfileLineDataProxy("A", remark));

        }
        // The AFS lines are added only for corporate clients; a null result from either builder is
        // skipped.
        if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            String afsTimeWindow = ProfileSynchronizationUtil.createAfsTimeWindow(org);
            String afsAirports = ProfileSynchronizationUtil.createAfsAirports(org);
            if (afsTimeWindow != null) {
                lines.add(new SabreProfileLineDataProxy("A", afsTimeWindow));
            }
            if (afsAirports != null) {
                lines.add(new SabreProfileLineDataProxy("A", afsAirports));
            }
        }
        return lines;
    }
}
