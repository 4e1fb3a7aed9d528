package app.payment.creditcard;

import androidx.lifecycle.LiveData;

import app.validation2.OptionalTextField2;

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
 * Each field has a value setter and a FieldPairHandle that pairs the ValueBox with a validity
 * result and a validator. Most results are Boolean, but the optional field reports a Validity.
 */
public interface ProfileViewModelContract {
  void setName(@NotNull ValueBox<String> value);

  void setAmount(@NotNull ValueBox<Integer> value);

  @NotNull
  LiveData<List<String>> getAvailableOptions();

  @NotNull
  ValueBox<String> getEmail();

  void setEmail(@NotNull ValueBox<String> value);

  void setPassword(@NotNull ValueBox<String> value);

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, NameField> getNameState();

  @NotNull
  FieldPairHandle <ValueBox<Integer>, Boolean, NonNullRule <Integer>> getAmountState();

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, NameField> getPasswordState();

  @NotNull
  FieldPairHandle<ValueBox<LocalDate>, Boolean, NonNullRule<LocalDate>> getDateSelection();

  void setDateSelection(@NotNull ValueBox<LocalDate> value);

  boolean isEnabled();

  void setLoading(boolean value);

  @NotNull
  ValueBox<String> getCardNumber();

  @NotNull
  LiveData<Boolean> isSubmitEnabled();

  @NotNull
  FieldPairHandle<ValueBox<String>, Boolean, CardNumberField> getCardState();

  @NotNull
  LiveData<Boolean> isLoading();

  @NotNull
  FieldPairHandle<ValueBox<String>, Validity, OptionalTextField2> getOptionalFieldState();

  boolean isSubmitting();

  /**
   * Takes a nullable Boolean, while isEnabled returns a plain boolean.
   */
  void setEnabled(@Nullable Boolean value);

  void setAddress(@NotNull ValueBox<String> value);
}
