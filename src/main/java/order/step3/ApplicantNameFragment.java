/*
 * Edits one joint applicant's surname, given name and HKID, and keeps them in step with a shared
 * order view model. onCreate picks the activity-scoped view model from the product type argument
 * and records which joint entry, index, this fragment owns. onViewCreated sets up the three
 * SecureInputFields and adds a listener to each. On every text change a listener builds a new
 * immutable JointData with one field replaced, stores it in jointData, and pushes it to the view
 * model at index. The view model's LiveData for that entry comes back through bindJointData, which
 * replaces jointData and redraws each field's text and error state.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.event.ValueBox;
import app.form.FieldPairHandle;
import app.ui.binding.FragmentOrderStep3JointInfoBinding;
import app.validation3.LimitedNameField;
import app.validation3.Max30CharsRule;
import app.validation3.Max9CharsRule;
import app.validation3.ValidatedField;
import app.viewmodel.factory.OrderViewModelFactory;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplicantNameFragment extends Fragment {
    /**
     * Set in onCreateView. Any read before that throws an uninitialized-property exception rather
     * than returning null.
     */
    private FragmentOrderStep3JointInfoBinding binding;
    /**
     * Position in getViewModel().getJointItems() that this fragment reads and writes, taken from
     * the "index" argument.
     */
    private int index;
    public JointCountable viewModel;
    /**
     * Latest local state of this applicant. Mask 7 sets all three default bits, so each field
     * starts as a fresh rule around an empty-text box. It is replaced on every keystroke and on
     * every LiveData emission.
     */
    private ValueBox<JointData> jointData = new ValueBox<>(new JointData(null, null, null, 7, null));

    /**
     * Static accessors let the local listener classes inside onViewCreated read and replace the
     * private field.
     */
    public static final ValueBox getJointData(ApplicantNameFragment applicantNameFragment) {
        return applicantNameFragment.jointData;
    }

    public static final void setJointData(ApplicantNameFragment applicantNameFragment, ValueBox valueBox) {
        applicantNameFragment.jointData = valueBox;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Throws if called before setViewModel, that is, before onCreate has run. The return null
     * after the throw is never reached.
     */
    public final JointCountable getViewModel() {
        JointCountable jointCountable = this.viewModel;
        if (jointCountable != null) {
            return jointCountable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(JointCountable jointCountable) {
        Intrinsics.checkNotNullParameter(jointCountable, "<set-?>");
        this.viewModel = jointCountable;
    }

    /**
     * Immutable snapshot of the three input fields, each wrapped in its own rule object. Changes
     * are made by building a new instance through copy rather than by mutating.
     */
    public static final class JointData {
        private final Max30CharsRule surname;

        public final Max30CharsRule getSurname() {
            return this.surname;
        }

        public final LimitedNameField getGivenName() {
            return this.givenName;
        }

        private final LimitedNameField givenName;

        public final Max9CharsRule getHkid() {
            return this.hkid;
        }

        private final Max9CharsRule hkid;

        public JointData() {
            this(null, null, null, 7, null);
        }

        public JointData(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid) {
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            this.surname = surname;
            this.givenName = givenName;
            this.hkid = hkid;
        }

        /**
         * Each mask bit picks the default for one argument: 1 for surname, 2 for givenName and 4
         * for hkid. A default is a new rule wrapping ValueBox("") with true. With mask 7 all three
         * null arguments are swapped for defaults, so the null checks in the main constructor
         * pass.
         */
        public JointData(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new Max30CharsRule(new ValueBox(""), true) : surname, (i & 2) != 0 ? new LimitedNameField(new ValueBox(""), true) : givenName, (i & 4) != 0 ? new Max9CharsRule(new ValueBox(""), true) : hkid);
        }

        /**
         * Here a set mask bit keeps the current field instead. Example: mask 6 (2 | 4) keeps
         * givenName and hkid, so only the surname argument is used in the new instance.
         */
        public static JointData copy$default(JointData jointData, Max30CharsRule max30CharsRule, LimitedNameField limitedNameField, Max9CharsRule max9CharsRule, int i, Object obj) {
            if ((i & 1) != 0) {
                max30CharsRule = jointData.surname;
            }
            if ((i & 2) != 0) {
                limitedNameField = jointData.givenName;
            }
            if ((i & 4) != 0) {
                max9CharsRule = jointData.hkid;
            }
            return jointData.copy(max30CharsRule, limitedNameField, max9CharsRule);
        }

        public final JointData copy(Max30CharsRule surname, LimitedNameField givenName, Max9CharsRule hkid) {
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            return new JointData(surname, givenName, hkid);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JointData)) {
                return false;
            }
            JointData jointData = (JointData) other;
            // Equality holds only when all three fields are equal under their own equals.
            if (!Intrinsics.areEqual(this.surname, jointData.surname) || !Intrinsics.areEqual(this.givenName, jointData.givenName) || !Intrinsics.areEqual(this.hkid, jointData.hkid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three field hashes with multiplier 31 in the same order equals compares
            // them, so equal instances hash alike.
            return (((this.surname.hashCode() * 31) + this.givenName.hashCode()) * 31) + this.hkid.hashCode();
        }

        @Override
        public String toString() {
            return "JointData(surname=" + this.surname + ", givenName=" + this.givenName + ", hkid=" + this.hkid + ")";
        }
    }

    /**
     * Validated wrapper whose check is ValidityCheck.INSTANCE, so the box counts as valid only
     * when all three fields revalidate as true.
     */
    public static final class JointDataState extends ValidatedField<ValueBox<JointData>, Boolean> {
        public JointDataState(ValueBox<JointData> value, Boolean valid) {
            super(value, valid, ValidityCheck.INSTANCE);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fragment must be created with an arguments Bundle; otherwise this throws before any
        // view model lookup.
        Intrinsics.checkNotNull(args);
        int typeCode = args.getInt("productType");
        // The product type arrives as an ordinal int and is mapped back to the enum here.
        OrderFragment.OrderType productType = OrderFragment.OrderType.Companion.fromOrdinal(typeCode);
        // Scoping the provider to requireActivity() shares the view model with other fragments in
        // the same activity, and it outlives this fragment's view. The cast throws
        // ClassCastException if the model built for this product type is not a JointCountable.
        setViewModel((JointCountable) OrderViewModelFactory.createOrderViewModel(new ViewModelProvider(requireActivity()), productType));
        // Bundle.getInt returns 0 when "index" is absent, so a missing argument silently targets
        // the first joint entry.
        this.index = args.getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the inflater parameter, and
        // does not attach the result to container.
        FragmentOrderStep3JointInfoBinding inflate = FragmentOrderStep3JointInfoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding = this.binding;
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding2 = null;
        if (fragmentOrderStep3JointInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStep3JointInfoBinding = null;
        }
        SecureInputField jointSurnameField = fragmentOrderStep3JointInfoBinding.jointSurnameField;
        jointSurnameField.setLabel(R.string.order_step3_applicant_surname);
        jointSurnameField.setHint(R.string.order_step3_applicant_surname_hint);
        jointSurnameField.setError(R.string.error_message_must_be_english);
        jointSurnameField.setCapSentences(true);
        jointSurnameField.setMaxLength(30);
        final class SurnameChangedListener extends Lambda implements Function1 {
            SurnameChangedListener() {
                super(1);
            }

            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ApplicantNameFragment applicantNameFragment = ApplicantNameFragment.this;
                // Replaces only the surname: mask 6 keeps givenName and hkid from the current
                // jointData. The typed text box is wrapped in a fresh Max30CharsRule with true,
                // and the result is stored back through ValueBox.with.
                ApplicantNameFragment.setJointData(applicantNameFragment, ApplicantNameFragment.getJointData(applicantNameFragment).with(ApplicantNameFragment.JointData.copy$default((ApplicantNameFragment.JointData) ApplicantNameFragment.getJointData(ApplicantNameFragment.this).getValue(), new Max30CharsRule(it, true), null, null, 6, null)));
                // Sends the updated box to the view model for this fragment's entry. Mask 4 marks
                // the third argument for its default, so the literal false passed here is ignored
                // and JointCountable's default applies.
                JointCountable.ViewModelDefaults.updateJointData$default(ApplicantNameFragment.this.getViewModel(), ApplicantNameFragment.this.getIndex(), ApplicantNameFragment.getJointData(ApplicantNameFragment.this), false, 4, null);
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        jointSurnameField.setOnTextChangedListener(new SurnameChangedListener());
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding3 = this.binding;
        if (fragmentOrderStep3JointInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStep3JointInfoBinding3 = null;
        }
        SecureInputField jointGivenNameField = fragmentOrderStep3JointInfoBinding3.jointGivenNameField;
        jointGivenNameField.setLabel(R.string.order_step3_applicant_given_name);
        jointGivenNameField.setHint(R.string.order_step3_applicant_given_name_hint);
        jointGivenNameField.setError(R.string.error_message_must_be_english);
        jointGivenNameField.setCapSentences(true);
        jointGivenNameField.setMaxLength(20);
        final class GivenNameChangedListener extends Lambda implements Function1 {
            GivenNameChangedListener() {
                super(1);
            }

            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ApplicantNameFragment applicantNameFragment = ApplicantNameFragment.this;
                // Mask 5 (1 | 4) keeps surname and hkid, so only the given name is replaced, using
                // a fresh LimitedNameField.
                ApplicantNameFragment.setJointData(applicantNameFragment, ApplicantNameFragment.getJointData(applicantNameFragment).with(ApplicantNameFragment.JointData.copy$default((ApplicantNameFragment.JointData) ApplicantNameFragment.getJointData(ApplicantNameFragment.this).getValue(), null, new LimitedNameField(it, true), null, 5, null)));
                JointCountable.ViewModelDefaults.updateJointData$default(ApplicantNameFragment.this.getViewModel(), ApplicantNameFragment.this.getIndex(), ApplicantNameFragment.getJointData(ApplicantNameFragment.this), false, 4, null);
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        jointGivenNameField.setOnTextChangedListener(new GivenNameChangedListener());
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding4 = this.binding;
        if (fragmentOrderStep3JointInfoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentOrderStep3JointInfoBinding2 = fragmentOrderStep3JointInfoBinding4;
        }
        SecureInputField jointHkidField = fragmentOrderStep3JointInfoBinding2.jointHkidField;
        jointHkidField.setLabel(R.string.order_step3_applicant_hkid_no);
        jointHkidField.setHint(R.string.order_step3_applicant_hkid_no_hint);
        jointHkidField.setError(R.string.error_message_hkid_incorrect);
        jointHkidField.setCapSentences(true);
        jointHkidField.setMaxLength(9);
        final class HkidChangedListener extends Lambda implements Function1 {
            HkidChangedListener() {
                super(1);
            }

            public final void onTextChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ApplicantNameFragment applicantNameFragment = ApplicantNameFragment.this;
                // Mask 3 (1 | 2) keeps surname and given name, so only the HKID is replaced, using
                // a fresh Max9CharsRule.
                ApplicantNameFragment.setJointData(applicantNameFragment, ApplicantNameFragment.getJointData(applicantNameFragment).with(ApplicantNameFragment.JointData.copy$default((ApplicantNameFragment.JointData) ApplicantNameFragment.getJointData(ApplicantNameFragment.this).getValue(), null, null, new Max9CharsRule(it, true), 3, null)));
                JointCountable.ViewModelDefaults.updateJointData$default(ApplicantNameFragment.this.getViewModel(), ApplicantNameFragment.this.getIndex(), ApplicantNameFragment.getJointData(ApplicantNameFragment.this), false, 4, null);
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        jointHkidField.setOnTextChangedListener(new HkidChangedListener());
        jointHkidField.resetField();
        ApplicantNameFragment applicantNameFragment = this;
        ((FieldPairHandle) getViewModel().getJointItems().get(this.index)).getLiveData().observe(getViewLifecycleOwner(), it -> bindJointData(applicantNameFragment, (ValueBox) it));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Adopts the emitted box as jointData first, so the next keystroke copies the other two fields
     * from the view model's state rather than from an older local copy. It then writes each
     * field's text and error flag.
     */
    private static final void bindJointData(ApplicantNameFragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        fragment.jointData = it;
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding = fragment.binding;
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding2 = null;
        if (fragmentOrderStep3JointInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStep3JointInfoBinding = null;
        }
        SecureInputField secureInputField = fragmentOrderStep3JointInfoBinding.jointSurnameField;
        secureInputField.setText((ValueBox) ((JointData) it.getValue()).getSurname().getValue());
        // The error is shown exactly when the surname rule's stored result is false. The two
        // fields below follow the same rule.
        secureInputField.setErrorVisible(!((JointData) it.getValue()).getSurname().getResult().booleanValue());
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding3 = fragment.binding;
        if (fragmentOrderStep3JointInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStep3JointInfoBinding3 = null;
        }
        SecureInputField secureInputField2 = fragmentOrderStep3JointInfoBinding3.jointGivenNameField;
        secureInputField2.setText((ValueBox) ((JointData) it.getValue()).getGivenName().getValue());
        secureInputField2.setErrorVisible(!((JointData) it.getValue()).getGivenName().getResult().booleanValue());
        FragmentOrderStep3JointInfoBinding fragmentOrderStep3JointInfoBinding4 = fragment.binding;
        if (fragmentOrderStep3JointInfoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentOrderStep3JointInfoBinding2 = fragmentOrderStep3JointInfoBinding4;
        }
        SecureInputField secureInputField3 = fragmentOrderStep3JointInfoBinding2.jointHkidField;
        secureInputField3.setText((ValueBox) ((JointData) it.getValue()).getHkid().getValue());
        secureInputField3.setErrorVisible(!((JointData) it.getValue()).getHkid().getResult().booleanValue());
    }
}
