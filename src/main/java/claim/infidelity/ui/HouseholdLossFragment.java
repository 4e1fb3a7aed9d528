/*
 * A dialog form for adding or editing one lost household item. The factory puts an optional key
 * and an optional existing item into the arguments, and onCreate reads them back. onViewCreated
 * fills the fields from the item when there is one. Next checks the required fields, builds a
 * fresh HouseholdContentLossItem from the form and passes it, under a key, to the view model
 * shared with the parent fragment, then closes the dialog. The back arrow closes the dialog
 * without saving anything.
 */
package claim.infidelity.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import kotlin.collections.CollectionsKt;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AddLossHouseholdItemBinding;

public final class HouseholdLossFragment extends BaseDialogFragment<AddLossHouseholdItemBinding> {
    /**
     * Holder for the factory; callers should create the dialog through Companion.newInstance so
     * that the argument keys match what onCreate reads.
     */
    public static final HouseholdLossFragmentFactory Companion = new HouseholdLossFragmentFactory(null);
    /**
     * Set in onViewCreated. submitClaim throws an uninitialized-property exception if it runs
     * before this is assigned.
     */
    private InfidelityViewModel viewModel;
    /**
     * The item being edited, or null for a new one. It is used only to fill the form; the save
     * always builds a new object.
     */
    private HouseholdContentLossItem householdItem = null;
    /**
     * The key the item is saved under. When it is null, submitClaim creates a random one.
     */
    private String payloadId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without the factory. Both fields then
        // stay null, so the form opens blank and saves under a new key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys "payload" and "payload_id" must stay the same as the ones written in
            // newInstance.
            this.householdItem = (HouseholdContentLossItem) arguments.getSerializable("payload");
            this.payloadId = arguments.getString("payload_id");
        }
    }

    @Override
    public AddLossHouseholdItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        AddLossHouseholdItemBinding inflate = AddLossHouseholdItemBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SeparateAcquisitonDate date;
        SeparateAcquisitonDate date2;
        SeparateAcquisitonDate date3;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the claim host (the parent) so the item lands in the view model its steps share.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(InfidelityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.viewModel = (InfidelityViewModel) viewModel;
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                HouseholdLossFragment.onNavigationClicked(HouseholdLossFragment.this, view2);
            }
        });
        getBinding().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                HouseholdLossFragment.onNextClicked(HouseholdLossFragment.this, view2);
            }
        });
        HouseholdContentLossItem householdContentLossItem = this.householdItem;
        if (householdContentLossItem != null) {
            HlDateDropDownView hlDateDropDownView = getBinding().acquisitionDatePicker;
            // When the item has no acquisition date, all three parts are null and the picker gets
            // an empty DateDisplay.
            HlDateDropDownView.DateDisplay dateDisplay = new HlDateDropDownView.DateDisplay(
                    (date = householdContentLossItem.getSeparateAcquisitonDate()) != null ? date.getYear() : null,
                    (date2 = householdContentLossItem.getSeparateAcquisitonDate()) != null ? date2.getMonth() : null,
                    (date3 = householdContentLossItem.getSeparateAcquisitonDate()) != null ? date3.getDay() : null);
            hlDateDropDownView.setDateTime(dateDisplay);
            getBinding().lostPropertyDescription.setText(householdContentLossItem.getDescription());
            // The claim amount is read without a null check, while the acquisition cost may be
            // absent, in which case null is passed to setText.
            getBinding().acquisitionClaimAmount.setText(householdContentLossItem.getClaimAmount().getAmount());
            HlSingleLineInputView hlSingleLineInputView = getBinding().acquisitionCost;
            AcquisitonCost a = householdContentLossItem.getAcquisitionCost();
            hlSingleLineInputView.setText(a != null ? a.getAmount() : null);
        }
    }

    private static final void onNavigationClicked(HouseholdLossFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onNextClicked(HouseholdLossFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If the form is invalid, nothing is saved and the dialog stays open. Otherwise the item
        // is stored before the dialog is dismissed.
        if (fragment.isFormValid()) {
            fragment.hideKeyboard();
            fragment.submitClaim();
            fragment.dismiss();
        }
    }

    private final void submitClaim() {
        HlDateDropDownView.DateDisplay dateTime;
        HlDateDropDownView.DateDisplay dateTime2;
        HlDateDropDownView.DateDisplay dateTime3;
        InfidelityViewModel infidelityViewModel;
        // The date and the cost are optional: each becomes null when its field is unset or empty.
        // The description and the claim amount are taken as they are, because isFormValid has
        // already required them.
        HouseholdContentLossItem householdContentLossItem = new HouseholdContentLossItem(getBinding().lostPropertyDescription.getText(),
                getBinding().acquisitionDatePicker.getDateTime() != null
                        ? new SeparateAcquisitonDate((dateTime = getBinding().acquisitionDatePicker.getDateTime()) != null ? dateTime.getYear() : null,
                        (dateTime2 = getBinding().acquisitionDatePicker.getDateTime()) != null ? dateTime2.getMonth() : null,
                        (dateTime3 = getBinding().acquisitionDatePicker.getDateTime()) != null ? dateTime3.getDay() : null) : null,
                !getBinding().acquisitionCost.isEmpty() ? new AcquisitonCost(getBinding().acquisitionCost.getText()) : null,
                new ClaimAmount(getBinding().acquisitionClaimAmount.getText()));
        InfidelityViewModel infidelityViewModel2 = this.viewModel;
        // throwUninitializedPropertyAccessException always throws, so the null assignment below it
        // never takes effect.
        if (infidelityViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            infidelityViewModel = null;
        } else {
            infidelityViewModel = infidelityViewModel2;
        }
        String str = this.payloadId;
        // An edit keeps the key it was opened with. A new item gets a random UUID string, so two
        // separately added items land under different keys.
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        infidelityViewModel.putHouseholdItem(str, householdContentLossItem);
    }

    // the form is valid when none of the required fields is empty
    private final boolean isFormValid() {
        // Only the description and the claim amount are required. Each filled flag goes into a
        // list, and the form passes when that list holds no false.
        return !CollectionsKt.listOf((Object[]) new Boolean[]{Boolean.valueOf(!getBinding().lostPropertyDescription.isEmpty()), Boolean.valueOf(!getBinding().acquisitionClaimAmount.isEmpty())}).contains(false);
    }

    public static final class HouseholdLossFragmentFactory {
        private HouseholdLossFragmentFactory() {
        }

        public HouseholdLossFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 1 of the mask drops str and bit 2 drops the item. For example, a mask of 3 gives
         * newInstance(null, null), which is a blank form for a new item.
         */
        public static HouseholdLossFragment create$default(HouseholdLossFragmentFactory householdLossFragmentFactory, String str, HouseholdContentLossItem householdContentLossItem, int i, Object obj) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                householdContentLossItem = null;
            }
            return householdLossFragmentFactory.newInstance(str, householdContentLossItem);
        }

        /**
         * Either argument may be null. They are stored under the keys that onCreate reads back.
         */
        public final HouseholdLossFragment newInstance(String payloadId, HouseholdContentLossItem householdItem) {
            HouseholdLossFragment householdLossFragment = new HouseholdLossFragment();
            Bundle bundle = new Bundle();
            bundle.putString("payload_id", payloadId);
            bundle.putSerializable("payload", householdItem);
            householdLossFragment.setArguments(bundle);
            return householdLossFragment;
        }
    }
}
