/*
 * Fills a Jasper report template for one product of a booking file and wraps the filled report as
 * a document owned by that booking file. The shared render method builds the common parameters,
 * merges in whatever a subclass adds, fills the report with the product as its only row and stamps
 * the result with a title, checksum and references. One locale, taken from the template's metadata
 * or else the current one, is both the report locale and the language the information notes are
 * picked in.
 */
package com.evtavan.xtrip.common.model.templates.jr;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Fills a template (a Jasper report) for a product of a booking file, as the itinerary receipt of
 * air products is filled: the report's single row is the product, and its parameters are the
 * report locale (the template's, else the current one), the booking file's number, the product's
 * numbers, record locator and issue date, the information notes and those the render adds.
 */
abstract class ProductTemplateRender {

    /**
     * Returns null when the fill gives no content. The extra parameters are merged last, so an
     * entry with a common key such as SYSTEM_NUMBER replaces the value set here and also changes
     * the title built from it.
     */
    protected FilledTemplateDocument render(EntityContainer<BookingFile> bookingFile, BaseProduct product,
            EntityContainer<TemplateDocument> template, List<InformationNote> notes, Map<String, Object> extraParameters,
            DocumentType type) throws Exception {
        Locale locale = getLocale(template.getEntity());
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("REPORT_LOCALE", locale);
        parameters.put("BOOKING_NUMBER", bookingFile.getEntity().getNumber());
        // The handler chosen for the product gives its numbers, which are joined with a comma and
        // a space, e.g. 123 and 456 give "123, 456".
        parameters.put("SYSTEM_NUMBER", String.join(", ", GeneralProductHelper.getHandler(product).getProductNumbers(product)));
        // A product without a reservation gets a null record locator instead of failing.
        parameters.put("PNR", product.getReservation() == null ? null : CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        parameters.put("ISSUE_DATE", GeneralProductHelper.getHandler(product).getIssueDate(product));
        // Each note gives its text for the report locale. Notes with no such text are dropped and
        // the rest are joined with a blank line between them, so notes A and B give "A\n\nB".
        parameters.put("INFORMATION_NOTES", TextUtil.nullOrNonBlankString(notes == null ? null : notes.stream()
                .map(note -> MiscUtil.findByLocale(note.getNotes(), locale)).filter(Objects::nonNull).collect(Collectors.joining("\n\n"))));
        parameters.putAll(extraParameters);
        JasperReport report = JasperUtil.getReport(template.getEntity().getContent());
        // The data source holds only the product, so the report has a single detail row.
        byte[] content = JasperUtil.fillReport(report, parameters, new JRBeanCollectionDataSource(Collections.singletonList(product)), null);
        if (content == null) {
            return null;
        }
        FilledTemplateDocument file = new FilledTemplateDocument();
        // The stamp is the current time in the JVM's default time zone, in the pattern year,
        // month, day, underscore, hour, minute. SYSTEM_NUMBER is read back from the merged map.
        String title = template.getEntity().getTitle() + " " + parameters.get("SYSTEM_NUMBER") + " ("
                + new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date()) + ")";
        file.setTitle(title);
        file.setName(title);
        file.setContentType(ContentType.JASPERPRINT);
        file.setContent(content);
        file.setType(type);
        file.setCreated(new Date());
        file.setNavigationKey(product.getUid());
        file.setOwner(bookingFile.toReference());
        file.setCheckSum(MiscUtil.getCheckSum(content));
        file.setTemplate(template.toReference());
        return file;
    }

    /**
     * When the template's locale metadata is blank, the current locale is used instead.
     */
    private static Locale getLocale(TemplateDocument template) {
        String language = SystemHelper.findMetadataAsString(template.getMetadata(), MetadataKey.KEY_LOCALE);
        return TextUtil.isBlank(language) ? LocaleHelper.getCurrentLocale() : LocaleHelper.getLocale(language);
    }
}
