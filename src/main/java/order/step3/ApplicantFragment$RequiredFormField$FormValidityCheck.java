/*
 * Validator for the whole applicant form, used by RequiredFormField as its check: it returns true
 * when the isRequired LiveData holds false, and otherwise revalidates each field of the state.
 */
package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.validation.AdultValidity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ApplicantFragment$RequiredFormField$FormValidityCheck extends Lambda<Boolean> implements Function1<ValueBox<ApplicantFragment.ApplicantFormState>, Boolean> {
      final LiveData<Boolean> isRequired;

      ApplicantFragment$RequiredFormField$FormValidityCheck(LiveData<Boolean> isRequired) {
          super(1);
          this.isRequired = isRequired;
      }

      // The form counts as valid when it is not required or when every field validates
      @Override
      public final Boolean invoke(ValueBox<ApplicantFragment.ApplicantFormState> form) {
          ApplicantFragment.ApplicantFormState state = form.getValue();
          // Only an explicit FALSE skips validation; a true value, or a null one such as before
          // the LiveData has a value, makes the form required.
          if (!Intrinsics.areEqual(this.isRequired.getValue(), Boolean.FALSE)) {
              // The non-short-circuit & calls revalidate on every field even after one fails. The
              // birth date passes only when its result is AdultValidity.Valid.
              boolean fieldsValid = state.getSurname().revalidate().booleanValue() & state.getGivenName().revalidate().booleanValue() & state.getHkid().revalidate().booleanValue()
                      & state.getDayOfBirth().revalidate() == AdultValidity.Valid & state.getGender().revalidate().booleanValue();

              if (state.getOccupation().revalidate().booleanValue() & fieldsValid) {
                  return true;
              }
          } else {
              return true;
          }

          return false;
      }
}
