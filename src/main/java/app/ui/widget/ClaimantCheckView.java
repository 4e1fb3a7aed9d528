package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.PersonGenderCheckViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * A row to pick an insured person as a claimant: name, relationship, a check mark, and the
 * occupation (and, when a gender list is given, the gender) the claim needs for that person.
 * Unlike the form fields, isValid() is true when the row IS valid: an unchecked row is always
 * valid, a checked one needs an occupation and, if shown, a gender.
 */
public final class ClaimantCheckView extends BindingLinearLayout<PersonGenderCheckViewBinding> {
    private ClaimantRequiredOccupation claimant;
    private List<Gender> genders;
    private Function2<? super ClaimantRequiredOccupation, ? super Boolean, Unit> onCheckedListener;

    public ClaimantCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClaimantCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The listener gets getData(), the entries as they are now. So an occupation typed before
        // checking is included.
        getBinding().checkView.setOnCheckedChangeListener(checked -> {
            ClaimantRequiredOccupation data = getData();
            // Before setData there is no claimant, so checking reports nothing.
            if (data != null && onCheckedListener != null) {
                onCheckedListener.invoke(data, checked);
            }
            return Unit.INSTANCE;
        });
    }

    /** Bits 2 and 4 of mask mean attrs and defStyleAttr were left out. */
    public ClaimantCheckView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public PersonGenderCheckViewBinding createBinding(LayoutInflater inflater) {
        return PersonGenderCheckViewBinding.inflate(inflater, this, true);
    }

    /** Shows the claimant; a null gender list hides the gender choice. */
    public final void setData(ClaimantRequiredOccupation claimant, List<Gender> genders) {
        this.claimant = claimant;
        this.genders = genders;
        getBinding().titleTextView.setText(claimant.getName());
        // A person without a relationship gets an empty subtitle.
        getBinding().subtitleTextView.setText(claimant.getRelationship() == null
                ? "" : getContext().getString(claimant.getRelationship().getRedId()));
        getBinding().occupationView.setInputText(claimant.getOccupation() == null ? "" : claimant.getOccupation());
        if (genders == null) {
            getBinding().genderView.setVisibility(View.GONE);
            // Without genders the rest is skipped. getData then keeps the claimant's own sex, and
            // isValid ignores the gender.
            return;
        }
        getBinding().genderView.setVisibility(View.VISIBLE);
        String[] names = new String[genders.size()];
        // A value of -1 means no listed code equals the claimant's sex, and the picker is left
        // unselected.
        int selected = -1;
        for (int i = 0; i < genders.size(); i++) {
            names[i] = genders.get(i).getName();
            // Each listed gender needs a non-null code. If two codes match, the last one is
            // selected.
            if (genders.get(i).getCode().equals(claimant.getSex())) {
                selected = i;
            }
        }
        // A pick only updates the shown text. getData reads the chosen index back later.
        getBinding().genderView.setup(R.string.order_step3_applicant_gender, names, (name, index) -> {
            getBinding().genderView.setValueText(name);
            return Unit.INSTANCE;
        });
        if (selected >= 0) {
            getBinding().genderView.setSelectedIndex(selected);
            getBinding().genderView.setValueText(names[selected]);
        }
    }

    /** The claimant with the occupation and gender as entered now, or null before setData. */
    public final ClaimantRequiredOccupation getData() {
        if (claimant == null) {
            return null;
        }
        String sex = claimant.getSex();
        // An untouched picker keeps the stored sex instead of replacing it with the default entry.
        if (genders != null && !getBinding().genderView.isEmptyOrDefault()) {
            sex = genders.get(getBinding().genderView.getSelectedIndex()).getCode();
        }
        // Only occupation and sex come from the inputs. Name, age and relationship stay as given
        // to setData.
        return claimant.copy(getBinding().occupationView.getInputText(), claimant.getName(),
                claimant.getAge(), claimant.getRelationship(), sex);
    }

    public final boolean isChecked() {
        return getBinding().checkView.isSelected();
    }

    /** Sets the check mark without reporting it to the listener. */
    public final void setChecked(boolean checked) {
        getBinding().checkView.setChecked(checked, false);
    }

    public final void setOnCheckedListener(Function2<? super ClaimantRequiredOccupation, ? super Boolean, Unit> listener) {
        this.onCheckedListener = listener;
    }

    /** True when the row can be used: unchecked, or checked with the fields it needs filled. */
    public final boolean isValid() {
        if (!isChecked()) {
            return true;
        }
        // The fields' validate() returns true when a value is missing (see Validatable), hence the
        // negation. Both calls run, so both fields show their errors at once.
        boolean occupationMissing = getBinding().occupationView.validate();
        boolean genderMissing = genders != null && getBinding().genderView.validate();
        return !occupationMissing && !genderMissing;
    }

    /** setData, setOnCheckedListener, getData and isValid under the names the accident claim's step calls them. */
    public final void bind(ClaimantRequiredOccupation claimant, List<Gender> genders) {
        setData(claimant, genders);
    }

    public final void setOnClaimantChecked(Function2<? super ClaimantRequiredOccupation, ? super Boolean, Unit> listener) {
        setOnCheckedListener(listener);
    }

    public final ClaimantRequiredOccupation getClaimant() {
        return getData();
    }

    public final boolean validate() {
        return isValid();
    }
}
