/*
 * Turns Sabre profile data into entries of the PassengerDetails special request details.
 * Alpha-coded, general and itinerary remarks go into the AddRemarkRQ remark list, and OSI and SSR
 * entries go into the SpecialServiceRQ service list. The public addProfileRemarks reads the
 * flight's segments and runs four adders in a fixed order, so entries appear in that order. Every
 * adder skips proxies of line type "P". The request's SpecialReqDetails, AddRemarkRQ and
 * SpecialServiceRQ are dereferenced without checks, so callers must create them first.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestCategory;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class PassengerDetailsProfileRemarksHelper {

    public static void addProfileRemarks(PassengerDetailsRQ request,
                                         List<SabreProfileLine> additionalProfileLines,
                                         List<String> sabreFreeTextRemarks,
                                         List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines,
                                         List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines,
                                         Flight flight) {
        // Both lists are built from the same segment list in the same order, so index i in each
        // describes the same segment; addSsrs relies on this pairing.
        List<String> marketingAirlineCodes = FlightHelper.getSegments(flight).stream()
                .map(FlightSegment::getAirline)
                .map(SabreHelper::getNativeCode)
                .collect(Collectors.toList());

        List<String> segmentGdsIds = FlightHelper.getSegments(flight).stream()
                .map(FlightSegment::getGdsId)
                .collect(Collectors.toList());

        addProfileRemarks(request, additionalProfileLines, sabreFreeTextRemarks,
                sabreAdditionalCommand2Lines, sabreAdditionalCommand4Lines, marketingAirlineCodes, segmentGdsIds);
    }

    private static void addProfileRemarks(PassengerDetailsRQ request,
                                          List<SabreProfileLine> additionalProfileLines,
                                          List<String> sabreFreeTextRemarks,
                                          List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines,
                                          List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines,
                                          List<String> marketingAirlineCodes,
                                          List<String> segmentGdsIds) {

        // The four list arguments are streamed or iterated without null checks, so callers must
        // pass empty lists rather than null.
        addAdditionalProfileLines(request, additionalProfileLines);
        addSabreFreeTextRemarks(request, sabreFreeTextRemarks);
        addSabreAdditionalCommand2Lines(request, sabreAdditionalCommand2Lines, marketingAirlineCodes);
        addSabreAdditionalCommand4Lines(request, sabreAdditionalCommand4Lines, marketingAirlineCodes, segmentGdsIds);
    }

    private static void addAdditionalProfileLines(
            PassengerDetailsRQ request, List<SabreProfileLine> additionalProfileLines) {

        // The TreeMap keeps the grouped remark keys sorted, so output within each group does not
        // depend on insertion order.
        Map<String, List<String>> remarksMap = new TreeMap<>();

        ProfileSynchronizationUtil.addGeneralRemarks(additionalProfileLines, "AAA", true, remarksMap);

        // Remarks for each service type are emitted in the enum's declaration order, followed by
        // the "AAA" group.
        for (SabreProfileLineServiceType serviceType : SabreProfileLineServiceType.values()) {
            for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createRemarkList(remarksMap,
                    ProfileSynchronizationUtil.getLineServiceTypeString(serviceType), "AAA", false)) {
                addAlphaCodedRemark(request, proxy);
            }
        }

        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createRemarkList(remarksMap,
                "AAA", "AAA", false)) {
            addAlphaCodedRemark(request, proxy);
        }
    }

    private static void addSabreFreeTextRemarks(
            PassengerDetailsRQ request, List<String> sabreFreeTextRemarks) {

        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createFreeTextRemarksList(
                sabreFreeTextRemarks)) {
            addGeneralRemark(request, proxy);
        }
    }

    private static void addSabreAdditionalCommand2Lines(
            PassengerDetailsRQ request, List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines,
            List<String> marketingAirlineCodesBySegment) {

        // OSI lines are filtered against the flight's airlines before the shared utility formats
        // them. The other three command lists are passed empty so only OSI output is produced.
        List<SabreProfileCommand2Osi> lines = sabreAdditionalCommand2Lines.stream()
                .filter(osi -> isOsiApplicable(osi, marketingAirlineCodesBySegment))
                .collect(Collectors.toList());
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(), lines,
                Collections.emptyList(), Collections.emptyList())) {
            addOsi(request, proxy);
        }
    }

    private static void addSabreAdditionalCommand4Lines(
            PassengerDetailsRQ request, List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines,
            List<String> marketingAirlineCodesBySegment, List<String> segmentGdsIds) {

        // SSR lines are filtered by the flight's marketing airlines; the remaining three command
        // lists are passed empty.
        List<SabreProfileCommand4SSR> lines = sabreAdditionalCommand4Lines.stream()
                .filter(ssr -> isSsrApplicable(ssr, marketingAirlineCodesBySegment))
                .collect(Collectors.toList());
        for (SabreProfileLineDataProxy proxy : ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), lines)) {
            addSsrs(request, proxy, marketingAirlineCodesBySegment, segmentGdsIds);
        }
    }

    /**
     * Lines of type O are never sent. A six-character code ends in an airline code, so "FQTVSU"
     * applies only if SU markets a segment; any other length, such as "DOCS", always applies.
     */
    private static boolean isSsrApplicable(SabreProfileCommand4SSR ssr, Collection<String> marketingAirlineCodes) {
        if (ssr.getLineType() == SabreProfileLineType.O) {
            return false;
        }
        if (ssr.getSsrCode() != null && ssr.getSsrCode().length() == 6) {
            return marketingAirlineCodes.contains(
                    ssr.getSsrCode().substring(4, 6));
        }
        return true;
    }

    /**
     * Type O lines are dropped. "YY" in entry1 applies to every flight; any other value must be
     * one of the segments' marketing airlines.
     */
    private static boolean isOsiApplicable(SabreProfileCommand2Osi osi, Collection<String> marketingAirlineCodes) {
        if (osi.getLineType() == SabreProfileLineType.O) {
            return false;
        }
        if ("YY".equals(osi.getEntry1())) {
            return true;
        }
        return marketingAirlineCodes.contains(osi.getEntry1());
    }

    private static void addSsrs(PassengerDetailsRQ request, SabreProfileLineDataProxy proxy,
                                List<String> marketingAirlinesBySegment, List<String> segmentGdsIds) {
        if ("P".equals(proxy.getLineType())) {
            return;
        }
        // The first character is skipped and the part up to "/" is the code. For example,
        // "xFQTVSU/SU123" gives "FQTVSU", then code "FQTV", airline "SU" and text "SU123"; "xDOCS"
        // gives code "DOCS" and null text.
        String ssrCodeWithSuffix = proxy.getLine().contains("/")
                ? proxy.getLine().substring(1, proxy.getLine().indexOf('/'))
                : proxy.getLine().substring(1);
        String ssrCode = ssrCodeWithSuffix.length() == 6 ? ssrCodeWithSuffix.substring(0, 4) : ssrCodeWithSuffix;
        String airline = ssrCodeWithSuffix.length() == 6 ? ssrCodeWithSuffix.substring(4, 6) : null;
        String text = proxy.getLine().contains("/") ? proxy.getLine().substring(proxy.getLine().indexOf('/') + 1) : null;
        // Without an airline suffix, a single SSR is added with no segment reference.
        if (airline == null) {
            PassengerDetailsHelper.addSsr(ssrCode, null, null, text,
                    request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
        } else {
            // One SSR is added per segment marketed by the suffix airline, using that segment's
            // GDS id from the paired list.
            for (int i = 0; i < marketingAirlinesBySegment.size(); i++) {
                if (airline.equals(marketingAirlinesBySegment.get(i))) {
                    PassengerDetailsHelper.addSsr(ssrCode, segmentGdsIds.get(i), null, text,
                            request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
                    // For CLID codes the loop stops after the first matching segment, so only one
                    // such entry is added.
                    if (ssrCode.contains("CLID")) {
                        //добавляем CLID по первому совпадению а/к сегмента.
                        break;
                    }
                }
            }
        }
    }

    /**
     * The airline code is read from character positions 5 and 6, and the text starts at index 8. A
     * line shorter than 8 characters throws StringIndexOutOfBoundsException.
     */
    private static void addOsi(PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) {
            return;
        }
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service service
                = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service();
        service.setSSRCode("OSI");
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs vendorPrefs
                = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs();
        vendorPrefs.setAirlineCode(proxy.getLine().substring(5, 7));
        service.setVendorPrefs(vendorPrefs);
        service.setText(proxy.getLine().substring(8));
        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList().add(service);
    }

    /**
     * The remark code is the single character at index 1, and the text starts at index 3.
     */
    private static void addAlphaCodedRemark(PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) {
            return;
        }
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark
                = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ALPHA_CODED);
        remark.setCode(proxy.getLine().substring(1, 2));
        remark.setText(proxy.getLine().substring(3));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);

    }

    /**
     * Only the first character is dropped; the rest of the line is the general remark text.
     */
    private static void addGeneralRemark(PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) {
            return;
        }
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark
                = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
        remark.setText(proxy.getLine().substring(1));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    /**
     * The first two characters are dropped from the line to form the itinerary remark text.
     */
    public static void addItineraryRemark(PassengerDetailsRQ request, SabreProfileLineDataProxy proxy) {
        if ("P".equals(proxy.getLineType())) {
            return;
        }
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark
                = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ITINERARY);
        remark.setText(proxy.getLine().substring(2));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    /**
     * Removes every service whose SSR code matches, via TextUtil.isSame with its flag set, any
     * code variant of a meal-category dictionary entry. Services with blank codes are always kept,
     * and the dictionary is queried again for each service.
     */
    public static void removeMealSsr(PassengerDetailsRQ request) {
        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList().removeIf(service -> {
            String code = service.getSSRCode();
            if (TextUtil.isBlank(code)) {
                return false;
            }
            return DictHelper.getSpecialServiceRequestsByCategory(SpecialServiceRequestCategory.MEALS).stream()
                    .anyMatch(dict -> dict.getCodeVariants().values().stream()
                            .anyMatch(codeVariant -> TextUtil.isSame(code, codeVariant, true)));
        });
    }
}
