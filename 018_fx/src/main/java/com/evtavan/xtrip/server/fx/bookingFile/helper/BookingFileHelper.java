/*
 * Supports booking-file work in the FX server. It recalculates a product's form of payment and
 * saves its booking file, builds clone notifications, checks that a ticket number is not already
 * stored, and collects the organization UIDs that may act as payer. recalculateFop chains the
 * private helpers in order: status checks, then the caller's update function, then a save inside
 * an entity storage thread context. Each stage runs only if the stages before it produced no
 * messages. Problems are reported as Message lists rather than thrown.
 */
package com.evtavan.xtrip.server.fx.bookingFile.helper;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BookingFileHelper {

  /**
   * An empty result means success. An exception from the update function replaces the check list
   * with one detailed message, so the save is skipped. A failing save appends its message to the
   * still-empty list. Only the separately passed productStatus is compared against
   * appropriateStatusArray, so the caller must supply the product's current status.
   */
  public static List<Message> recalculateFop(BaseProduct product, ProductStatus[] appropriateStatusArray,
      Consumer<BaseProduct> updateFOPFunction, ProductStatus productStatus, EntityContainer<BookingFile> ctr) {

    List<Message> errorMessageList = performChecksFOP(product, appropriateStatusArray, productStatus);
    if (errorMessageList.isEmpty()) {
      try {
        updateFOPFunction.accept(product);
      }
      catch (Exception e) {
        errorMessageList = handleExceptionFOP(e, product);
      }
    }

    if (errorMessageList.isEmpty()) {
      try {
        // The data source and action source are set inside the execute block, just before the
        // save, so this save carries them.
        EntityStorageThreadContext.execute(() -> {
          ctr.getVersionInfo().setDataSource("fx-recalculate-FOP");
          EntityStorageThreadContext.setActionSource(EntityStorageThreadContext.ActionSource.MIDOFFICE_CLIENT_FX);
          EntityStorage.get().save(ctr, true);
        });
      }
      catch (Exception e) {
        errorMessageList.addAll(handleExceptionFOP(e, product));
      }
    }
    return errorMessageList;
  }

  /**
   * Yields either no messages or exactly two: a general recalculate failure naming the product,
   * followed by the reason. For a status outside the allowed array, the reason lists the allowed
   * statuses' toString values joined with ", " in array order.
   */
  private static List<Message> performChecksFOP(BaseProduct product,
      ProductStatus[] appropriateStatusArray,
      ProductStatus productStatus) {
    List<Message> result = new ArrayList<>();
    if (!isAccessGranted()) {
      result.add(Messages.getExceptionRecalculateFop(BookingHelper.generateShortProductName(product)));
      result.add(Messages.getExceptionAccessDenied());
    }
    else if (!Arrays.asList(appropriateStatusArray).contains(productStatus)) {
      result.add(Messages.getExceptionRecalculateFop(BookingHelper.generateShortProductName(product)));
      result.add(Messages.getExceptionProductStatus(Stream.of(appropriateStatusArray)
          .map(ProductStatus::toString)
          .collect(Collectors.joining(", "))));
    }
    return result;
  }

  private static boolean isAccessGranted() {
    return true;
  }

  /**
   * Wraps any throwable in a single recalculate-failure message whose details hold the stack trace
   * text. If that text cannot be encoded, the message is still returned, only without details.
   */
  private static List<Message> handleExceptionFOP(Throwable t, BaseProduct product) {
    List<Message> result = new ArrayList<>();
    Message message = Messages.getExceptionRecalculateFop(BookingHelper.generateShortProductName(product));
    try {
      message.setDetails(TextUtil.getExceptionStackTraceRegular(t));
    }
    catch (UnsupportedEncodingException ignored) {
    }
    result.add(message);
    return result;
  }

  public static Message createSuccessMessage(BaseProduct destProduct,
      BaseProduct srcProduct,
      EntityContainer<BookingFile> bookingFileEntityContainer) {
    return Messages.getNotificationSuccessfullyCloned(BookingHelper.generateShortProductName(destProduct),
        BookingHelper.generateShortProductName(srcProduct),
        bookingFileEntityContainer.toReference());
  }

  /**
   * Appends a failure notice to mesList when any stored entry of productClass has property name
   * equal to sysNum. The list is only added to, so callers can gather several checks into one
   * list.
   */
  public static void checkTicketUnique(String name, String sysNum, Class< EntityIndex < BaseEntity >> productClass, List<Message> mesList, EntityReference<BookingFile> ref){
    SearchQuery query = new SearchQuery();
    query.getCriteria().getCriterions().add(SearchCriterion.eq(name, sysNum));
    if (!EntityStorage.get().search(productClass, query).getData().isEmpty()) {
      mesList.add(Messages.getNotificationFailedClonedSameNumber(sysNum, ref));
    }
  }

  /**
   * A set is used, so an organization listed among its own payers yields one UID. With a null
   * organization and addRetailClient false, the result is empty. Payer references that do not
   * resolve are skipped.
   */
  public static Collection<String> getAvailablePayersUids(EntityContainer<Organization> organization, boolean addRetailClient) {
    Set<String> uids = new HashSet<>();
    if (organization != null) {
      uids.add(organization.getUid());
      for (EntityReference<Organization> payerRef : organization.getEntity().getPayers()) {
        EntityContainer<Organization> payer = EntityStorage.get().resolve(payerRef);
        if (payer != null) {
          uids.add(payer.getUid());
        }
      }
    }
    if (addRetailClient) {
      // The retail client is found by the organization code held in the RETAIL_PROFILE_CODE
      // preference. A missing preference, a blank value or no matching organization adds nothing.
      Preference preference = DictHelper.getPreference(PreferenceKey.RETAIL_PROFILE_CODE);
      String value = preference == null ? null : preference.getValue();
      if (TextUtil.nonBlank(value)) {
        EntityContainer<Organization> retailProfileCtr = EntityStorage.get().find(OrganizationIndex.class,
            OrganizationIndex.Property.code.name(), value);
        if (retailProfileCtr != null) {
          uids.add(retailProfileCtr.getUid());
        }
      }
    }
    return uids;
  }

}
