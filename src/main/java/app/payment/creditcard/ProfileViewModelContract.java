package app.payment.creditcard;

import androidx.lifecycle.LiveData;

import app.validation2.EmailTextField;

import app.form.FieldPairHandle;

import org.threeten.bp.LocalDate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.event.ValueBox;

import app.validation3.CardNumberField;
import app.validation3.NameField;
import app.validation3.NonNullRule;

import app.validation2.Validity;

/**
 * The card payment form as the card screens (new card, saved card) see it: the card holder's
 * names, e-mail and date of birth, the card number and issuing bank, and whether to save the card.
 * Each field has a setter and a FieldPairHandle that pairs the value with its check result. Most
 * results are Boolean; the optional e-mail reports a Validity.
 */
public interface ProfileViewModelContract {
  /** True when the form may be submitted (always for the eWAY page, which takes the card itself). */
  boolean isPaymentFormValid();

  /** True unless a signed-in member pays on the eWAY page; guests enter the card holder's details. */
  boolean isGuestCheckout();

  @NotNull
  LiveData<List<String>> getBankNames();

  /** The member's surname, offered as the card holder's; null for a guest. */
  @Nullable
  ValueBox<String> getPrefillSurname();

  /** The member's given name, offered as the card holder's; null for a guest. */
  @Nullable
  ValueBox<String> getPrefillGivenName();

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, NameField> getHolderSurnameField();

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, NameField> getHolderGivenNameField();

  @NotNull
  FieldPairHandle<ValueBox<String>, Validity, EmailTextField> getHolderEmailField();

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, CardNumberField> getCardNumberField();

  @NotNull
  FieldPairHandle<ValueBox<Integer>, Boolean, NonNullRule<Integer>> getBankSelectionField();

  @NotNull
  FieldPairHandle<ValueBox<LocalDate>, Boolean, NonNullRule<LocalDate>> getDateOfBirthField();

  void setHolderSurname(@NotNull ValueBox<String> value);

  void setHolderGivenName(@NotNull ValueBox<String> value);

  void setHolderEmail(@NotNull ValueBox<String> value);

  void setCardNumber(@NotNull ValueBox<String> value);

  void setBankSelection(@Nullable ValueBox<Integer> value);

  void setDateOfBirth(@Nullable ValueBox<LocalDate> value);

  /** Whether to keep the card for later orders; null for a guest, who cannot save cards. */
  @Nullable
  LiveData<Boolean> getSaveCard();

  void setSaveCard(@Nullable Boolean value);

  /** The consent to keep the card; null for a guest. */
  @Nullable
  LiveData<Boolean> getSaveCardConsent();

  void setSaveCardConsent(boolean value);

  /** Whether the applicant holds the card: null until answered. */
  @NotNull
  LiveData<Boolean> isCardHolder();

  void setCardHolder(@Nullable Boolean value);
}
