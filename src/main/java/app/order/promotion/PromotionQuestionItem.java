/*
 * Models one row of the promotion questionnaire as one of four kinds: switch, radio, check box or
 * free text. The base class keeps the row's view type number and its answer state with the element
 * type hidden. The adapter uses these two to filter rows by their enabled flag and to pick a
 * layout. Each subclass keeps the same ObservableState again under its exact element type, next to
 * the question and a callback that receives answer changes. The fragment reads SwitchItem's
 * question and typed answer to drive the next-step button.
 */
package app.order.promotion;

import com.pelmero.hlinsurance.domain.product.PromotionQuestion;
import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructors are private or need a marker argument, so the only instances in the code are
 * the four nested subclasses.
 */
public abstract class PromotionQuestionItem {
    /**
     * Always set by a subclass to the matching ViewType ordinal, for example Radio for RadioItem,
     * which is 2.
     */
    private final int type;
    /**
     * The same object is stored here and as typedAnswer in the subclass, so both views see the
     * same value and enabled flag.
     */
    private final ObservableState<?> answer;

    private PromotionQuestionItem(int type, ObservableState<?> answer) {
        this.type = type;
        this.answer = answer;
    }

    /**
     * This constructor ignores the marker and delegates to the private one. The subclasses pass
     * null for it.
     */
    public PromotionQuestionItem(int type, ObservableState answer, DefaultConstructorMarker marker) {
        this(type, answer);
    }

    public final ObservableState<?> getAnswer() {
        return answer;
    }

    public final int getType() {
        return type;
    }

    /**
     * Yes/no question. Its Boolean answer starts out null until it is set, and the fragment treats
     * a non-null value as answered.
     */
    public static final class SwitchItem extends PromotionQuestionItem {
        private final PromotionQuestion question;
        private final ObservableState<Boolean> typedAnswer;
        private final Function1<Boolean, Unit> onAnswerChanged;

        public SwitchItem(PromotionQuestion question, ObservableState<Boolean> answer,
                          Function1<? super Boolean, Unit> onAnswerChanged) {
            // The marker is passed as null because only the type and answer matter to the base
            // class.
            super(ViewType.Switch.ordinal(), answer, null);
            Intrinsics.checkNotNullParameter(question, "question");
            Intrinsics.checkNotNullParameter(answer, "answer");
            Intrinsics.checkNotNullParameter(onAnswerChanged, "onAnswerChanged");
            this.question = question;
            this.typedAnswer = answer;
            // Narrowing ? super Boolean to Boolean holds because a function that accepts a
            // supertype of Boolean also accepts a Boolean.
            this.onAnswerChanged = (Function1<Boolean, Unit>) onAnswerChanged;
        }

        public final ObservableState<Boolean> getTypedAnswer() {
            return typedAnswer;
        }

        public final Function1<Boolean, Unit> getOnAnswerChanged() {
            return onAnswerChanged;
        }

        public final PromotionQuestion getQuestion() {
            return question;
        }
    }

    /**
     * Single-choice question whose answer is the one chosen PromotionQuestionAnswer, or null when
     * nothing is chosen.
     */
    public static final class RadioItem extends PromotionQuestionItem {
        private final PromotionQuestion question;
        private final ObservableState<PromotionQuestionAnswer> typedAnswer;
        private final Function1<PromotionQuestionAnswer, Unit> onAnswerChanged;

        public RadioItem(PromotionQuestion question, ObservableState<PromotionQuestionAnswer> answer,
                         Function1<? super PromotionQuestionAnswer, Unit> onAnswerChanged) {
            super(ViewType.Radio.ordinal(), answer, null);
            Intrinsics.checkNotNullParameter(question, "question");
            Intrinsics.checkNotNullParameter(answer, "answer");
            Intrinsics.checkNotNullParameter(onAnswerChanged, "onAnswerChanged");
            this.question = question;
            this.typedAnswer = answer;
            this.onAnswerChanged = (Function1<PromotionQuestionAnswer, Unit>) onAnswerChanged;
        }

        public final ObservableState<PromotionQuestionAnswer> getTypedAnswer() {
            return typedAnswer;
        }

        public final Function1<PromotionQuestionAnswer, Unit> getOnAnswerChanged() {
            return onAnswerChanged;
        }

        public final PromotionQuestion getQuestion() {
            return question;
        }
    }

    /**
     * Multiple-choice question whose answer is the set of chosen answers.
     */
    public static final class CheckBoxItem extends PromotionQuestionItem {
        private final PromotionQuestion question;
        /**
         * A HashSet holds each answer at most once, so choosing the same answer twice leaves one
         * entry.
         */
        private final ObservableState<HashSet<PromotionQuestionAnswer>> typedAnswer;
        /**
         * Receives the answer that changed and a Boolean alongside it, so one callback can both
         * add answers to the set and remove them.
         */
        private final Function2<PromotionQuestionAnswer, Boolean, Unit> onAnswerChanged;

        public CheckBoxItem(PromotionQuestion question, ObservableState<HashSet<PromotionQuestionAnswer>> answer,
                            Function2<? super PromotionQuestionAnswer, ? super Boolean, Unit> onAnswerChanged) {
            super(ViewType.CheckBox.ordinal(), answer, null);
            Intrinsics.checkNotNullParameter(question, "question");
            Intrinsics.checkNotNullParameter(answer, "answer");
            Intrinsics.checkNotNullParameter(onAnswerChanged, "onAnswerChanged");
            this.question = question;
            this.typedAnswer = answer;
            this.onAnswerChanged = (Function2<PromotionQuestionAnswer, Boolean, Unit>) onAnswerChanged;
        }

        public final ObservableState<HashSet<PromotionQuestionAnswer>> getTypedAnswer() {
            return typedAnswer;
        }

        public final Function2<PromotionQuestionAnswer, Boolean, Unit> getOnAnswerChanged() {
            return onAnswerChanged;
        }

        public final PromotionQuestion getQuestion() {
            return question;
        }
    }

    /**
     * Free-text question whose answer is the entered String, starting as null.
     */
    public static final class TextItem extends PromotionQuestionItem {
        private final PromotionQuestion question;
        private final ObservableState<String> typedAnswer;
        private final Function1<String, Unit> onAnswerChanged;

        public TextItem(PromotionQuestion question, ObservableState<String> answer,
                        Function1<? super String, Unit> onAnswerChanged) {
            super(ViewType.Text.ordinal(), answer, null);
            Intrinsics.checkNotNullParameter(question, "question");
            Intrinsics.checkNotNullParameter(answer, "answer");
            Intrinsics.checkNotNullParameter(onAnswerChanged, "onAnswerChanged");
            this.question = question;
            this.typedAnswer = answer;
            this.onAnswerChanged = (Function1<String, Unit>) onAnswerChanged;
        }

        public final ObservableState<String> getTypedAnswer() {
            return typedAnswer;
        }

        public final Function1<String, Unit> getOnAnswerChanged() {
            return onAnswerChanged;
        }

        public final PromotionQuestion getQuestion() {
            return question;
        }
    }
}
