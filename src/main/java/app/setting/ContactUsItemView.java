package app.setting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.SettingContactUsItemBinding;
import app.text.SpannableTextUtil;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.setting.ContactUsFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsItemView extends BindingLinearLayout<SettingContactUsItemBinding> {
  /**
   * Read at tap time by onRowClick, so a callback set after bindAddressRow still fires; null turns
   * address taps into no-ops.
   */
  private Function0<Unit> onClickedMap;

  public ContactUsItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources resources = getResources();
    int paddingTop = resources.getDimensionPixelSize(R.dimen.setting_contact_us_item_padding_top);
    int paddingBottom = resources.getDimensionPixelSize(R.dimen.setting_contact_us_item_padding_bottom);
    // Only vertical padding comes from resources here; the left and right padding are 0 until
    // bindTitleRow replaces all four sides.
    getBinding().getRoot().setPadding(0, paddingTop, 0, paddingBottom);
  }

  @Override
  public SettingContactUsItemBinding createBinding(LayoutInflater layoutInflater) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    // attachToRoot is true, so the inflated row layout becomes a child of this LinearLayout rather
    // than a detached tree.
    SettingContactUsItemBinding binding = SettingContactUsItemBinding.inflate(layoutInflater, this, true);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
    return binding;
  }

  public final Function0<Unit> getOnClickedMap() {
    return this.onClickedMap;
  }

  public final void setOnClickedMap(Function0<Unit> onClickedMap) {
    this.onClickedMap = onClickedMap;
  }

  public final void bindPhoneRow(ContactUsFragment.ContactRow.PhoneRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    // Passing the context theme lets theme attributes inside the drawable resolve against this
    // view's theme.
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    // Bold is only ever set, never cleared, so a label stays bold when a view bound to a bold row
    // is bound again to a non-bold one.
    if (row.isBold()) {
      getBinding().contactUsItemLabel.setTypeface(null, Typeface.BOLD);
    }
    // A null value shows "-" with no link and leaves the movement method untouched.
    if (row.getText() == null) {
      getBinding().contactUsItemText.setText("-");
    } else {
      TextView textView = getBinding().contactUsItemText;
      // The value fills both placeholders, once as the link target and once as the visible text:
      // "555 1234" links to tel:555 1234 and displays 555 1234. It is inserted as is, so
      // characters such as < or & in the value are parsed as markup.
      String html = String.format("<a href='tel:%s'>%s</font>", Arrays.copyOf(new Object[]{row.getText(), row.getText()}, 2));
      // The compact mode turns the anchor into a URLSpan over the visible text.
      Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
      // styleLinks takes a SpannableString, and valueOf supplies one built from the parsed spans.
      SpannableString spannable = SpannableString.valueOf(spanned);
      textView.setText(SpannableTextUtil.styleLinks(spannable));
      // Without LinkMovementMethod the URLSpan is drawn but taps on it do nothing.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setLinksClickable(true);
    }
  }

  public final void bindWebsiteRow(ContactUsFragment.ContactRow.WebsiteRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    if (row.getText() == null) {
      getBinding().contactUsItemText.setText("-");
    } else {
      TextView textView = getBinding().contactUsItemText;
      String html = String.format("<a href='https://%s'>%s</font>", Arrays.copyOf(new Object[]{row.getText(), row.getText()}, 2));
      Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
      SpannableString spannable = SpannableString.valueOf(spanned);
      textView.setText(SpannableTextUtil.styleLinks(spannable));
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setLinksClickable(true);
    }
  }

  /**
   * Static target of the lambda in bindAddressRow, which passes in the view; it reads the callback
   * field when the tap happens.
   */
  private static final void onRowClick(ContactUsItemView itemView, View v) {
    Intrinsics.checkNotNullParameter(itemView, "this$0");
    Function0<Unit> listener = itemView.onClickedMap;
    if (listener != null) {
      listener.invoke();
    }
  }

  public final void bindAddressRow(ContactUsFragment.ContactRow.AddressRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    // The secondary color is applied only here and no other bind method restores the original
    // color.
    getBinding().contactUsItemText.setTextColor(getResources().getColor(R.color.secondary, null));
    TextView textView = getBinding().contactUsItemText;
    CharSequence text = row.getText();
    textView.setText(text == null ? "-" : text);
    ContactUsItemView view = this;
    // The listener sits on the value text, not on the whole row, so taps on the label or icon do
    // not reach onClickedMap.
    getBinding().contactUsItemText.setOnClickListener(v -> onRowClick(view, v));
  }

  public final void bindTextRow(ContactUsFragment.ContactRow.TextRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    TextView textView = getBinding().contactUsItemText;
    String text = row.getText();
    // A plain String row: no spans, no link handling.
    textView.setText(text == null ? "-" : text);
  }

  public final void bindPlainRow(ContactUsFragment.ContactRow.SpannedRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    TextView textView = getBinding().contactUsItemText;
    // The CharSequence keeps any spans it carries, but no movement method is set here, so
    // clickable spans respond only if an earlier binding already set one.
    CharSequence text = row.getSpannedText();
    textView.setText(text == null ? "-" : text);
  }

  public final void bindEmailRow(ContactUsFragment.ContactRow.EmailRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    getBinding().contactUsItemLabel.setText(row.getLabelId());
    getBinding().contactUsIconView.setImageDrawable(getResources().getDrawable(row.getIconId(), getContext().getTheme()));
    if (row.getText() == null) {
      getBinding().contactUsItemText.setText("-");
    } else {
      TextView textView = getBinding().contactUsItemText;
      // The same anchor pattern as phone rows with a mailto: target, so tapping opens an email
      // action for the address shown.
      String html = String.format("<a href='mailto:%s'>%s</font>", Arrays.copyOf(new Object[]{row.getText(), row.getText()}, 2));
      Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
      SpannableString spannable = SpannableString.valueOf(spanned);
      textView.setText(SpannableTextUtil.styleLinks(spannable));
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setLinksClickable(true);
    }
  }

  public final void bindTitleRow(ContactUsFragment.ContactRow.SectionTitleRow row) {
    Intrinsics.checkNotNullParameter(row, "row");
    int topPadding;
    Resources resources;
    // The first section title gets its own top padding dimension; every later title uses the
    // shared one.
    if (row.isFirst()) {
      resources = this.getResources();
      topPadding = R.dimen.setting_contact_us_first_title_padding_top;
    } else {
      if (row.isFirst()) {
        throw (new NoWhenBranchMatchedException());
      }

      resources = this.getResources();
      topPadding = R.dimen.setting_contact_us_title_padding_top;
    }

    // getDimensionPixelSize returns whole pixels even though the variable names say dp.
    int topPaddingDp = resources.getDimensionPixelSize(topPadding);
    int bottomPaddingDp = this.getResources().getDimensionPixelSize(R.dimen.setting_contact_us_title_padding_bottom);
    LocalizedTextView label = getBinding().contactUsItemLabel;
    label.setText(row.getTitleId());
    label.setTypeface(null, Typeface.BOLD);
    // Replaces all root padding from the constructor: the left edge gets padding_edge, the top
    // gets the value chosen above, the right gets 0 and the bottom gets the title spacing.
    this.getBinding().getRoot().setPadding(label.getResources().getDimensionPixelSize(R.dimen.padding_edge), topPaddingDp, 0, bottomPaddingDp);
    // GONE, not INVISIBLE, so the text and icon take no space and only the bold title is laid out.
    getBinding().contactUsItemText.setVisibility(View.GONE);
    getBinding().contactUsIconView.setVisibility(View.GONE);
  }

  // Kotlin default-arguments constructor: bit 2 of the mask means attrs was omitted.
  public ContactUsItemView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    // Forcing attrs to null still runs the two-argument constructor, so the padding setup happens
    // the same way on both paths.
    this(context, (mask & 2) != 0 ? null : attrs);
  }
}
