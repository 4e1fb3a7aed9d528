/*
 * Runs the applicant-details step of the order form: surname, given name, HKID number, birthday,
 * gender and profession, each bound to a field of ApplicantDetailBinding. The constructor sets
 * labels, hints, error texts and limits, and attaches one listener per field. Each listener writes
 * the edited value into the matching rule object inside the shared profile box, then hands that
 * same box to the callback from setOnProfileChangedListener. setProfile works the other way: it
 * pushes a whole ApplicantDetails into the fields, shows errors and sends each invalid field to
 * highlightView. The pickers work with positions, so setGenders and setProfessions should run
 * before setProfile and before the user picks, because positions are resolved against those lists.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.validation.AdultInput;
import app.validation.AdultValidity;

import app.ui.binding.ApplicantDetailBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewClickHandler;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.order.validation.AgeLimits;

import app.product.CoveragePlan;
import app.product.CoveragePlanContent;

import app.validation3.LimitedNameField;
import app.validation3.Max30CharsRule;
import app.validation3.Max9CharsRule;
import app.validation3.NonNullGenderRule;
import app.validation3.NonNullOccupationRule;

import app.event.ValueBox;

public final class OrderApplicantDetailView
extends BindingLinearLayout<ApplicantDetailBinding> {

    /**
     * Receives each field that setProfile finds invalid, through highlightView; the callback it is
     * given comes from setOnViewClickListener.
     */
    private final ViewClickHandler eventHandler;
    /**
     * The single profile shared by all field listeners. setProfile replaces it; edits change it in
     * place through its rule objects, so the profile callback is handed this same box every time.
     */
    private ValueBox<ApplicantDetails> profile;
    /**
     * Optional; while it is null, edits still update the profile but nothing outside the view is
     * called.
     */
    private Function1<? super ValueBox<ApplicantDetails>, Unit> profileChangedListener;
    /**
     * Backs the profession picker: option i shown to the user is professions.get(i), so picker
     * positions only have meaning against this exact list.
     */
    private List<Occupation> professions;
    /**
     * Gives the gender picker the same position mapping that professions gives the profession
     * picker.
     */
    private List<Gender> genders;

    public OrderApplicantDetailView(Context ctx, AttributeSet attrs)
    {
        super(ctx, attrs);
        this.eventHandler = new ViewClickHandler();
        // Starts with a fully defaulted profile: mask 255 has all eight low bits set, so the
        // defaults constructor replaces every null argument with an empty rule object.
        this.profile = new ValueBox<ApplicantDetails>(new ApplicantDetails(null, null, null, null,
                null, null, false, false, 255, null));
        // Both lists stay empty until setProfessions and setGenders are called; until then the
        // pickers have no options and setProfile can resolve no selection.
        this.professions = CollectionsKt.emptyList();
        this.genders = CollectionsKt.emptyList();
        this.setOrientation(1); // VERTICAL
        SecureInputField sif = this.getBinding().applicantSurnameField;
        sif.setLabel(R.string.order_step3_applicant_surname);
        sif.setHint(R.string.order_step3_applicant_surname_hint);
        sif.setError(R.string.error_message_surname_format_incorrect);
        // The 30-character limit matches the Max30CharsRule type that ApplicantDetails uses for
        // the surname.
        sif.setMaxLength(30);
        sif.setCapSentences(true);
        sif.setOnTextChangedListener(new SurnameChangeListener());
        SecureInputField gnif = this.getBinding().applicantGivenNameField;
        gnif.setLabel(R.string.order_step3_applicant_given_name);
        gnif.setHint(R.string.order_step3_applicant_given_name_hint);
        gnif.setError(R.string.error_message_given_name_format_incorrect);
        // The given name is capped at 20 characters, a shorter limit than the surname's 30.
        gnif.setMaxLength(20);
        gnif.setCapSentences(true);
        gnif.setOnTextChangedListener(new GivenNameChangeListener());
        SecureInputField hkif = this.getBinding().applicantHkidField;
        hkif.setLabel(R.string.order_step3_applicant_hkid_no);
        hkif.setHint(R.string.order_step3_applicant_hkid_no_hint);
        hkif.setError(R.string.error_message_hkid_incorrect);
        // The 9-character limit matches the Max9CharsRule type that stores the HKID value.
        hkif.setMaxLength(9);
        hkif.setCapSentences(true);
        hkif.setOnTextChangedListener(new HkidChangeListener());
        hkif.resetField();
        SecureDatePickerField birthdayPicker = this.getBinding().applicantBirthdayField;
        birthdayPicker.setLabel(R.string.order_step3_applicant_birthday);
        birthdayPicker.setHint(R.string.order_step3_applicant_birthday_hint);
        // The latest birthday the picker allows comes from AgeLimits for this context;
        // setMaximumBirthDate can replace it later.
        AgeLimits ageLimits = AgeLimits.INSTANCE;
        Context context = birthdayPicker.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        birthdayPicker.setMaxDate(ageLimits.getMaxBirthDate(context));
        birthdayPicker.setOnDateChangedListener(new BirthdayChangeListener());
        SecurePickerField genderPicker = this.getBinding().applicantGenderField;
        genderPicker.setLabel(R.string.order_step3_applicant_gender);
        genderPicker.setHint(R.string.order_step3_applicant_gender_hint);
        genderPicker.setPickerTitle(R.string.order_step3_applicant_gender);
        genderPicker.setError(R.string.error_message_cannot_blank);
        // The gender and profession pickers report a selected position, not an object; their
        // listeners turn that position back into an element of genders or professions.
        genderPicker.setOnSelectedChangedListener(new GenderSelectListener());
        SecurePickerField professionPicker = this.getBinding().applicantProfessionField;
        professionPicker.setLabel(R.string.order_step3_profession);
        professionPicker.setHint(R.string.order_step3_profession_hint);
        professionPicker.setPickerTitle(R.string.order_step3_profession_hint);
        professionPicker.setError(R.string.error_message_cannot_blank);
        professionPicker.setOnSelectedChangedListener(new ProfessionSelectListener());
    }

    /**
     * Null input is ignored and the current profile stays. For each text field, the text comes
     * from the rule's value, an error shows and the field is highlighted when the rule's result is
     * false, and the field is disabled when the profile is prefilled.
     */
    public final void setProfile(ValueBox<ApplicantDetails> profile)
    {
        if (profile == null) return;
        this.profile = profile;
        SecureInputField surnameField = this.getBinding().applicantSurnameField;
        surnameField.setText(profile.getValue().getSurname().getValue());
        // The result is unboxed with booleanValue, so a rule whose result is null would throw
        // here.
        surnameField.setErrorVisible(!profile.getValue().getSurname().getResult().booleanValue());
        if (!profile.getValue().getSurname().getResult().booleanValue()) {
            SecureInputField view = this.getBinding().applicantSurnameField;
            Intrinsics.checkNotNullExpressionValue(view, "binding.applicantSurnameField");
            this.highlightView((View) view);
        }
        // A prefilled profile locks the surname, given name, HKID and birthday, but it does not
        // lock gender or profession.
        surnameField.setEnabled(!profile.getValue().isPrefilled());
        SecureInputField givenNameField = this.getBinding().applicantGivenNameField;
        givenNameField.setText(profile.getValue().getGivenName().getValue());
        givenNameField.setErrorVisible(!profile.getValue().getGivenName().getResult().booleanValue());
        if (!profile.getValue().getGivenName().getResult().booleanValue()) {
            SecureInputField view2 = this.getBinding().applicantGivenNameField;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.applicantGivenNameField");
            this.highlightView((View) view2);
        }
        givenNameField.setEnabled(!profile.getValue().isPrefilled());
        SecureInputField hkidField = this.getBinding().applicantHkidField;
        hkidField.setText(profile.getValue().getHkid().getValue());
        hkidField.setErrorVisible(!profile.getValue().getHkid().getResult().booleanValue());
        if (!profile.getValue().getHkid().getResult().booleanValue()) {
            SecureInputField view3 = this.getBinding().applicantHkidField;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.applicantHkidField");
            this.highlightView((View) view3);
        }
        hkidField.setEnabled(!profile.getValue().isPrefilled());
        SecureDatePickerField birthdayField = this.getBinding().applicantBirthdayField;
        birthdayField.setDate(profile.getValue().getDayOfBirth().getValue());
        AdultValidity validity = profile.getValue().getDayOfBirth().getResult();
        // The birthday message depends on the validity: Valid gives 0, NotAnAdult gives the
        // must-be-adult text, and Empty gives the cannot-be-blank text. Any other constant throws
        // NoWhenBranchMatchedException.
        int messageId = 0;
        switch (validity) {
            case Valid: {
                messageId = 0;
            } break;
            case NotAnAdult: {messageId = R.string.error_message_must_be_adult;} break;
            case Empty: {messageId = R.string.error_message_cannot_blank;} break;
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        birthdayField.setError(messageId);
        // Every result other than Valid highlights the birthday field, including Empty.
        if (profile.getValue().getDayOfBirth().getResult() != AdultValidity.Valid) {
            SecureDatePickerField view4 = this.getBinding().applicantBirthdayField;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.applicantBirthdayField");
            this.highlightView((View) view4);
        }
        birthdayField.setEnabled(!profile.getValue().isPrefilled());
        SecurePickerField genderPickerField = this.getBinding().applicantGenderField;
        ValueBox<Gender> selectedGender = profile.getValue().getGender().getValue();
        // When the stored gender box is null, the picker keeps whatever it showed before. A gender
        // that is not in genders clears the picker. For example, if setGenders has not been
        // called, indexOf on the empty list returns -1 and the picker is cleared.
        if (selectedGender != null) {
            int position = this.genders.indexOf(selectedGender.getValue());
            if (position != -1) {
                genderPickerField.setValue(new ValueBox(position));
            } else {
                genderPickerField.setValue(null);
            }
        }
        genderPickerField.setErrorVisible(!profile.getValue().getGender().getResult().booleanValue());
        if (!profile.getValue().getGender().getResult().booleanValue()) {
            SecurePickerField view5 = this.getBinding().applicantGenderField;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.applicantGenderField");
            this.highlightView((View) view5);
        }
        // The gender picker is locked by its own flag, independent of isPrefilled.
        genderPickerField.setEnabled(!profile.getValue().isGenderDisabled());
        SecurePickerField professionField = this.getBinding().applicantProfessionField;
        ValueBox<Occupation> selectedProfession = profile.getValue().getProfession().getValue();
        if (selectedProfession != null) {
            // The position is resolved the same way as for gender, using indexOf and therefore
            // Occupation's equals. Unlike gender, the enabled state of this picker is never set
            // here.
            int position = this.professions.indexOf(selectedProfession.getValue());
            professionField.setValue(position != -1 ? new ValueBox(position) : null);
        }
        professionField.setErrorVisible(!profile.getValue().getProfession().getResult().booleanValue());
        if (!profile.getValue().getProfession().getResult().booleanValue()) {
            SecurePickerField view6 = this.getBinding().applicantProfessionField;
            Intrinsics.checkNotNullExpressionValue(view6, "binding.applicantProfessionField");
            // Highlighting runs in form order, so an invalid profile can send several views to the
            // click handler in one setProfile call.
            this.highlightView((View) view6);
        }
    }

    @Override
    public ApplicantDetailBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflates the layout with this view as parent; this gives the binding whose fields the
        // constructor configures.
        ApplicantDetailBinding binding = ApplicantDetailBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
        return binding;
    }

    /**
     * Passes the field to eventHandler.onClick. setOnViewClickListener sets the callback on that
     * same handler.
     */
    public void highlightView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.eventHandler.onClick(view);
    }

    public void setOnViewClickListener(Function1<? super View, Unit> listener) {
        this.eventHandler.setListener(listener);
    }

    /**
     * Replaces the gender list and rebuilds the options from getName in list order, so option i
     * names genders.get(i). The current selection is not remapped.
     */
    public final void setGenders(List<Gender> genders)
    {
        Intrinsics.checkNotNullParameter(genders, "genders");
        this.genders = genders;
        SecurePickerField securePickerField = this.getBinding().applicantGenderField;
        // collectionSizeOrDefault returns the list size here, so the name list is created with
        // exactly enough capacity.
        ArrayList<String> genderNames = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(genders, 10));
        for (Gender g : genders) {
            genderNames.add(g.getName());
        }
        securePickerField.setOptions(genderNames);
    }

    /**
     * Overrides the latest selectable birthday that the constructor took from AgeLimits.
     */
    public final void setMaximumBirthDate(LocalDate date)
    {
        Intrinsics.checkNotNullParameter(date, "date");
        this.getBinding().applicantBirthdayField.setMaxDate(date);
    }

    /**
     * Sets the earliest selectable birthday; the constructor sets no lower bound.
     */
    public final void setMinimumBirthDate(LocalDate date)
    {
        Intrinsics.checkNotNullParameter(date, "date");
        this.getBinding().applicantBirthdayField.setMinDate(date);
    }

    public final void setOnProfileChangedListener(Function1<? super ValueBox<ApplicantDetails>, Unit> listener)
    {
        this.profileChangedListener = listener;
    }

    /**
     * Shows the profession picker and its remark only when the plan's first content entry carries
     * a policy document URL; otherwise both are hidden.
     */
    public final void setProfessionPolicy(CoveragePlan plan)
    {
        CoveragePlanContent useableContent;
        // A null plan and a null content list lead to no content here; an empty list does too,
        // because firstOrNull returns null for it.
        if (plan == null || (plan.getContent()) == null) {
            useableContent = null;
        } else {
            useableContent = CollectionsKt.firstOrNull(plan.getContent());
        }
        String policyDocumentUrl;
        if (useableContent != null) {
            policyDocumentUrl = useableContent.getPolicyDocumentUrl();
        } else {
            policyDocumentUrl = null;
        }
        // Hides both the picker and the remark, and returns before any remark text is built.
        if (policyDocumentUrl == null) {
            this.getBinding().applicantProfessionField.setVisibility(View.GONE);
            this.getBinding().applicantProfessionRemark.setVisibility(View.GONE);
            return;
        }
        this.getBinding().applicantProfessionField.setVisibility(View.VISIBLE);
        TextView remarkView = this.getBinding().applicantProfessionRemark;
        remarkView.setVisibility(View.VISIBLE);
        // LinkMovementMethod lets the links in the HTML remark respond to taps.
        remarkView.setMovementMethod(LinkMovementMethod.getInstance());
        String remark = remarkView.getResources().getString(R.string.order_step3_profession_remark);
        Intrinsics.checkNotNullExpressionValue(remark, "resources.getString(R.st\u2026_step3_profession_remark)");
        // The remark resource is a format string, and the URL is its only argument. Arrays.copyOf
        // just yields the one-element varargs array.
        remark = String.format(remark, Arrays.copyOf(new Object[] {policyDocumentUrl}, 1));
        Intrinsics.checkNotNullExpressionValue(remark, "format(this, *args)");
        // Compact HTML mode with no image getter or tag handler; the result is wrapped as a
        // SpannableString before it is set on the remark view.
        Spanned htmlRemark = HtmlCompat.fromHtml(remark, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null);
        Intrinsics.checkNotNullExpressionValue(htmlRemark, "fromHtml(this, flags, imageGetter, tagHandler)");
        SpannableString spannableRemark = SpannableString.valueOf(htmlRemark);
        Intrinsics.checkNotNullExpressionValue(spannableRemark, "valueOf(this)");
        this.getBinding().applicantProfessionRemark.setText(spannableRemark);
    }

    public final void setProfessions(List<Occupation> profession)
    {
        Intrinsics.checkNotNullParameter(profession, "profession");
        this.professions = profession;
        SecurePickerField securePickerField = this.getBinding().applicantProfessionField;
        List<String> array = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(profession, 10));
        for (Occupation o : profession) {
            array.add(o.getName());
        }
        // Builds the profession options the same way setGenders builds the gender options, so
        // option i names professions.get(i).
        securePickerField.setOptions(array);
    }

    /**
     * The fields are final, but the listeners change the held rule objects through update, so a
     * profile's content can change without a new ApplicantDetails being built.
     */
    public static final class ApplicantDetails {

        private final NonNullGenderRule gender;
        private final Max30CharsRule surname;
        private final LimitedNameField givenName;
        private final AdultInput dayOfBirth;
        private final Max9CharsRule hkid;
        private final NonNullOccupationRule profession;
        private final boolean isPrefilled;
        private final boolean isGenderDisabled;

        public ApplicantDetails(NonNullGenderRule gender, Max30CharsRule surname,
                LimitedNameField givenName, AdultInput dayOfBirth, Max9CharsRule hkid,
                NonNullOccupationRule profession, boolean isPrefilled, boolean isGenderDisabled)
        {
            // The six rule arguments must be non-null; checkNotNullParameter throws on a null. The
            // two flags are primitives and need no check.
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            Intrinsics.checkNotNullParameter(profession, "profession");
            this.gender = gender;
            this.surname = surname;
            this.givenName = givenName;
            this.dayOfBirth = dayOfBirth;
            this.hkid = hkid;
            this.profession = profession;
            this.isPrefilled = isPrefilled;
            this.isGenderDisabled = isGenderDisabled;
        }

        // Copies the given details, taking each field whose bit is set in n from the source
        public static ApplicantDetails copyWithDefaults(ApplicantDetails thize, NonNullGenderRule gender, Max30CharsRule surname,
                LimitedNameField givenName, AdultInput dayOfBirth, Max9CharsRule hkid,
                NonNullOccupationRule profession, boolean isPrefilled, boolean isGenderDisabled,
                int n, Object ob)
        {
            // For example, n = 255 yields a copy with every field taken from the source, and n = 0
            // uses every passed argument. copy repeats the null checks on the chosen values.
            return thize.copy((n & 1) != 0 ? thize.gender : gender,
                    (n & 2) != 0 ? thize.surname : surname,
                    (n & 4) != 0 ? thize.givenName : givenName,
                    (n & 8) != 0 ? thize.dayOfBirth : dayOfBirth,
                    (n & 16) != 0 ? thize.hkid : hkid,
                    (n & 32) != 0 ? thize.profession : profession,
                    (n & 64) != 0 ? thize.isPrefilled : isPrefilled,
                    (n & 128) != 0 ? thize.isGenderDisabled : isGenderDisabled);
        }

        /**
         * Each set bit in n swaps the matching argument for a default: empty text with result
         * TRUE, a null gender or profession with result TRUE, a null date with Valid, and false
         * for both flags. For example, n = 10 (2 | 8) replaces only the surname and the birthday.
         */
        public ApplicantDetails(NonNullGenderRule gender, Max30CharsRule surname,
                LimitedNameField givenName, AdultInput dayOfBirth, Max9CharsRule hkid,
                NonNullOccupationRule profession, boolean isPrefilled, boolean isGenderDisabled,
                int n, DefaultConstructorMarker def)
        {
            this((n & 1) != 0 ? new NonNullGenderRule(null, Boolean.TRUE) : gender,
                    (n & 2) != 0 ? new Max30CharsRule(new ValueBox(""), Boolean.TRUE) : surname,
                    (n & 4) != 0 ? new LimitedNameField(new ValueBox(""), Boolean.TRUE) : givenName,
                    (n & 8) != 0 ? new AdultInput(null, AdultValidity.Valid) : dayOfBirth,
                    (n & 16) != 0 ? new Max9CharsRule(new ValueBox(""), Boolean.TRUE) : hkid,
                    (n & 32) != 0 ? new NonNullOccupationRule(null, Boolean.TRUE) : profession,
                    (n & 64) != 0 ? false : isPrefilled,
                    (n & 128) != 0 ? false : isGenderDisabled);
        }

        public ApplicantDetails() {
            // Mask 255 sets all eight bits, so every field takes its default and the null
            // arguments are never used.
            this(null, null, null, null, null, null, false, false, 255, null);
        }

        public final NonNullGenderRule getGender() {
            return this.gender;
        }

        public final Max30CharsRule getSurname() {
            return this.surname;
        }

        public final LimitedNameField getGivenName() {
            return this.givenName;
        }

        public final AdultInput getDayOfBirth() {
            return this.dayOfBirth;
        }

        public final Max9CharsRule getHkid() {
            return this.hkid;
        }

        public final NonNullOccupationRule getProfession() {
            return this.profession;
        }

        public final boolean isPrefilled() {
            return this.isPrefilled;
        }

        public final boolean isGenderDisabled() {
            return this.isGenderDisabled;
        }

        /**
         * Always builds a new instance holding the same rule objects that were passed in; the rule
         * objects themselves are shared, not copied by this code.
         */
        public final ApplicantDetails copy(NonNullGenderRule gender, Max30CharsRule surname,
               LimitedNameField givenName, AdultInput dayOfBirth, Max9CharsRule hkid,
               NonNullOccupationRule profession, boolean isPrefilled, boolean isGenderDisabled)
        {
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            Intrinsics.checkNotNullParameter(profession, "profession");
            return new ApplicantDetails(gender, surname, givenName, dayOfBirth, hkid, profession, isPrefilled, isGenderDisabled);
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order, relying on each rule object's own toString.
            return "ApplicantDetails(gender=" + this.gender + ", surname=" + this.surname + ", " +
                    "givenName=" + this.givenName + ", dayOfBirth=" + this.dayOfBirth + ", " +
                    "hkid=" + this.hkid + ", profession=" + this.profession + ", " +
                    "isPrefilled=" + this.isPrefilled + ", " +
                    "isGenderDisabled=" + this.isGenderDisabled + ')';
        }

        @Override
        public int hashCode() {
            // The fields are folded in declaration order as h * 31 + next, and the booleans count
            // as 1 or 0. For example, with isPrefilled true and isGenderDisabled false, the tail
            // is i = result * 31 + 1, and the method returns i * 31 + 0.
            int result = ((((((this.gender.hashCode() * 31) + this.surname.hashCode()) * 31) +
                    this.givenName.hashCode()) * 31) + this.dayOfBirth.hashCode()) * 31;
            result = (result + this.hkid.hashCode());
            result = (31 * result) + this.profession.hashCode();
            int i = result * 31;
            i += this.isPrefilled ? 1 : 0;
            int j = i * 31;
            return j + (this.isGenderDisabled ? 1 : 0);
        }

        @Override
        public boolean equals(Object other)
        {
            // Compares the same eight fields as hashCode, in the same order, so equal profiles
            // produce equal hashes.
            if (this == other) {
                return true;
            }
            else if (!(other instanceof ApplicantDetails)) {
                return false;
            }
            ApplicantDetails that = (ApplicantDetails) other;
            if (!Intrinsics.areEqual(this.gender, that.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.surname, that.surname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.givenName, that.givenName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dayOfBirth, that.dayOfBirth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hkid, that.hkid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.profession, that.profession)) {
                return false;
            } else if (this.isPrefilled != that.isPrefilled) {
                return false;
            } else if (this.isGenderDisabled != that.isGenderDisabled) {
                return false;
            }
            return true;
        }
    }

    private final class SurnameChangeListener
    extends Lambda
    implements Function1
    {
        /**
         * Records the new text with result TRUE whatever its content, so an error shown by
         * setProfile is not re-checked here. The callback then receives the shared profile box.
         */
        public void onValueChanged(ValueBox<String> value) {
            Intrinsics.checkNotNullParameter(value, "it");

            OrderApplicantDetailView.ApplicantDetails profileValue = profile.getValue();
            profileValue.getSurname().update(value, Boolean.TRUE);
            Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> listener
                    = profileChangedListener;
            if (listener != null) {
                listener.invoke(profile);
            }
        }

        SurnameChangeListener() {
            // Arity 1 marks this as a one-argument Kotlin function; invoke casts the raw argument
            // to ValueBox and returns Unit.INSTANCE.
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            onValueChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }

    private final class GenderSelectListener
    extends Lambda
    implements Function1
    {
        public void onSelectedChanged(ValueBox<Integer> select) {
            // A null selection leaves the stored gender unchanged and sends no callback.
            if (select == null) return;
            OrderApplicantDetailView applicantDetailView = OrderApplicantDetailView.this;

            // The selected position is read as an index into the current genders list, matching
            // the order setGenders used to build the options. If the list was replaced with a
            // shorter one, an out-of-range position throws.
            applicantDetailView.profile.getValue().getGender().update(
                    new ValueBox<>(genders.get(((Number) select.getValue()).intValue())), Boolean.TRUE);
            Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> listener =
                    applicantDetailView.profileChangedListener;
            if (listener != null) {
                listener.invoke(applicantDetailView.profile);
            }
        }

        GenderSelectListener() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            onSelectedChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }

    private final class ProfessionSelectListener
            extends Lambda
            implements Function1
    {
        ProfessionSelectListener() {
            super(1);
        }

        public void onSelectedChanged(ValueBox<Integer> select) {
            if (select == null) return;
            OrderApplicantDetailView applicantDetailView = OrderApplicantDetailView.this;

            // Resolves the position against professions in the same way, storing a new box with
            // result TRUE.
            applicantDetailView.profile.getValue().getProfession().update(
                    new ValueBox<>(applicantDetailView.professions.get(((Number)
                        select.getValue()).intValue())), Boolean.TRUE);

            Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> listener =
                    applicantDetailView.profileChangedListener;

            if (listener != null) {
                listener.invoke(applicantDetailView.profile);
            }
        }

        @Override
        public Object invoke(Object value) {
            onSelectedChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }

    private final class HkidChangeListener
            extends Lambda
            implements Function1
    {
        HkidChangeListener() {
            super(1);
        }

        public void onValueChanged(ValueBox<String> value) {
            Intrinsics.checkNotNullParameter(value, "it");
            OrderApplicantDetailView applicantDetailView = OrderApplicantDetailView.this;

            // Stores the HKID text with result TRUE, just like the name listeners, without
            // checking its format here.
            applicantDetailView.profile.getValue().getHkid().update(value, Boolean.TRUE);
            Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> listener =
                    applicantDetailView.profileChangedListener;

            if (listener != null) {
                listener.invoke(applicantDetailView.profile);
            }
        }

        @Override
        public Object invoke(Object value) {
            onValueChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }

    private final class GivenNameChangeListener
    extends Lambda
    implements Function1
    {
        GivenNameChangeListener() {
            super(1);
        }

        public void onValueChanged(ValueBox<String> value) {
            Intrinsics.checkNotNullParameter(value, "it");
            OrderApplicantDetailView applicantDetailView = OrderApplicantDetailView.this;

            // Stores the given-name text with result TRUE, after the same non-null check that the
            // other text listeners make.
            applicantDetailView.profile.getValue().getGivenName().update(value, Boolean.TRUE);
            Function1<? super ValueBox<OrderApplicantDetailView.ApplicantDetails>, Unit> listener =
                    applicantDetailView.profileChangedListener;
            if (listener != null) {
                listener.invoke(applicantDetailView.profile);
            }
        }

        @Override
        public Object invoke(Object value) {
            onValueChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }

    private final class BirthdayChangeListener
    extends Lambda
    implements Function1
    {
        BirthdayChangeListener() {
            super(1);
        }

        public void onDateChanged(ValueBox<LocalDate> value) {
            Intrinsics.checkNotNullParameter(value, "it");
            OrderApplicantDetailView applicantDetailView = OrderApplicantDetailView.this;

            // Every date change stores Valid, so NotAnAdult or Empty only show after a later
            // setProfile brings a different result.
            applicantDetailView.profile.getValue().getDayOfBirth().update(value,
                    AdultValidity.Valid);
            Function1<? super ValueBox<ApplicantDetails>, Unit> listener = applicantDetailView
                    .profileChangedListener;

            if (listener != null) {
                listener.invoke(applicantDetailView.profile);
            }
        }

        @Override
        public Object invoke(Object value) {
            // Adapts the untyped Kotlin function call to onDateChanged, as the other listeners do
            // for their own handlers.
            onDateChanged((ValueBox) value);
            return Unit.INSTANCE;
        }
    }
}
