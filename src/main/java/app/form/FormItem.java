/*
 * Models the rows of a form as a closed family of value classes. Each nested subclass of the
 * sealed FormItem holds the data for one kind of row: strings, ContentPair values, lists of nested
 * items, policy-detail objects or Function0 callbacks. Every subclass builds through super(null),
 * which resolves to the public FormItem(DefaultConstructorMarker) overload at the bottom, and that
 * overload chains to the private no-argument constructor. Each subclass defines equals, hashCode
 * and toString over the same fields: equals uses the null-safe Intrinsics.areEqual, and hashCode
 * folds the fields with a factor of 31. Some constructors take a mask and marker to fill in
 * default arguments, either with null, 0, or the shared no-op callbacks.
 */
package app.form;

import com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeAssistantDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeBuildingDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The sealed declaration has no permits clause, so Java permits only the subclasses declared in
 * this same file. A new row kind therefore has to be added here as another nested class.
 */
public abstract sealed class FormItem {
    /**
     * Private, so outside code cannot call it directly; the subclasses reach it only through the
     * marker overload that super(null) selects.
     */
    private FormItem() {}

    
    /**
     * A row made of an ordered list of StepElement entries. Equality, hash and text form all come
     * from that single list.
     */
    public static final class StepSection extends FormItem {
        private List<StepElement> stepItems;

        protected StepSection() {
            // The null fills the DefaultConstructorMarker parameter only to pick that overload;
            // FormItem never reads it.
            super(null);
        }

        public final List<StepElement> getStepItems() {
            return this.stepItems;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof StepSection)) {
                return false;
            }
            StepSection stepSection = (StepSection)object;
            // Intrinsics.areEqual is true when both sides are null, false when only one is, and
            // otherwise calls equals. Two distinct list objects with the same elements in the same
            // order therefore make the sections equal.
            if (!Intrinsics.areEqual(this.stepItems, stepSection.stepItems)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses the list's own hash, which is built from its elements in order, so sections
            // that are equal by the check above also hash alike.
            return this.stepItems.hashCode();
        }

