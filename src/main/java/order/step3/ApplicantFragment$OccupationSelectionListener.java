/*
 * Handles a pick in the occupation picker: the picked index selects an Occupation from the
 * observed list, the form state gets a new occupation field, and the updated state is handed to
 * the view model. The listener reads and writes the fragment's state only through the static
 * getState and setState accessors.
 */
package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.validation3.OccupationField;

import com.pelmero.hlinsurance.domain.info.Occupation;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ApplicantFragment$OccupationSelectionListener extends Lambda implements Function1 {
      final LiveData<List<Occupation>> occupations;
      final ApplicantFragment fragment;

      /**
       * A null box means nothing is picked and is ignored. Otherwise the occupations list must
       * already be loaded, or checkNotNull throws, and the index must fall inside it, or get
       * throws.
       */
      public final void onOccupationSelected(ValueBox<Integer> it) {
          if (it != null) {
              List<Occupation> occupationList = this.occupations.getValue();
              Intrinsics.checkNotNull(occupationList);
              Occupation selected = occupationList.get(it.getValue().intValue());
              // Mask 63 sets bits 1 through 32, so copy$default keeps surname through
              // isRequiredOccupation and replaces only occupation. The new field reuses the
              // state's own isRequiredOccupation reference and starts with result TRUE.
              ApplicantFragment.setState(this.fragment, ApplicantFragment.getState(this.fragment).with(ApplicantFragment.ApplicantFormState.copy$default(ApplicantFragment.getState(this.fragment).getValue(), null, null, null, null, null, null, new OccupationField(new ValueBox<>(selected), Boolean.TRUE, ApplicantFragment.getState(this.fragment).getValue().isRequiredOccupation()), 63, null)));
              SpouseDataHolder.OrderViewModelCompanion.setSpouseData(this.fragment.getViewModel(), ApplicantFragment.getState(this.fragment), false, 2, null);
          }

      }

      @Override
      public Object invoke(Object value) {
          // Function1 entry point: casts the argument to a ValueBox of Integer and returns Unit.
          this.onOccupationSelected((ValueBox<Integer>) value);
          return Unit.INSTANCE;
      }

      ApplicantFragment$OccupationSelectionListener(LiveData<List<Occupation>> occupations, ApplicantFragment fragment) {
          super(1);
          this.occupations = occupations;
          this.fragment = fragment;
      }
}
