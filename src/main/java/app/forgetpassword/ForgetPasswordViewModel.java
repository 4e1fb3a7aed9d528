/*
 * Holds the state of a forgotten-password form with four fields (email, mobile, HK ID and date of
 * birth) and sends them to the auth manager. Each field is a MutableFieldPair whose input LiveData
 * is a GatedLiveData built on the shared enabled LiveData. The setters also ignore input while
 * enabled is false, and the constructor sets it false, so no input is accepted until
 * setEnabled(true). submit checks every field's validity, moves the state to Submitting and calls
 * forgotPassword with a SubmitCallback. That callback later sets Success and clears the fields, or
 * sets ValidationFailed. The UI reads the state through getStateLiveData and each field through
 * its handle getter.
 */
package app.forgetpassword;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthManager;
import app.message.ErrorMessageText;
import app.event.ValueBox;
import app.filepicker.GatedLiveData;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.network.NetworkMonitor;
import app.result.SubmitResult;
import app.result.UserInfoError;
import app.validation.AdultInput;
import app.validation.AdultValidity;
import app.validation2.EmailTextField;
import app.validation2.Validity;
import app.validation3.Max8CharsRule;
import app.validation3.Max9CharsRule;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgetPasswordViewModel extends BaseViewModel {

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion Companion = (new Companion((DefaultConstructorMarker) null));
  private static final String TAG = ForgetPasswordViewModel.class.getSimpleName();
  /**
   * Each field pairs a ValueBox input with a validity value and a rule object. The validity types
   * differ: Boolean for mobile and HK ID, Validity for email, AdultValidity for date of birth.
   */
  private final MutableFieldPair<ValueBox<String>, Boolean, Max8CharsRule> mobileField;
  private final MutableFieldPair<ValueBox<String>, Validity, EmailTextField> emailField;
  private final MutableFieldPair<ValueBox<String>, Boolean, Max9CharsRule> hkIdField;
  private final MutableFieldPair<ValueBox<LocalDate>, AdultValidity, AdultInput> dateOfBirthField;

  /**
   * Handles are taken once in the constructor and returned by the getters, so every caller gets
   * the same handle object.
   */
  private final FieldPairHandle<ValueBox<String>, Validity, EmailTextField> emailFieldFlow;
  private final FieldPairHandle<ValueBox<String>, Boolean, Max8CharsRule> mobileFieldFlow;
  private final FieldPairHandle<ValueBox<String>, Boolean, Max9CharsRule> hkIdFieldFlow;
  private final FieldPairHandle<ValueBox<LocalDate>, AdultValidity, AdultInput> dateOfBirthFieldFlow;


  private final AuthManager useCase;
  /**
   * Written only inside this class; stateLiveData is this same object exposed under the read-only
   * LiveData type.
   */
  private final MutableLiveData<ForgetPasswordState> mutableState;
  private final NetworkMonitor settings;
  private final LiveData<ForgetPasswordState> stateLiveData;
  /**
   * Shared by every field's GatedLiveData and checked by each setter; it has no value until the
   * constructor sets it to false.
   */
  private final MutableLiveData<Boolean> enabled;


  public final LiveData<ForgetPasswordState> getStateLiveData() {
    return this.stateLiveData;
  }
  /**
   * Puts the state back to Idle without touching the fields. Because submit returns early only
   * while the state is Submitting, this also lets a new submit start.
   */
  public void resetState() {
    this.mutableState.setValue(ForgetPasswordState.Idle.INSTANCE);
  }

  /**
   * Clears every field to its starting value and marks it valid. It calls update directly rather
   * than the setters, so the enabled check does not stop it. Date of birth goes back to null,
   * which submit later treats as missing.
   */
  public void resetFields() {
    this.emailField.update(new ValueBox<>(""), Validity.Valid);
    this.mobileField.update(new ValueBox<>(""), true);
    this.hkIdField.update(new ValueBox<>(""), true);
    this.dateOfBirthField.update(null, AdultValidity.Valid);
  }
  public void setDateOfBirth(@NonNull ValueBox<LocalDate> dateOfBirth) {
    Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
    // Objects.equals(null, false) is false, so input is dropped only when enabled is exactly
    // false; a null enabled value lets it through.
    if(Objects.equals(this.enabled.getValue(), false)) {
      return;
    }
    // An equal value is skipped, so repeating the current value keeps the field's current validity
    // instead of resetting it to Valid. areEqual accepts null, so the first date after a reset
    // (stored value null) always passes this check.
    if(Intrinsics.areEqual(dateOfBirth, this.dateOfBirthField.getValue())) {
      return;
    }
    this.dateOfBirthField.update( dateOfBirth, AdultValidity.Valid);
  }

  /**
   * Same guard order as setDateOfBirth: the enabled check, then the equality skip, then a store
   * that marks the new value Validity.Valid.
   */
  public void setEmail(@NonNull ValueBox<String> email) {
    Intrinsics.checkNotNullParameter(email, "email");
    if(Objects.equals(this.enabled.getValue(), false)) {
      return;
    }
    if(Intrinsics.areEqual(email, this.emailField.getValue())) {
      return;
    }
    this.emailField.update( email, Validity.Valid);
  }

  public void setHkId(@NonNull ValueBox<String> hkId) {
    Intrinsics.checkNotNullParameter(hkId, "hkId");

    if(Objects.equals(this.enabled.getValue(), false)) {
      return;
    }

    if(Intrinsics.areEqual(hkId, this.hkIdField.getValue())) {
      return;
    }
    this.hkIdField.update( hkId, true);
  }


  public void setMobile(@NonNull ValueBox<String> mobile) {
    Intrinsics.checkNotNullParameter(mobile, "mobile");

    if(Objects.equals(this.enabled.getValue(), false)) {
      return;
    }

    if(Intrinsics.areEqual(mobile, this.mobileField.getValue())) {
      return;
    }
    this.mobileField.update( mobile, true);
  }

  /**
   * Must be called with true before any setter has effect, because the constructor leaves it
   * false.
   */
  public final void setEnabled(boolean enabled) {this.enabled.setValue( enabled);}

  public final void submit() {
    // The non-short-circuit & evaluates all four validity getters, then requires every field to be
    // valid. Example: email Valid, mobile true, HK ID false gives false, and the call does nothing
    // at all, not even a state change.
    if (this.emailField.getValidity() == Validity.Valid & this.mobileField.getValidity().booleanValue() & this.hkIdField.getValidity().booleanValue() & this.dateOfBirthField.getValidity() == AdultValidity.Valid) {
      // Stops a second request while one is in flight: with the state Submitting, a repeated tap
      // returns here.
      if (Intrinsics.areEqual(this.stateLiveData.getValue(), ForgetPasswordState.Submitting.INSTANCE)) {
        return;
      }

      AuthManager useCase = this.useCase;

      // The output values must be non-null here; a date of birth never set is marked missing, so
      // the field shows its error, and the submit ends before the request is sent.
      ValueBox email = (ValueBox)this.emailField.getOutput().getValue();
      Intrinsics.checkNotNull(email);
      ValueBox mobile = (ValueBox)this.mobileField.getOutput().getValue();
      Intrinsics.checkNotNull(mobile);
      ValueBox hkId = (ValueBox)this.hkIdField.getOutput().getValue();
      Intrinsics.checkNotNull(hkId);
      ValueBox dateOfBirth = (ValueBox)this.dateOfBirthField.getOutput().getValue();
      if (dateOfBirth == null) {
        // A null validity (rather than AdultValidity.Valid) also fails the next submit's check,
        // since null == AdultValidity.Valid is false, until setDateOfBirth stores a date as Valid.
        // The state is not set to Submitting on this path.
        this.dateOfBirthField.update(null, null);
        return;
      }

      // The state is set before the request so that the guard above sees Submitting even if the
      // callback arrives much later.
      this.mutableState.setValue(ForgetPasswordState.Submitting.INSTANCE);
      // SubmitCallback is an inner class, so it holds this view model and writes its state when
      // the result arrives.
      useCase.forgotPassword(email, mobile, hkId, dateOfBirth, new ForgetPasswordViewModel.SubmitCallback());
    }
  }

  /**
   * Order matters here. mutableState and enabled must exist before the fields, since each
   * GatedLiveData is built on enabled. application must be an HlApplication or the casts below
   * throw ClassCastException.
   */
  public ForgetPasswordViewModel(@NonNull Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    this.mutableState = new MutableLiveData<>();
    this.enabled = new MutableLiveData<>();
    this.emailField = new MutableFieldPair<>(new GatedLiveData<>(enabled, new ValueBox<String>("")), new EmailTextField(new ValueBox<String>(""), Validity.Valid));
    this.mobileField  = new MutableFieldPair<>(new GatedLiveData<>(enabled, new ValueBox<String>("")), new Max8CharsRule(new ValueBox<String>(""), true));
    this.hkIdField = new MutableFieldPair<>(new GatedLiveData<>(enabled, new ValueBox<String>("")), new Max9CharsRule(new ValueBox<String>(""), true));
    this.dateOfBirthField = new MutableFieldPair<>(new GatedLiveData<>(enabled, null), new AdultInput(null, AdultValidity.Valid));
    this.useCase = ((HlApplication) application).getAuthService();
    this.settings = ((HlApplication) application).getNetworkAvailabilityService();
    // Starting in Idle gives observers a state to receive as soon as they subscribe.
    this.mutableState.setValue(ForgetPasswordState.Idle.INSTANCE);
    this.stateLiveData = this.mutableState;
    this.emailFieldFlow = this.emailField.getHandle();
    this.mobileFieldFlow = this.mobileField.getHandle();
    this.hkIdFieldFlow = this.hkIdField.getHandle();
    this.dateOfBirthFieldFlow = this.dateOfBirthField.getHandle();
    // Set before resetFields; the reset uses update directly, so the false value does not block
    // it. Afterwards the setters stay closed until setEnabled(true).
    enabled.setValue(false);
    this.resetFields();
  }



public final FieldPairHandle<ValueBox<String>, Boolean, Max8CharsRule> getMobileFieldFlow() {
  return this.mobileFieldFlow;
}

  public final FieldPairHandle<ValueBox<String>, Boolean, Max9CharsRule> getHkIdFieldFlow() {
    return this.hkIdFieldFlow;
  }

  public final FieldPairHandle<ValueBox<LocalDate>, AdultValidity, AdultInput> getDateOfBirthFieldFlow() {
    return this.dateOfBirthFieldFlow;
  }

  public final FieldPairHandle<ValueBox<String>, Validity, EmailTextField> getEmailFieldFlow() {
    return this.emailFieldFlow;
  }



  /**
   * Success, Submitting and Idle each have one shared INSTANCE created in a static block. No
   * subclass overrides equals, so comparisons such as the Submitting check in submit are identity
   * checks.
   */
  public abstract static class ForgetPasswordState {
    private ForgetPasswordState() {
    }

    public ForgetPasswordState(DefaultConstructorMarker marker) {
      this();
    }

    public static final class Unknown extends ForgetPasswordViewModel.ForgetPasswordState {
      protected Unknown() {
        super((DefaultConstructorMarker) null);
      }
    }

    public static final class Success extends ForgetPasswordViewModel.ForgetPasswordState {
      @NonNull
      public static final ForgetPasswordViewModel.ForgetPasswordState.Success INSTANCE;

      private Success() {
        super(null);
      }

      static {
        INSTANCE = new ForgetPasswordViewModel.ForgetPasswordState.Success();
      }
    }

    public static final class Submitting extends ForgetPasswordViewModel.ForgetPasswordState {
      @NonNull
      public static final ForgetPasswordViewModel.ForgetPasswordState.Submitting INSTANCE;

      private Submitting() {
        super(null);
      }

      static {
        INSTANCE = new ForgetPasswordViewModel.ForgetPasswordState.Submitting();
      }
    }

    public static final class Failed extends ForgetPasswordViewModel.ForgetPasswordState {
      protected Failed() {
        super((DefaultConstructorMarker) null);
      }
    }

    public static final class Idle extends ForgetPasswordViewModel.ForgetPasswordState {
      @NonNull
      public static final ForgetPasswordViewModel.ForgetPasswordState.Idle INSTANCE;

      private Idle() {
        super(null);
      }

      static {
        INSTANCE = new ForgetPasswordViewModel.ForgetPasswordState.Idle();
      }
    }

    public static final class ValidationFailed extends ForgetPasswordViewModel.ForgetPasswordState {
      /**
       * The list passed to the constructor is stored as is, not copied, so getErrors returns that
       * same list.
       */
      private final List<ErrorMessageText> errors;

      public final List<ErrorMessageText> getErrors() {
        return this.errors;
      }

      public ValidationFailed(@NonNull List<? extends ErrorMessageText> errors) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(errors, "errors");
        // The unchecked cast only widens the element type for reading; it adds no runtime check.
        this.errors = (List<ErrorMessageText>) errors;
      }
    }
  }

  /**
   * Receives the forgotPassword result. It calls setValue, which LiveData allows only on the main
   * thread, so the result must be delivered there.
   */
  private final class SubmitCallback extends Lambda<Unit> implements Function1<SubmitResult, Unit> {
    SubmitCallback() {
      super(1);
    }

    @Override
    public Unit invoke( SubmitResult result) {
      if (result instanceof SubmitResult.Success) {
        ForgetPasswordViewModel.this.mutableState.setValue(ForgetPasswordState.Success.INSTANCE);
        // Fields are cleared after Success is set; resetFields bypasses the enabled check, so it
        // clears them even while input is disabled.
        ForgetPasswordViewModel.this.resetFields();
      } else if (result instanceof SubmitResult.Failure) {
        MutableLiveData<ForgetPasswordState> state = ForgetPasswordViewModel.this.mutableState;
        Iterable errors = ((SubmitResult.Failure) result).getErrors();
        // collectionSizeOrDefault gives the list its starting capacity: the error count when
        // errors is a Collection, otherwise 10.
        List<ErrorMessageText> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
        for (UserInfoError error : (Iterable<UserInfoError>) errors) {
          ErrorMessageText.ResourceError message;
          // Both branches produce the same general_validation_error message, so two errors of any
          // kind yield two identical messages in ValidationFailed.
          switch (error) {
            case UserInfoIncorrect:
              message = new ErrorMessageText.ResourceError(R.string.general_validation_error);
              break;
            default:
              message = new ErrorMessageText.ResourceError(R.string.general_validation_error);
              break;
          }
          messages.add(message);
        }
        state.setValue(new ForgetPasswordState.ValidationFailed(messages));
      }
      return Unit.INSTANCE;
    }
  }

}