        public String toString() {
            // The printed label drops the Section suffix ("Step" rather than StepSection); every
            // subclass here follows the same naming in its toString.
            return "Step(stepItems=" + this.stepItems + ')';
        }
    }

    
    /**
     * A row holding one text string, compared by string content rather than by reference.
     */
    public static final class HintSection extends FormItem {
        private String text;

        protected HintSection() {
            super(null);
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof HintSection)) {
                return false;
            }
            HintSection hintSection = (HintSection)object;
            if (!Intrinsics.areEqual(this.text, hintSection.text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.text.hashCode();
        }

        public String toString() {
            return "Hint(text=" + this.text + ')';
        }
    }

    
    /**
     * Holds the image as a String, so two photo rows are equal exactly when their strings match;
     * nothing here loads or compares pictures.
     */
    public static final class PhotoSection extends FormItem {
        private String image;

        protected PhotoSection() {
            super(null);
        }

        public final String getImage() {
            return this.image;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PhotoSection)) {
                return false;
            }
            PhotoSection photoSection = (PhotoSection)object;
            if (!Intrinsics.areEqual(this.image, photoSection.image)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.image.hashCode();
        }

        public String toString() {
            return "Photo(image=" + this.image + ')';
        }
    }

    
    /**
     * A row with a required ContentPair and an optional Integer color. It is one of the few
     * subclasses whose fields are final and set only through a constructor.
     */
    public static final class SingleLineSection extends FormItem {
        /**
         * Nullable: null means no color was given, and equals, hashCode and toString each handle
         * null explicitly.
         */
        private final Integer color;
        private final ContentPair content;

        public SingleLineSection(ContentPair contentPair, Integer n) {
            super(null);
            // Rejects null content when the section is built. This is why hashCode can call
            // content.hashCode() without a null check, while color needs one.
            Intrinsics.checkNotNullParameter(contentPair, "content");
            this.content = contentPair;
            this.color = n;
        }

        // Default-argument constructor: bit 2 of the mask leaves the color unset.
        public SingleLineSection(ContentPair contentPair, Integer n, int mask, DefaultConstructorMarker marker) {
            // Bits follow parameter positions: content is index 0 and has no default, while color
            // is index 1, hence mask value 2. For example, mask 2 with n = 7 gives a null color,
            // and mask 0 with n = 7 keeps 7.
            this(contentPair, (mask & 2) != 0 ? null : n);
        }

        public final Integer getColor() {
            return this.color;
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SingleLineSection)) {
                return false;
            }
            SingleLineSection singleLineSection = (SingleLineSection)object;
            if (!Intrinsics.areEqual(this.content, singleLineSection.content)) {
                return false;
            }
            // Integer equality is by value, so two boxed colors of 300 match even when they are
            // different objects.
            if (!Intrinsics.areEqual(this.color, singleLineSection.color)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.content.hashCode();
            Integer n2 = this.color;
            // A null color contributes 0, so a section without a color hashes as content hash
            // times 31.
            int hashCode = n2 == null ? 0 : n2.hashCode();
            // Worked example: a content hash of 10 with color 5 gives 10*31+5 = 315, and with a
            // null color it gives 310.
            return n * 31 + hashCode;
        }

        public String toString() {
            return "SingleLine(content=" + this.content + ", color=" + this.color + ')';
        }
    }

    
    /**
     * Like SingleLineSection but with content only. It has a public constructor and a final field,
     * so its content is fixed once it is built.
     */
    public static final class SingleLineBoldSection extends FormItem {
        private final ContentPair content;

        public SingleLineBoldSection(ContentPair contentPair) {
            super(null);
            // Fails right away on null content, which lets hashCode at the end of the class
            // dereference the content without a check.
            Intrinsics.checkNotNullParameter(contentPair, "content");
            this.content = contentPair;
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SingleLineBoldSection)) {
                return false;
            }
            SingleLineBoldSection singleLineBoldSection = (SingleLineBoldSection)object;
            if (!Intrinsics.areEqual(this.content, singleLineBoldSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "SingleLineBold(content=" + this.content + ')';
        }
    }

    
    /**
     * A content-only row whose equality and hash come from its ContentPair alone. It has no public
     * constructor, so it is built only through the protected one.
     */
    public static final class SingleLineRightBoldSection extends FormItem {
        private ContentPair content;

        protected SingleLineRightBoldSection() {
            super(null);
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SingleLineRightBoldSection)) {
                return false;
            }
            SingleLineRightBoldSection singleLineRightBoldSection = (SingleLineRightBoldSection)object;
            if (!Intrinsics.areEqual(this.content, singleLineRightBoldSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "SingleLineRightBold(content=" + this.content + ')';
        }
    }

    
    /**
     * A content-only row like SingleLineBoldSection: the content is final, checked for null and
     * fixed at construction.
     */
    public static final class TitleSection extends FormItem {
        private final ContentPair content;

        public TitleSection(ContentPair contentPair) {
            super(null);
            // The required check here is the only guard between callers and the unchecked
            // content.hashCode() call further down.
            Intrinsics.checkNotNullParameter(contentPair, "content");
            this.content = contentPair;
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TitleSection)) {
                return false;
            }
            TitleSection titleSection = (TitleSection)object;
            if (!Intrinsics.areEqual(this.content, titleSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "Title(content=" + this.content + ')';
        }
    }

    
    /**
     * A content-only row built through the protected constructor. Its label in toString is
     * "TitleAction".
     */
    public static final class TitleActionSection extends FormItem {
        private ContentPair content;

        protected TitleActionSection() {
            super(null);
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TitleActionSection)) {
                return false;
            }
            TitleActionSection titleActionSection = (TitleActionSection)object;
            if (!Intrinsics.areEqual(this.content, titleActionSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "TitleAction(content=" + this.content + ')';
        }
    }

    
    /**
     * A content-only input row. Two input rows are interchangeable in sets and maps whenever their
     * ContentPair values are equal.
     */
    public static final class InputSection extends FormItem {
        private ContentPair content;

        protected InputSection() {
            super(null);
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof InputSection)) {
                return false;
            }
            InputSection inputSection = (InputSection)object;
            if (!Intrinsics.areEqual(this.content, inputSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "Input(content=" + this.content + ')';
        }
    }

    
    /**
     * A row holding one text string, with no getter; outside this class the text shows up only
     * through toString, while equals and hashCode still compare it.
     */
    public static final class BankAccountInputSection extends FormItem {
        private String text;

        protected BankAccountInputSection() {
            super(null);
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof BankAccountInputSection)) {
                return false;
            }
            BankAccountInputSection bankAccountInputSection = (BankAccountInputSection)object;
            if (!Intrinsics.areEqual(this.text, bankAccountInputSection.text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.text.hashCode();
        }

        public String toString() {
            return "BankAccountInput(text=" + this.text + ')';
        }
    }

    
    /**
     * A row defined by two strings, a title and a hint, both taking part in equality.
     */
    public static final class SwitchSection extends FormItem {
        private String hint;
        private String title;

        protected SwitchSection() {
            super(null);
        }

        public final String getHint() {
            return this.hint;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SwitchSection)) {
                return false;
            }
            SwitchSection switchSection = (SwitchSection)object;
            // Compares the title first, so rows with different titles are rejected before the hint
            // is read.
            if (!Intrinsics.areEqual(this.title, switchSection.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hint, switchSection.hint)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.title.hashCode();
            int hashCode = this.hint.hashCode();
            // The order of fields matters. With a title hash of 2 and a hint hash of 3 this gives
            // 2*31+3 = 65, while swapping the two values gives 3*31+2 = 95, so swapped texts
            // rarely collide.
            return n * 31 + hashCode;
        }

        public String toString() {
            return "Switch(title=" + this.title + ", hint=" + this.hint + ')';
        }
    }

    
    /**
     * A row holding a list of MultiChoiceItem entries plus a hint. Equality needs the same items
     * in the same order and the same hint.
     */
    public static final class MultiChoiceSection extends FormItem {
        private String hint;
        private List<MultiChoiceItem> multiChoiceItems;

        protected MultiChoiceSection() {
            super(null);
        }

        public final String getHint() {
            return this.hint;
        }

        public final List<MultiChoiceItem> getMultiChoiceItems() {
            return this.multiChoiceItems;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MultiChoiceSection)) {
                return false;
            }
            MultiChoiceSection multiChoiceSection = (MultiChoiceSection)object;
            // List equality compares each MultiChoiceItem by its own equals, position by position,
            // so reordering the choices makes rows unequal.
            if (!Intrinsics.areEqual(this.multiChoiceItems, multiChoiceSection.multiChoiceItems)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hint, multiChoiceSection.hint)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.multiChoiceItems.hashCode();
            int hashCode = this.hint.hashCode();
            return n * 31 + hashCode;
        }

        public String toString() {
            return "MultiChoice(multiChoiceItems=" + this.multiChoiceItems + ", hint=" + this.hint + ')';
        }
    }

    
    /**
     * A content-only row whose equality and hash come from its ContentPair alone.
     */
    public static final class DropDownSection extends FormItem {
        private ContentPair content;

        protected DropDownSection() {
            super(null);
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DropDownSection)) {
                return false;
            }
            DropDownSection dropDownSection = (DropDownSection)object;
            if (!Intrinsics.areEqual(this.content, dropDownSection.content)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.content.hashCode();
        }

        public String toString() {
            return "DropDown(content=" + this.content + ')';
        }
    }

    
    /**
     * A row whose ContentPair heads a list of nested FormItem rows. This makes the model a tree:
     * any subclass, including other expandable sections, can appear in displays.
     */
    public static final class ExpandableLayoutSection extends FormItem {
        private ContentPair content;
        private List<FormItem> displays;

        protected ExpandableLayoutSection() {
            super(null);
        }

        public final ContentPair getContent() {
            return this.content;
        }

        public final List<FormItem> getDisplays() {
            return this.displays;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ExpandableLayoutSection)) {
                return false;
            }
            ExpandableLayoutSection expandableLayoutSection = (ExpandableLayoutSection)object;
            if (!Intrinsics.areEqual(this.content, expandableLayoutSection.content)) {
                return false;
            }
            // List.equals calls equals on each nested FormItem, so the comparison goes down
            // through every level of nested rows.
            if (!Intrinsics.areEqual(this.displays, expandableLayoutSection.displays)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.content.hashCode();
            // The nested list's hash is built from each child's hashCode, so the hash also covers
            // the whole subtree.
            int hashCode = this.displays.hashCode();
            return n * 31 + hashCode;
        }

        public String toString() {
            return "ExpandableLayout(content=" + this.content + ", displays=" + this.displays + ')';
        }
    }

    
    /**
     * A row made of a header ContentPair and an ordered list of further ContentPair lines.
     */
    public static final class MultiLineLayoutSection extends FormItem {
        private ContentPair headerContent;
        private List<ContentPair> contents;

        protected MultiLineLayoutSection() {
            super(null);
        }

        public final List<ContentPair> getContents() {
            return this.contents;
        }

        public final ContentPair getHeaderContent() {
            return this.headerContent;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MultiLineLayoutSection)) {
                return false;
            }
            MultiLineLayoutSection multiLineLayoutSection = (MultiLineLayoutSection)object;
            // The header is checked before the list, so rows with different headers fail fast
            // without walking the lines.
            if (!Intrinsics.areEqual(this.headerContent, multiLineLayoutSection.headerContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contents, multiLineLayoutSection.contents)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.headerContent.hashCode();
            int hashCode = this.contents.hashCode();
            return n * 31 + hashCode;
        }

        public String toString() {
            return "MultiLineLayout(headerContent=" + this.headerContent + ", contents=" + this.contents + ')';
        }
    }

    
    /**
     * A row with a title, a list of column strings, a TextStyle for its button, an int position
     * and an optional Function0 callback.
     */
    public static final class ColumnsLayoutSection extends FormItem {
        private final TextStyle button;
        private final List<String> columns;
        /**
         * Nullable and replaceable through setCallback. Unlike the policy sections further down,
         * this class accepts null here.
         */
        private Function0<Unit> callback;
        /**
         * A plain int with no null case. The mask constructor resets it to 0 when its default bit
         * is set.
         */
        private int position;
        private final String title;

        public ColumnsLayoutSection(String title, List<String> columns, TextStyle button, int position, Function0<Unit> callback) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(columns, "columns");
            // Only the first three arguments are checked; position is primitive, and callback may
            // be null.
            Intrinsics.checkNotNullParameter(button, "button");
            this.title = title;
            this.columns = columns;
            this.button = button;
            this.position = position;
            this.callback = callback;
        }

        // Default-argument constructor: bit 8 resets the position to 0, bit 0x10 leaves the callback unset.
        public ColumnsLayoutSection(String title, List<String> columns, TextStyle button, int position, Function0<Unit> callback, int mask, DefaultConstructorMarker marker) {
            // Parameter indexes are title 0, columns 1, button 2, position 3 and callback 4, so
            // the bits are 1<<3 = 8 and 1<<4 = 0x10. For example, mask 0x18 yields position 0 and
            // a null callback whatever values were passed, while mask 8 alone keeps the passed
            // callback.
            this(title, columns, button, (mask & 8) != 0 ? 0 : position, (mask & 0x10) != 0 ? null : callback);
        }

        public final TextStyle getButton() {
            return this.button;
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final List<String> getColumns() {
            return this.columns;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ColumnsLayoutSection)) {
                return false;
            }
            ColumnsLayoutSection columnsLayoutSection = (ColumnsLayoutSection)object;
            if (!Intrinsics.areEqual(this.title, columnsLayoutSection.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.columns, columnsLayoutSection.columns)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.button, columnsLayoutSection.button)) {
                return false;
            }
            // Position is compared as a primitive int, so no boxing or null handling is involved.
            if (this.position != columnsLayoutSection.position) {
                return false;
            }
            // The callback counts toward equality through its own equals. Two sections built from
            // the same values but given different callback objects may therefore compare unequal.
            if (!Intrinsics.areEqual(this.callback, columnsLayoutSection.callback)) {
                return false;
            }
            return true;
        }

        /**
         * The callback feeds equals and hashCode, so calling this changes the hash. An instance
         * kept in a hash-based set or used as a map key must be removed before the call and added
         * back after it.
         */
        public final void setCallback(Function0<Unit> callback) {
            this.callback = callback;
        }

        public int hashCode() {
            int n = this.title.hashCode();
            int n2 = this.columns.hashCode();
            int n3 = this.button.hashCode();
            int n4 = this.position;
            int n5 = this.callback == null ? 0 : this.callback.hashCode();
            // Worked example: field hashes 1, 2, 3, position 4 and a null callback give
            // ((1*31+2)*31+3) = 1026, then 1026*31+4 = 31810, then 31810*31+0 = 986110. Larger
            // values wrap around silently in int arithmetic.
            return (((n * 31 + n2) * 31 + n3) * 31 + n4) * 31 + n5;
        }

        public String toString() {
            return "ColumnsLayout(title=" + this.title + ", columns=" + this.columns + ", button=" + this.button + ", position=" + this.position + ", callback=" + this.callback + ')';
        }
    }

    
    /**
     * A row that wraps a HomeAssistantDetail with a display name, a claim flag and a required
     * callback. Only the callback can change after construction.
     */
    public static final class HomeAssistantSection extends FormItem {
        private Function0<Unit> callback;
        private final HomeAssistantDetail detail;
        private final boolean isComeFromClaim;
        private final String name;

        public HomeAssistantSection(HomeAssistantDetail homeAssistantDetail, String name, boolean isComeFromClaim, Function0<Unit> callback) {
            super(null);
            Intrinsics.checkNotNullParameter(homeAssistantDetail, "detail");
            Intrinsics.checkNotNullParameter(name, "name");
            // Unlike ColumnsLayoutSection, the callback here must not be null. This lets hashCode
            // call callback.hashCode() unguarded.
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.detail = homeAssistantDetail;
            this.name = name;
            this.isComeFromClaim = isComeFromClaim;
            this.callback = callback;
        }

        // Default-argument constructor: bit 8 of the mask substitutes a no-op callback.
        public HomeAssistantSection(HomeAssistantDetail homeAssistantDetail, String name, boolean isComeFromClaim, Function0<Unit> callback, int mask, DefaultConstructorMarker marker) {
            // Index mapping: detail 0, name 1, isComeFromClaim 2, callback 3, hence bit 8. With
            // that bit set, every such section gets the same NoOpHomeAssistantCallback.INSTANCE.
            // Two sections built this way from equal details, names and flags therefore compare
            // equal.
            this(homeAssistantDetail, name, isComeFromClaim, (mask & 8) != 0 ? NoOpHomeAssistantCallback.INSTANCE : callback);
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final HomeAssistantDetail getDetail() {
            return this.detail;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isComeFromClaim() {
            return this.isComeFromClaim;
        }

        public final void setCallback(Function0<Unit> callback) {
            // Keeps the non-null rule from the constructor; "<set-?>" is the parameter name
            // reported when null is passed.
            Intrinsics.checkNotNullParameter(callback, "<set-?>");
            this.callback = callback;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof HomeAssistantSection)) {
                return false;
            }
            HomeAssistantSection homeAssistantSection = (HomeAssistantSection)object;
            if (!Intrinsics.areEqual(this.detail, homeAssistantSection.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, homeAssistantSection.name)) {
                return false;
            }
            // The flag is compared directly as a boolean, after detail and name have already
            // matched.
            if (this.isComeFromClaim != homeAssistantSection.isComeFromClaim) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, homeAssistantSection.callback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.detail.hashCode();
            int hashCode = this.name.hashCode();
            int n2 = this.isComeFromClaim ? 1 : 0;
            int n3 = n2;
            if (n2 != 0) {
                n3 = 1;
            }
            // n3 is 1 for true and 0 for false; the if above only writes 1 over a value that is
            // already 1. Worked example: detail 1, name 2, flag true and callback 4 give
            // (1*31+2)*31+1 = 1024, then 1024*31+4 = 31748.
            return ((n * 31 + hashCode) * 31 + n3) * 31 + this.callback.hashCode();
        }

        public String toString() {
            return "HomeAssistant(detail=" + this.detail + ", name=" + this.name + ", isComeFromClaim=" + this.isComeFromClaim + ", callback=" + this.callback + ')';
        }
    }

    
    /**
     * A HomeBuildingDetail counterpart of HomeAssistantSection with the same fields, checks and
     * hashing. The instanceof test keeps instances of the two classes from ever being equal.
     */
    public static final class HomeBuildingSection extends FormItem {
        private Function0<Unit> callback;
        private final HomeBuildingDetail detail;
        private final boolean isComeFromClaim;
        private final String name;

        public HomeBuildingSection(HomeBuildingDetail homeBuildingDetail, String name, boolean isComeFromClaim, Function0<Unit> callback) {
            super(null);
            Intrinsics.checkNotNullParameter(homeBuildingDetail, "detail");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.detail = homeBuildingDetail;
            this.name = name;
            this.isComeFromClaim = isComeFromClaim;
            this.callback = callback;
        }

        // Default-argument constructor: bit 8 of the mask substitutes a no-op callback.
        public HomeBuildingSection(HomeBuildingDetail homeBuildingDetail, String name, boolean isComeFromClaim, Function0<Unit> callback, int mask, DefaultConstructorMarker marker) {
            // Bit 8 again marks the callback at index 3. Here it selects the separate
            // NoOpHomeBuildingCallback.INSTANCE, so the default callbacks of the two home sections
            // are distinct objects.
            this(homeBuildingDetail, name, isComeFromClaim, (mask & 8) != 0 ? NoOpHomeBuildingCallback.INSTANCE : callback);
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final HomeBuildingDetail getDetail() {
            return this.detail;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isComeFromClaim() {
            return this.isComeFromClaim;
        }

        public final void setCallback(Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "<set-?>");
            // The setter guards against null just like the constructor, so the callback field
            // stays non-null through any sequence of calls.
            this.callback = callback;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof HomeBuildingSection)) {
                return false;
            }
            HomeBuildingSection homeBuildingSection = (HomeBuildingSection)object;
            if (!Intrinsics.areEqual(this.detail, homeBuildingSection.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, homeBuildingSection.name)) {
                return false;
            }
            if (this.isComeFromClaim != homeBuildingSection.isComeFromClaim) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, homeBuildingSection.callback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.detail.hashCode();
            int hashCode = this.name.hashCode();
            int n2 = this.isComeFromClaim ? 1 : 0;
            int n3 = n2;
            if (n2 != 0) {
                n3 = 1;
            }
            return ((n * 31 + hashCode) * 31 + n3) * 31 + this.callback.hashCode();
        }

        public String toString() {
            return "HomeBuilding(detail=" + this.detail + ", name=" + this.name + ", isComeFromClaim=" + this.isComeFromClaim + ", callback=" + this.callback + ')';
        }
    }

    
    /**
     * An AccidentDetail row with the same four fields as the home sections. Its fields are not
     * final and are built only through the protected constructor, with setCallback as the one
     * public mutator.
     */
    public static final class AccidentSection extends FormItem {
        private Function0<Unit> callback;
        private AccidentDetail detail;
        private boolean isComeFromClaim;
        private String name;

        protected AccidentSection() {
            super(null);
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final AccidentDetail getDetail() {
            return this.detail;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isComeFromClaim() {
            return this.isComeFromClaim;
        }

        public final void setCallback(Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "<set-?>");
            this.callback = callback;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof AccidentSection)) {
                return false;
            }
            AccidentSection accidentSection = (AccidentSection)object;
            // Fields are compared in the order detail, name, flag, callback, the same order
            // hashCode folds them in.
            if (!Intrinsics.areEqual(this.detail, accidentSection.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, accidentSection.name)) {
                return false;
            }
            if (this.isComeFromClaim != accidentSection.isComeFromClaim) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, accidentSection.callback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.detail.hashCode();
            int hashCode = this.name.hashCode();
            int n2 = this.isComeFromClaim ? 1 : 0;
            int n3 = n2;
            if (n2 != 0) {
                n3 = 1;
            }
            // Combines the same four parts as HomeAssistantSection's hash, so equal detail, name,
            // flag and callback values give the same number in either class.
            return ((n * 31 + hashCode) * 31 + n3) * 31 + this.callback.hashCode();
        }

        public String toString() {
            return "Accident(detail=" + this.detail + ", name=" + this.name + ", isComeFromClaim=" + this.isComeFromClaim + ", callback=" + this.callback + ')';
        }
    }

    
    /**
     * A HospitalCashDetail row structured like AccidentSection: four non-final fields, a protected
     * constructor and a setter only for the callback.
     */
    public static final class HospitalCashSection extends FormItem {
        private Function0<Unit> callback;
        private HospitalCashDetail detail;
        private boolean isComeFromClaim;
        private String name;

        protected HospitalCashSection() {
            super(null);
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final HospitalCashDetail getDetail() {
            return this.detail;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isComeFromClaim() {
            return this.isComeFromClaim;
        }

        public final void setCallback(Function0<Unit> callback) {
            // Null is refused here too, so replacing the callback cannot bring in null through
            // this path.
            Intrinsics.checkNotNullParameter(callback, "<set-?>");
            this.callback = callback;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof HospitalCashSection)) {
                return false;
            }
            HospitalCashSection hospitalCashSection = (HospitalCashSection)object;
            if (!Intrinsics.areEqual(this.detail, hospitalCashSection.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, hospitalCashSection.name)) {
                return false;
            }
            if (this.isComeFromClaim != hospitalCashSection.isComeFromClaim) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, hospitalCashSection.callback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int n = this.detail.hashCode();
            int hashCode = this.name.hashCode();
            int n2 = this.isComeFromClaim ? 1 : 0;
            int n3 = n2;
            if (n2 != 0) {
                n3 = 1;
            }
            return ((n * 31 + hashCode) * 31 + n3) * 31 + this.callback.hashCode();
        }

        public String toString() {
            return "HospitalCash(detail=" + this.detail + ", name=" + this.name + ", isComeFromClaim=" + this.isComeFromClaim + ", callback=" + this.callback + ')';
        }
    }

    
    /**
     * An OverseasStudentPolicyDetail row with detail, name and callback but no claim flag, so only
     * three values take part in equality.
     */
    public static final class OverseasStudentSection extends FormItem {
        private Function0<Unit> callback;
        private OverseasStudentPolicyDetail detail;
        private String name;

        protected OverseasStudentSection() {
            super(null);
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }

        public final OverseasStudentPolicyDetail getDetail() {
            return this.detail;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCallback(Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "<set-?>");
            this.callback = callback;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OverseasStudentSection)) {
                return false;
            }
            OverseasStudentSection overseasStudentSection = (OverseasStudentSection)object;
            if (!Intrinsics.areEqual(this.detail, overseasStudentSection.detail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, overseasStudentSection.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, overseasStudentSection.callback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Three-field fold: detail 1, name 2 and callback 3 give (1*31+2)*31+3 = 1026.
            return (this.detail.hashCode() * 31 + this.name.hashCode()) * 31 + this.callback.hashCode();
        }

        public String toString() {
            return "OverseasStudent(detail=" + this.detail + ", name=" + this.name + ", callback=" + this.callback + ')';
        }
    }

    /**
     * The overload that every nested super(null) call resolves to. It ignores the marker and
     * chains to the private constructor, so each subclass instance runs that constructor.
     */
    public FormItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
