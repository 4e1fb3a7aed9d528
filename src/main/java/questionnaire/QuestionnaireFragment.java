/*
 * Shows one page of yes/no questions in the order flow and moves the flow on once the page is
 * evaluated. On view creation it reads the current QuestionnaireStep from the activity-scoped
 * OrderViewModel and asks it for that page's QuestionsHolder. It then builds one
 * QuestionnaireItemView per question, bound both ways: the answer and visibility LiveData drive
 * the view, and the view's clicks go to the question's callback. The next button triggers
 * evaluate, and the resulting status either shows an error dialog or is stored on the view model
 * before advancing.
 */
package questionnaire;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;

import app.ui.binding.QuestionnaireBinding;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import app.viewmodel.factory.OrderViewModelFactory;

public final class QuestionnaireFragment extends BaseOrderFragment {
	private QuestionnaireBinding binding;
	private QuestionsHolder questionsHolder;
	private AlertDialog errorDialog;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built once per fragment instance and reused each time evaluation finds unanswered
		// questions; its OK button only dismisses it.
		errorDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
			.setMessage(R.string.order_step_questionnaire_error_answer_all)
			.setCancelable(false)
			.setPositiveButton(
				android.R.string.ok,
				(final DialogInterface dialog, final int which) -> {
				}
			)
			.create();
	}

	@NonNull
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		binding = QuestionnaireBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Using the activity as owner keeps the view model in the activity's store rather than
		// this fragment's.
		final ViewModelProvider provider = new ViewModelProvider(requireActivity());
		final OrderViewModel viewModel = OrderViewModelFactory.createOrderViewModel(provider, getProductType());
		final OrderFragment.OrderStep optionsState = viewModel.getCurrentStep().getValue();
		// This screen works only while the flow sits on a questionnaire step; any other step, or
		// none, aborts with an exception.
		if (!(optionsState instanceof OrderFragment.OrderStep.QuestionnaireStep)) {
			throw new IllegalArgumentException();
		}

		final int questionnaireIndex = ((OrderFragment.OrderStep.QuestionnaireStep) optionsState).getPage();

		// The view model must also implement QuestionsProvider, or this cast throws
		// ClassCastException.
		questionsHolder = ((QuestionsProvider) viewModel).getQuestionsHolder(questionnaireIndex);

		for (final QuestionData question : questionsHolder.getQuestions()) {
			final LinearLayout questionsLayout = binding.questionsLayout;

			final QuestionnaireItemView itemView = new QuestionnaireItemView(requireContext(), null, 2, null);
			itemView.setQuestion(question.getQuestion());
			// The current answer is applied at once so the row starts in the right state; the
			// observer below keeps it in step with later changes.
			itemView.setAnswer(question.getQuestionHolder().getAnswer().getValue());
			itemView.setEnabled(question.isEnabled());

			final AnswerHolder handler = question.getQuestionHolder();

			handler.getAnswer().observe(getViewLifecycleOwner(), itemView::setAnswer);
			handler.getVisible().observe(getViewLifecycleOwner(), (final Boolean visible) -> {
				itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
			});

			itemView.setOnAnswerChanged(question.getOnAnswerChanged());

			questionsLayout.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		binding.nextButton.setOnClickListener((final View clickedView) -> {
			viewModel.trackUnderwriteStep(getProductType());
			questionsHolder.evaluate();
		});

		// A recreated view's observer receives the last status again, so each advancing branch
		// calls reset to return the holder to Idle. Idle and null trigger nothing.
		questionsHolder.getState().observe(getViewLifecycleOwner(), (final QuestionsHolder.Status state) -> {
			if (state == null) {
				return;
			}

			switch (state) {
				case FollowUpNeeded: {
					viewModel.setVerifyStatus(QuestionsHolder.Status.FollowUpNeeded);
					viewModel.goToNextStep();
					questionsHolder.reset();
					break;
				}
				case Failed: {
					viewModel.setVerifyStatus(QuestionsHolder.Status.Failed);
					viewModel.goToNextStep();
					questionsHolder.reset();
					break;
				}
				// This branch only shows the error dialog and leaves the state unchanged.
				case NotAllAnswered: {
					errorDialog.show();
					break;
				}
				case Succeeded: {
					viewModel.setVerifyStatus(QuestionsHolder.Status.Succeeded);
					viewModel.goToNextStep();
					questionsHolder.reset();
					break;
				}
			}
		});

		final AppCompatActivity appActivity = (AppCompatActivity) requireActivity();
		final ActionBar actionBar = appActivity.getSupportActionBar();

		if (actionBar != null) {
			actionBar.show();
			actionBar.setTitle(R.string.order_step_questionnaire_title);
		}
	}

	@Override
	public void onBackPressed() {
		getViewModel().goBack();
	}
}
