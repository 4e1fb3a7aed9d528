/*
 * Shows a payment-card form and keeps it in two-way sync with a ProfileViewModelContract obtained
 * from a factory callback. onCreateView inflates CreditCardBinding. onViewCreated then builds the
 * view model, configures each widget, forwards user edits to view-model setters, and observes the
 * view model's text, error and option LiveData through the static update helpers, which write back
 * into the widgets. Error helpers hand invalid fields to focusHelper. The pay button asks the view
 * model whether the form is valid, runs onSubmit only if it is, and then scrolls to the field
 * focusHelper holds. The host activity must be a MainActivity, whose screen stays on from view
 * creation until view destruction.
 */
package app.payment.creditcard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.event.ValueBox;
import app.ui.binding.CreditCardBinding;
import app.validation2.Validity;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.order.payment.YearMonthPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureSwitchField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;
import com.pelmero.hlinsurance.presentation.ui.widget.ScrollToFocusHelper;

import org.threeten.bp.LocalDate;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no form values of its own: values live in the view model and the widgets. The fields below
 * carry only the binding, the view model, the scroll helper and the callbacks the host supplies
 * through the three setters.
 */
public class CreditCardFragment extends Fragment {

    /**
     * Single shared instance, built through the marker constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = CreditCardFragment.class.getSimpleName();
    /**
     * Shared by focusField and scrollTo. Error helpers give it fields that turned invalid, and the
     * pay button later asks it to scroll to what it holds.
     */
    private final ScrollToFocusHelper focusHelper = new ScrollToFocusHelper();
    /**
     * Assigned in onViewCreated from viewModelFactory's result. Until then, each read goes through
     * a null check that throws UninitializedPropertyAccessException instead of returning quietly.
     */
    private ProfileViewModelContract viewModel;
    /**
     * Set in onCreateView and read by every update helper, so those helpers may only run once the
     * view is inflated. The observers that call them are registered against
     * getViewLifecycleOwner(), so they stop with the view.
     */
    private CreditCardBinding binding;
    /**
     * Read only in onViewCreated. If it is null or returns null, no field is configured, no
     * observer is registered and the pay button gets no listener.
     */
    private Function0<? extends ProfileViewModelContract> viewModelFactory;
    /**
     * Called with FALSE from onPause and TRUE from onResume. When it is null, no one is told.
     */
    private Function1<? super Boolean, Unit> onVisibilityChanged;
    /**
     * Run by the pay button only when the view model reports the payment form valid. When it is
     * null, a valid press only scrolls.
     */
    private Function0<Unit> onSubmit;

    /**
     * Pay-button handler. It checks validity first and then scrolls whether or not the form was
     * valid. The scroll target is whatever focusHelper last received from focusField, for example
     * a field whose error helper just saw an invalid value.
     */
    private static void onSubmitClicked(CreditCardFragment fragment, View view) {
        ProfileViewModelContract vm = fragment.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }

        // isPaymentFormValid alone decides whether onSubmit runs; this fragment checks nothing
        // else before submitting.
        if (vm.isPaymentFormValid()) {
            Function0<Unit> submitAction = fragment.onSubmit;
            if (submitAction != null) {
                submitAction.invoke();
            }
        }

        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Runs after the submit callback, and also when the form is invalid and onSubmit is
        // skipped.
        fragment.scrollTo(binding.scrollView);
    }

    /**
     * Applies an isCardHolder update from the view model. A non-null value becomes a box used as
     * the switch's default, while null gives no box, leaving the switch without a preset answer.
     * The switch's own visibility is not touched here; only the two dependent fields change.
     */
    private static void updateCardHolderSwitch(CreditCardFragment fragment, Boolean isCardHolder) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        ValueBox<Boolean> defaultValue = null;
        if (isCardHolder != null) {
            defaultValue = new ValueBox<>(isCardHolder);
        }

        // Runs before the visibility change, so the switch's default is updated even when the
        // dependent fields end up hidden.
        binding.isCardHolder.setDefaultValue(defaultValue);
        // The profile name and the save-card option only apply when the user is the card holder
        int visibility;
        // Only an explicit TRUE shows the fields.
        if (Boolean.TRUE.equals(isCardHolder)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        // Example: TRUE shows both fields. FALSE and null both hide them with GONE, so they take
        // no layout space.
        binding.cardHolderFullName.setVisibility(visibility);
        binding.saveCard.setVisibility(visibility);
    }

    /**
     * Pushes the view model's surname text into the field. The box, possibly null, is passed on
     * unchanged.
     */
    private static void updateSurnameText(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.surname.setText(value);
    }

    /**
     * Maps the surname's validity to an error message. Only an explicit TRUE clears the error,
     * using resource id 0. FALSE and null both show the surname error and pass the field to
     * focusField, so a null update also makes the field the scroll target.
     */
    private static void updateSurnameError(CreditCardFragment fragment, Boolean valid) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecureInputField surnameField = binding.surname;
        int error;
        if (Boolean.TRUE.equals(valid)) {
            error = 0;
        } else {
            // focusField only hands the view to focusHelper. No scrolling happens here; that waits
            // for scrollTo on the next pay-button press.
            fragment.focusField(surnameField);
            error = R.string.credit_card_surname_error;
        }

        surnameField.setError(error);
    }

    /**
     * Same as updateSurnameText, for the given-name field.
     */
    private static void updateNameText(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.name.setText(value);
    }

    /**
     * Same rule as updateSurnameError: TRUE clears the error, while FALSE or null shows the
     * given-name error and records the field for scrolling.
     */
    private static void updateNameError(CreditCardFragment fragment, Boolean valid) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecureInputField nameField = binding.name;
        int error;
        if (Boolean.TRUE.equals(valid)) {
            error = 0;
        } else {
            fragment.focusField(nameField);
            error = R.string.credit_card_name_error;
        }

        nameField.setError(error);
    }

    /**
     * Same as the other text helpers, for the email field.
     */
    private static void updateEmailText(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.email.setText(value);
    }

    /**
     * Email validity has three outcomes instead of two. Valid clears the error and Empty shows the
     * empty-field message. Every other value, null included, shows the general email message. Both
     * non-valid branches pass the field to focusField.
     */
    private static void updateEmailError(CreditCardFragment fragment, Validity validity) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecureInputField emailField = binding.email;
        int error;
        if (validity == Validity.Valid) {
            error = 0;
        } else if (validity == Validity.Empty) {
            fragment.focusField(emailField);
            error = R.string.credit_card_email_error_empty;
        } else {
            fragment.focusField(emailField);
            error = R.string.credit_card_email_error;
        }

        emailField.setError(error);
    }

    /**
     * Same as the other text helpers, for the card number.
     */
    private static void updateCardNumberText(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.cardNumber.setText(value);
    }

    /**
     * TRUE clears the card-number error. FALSE or null shows it and records the field for
     * scrolling.
     */
    private static void updateCardNumberError(CreditCardFragment fragment, Boolean valid) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecureInputField cardNumberField = binding.cardNumber;
        int error;
        if (Boolean.TRUE.equals(valid)) {
            error = 0;
        } else {
            fragment.focusField(cardNumberField);
            error = R.string.credit_card_number_error;
        }

        cardNumberField.setError(error);
    }

    /**
     * Pushes the selected bank from the view model into the picker. The list of choices comes
     * separately through updateBankOptions.
     */
    private static void updateBankValue(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.bank.setValue(value);
    }

    /**
     * Same Boolean error rule as the text fields, applied to the bank picker.
     */
    private static void updateBankError(CreditCardFragment fragment, Boolean valid) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecurePickerField bankField = binding.bank;
        int error;
        if (Boolean.TRUE.equals(valid)) {
            error = 0;
        } else {
            fragment.focusField(bankField);
            error = R.string.credit_card_bank_error;
        }

        bankField.setError(error);
    }

    /**
     * The box carries an LocalDate year-month. A null box clears the picker selection.
     */
    private static void updateExpiryValue(CreditCardFragment fragment, ValueBox value) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The picker is both a YearMonthPicker here and a SecurePickerField in updateExpiryError,
        // so the same view serves as value target and error target.
        YearMonthPicker picker = binding.yearMonthPicker;
        // The cast assumes the box holds an LocalDate. Any other content fails here with
        // ClassCastException.
        picker.setSelectedDate(value != null ? (LocalDate) value.getValue() : null, false);
    }

    /**
     * Same Boolean error rule as the other helpers. The yearMonthPicker view is both the error
     * target and the focus target.
     */
    private static void updateExpiryError(CreditCardFragment fragment, Boolean valid) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        SecurePickerField pickerField = binding.yearMonthPicker;
        int error;
        if (Boolean.TRUE.equals(valid)) {
            error = 0;
        } else {
            fragment.focusField(binding.yearMonthPicker);
            error = R.string.credit_card_year_month_error;
        }

        pickerField.setError(error);
    }

    /**
     * Unlike updateCardHolderSwitch, the value is always wrapped. A null update gives the switch a
     * box holding null rather than no box.
     */
    private static void updateSaveCard(CreditCardFragment fragment, Boolean saveCard) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.saveCard.setDefaultValue(new ValueBox<>(saveCard));
    }

    /**
     * Replaces the bank picker's choices with the list delivered by getBankNames. The raw List
     * type means no element type is checked here.
     */
    private static void updateBankOptions(CreditCardFragment fragment, List options) {
        CreditCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.bank.setOptions(options);
    }

    /**
     * Inflates with the fragment's own getLayoutInflater() instead of the inflater argument, which
     * is only null-checked. attachToRoot is false, so the fragment framework attaches the returned
     * root to the container.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CreditCardBinding.inflate(getLayoutInflater(), group, false);
        CreditCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The returned root becomes the view passed to onViewCreated, where the binding's child
        // widgets are configured.
        View root = binding.getRoot();

        return root;
    }

    /**
     * Hands a view to focusHelper to be remembered. The error helpers call it when a field turns
     * invalid, and the view is not scrolled to until scrollTo runs.
     */
    public void focusField(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        focusHelper.rememberTopmostView(view);
    }

    /**
     * Reverses the keepScreenOn call made in onViewCreated. requireActivity() throws
     * IllegalStateException if the fragment is detached, and the cast throws ClassCastException
     * unless the host is a MainActivity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Object activity = this.requireActivity();
        ((MainActivity) activity).allowScreenOff();
    }

    /**
     * Delegates to focusHelper with the form's NestedScrollView; onSubmitClicked passes
     * binding.scrollView.
     */
    public void scrollTo(@NotNull NestedScrollView scrollView) {
        focusHelper.scrollNestedToFocusedView(scrollView);
    }

    /**
     * The factory is read only in onViewCreated, so setting it afterwards affects only a view
     * created after the call.
     */
    public final void setViewModelFactory(@Nullable Function0<? extends ProfileViewModelContract> factory) {
        this.viewModelFactory = factory;
    }

    /**
     * Stored and read only when onPause or onResume fires, so it can be set or replaced at any
     * point.
     */
    public final void setOnVisibilityChanged(@Nullable Function1<? super Boolean, Unit> visibilityListener) {
        this.onVisibilityChanged = visibilityListener;
    }

    /**
     * Read each time the pay button is pressed, so replacing it takes effect on the next press.
     */
    public final void setOnSubmit(@Nullable Function0<Unit> submitAction) {
        this.onSubmit = submitAction;
    }

    /**
     * Reports the form as no longer shown, after the framework's own pause handling.
     */
    @Override
    public void onPause() {
        super.onPause();
        Function1<? super Boolean, Unit> listener = this.onVisibilityChanged;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }

    }

    /**
     * Reports the form as shown again, after the framework's own resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        Function1<? super Boolean, Unit> listener = this.onVisibilityChanged;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }

    }

    /**
     * Wires the form in a fixed order: keep the screen on, build the view model, configure each
     * widget with its edit listener and initial visibility, attach the pay button, then register
     * LiveData observers on the view lifecycle. Configuration comes first, so values LiveData
     * delivers once the view is active land in widgets that already have their labels, limits and
     * listeners.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The cast makes MainActivity a requirement for hosting this fragment; onDestroyView
        // undoes the keepScreenOn call.
        Activity mainActivity = this.requireActivity();
        ((MainActivity) mainActivity).keepScreenOn();
        Function0<? extends ProfileViewModelContract> factory = this.viewModelFactory;
        if (factory != null) {
            ProfileViewModelContract created = factory.invoke();
            // A factory that returns null skips all of the setup below, just as a missing factory
            // does.
            if (created != null) {
                this.viewModel = created;
                CreditCardBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                SecureYesNoSwitchField cardHolderSwitch = binding.isCardHolder;
                cardHolderSwitch.setLabel(R.string.credit_credit_card_is_card_holder);
                ProfileViewModelContract vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // The initial default is read once from the LiveData's current value. A null
                // LiveData or an unset value leaves no default. Later changes reach the switch
                // through updateCardHolderSwitch, registered further down.
                LiveData<Boolean> cardHolderData = vm.isCardHolder();
                ValueBox<Boolean> defaultValue = null;
                if (cardHolderData != null) {
                    Boolean isCardHolder = cardHolderData.getValue();
                    if (isCardHolder != null) {
                        defaultValue = new ValueBox<>(isCardHolder);
                    }
                }

                cardHolderSwitch.setDefaultValue(defaultValue);
                // Turns the switch's box into a nullable Boolean for setCardHolder: a null box
                // passes null, otherwise the boxed value is cast to Boolean.
                cardHolderSwitch.setOnCheckedChangedListener(new Function1() {
                    public void handle(@Nullable ValueBox value) {
                        // Reads the fragment's viewModel field when the event fires, not the local
                        // vm captured during setup.
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            Boolean isCardHolder = null;
                            if (value != null) {
                                isCardHolder = (Boolean) value.getValue();
                            }

                            currentViewModel.setCardHolder(isCardHolder);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    // Kotlin's Function1 entry point. Like every listener here, it narrows the
                    // argument to the handled type, calls handle and returns Unit.INSTANCE.
                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                int visibility;
                // The switch is shown whenever the view model exposes an isCardHolder LiveData at
                // all, whatever its value. A null LiveData hides it with GONE.
                if (vm.isCardHolder() != null) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                cardHolderSwitch.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // Read-only full name taken from the view model's two name parts
                SecureInputField fullNameField = binding.cardHolderFullName;
                fullNameField.setLabel(R.string.credit_credit_card_full_name_title);
                fullNameField.setHint(R.string.credit_credit_card_full_name_hint);
                fullNameField.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Example: given name Mia and surname Lee give "Mia Lee". A missing given name
                // gives a leading space before Lee, and both missing give a single space.
                String nameFormat = "%s %s";
                Object[] args = new Object[2];
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                ValueBox<String> firstName = vm.getPrefillGivenName();
                // A null box and a box holding null both fall back to the empty string, so the
                // format never prints the word null.
                String valuePhone = null;
                if (firstName != null) {
                    valuePhone = firstName.getValue();
                }

                if (valuePhone == null) {
                    valuePhone = "";
                }

                args[0] = valuePhone;
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                ValueBox<String> lastName = vm.getPrefillSurname();
                valuePhone = null;
                if (lastName != null) {
                    valuePhone = lastName.getValue();
                }

                if (valuePhone == null) {
                    valuePhone = "";
                }

                args[1] = valuePhone;
                String fullName = String.format(nameFormat, Arrays.copyOf(args, 2));
                Intrinsics.checkNotNullExpressionValue(fullName, "format(format, *args)");
                // The field is filled once and then disabled, so it shows the name but cannot be
                // edited. No text listener is attached to it.
                fullNameField.setText(new ValueBox<>(fullName));
                fullNameField.setEnabled(false);
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // Initial visibility follows the presence of the LiveData, like the switch. Once
                // the observer below delivers a value, updateCardHolderSwitch sets it again, and
                // only TRUE keeps it shown.
                if (vm.isCardHolder() != null) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                fullNameField.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // Each guest-checkout field follows one pattern: label, hint, input type and
                // length cap, then a listener forwarding each text change to the matching
                // view-model setter, then VISIBLE when isGuestCheckout() is true and GONE
                // otherwise.
                SecureInputField inputField = binding.surname;
                inputField.setLabel(R.string.credit_card_surname_title);
                inputField.setHint(R.string.credit_card_surname_hint);
                inputField.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Caps are 30 characters for the surname, 20 for the given name, 50 for the email
                // and 16 for the card number.
                inputField.setMaxLength(30);
                inputField.setOnTextChangedListener(new Function1() {
                    public void handle(@NotNull ValueBox value) {
                        // The box must be non-null; checkNotNullParameter throws before the view
                        // model is reached if it is null.
                        Intrinsics.checkNotNullParameter(value, "it");
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            currentViewModel.setHolderSurname(value);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // Read once at setup. A later change in guest-checkout state does not re-run this
                // check for an existing view.
                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                inputField.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                inputField = binding.name;
                inputField.setLabel(R.string.credit_card_name_title);
                inputField.setHint(R.string.credit_card_name_hint);
                inputField.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                inputField.setMaxLength(20);
                inputField.setOnTextChangedListener(new Function1() {
                    public void handle(@NotNull ValueBox it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            currentViewModel.setHolderGivenName(it);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                inputField.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                inputField = binding.email;
                inputField.setLabel(R.string.credit_card_email_title);
                inputField.setHint(R.string.credit_card_email_hint);
                inputField.setMaxLength(50);
                // Email gets the email input type instead of the no-suggestions flag used by the
                // name fields.
                inputField.setInputType(SecureTextField.InputType.TYPE_EMAIL);
                inputField.setOnTextChangedListener(new Function1() {
                    public void handle(@NotNull ValueBox it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            currentViewModel.setHolderEmail(it);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                inputField.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                inputField = binding.cardNumber;
                inputField.setLabel(R.string.credit_card_card_number_title);
                inputField.setHint(R.string.credit_card_card_number_hint);
                // The number-only input type and the 16-character cap together limit what can be
                // typed here before setCardNumber sees it.
                inputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
                inputField.setMaxLength(16);
                inputField.setOnTextChangedListener(new Function1() {
                    public void handle(@NotNull ValueBox it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            currentViewModel.setCardNumber(it);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                inputField.setMaxLength(16);
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                inputField.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                SecurePickerField bank = binding.bank;
                bank.setLabel(R.string.credit_card_bank_title);
                bank.setHint(R.string.credit_card_bank_hint);
                // The picker's dialog title reuses the hint string.
                bank.setPickerTitle(R.string.credit_card_bank_hint);
                bank.setOnSelectedChangedListener(new Function1() {
                    public void handle(@Nullable ValueBox value) {
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            // The box is passed as ValueBox<Integer>, but this generic cast is not
                            // checked at run time, so the content keeps whatever type the picker
                            // supplied.
                            currentViewModel.setBankSelection((ValueBox<Integer>) value);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                bank.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                YearMonthPicker yearMonthPicker = binding.yearMonthPicker;
                yearMonthPicker.setLabel(R.string.credit_card_year_month_title);
                yearMonthPicker.setHint(R.string.credit_card_year_month_hint);
                // The year-month choice is stored through setDateOfBirth and read back through
                // getDateOfBirthField, so the expiry value travels through those members in both
                // directions.
                yearMonthPicker.setOnSelectedYearMonth(new Function1() {
                    public void handle(@Nullable LocalDate yearMonth) {
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            ValueBox<LocalDate> selection;
                            // A cleared selection becomes a null box, not a box holding null.
                            if (yearMonth == null) {
                                selection = null;
                            } else {
                                selection = new ValueBox<>(yearMonth);
                            }

                            currentViewModel.setDateOfBirth(selection);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((LocalDate) value);
                        return Unit.INSTANCE;
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                if (vm.isGuestCheckout()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                yearMonthPicker.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // Unlike the guest fields, this switch's visibility depends only on getSaveCard()
                // being non-null. updateCardHolderSwitch may later hide it again unless the
                // card-holder value is TRUE.
                SecureSwitchField saveCardSwitch = binding.saveCard;
                saveCardSwitch.setLabel(R.string.credit_card_save_card_title);
                saveCardSwitch.setOnCheckedChangedListener(new Function1() {
                    public void handle(@NotNull ValueBox it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ProfileViewModelContract currentViewModel = viewModel;
                        if (currentViewModel != null) {
                            // Unboxing requires the box to hold a non-null Boolean; a box holding
                            // null throws NullPointerException here.
                            currentViewModel.setSaveCard(((Boolean) it.getValue()).booleanValue());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                    }

                    public Object invoke(Object value) {
                        this.handle((ValueBox) value);
                        return Unit.INSTANCE;
                    }
                });
                visibility = View.GONE;
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                LiveData<Boolean> saveCardData = vm.getSaveCard();
                if (saveCardData != null) {
                    visibility = View.VISIBLE;
                }

                saveCardSwitch.setVisibility(visibility);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // Installed only on this path, so a view built without a view model has a pay
                // button with no listener.
                binding.payButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View clicked) {
                        CreditCardFragment.onSubmitClicked(CreditCardFragment.this, clicked);
                    }
                });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // Observed only when the LiveData exists, matching the presence checks that set
                // the initial visibility above.
                LiveData<Boolean> cardHolderUpdates = vm.isCardHolder();
                if (cardHolderUpdates != null) {
                    cardHolderUpdates.observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                        public final void onChanged(Boolean visible) {
                            CreditCardFragment.updateCardHolderSwitch(CreditCardFragment.this, visible);
                        }
                    });
                }

                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // From here, each form field gets a text observer and an error observer. Text
                // updates go to the matching text or value helper and error updates to the
                // matching error helper, all bound to the view lifecycle, so LiveData removes them
                // when the view is destroyed.
                vm.getHolderSurnameField().getTextLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateSurnameText(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getHolderSurnameField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                            public final void onChanged(Boolean it) {
                                CreditCardFragment.updateSurnameError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getHolderGivenNameField().getTextLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateNameText(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getHolderGivenNameField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                            public final void onChanged(Boolean it) {
                                CreditCardFragment.updateNameError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getHolderEmailField().getTextLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateEmailText(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // Email errors arrive as Validity instead of Boolean, feeding the three-way
                // updateEmailError.
                vm.getHolderEmailField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Validity>() {
                            public final void onChanged(Validity it) {
                                CreditCardFragment.updateEmailError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getCardNumberField().getTextLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateCardNumberText(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getCardNumberField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                            public final void onChanged(Boolean it) {
                                CreditCardFragment.updateCardNumberError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getBankSelectionField().getTextLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateBankValue(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getBankSelectionField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                            public final void onChanged(Boolean it) {
                                CreditCardFragment.updateBankError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // The expiry picker is fed from the date-of-birth field's text LiveData;
                // updateExpiryValue casts its content to LocalDate.
                vm.getDateOfBirthField().getTextLiveData().observe(this.getViewLifecycleOwner(),
                        new Observer<ValueBox>() {
                            public final void onChanged(ValueBox it) {
                                CreditCardFragment.updateExpiryValue(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                vm.getDateOfBirthField().getErrorLiveData()
                        .observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                            public final void onChanged(Boolean it) {
                                CreditCardFragment.updateExpiryError(CreditCardFragment.this, it);
                            }
                        });
                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // Like isCardHolder, getSaveCard() may be null. In that case no observer is added
                // and the switch keeps the GONE set above.
                LiveData<Boolean> saveCardUpdates = vm.getSaveCard();
                if (saveCardUpdates != null) {
                    saveCardUpdates.observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
                        public final void onChanged(Boolean it) {
                            CreditCardFragment.updateSaveCard(CreditCardFragment.this, it);
                        }
                    });
                }

                vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }

                // getBankNames() is observed without a null check, so it must return a LiveData
                // here or observe throws NullPointerException.
                vm.getBankNames().observe(this.getViewLifecycleOwner(),
                        new Observer<List>() {
                            public final void onChanged(List it) {
                                CreditCardFragment.updateBankOptions(CreditCardFragment.this, it);
                            }
                        });
            }
        }
    }

    /**
     * Has no members. The public constructor only forwards to the private one and ignores its
     * marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
