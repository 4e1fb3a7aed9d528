/*
 * Drives the second signup step: a form of surname, given name, Hkid, birthday, offer code and a
 * terms checkbox is bound to the activity-scoped SignupViewModel. onViewCreated first passes the
 * navigation arguments to the view model, then observes its LiveData. Stored values are written
 * back into the fields, and status values show or hide each field's error, while each field's
 * change listener sends user input back to the view model. The continue button only asks the view
 * model to validate the promotion code; the resulting state arrives through the state observer,
 * which shows loading or navigates to step 3. The agreement text is built by a callback handed to
 * fetchContact, and its links are replaced with AgreementLinkSpan.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.ActivityKt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.DateUtilsKt;
import app.signup.SignupDirections;
import app.signup.SignupStep2FragmentArgs;
import app.signup.SignupViewModel;
import app.ui.binding.FragmentSignupStep2Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.ThemedAlertDialogBuilder;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.event.ValueBox;

/**
 * {@link BaseFragment} subclass.
 */
public final class SignupStep2Fragment
        extends BaseFragment<SignupViewModel, FragmentSignupStep2Binding> {

    // region base fragment

    private final NavArgsLazy signupViewModelDelegate = new NavArgsLazy<SignupStep2FragmentArgs>(
            Reflection.getOrCreateKotlinClass(SignupStep2FragmentArgs.class),
            new ArgumentsBundleProvider(this));
    /**
     * Reads the navigation arguments lazily on the first call through ArgumentsBundleProvider; a
     * fragment opened with no arguments throws IllegalStateException here.
     */
    private SignupStep2FragmentArgs getArgs() {
        return (SignupStep2FragmentArgs) signupViewModelDelegate.getValue();
    }

    /**
     * attachToParent is false because the fragment framework attaches the view returned from
     * onCreateView; attaching it here as well would add it twice.
     */
    @Override
    public FragmentSignupStep2Binding createBinding2(LayoutInflater layoutInflater,
                                                    ViewGroup container) {
        FragmentSignupStep2Binding binding = FragmentSignupStep2Binding.inflate(layoutInflater, container, /* attachToParent= */ false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
       return binding;
    }

    /**
     * Scoped to the host activity, not this fragment, so every fragment of that activity that asks
     * for SignupViewModel this way gets the same instance, and the values entered here outlive
     * this fragment's view.
     */
    @Override
    public SignupViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(
                viewModel,
                "ViewModelProvider(requir…nupViewModel::class.java)");
        return (SignupViewModel) viewModel;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        // The action bar's up arrow is handled as a back press, so it leaves this step the same
        // way the system back button does.
        if (id == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }

        // Always call the superclass so it can handle the request.
        return super.onOptionsItemSelected(item);
    }
    // endregion

    // region lifecycle
    @Override
    public void onPause() {
        // Step 2 is marked invalid whenever the screen leaves the foreground and is marked valid
        // again in onResume.
        getViewModel().setStepValid(SignupViewModel.Step.Step2, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The surname field is emptied while the step is still marked invalid; marking it valid
        // then shows the surname kept in the view model again.
        getBinding2().signupSurnameField.clearText();
        getViewModel().setStepValid(SignupViewModel.Step.Step2, true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logging is skipped when the fragment is detached or the application object is not an
        // HlApplication; the event name is this class's full name, with an empty Bundle.
        Activity activity = getActivity();

        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");

        Application application = activity.getApplication();
            HlApplication hlapplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlapplication == null) {
                return;
            }

            hlapplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
        }
    }
    // endregion

    private static final void handleNavigationEvent(SignupStep2Fragment signupStep2Fragment, SignupViewModel.SignupState it) {
        // Maps each SignupState to loading and navigation. Loading shows loading and returns.
        // FormValid hides loading, navigates to step 3 and clears the error. Idle and any other
        // state fall through to hideLoading.
        Intrinsics.checkNotNullParameter(signupStep2Fragment, "this$0");
        if (!Intrinsics.areEqual(it, SignupViewModel.SignupState.Idle.INSTANCE)) {
            if (Intrinsics.areEqual(it, SignupViewModel.SignupState.Loading.INSTANCE)) {
                signupStep2Fragment.getViewModel().showLoading();
                return;
            } else if (Intrinsics.areEqual(it, SignupViewModel.SignupState.FormValid.INSTANCE)) {
                signupStep2Fragment.getViewModel().hideLoading();
                // Navigation uses the activity's nav_root_fragment host rather than this
                // fragment's own controller, so the host must be an AppCompatActivity containing
                // that view.
                NavController navController = ActivityKt.findNavController(
                        (AppCompatActivity) signupStep2Fragment.requireActivity(),
                        com.hlinsurance.R.id.nav_root_fragment);
                NavDirections directions = SignupDirections.goToSignupStep3FromSignupStep2();
                Intrinsics.checkNotNullExpressionValue(directions, "goToSignupStep3FromSignupStep2()");
                navController.navigate(directions);
                // dismissError runs after navigate has been requested, so an error left from
                // validation does not carry over.
                signupStep2Fragment.getViewModel().dismissError();
                return;
            }
        }
        signupStep2Fragment.getViewModel().hideLoading();
    }

    /**
     * Writes the view model's surname back into the field; the null check throws if the LiveData
     * emits null.
     */
    private static final void setSurnameText(SignupStep2Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecureInputField secureInputField = fragment.getBinding2().signupSurnameField;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        secureInputField.setText(it);
    }

    /**
     * Same as setSurnameText, for the Hkid field.
     */
    private static final void setHkidText(SignupStep2Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecureInputField secureInputField = fragment.getBinding2().signupHkidField;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        secureInputField.setText(it);
    }

    /**
     * Same as setSurnameText, for the given name field.
     */
    private static final void setGivenNameText(SignupStep2Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecureInputField secureInputField = fragment.getBinding2().signupGivenNameField;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        secureInputField.setText(it);
    }

    /**
     * Unlike the text setters, the boxed date is handed to the field without a null check.
     */
    private static final void setBirthdayDate(SignupStep2Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding2().signupBirthdayField.setDate(it);
    }

    /**
     * A null offer code is ignored and leaves the field's current text in place.
     */
    private static final void setOfferCodeText(SignupStep2Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            fragment.getBinding2().signupRegistrationOfferCodeField.setText(it);
        }
    }

    /**
     * OK on the Hkid-used dialog needs no extra work, because an AlertDialog closes itself when a
     * button is pressed.
     */
    private static final void onErrorDialogOk(DialogInterface dialog, int which) { }

    /**
     * Maps a surname status to the field's error. IsValid hides the error, IsEmpty and
     * IsNotEnglish set their message and show it, and null or any other status leaves the field
     * unchanged.
     */
    private static final void showSurnameError(SignupStep2Fragment fragment, SignupViewModel.NameStatus it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it == null) {
            return;
        }
        switch (it) {
            case IsValid:
                break;
            case IsEmpty:
                fragment.getBinding2().signupSurnameField.setError(com.hlinsurance.R.string.error_message_cannot_blank);
                fragment.getBinding2().signupSurnameField.setErrorVisible(true);
                return;
            case IsNotEnglish:
                fragment.getBinding2().signupSurnameField.setError(com.hlinsurance.R.string.error_message_must_be_english);
                fragment.getBinding2().signupSurnameField.setErrorVisible(true);
                return;
            default:
                return;
        }
        fragment.getBinding2().signupSurnameField.setErrorVisible(false);
    }

    /**
     * Same mapping as showSurnameError, applied to the given name field.
     */
    private static final void showGivenNameError(SignupStep2Fragment fragment, SignupViewModel.NameStatus it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it == null) {
            return;
        }
        switch (it) {
            case IsValid:
                break;
            case IsEmpty:
                fragment.getBinding2().signupGivenNameField.setError(com.hlinsurance.R.string.error_message_cannot_blank);
                fragment.getBinding2().signupGivenNameField.setErrorVisible(true);
                return;
            case IsNotEnglish:
                fragment.getBinding2().signupGivenNameField.setError(com.hlinsurance.R.string.error_message_must_be_english);
                fragment.getBinding2().signupGivenNameField.setErrorVisible(true);
                return;
            default:
                return;
        }
        fragment.getBinding2().signupGivenNameField.setErrorVisible(false);
    }

    /**
     * Maps an Hkid status to the field's error. IsValid hides the inline error, and IsEmpty and
     * IsIllegal show their own messages. IsUsed hides the inline error and reports the problem in
     * a dialog instead. Null and other statuses change nothing.
     */
    private static final void showHkidError(SignupStep2Fragment fragment, SignupViewModel.HkidStatus it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it == null) {
            return;
        }
        switch (it) {
            case IsValid:
                break;
            case IsUsed:
                fragment.getBinding2().signupHkidField.setErrorVisible(false);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                // Each IsUsed emission builds and shows a fresh dialog.
                AlertDialog.Builder builder = new ThemedAlertDialogBuilder(context);
                builder.setMessage(com.hlinsurance.R.string.error_message_hkid_used);
                builder.setPositiveButton(android.R.string.ok,
                        (dialog1, which) -> onErrorDialogOk(dialog1, which));
                builder.show();
                return;
            case IsEmpty:
                fragment.getBinding2().signupHkidField.setError(com.hlinsurance.R.string.error_message_cannot_blank);
                fragment.getBinding2().signupHkidField.setErrorVisible(true);
                return;
            case IsIllegal:
                fragment.getBinding2().signupHkidField.setError(com.hlinsurance.R.string.error_message_hkid_incorrect);
                fragment.getBinding2().signupHkidField.setErrorVisible(true);
                return;
            default:
                return;
        }
        fragment.getBinding2().signupHkidField.setErrorVisible(false);
    }

    /**
     * Treats null like false: any value other than true shows the birthday field's error.
     */
    private static final void updateBirthdayEnabled(SignupStep2Fragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean valid = Intrinsics.areEqual(it, true);
        fragment.getBinding2().signupBirthdayField.setErrorVisible(!valid);
    }

    /**
     * True sets the terms button text to fa_check_square and hides the terms error; false or null
     * sets fa_square and shows the error.
     */
    private static final void updateCheckboxIcon(SignupStep2Fragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(it, true)) {
            fragment.getBinding2().btnTermsCheck.setText(com.hlinsurance.R.string.fa_check_square);
            // INVISIBLE rather than GONE keeps the error's space in the layout, so the form does
            // not shift when it toggles.
            fragment.getBinding2().tvTermsError.setVisibility(TextView.INVISIBLE);
        } else {
            fragment.getBinding2().btnTermsCheck.setText(com.hlinsurance.R.string.fa_square);
            fragment.getBinding2().tvTermsError.setVisibility(TextView.VISIBLE);
        }

    }

    /**
     * Driven by the consent LiveData: any value other than true shows the offer code field's
     * error.
     */
    private static final void updateOfferCodeEnabled(SignupStep2Fragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean valid = Intrinsics.areEqual(it, true);
        fragment.getBinding2().signupRegistrationOfferCodeField.setErrorVisible(!valid);
    }

    /**
     * The terms button flips the view model's togglePasswordCheckbox state, which comes back
     * through getPasswordCheckboxLive to updateCheckboxIcon.
     */
    private static final void onCheckboxClick(SignupStep2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().togglePasswordCheckbox();
    }
    /**
     * The continue button does not navigate directly; it starts validatePromotionCode, and
     * navigation happens only when the state LiveData reports FormValid.
     */
    private static final void onContinueClick(SignupStep2Fragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().validatePromotionCode();
    }

    /**
     * Observers are bound to getViewLifecycleOwner so they are removed when the view is destroyed
     * and added again on the next onViewCreated, instead of piling up each time the view is
     * recreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Passes the getGoogleIdToken and getEmail values from the navigation arguments to the
        // view model before anything else; getArgs throws here if the fragment was opened without
        // arguments.
        getViewModel().setPendingCredentials(getArgs().getGoogleIdToken(), getArgs().getEmail());

        getViewModel().getStateLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.handleNavigationEvent(SignupStep2Fragment.this, it));

        // These observers copy stored values back into the fields, so values kept in the
        // activity-scoped view model reappear when the view is recreated.
        getViewModel().getSurnameLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.setSurnameText(SignupStep2Fragment.this, it));
        getViewModel().getGivenNameLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.setGivenNameText(SignupStep2Fragment.this, it));
        getViewModel().getHkidLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.setHkidText(SignupStep2Fragment.this, it));
        getViewModel().getBirthdayLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.setBirthdayDate(SignupStep2Fragment.this, it));
        getViewModel().getOfferCodeLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.setOfferCodeText(SignupStep2Fragment.this, it));


        // The status observers only change error messages and visibility; they never change field
        // text.
        getViewModel().getSurnameStatusLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.showSurnameError(SignupStep2Fragment.this, it));
        getViewModel().getGivenNameStatusLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.showGivenNameError(SignupStep2Fragment.this, it));
        getViewModel().getHkidStatusLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.showHkidError(SignupStep2Fragment.this, it));
        getViewModel().getBirthdayValidLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.updateBirthdayEnabled(SignupStep2Fragment.this, it));
        getViewModel().getConsentValidLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.updateOfferCodeEnabled(SignupStep2Fragment.this, it));

        getViewModel().getPasswordCheckboxLive().observe(
                getViewLifecycleOwner(), it -> SignupStep2Fragment.updateCheckboxIcon(SignupStep2Fragment.this, it));

        // Field limits are surname 30, given name 20, Hkid 9 and offer code 20 characters. Every
        // text change is pushed to the view model, which answers through the status LiveData
        // observed above.
        SecureInputField secureInputField = getBinding2().signupSurnameField;
        secureInputField.setLabel(com.hlinsurance.R.string.signup_step2_surname);
        secureInputField.setHint(com.hlinsurance.R.string.signup_step2_surname_hint);
        secureInputField.setError(com.hlinsurance.R.string.error_message_cannot_blank);
        secureInputField.setMaxLength(30);
        secureInputField.setCapSentences(true);
        secureInputField.setOnTextChangedListener(new Function1() {
            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel().setSurname(it);
            }

            @Override
            public Object invoke(Object value) {
                onTextChanged((ValueBox<String>) value);
                return Unit.INSTANCE;
            }
        });

        secureInputField = getBinding2().signupGivenNameField;
        secureInputField.setLabel(com.hlinsurance.R.string.signup_step2_given_name);
        secureInputField.setHint(com.hlinsurance.R.string.signup_step2_given_name_hint);
        secureInputField.setError(com.hlinsurance.R.string.error_message_cannot_blank);
        secureInputField.setMaxLength(20);
        secureInputField.setCapSentences(true);
        secureInputField.setOnTextChangedListener(new Function1() {
            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel().setGivenName(it);
            }

            @Override
            public Object invoke(Object value) {
                onTextChanged((ValueBox<String>) value);
                return Unit.INSTANCE;
            }
        });

        getBinding2().signupHkidField.setLabel(com.hlinsurance.R.string.signup_step2_hkid_no);
        getBinding2().signupHkidField.setHint(com.hlinsurance.R.string.signup_step2_hkid_no_hint);
        getBinding2().signupHkidField.setError(com.hlinsurance.R.string.error_message_hkid_incorrect);
        getBinding2().signupHkidField.setMaxLength(9);
        getBinding2().signupHkidField.setCapSentences(true);
        getBinding2().signupHkidField.setOnTextChangedListener(new Function1() {
            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel().setHkid(it);
            }

            @Override
            public Object invoke(Object value) {
                onTextChanged((ValueBox<String>) value);
                return Unit.INSTANCE;
            }
        });
        getBinding2().signupHkidField.resetField();
        getBinding2().signupHkidField.setAdditionalMessageVisible(true);
        // The info action next to the Hkid field opens a message dialog through DialogHelper.
        getBinding2().signupHkidField.setAdditionalMessageOnClick(new Function0() {
            @Override
            public Object invoke() {
                showAdditionalMessage();
                return Unit.INSTANCE;
            }

            public final void showAdditionalMessage() {
                DialogHelper dialogHelper = DialogHelper.instance;
                Context context = SignupStep2Fragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                dialogHelper.showMessage(context, com.hlinsurance.R.string.signup_step2_hkid_additional_message);
            }
        });
        SecureDatePickerField datePickerField = getBinding2().signupBirthdayField;

        datePickerField.setLabel(com.hlinsurance.R.string.signup_step2_birthday);
        datePickerField.setHint(com.hlinsurance.R.string.signup_step2_birthday_hint);
        datePickerField.setError(com.hlinsurance.R.string.error_message_cannot_blank);

        // getInteger returns an int that widens to long for minusYears. With a value of 18, the
        // latest selectable birthday is 18 years before the date from getHongKongToday, so a
        // younger applicant's birthday cannot be picked.
        long allowApplicantAge = datePickerField.getResources().getInteger(
                com.hlinsurance.R.integer.allow_applicant_age);
        LocalDate maxBirthday = DateUtilsKt.getHongKongToday().minusYears(allowApplicantAge);
        Intrinsics.checkNotNullExpressionValue(maxBirthday, "hongKongLocalDateNow().m…sYears(allowApplicantAge)");
        datePickerField.setMaxDate(maxBirthday);
        datePickerField.setOnDateChangedListener(new Function1() {
            public final void onDateChanged(ValueBox<LocalDate> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel().setBirthday(it);
            }

            @Override
            public Object invoke(Object value) {
                onDateChanged((ValueBox<LocalDate>) value);
                return Unit.INSTANCE;
            }
        });

        secureInputField = getBinding2().signupRegistrationOfferCodeField;
        secureInputField.setLabel(com.hlinsurance.R.string.signup_step2_offer_code);
        secureInputField.setHint(com.hlinsurance.R.string.order_step3_contact_optional);
        secureInputField.setError(com.hlinsurance.R.string.error_message_promotion_code_invalid);
        secureInputField.setMaxLength(20);
        // The offer code field uses OfferCodeTextListener, which also hides the field's error when
        // the text is cleared.
        secureInputField.setOnTextChangedListener(new OfferCodeTextListener(secureInputField, this));
        // The terms error text is set once here; updateCheckboxIcon only toggles its visibility.
        getBinding2().tvTermsError.setText(com.hlinsurance.R.string.error_message_cannot_blank);
        getBinding2().signupNextStepButton.setOnClickListener(it -> SignupStep2Fragment.onContinueClick(
                SignupStep2Fragment.this, it));


        // setHasOptionsMenu is called only when the activity has a support action bar; without
        // one, this fragment's onOptionsItemSelected is not called and the home handling does not
        // apply.
        ActionBar actionbar = ((AppCompatActivity)requireActivity()).getSupportActionBar();
        if( actionbar != null) {
           actionbar.setTitle(com.hlinsurance.R.string.signup_action_bar_title);
           setHasOptionsMenu(true);
           actionbar.show();
        }

        getBinding2().btnTermsCheck.setOnClickListener(it -> SignupStep2Fragment.onCheckboxClick(
                SignupStep2Fragment.this, it));

        // Builds the agreement text. signup_agreement is formatted with the view model's contact
        // email and phone, then parsed as compact HTML. Its URL spans are swapped for
        // AgreementLinkSpan before the text is set on signupAgreement.
        Function0 loadAgreementText = new Function0() {
            @Override
            public Object invoke() {
                loadAgreementText();
                return Unit.INSTANCE;
            }

            public final void loadAgreementText() {
                String format = String.format(getResources().getString(
                                com.hlinsurance.R.string.signup_agreement),
                        getViewModel().getContactEmail(),
                        getViewModel().getContactPhone());

                Spanned s1 = Html.fromHtml(format
                        , Html.FROM_HTML_MODE_COMPACT
                );
                Intrinsics.checkNotNullExpressionValue(s1, "fromHtml(\n              …ACT\n                    )");

                // start replace url spans with custom spans
                getBinding2().signupAgreement.setText(
                        linkifyUrlSpans(
                                SpannableString.valueOf(s1)
                        )
                );
            }
        };

        // The builder is handed to fetchContact, which decides when it runs. The movement method
        // and clickable flag below are set right away; TextView needs LinkMovementMethod for
        // clickable spans to receive clicks.
        getViewModel().fetchContact(loadAgreementText);
        (getBinding2().signupAgreement).setMovementMethod(LinkMovementMethod.getInstance());
        (getBinding2().signupAgreement).setLinksClickable(true);
    }
    ;

    /**
     * Replaces every URLSpan in place with an AgreementLinkSpan over the same range, numbering
     * them from 0 in the order getSpans returns them. Text with two links gives indices 0 and 1,
     * the only ones AgreementLinkSpan accepts.
     */
    private final Spannable linkifyUrlSpans(Spannable spanned) {
        URLSpan[] urlSpan = spanned.getSpans(0, spanned.length(), URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(urlSpan, "urlSpan");
        int i = 0;
        for (URLSpan span : urlSpan) {
            AgreementLinkSpan link = new AgreementLinkSpan(span, this, i);
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);

            // The old span is removed first so the range holds a single ClickableSpan and the
            // click is handled by the custom span rather than by URLSpan.
            spanned.removeSpan(span);

            spanned.setSpan(link, start, end, 0);
            i++;
        }
        return spanned;
    }
};
