/*
 * Card in a saved-card list that shows one Wallet. setWallet stores the Wallet, picks which brand
 * icon to show and writes a bank-and-last-four label, and a click hands the stored Wallet to the
 * onClicked callback. setWallet must run before any click while a callback is set, because the
 * click path requires a stored Wallet. Margins reported to onMarginsChanged are replaced with
 * fixed dimension values.
 */
package app.payment.creditcard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.binding.WalletItemBinding;

import app.validation3.ValidatorsKt;

public final class WalletCardView extends BindingMaterialCardView<WalletItemBinding> {
   /**
    * Called with the stored Wallet on each click; while null, clicks do nothing.
    */
   @Nullable
   private Function1<? super Wallet, Unit> onClicked;
   /**
    * Set only by setWallet and null until then.
    */
   @Nullable
   private Wallet wallet;

   public WalletCardView(@NotNull Context context, @Nullable AttributeSet attr) {
      super(context, attr);
      Intrinsics.checkNotNullParameter(context, "context");
      // The corner radius comes from a dimension resource and the elevation is zero, so the card
      // draws flat.
      this.setRadius(this.getResources().getDimensionPixelSize(R.dimen.profile_wallet_item_corner_radius));
      this.setCardElevation(0.0F);
      this.setOnClickListener(view -> onCardClicked(this, view));
   }

   // Default-argument constructor: bit 2 of the mask means the attribute set was omitted.
   public WalletCardView(Context context, AttributeSet attr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attr);
   }

   /**
    * Runs on every click on the card. With no callback it returns at once; with a callback but no
    * Wallet yet, Intrinsics.checkNotNull throws.
    */
   private static final void onCardClicked(WalletCardView cardView, View view) {
      Intrinsics.checkNotNullParameter(cardView, "this$0");
      Function1<? super Wallet, Unit> listener = cardView.onClicked;
      if (listener != null) {
         Intrinsics.checkNotNull(cardView.wallet);
         listener.invoke(cardView.wallet);
      }

   }

   @Nullable
   public final Function1<Wallet, Unit> getOnClicked() {
      return (Function1)this.onClicked;
   }

   @Override
   public void onMarginsChanged(int start, int top, int end, int bottom) {
      // The four arguments are ignored: start and end always become profile_wallet_item_margin_x,
      // and top and bottom always become general_padding_1x, so the caller's margins never reach
      // the superclass.
      super.onMarginsChanged(this.getResources().getDimensionPixelSize(R.dimen.profile_wallet_item_margin_x), this.getResources().getDimensionPixelSize(R.dimen.general_padding_1x), this.getResources().getDimensionPixelSize(R.dimen.profile_wallet_item_margin_x), this.getResources().getDimensionPixelSize(R.dimen.general_padding_1x));
   }

   public final void setOnClicked(@Nullable Function1<? super Wallet, Unit> listener) {
      this.onClicked = (Function1)listener;
   }

   public final void setWallet(@NotNull Wallet wallet) {
      Intrinsics.checkNotNullParameter(wallet, "wallet");
      this.wallet = wallet;
      // The checks run in order and the first match wins. A number accepted by startsWith4 shows
      // only visaIcon; otherwise one accepted by startsWith52 shows only masterIcon; otherwise
      // both stay GONE. Each branch sets both icons, so a second setWallet call never keeps the
      // earlier wallet's icon.
      if (ValidatorsKt.startsWith4(wallet.getMaskedCardNumber())) {
         this.getBinding().visaIcon.setVisibility(View.VISIBLE);
         this.getBinding().masterIcon.setVisibility(View.GONE);
      } else if (ValidatorsKt.startsWith52(wallet.getMaskedCardNumber())) {
         this.getBinding().visaIcon.setVisibility(View.GONE);
         this.getBinding().masterIcon.setVisibility(View.VISIBLE);
      } else {
         this.getBinding().visaIcon.setVisibility(View.GONE);
         this.getBinding().masterIcon.setVisibility(View.GONE);
      }


      TextView bankAndNumberTextView = this.getBinding().bankAndNumber;

      // Only the "•••• " part plus the last characters is bold. takeLast returns the whole masked
      // number when it has fewer than four characters, so "12" gives "•••• 12".
      SpannableStringBuilder textBuilder = new SpannableStringBuilder();
      StringBuilder labelBuilder = new StringBuilder();
      String bankName = wallet.getBank();

      // Builds a label such as "Bank •••• 1234": a missing bank name leaves just a leading space.
      bankAndNumberTextView.setText(
              textBuilder
                      .append(labelBuilder.append(bankName == null ? "" : bankName).append(' ').toString(), null, 0)
                      .append("•••• " + StringsKt.takeLast(wallet.getMaskedCardNumber(), 4), new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      );

   }

   @Override
   @NotNull
   public WalletItemBinding createBinding(@NotNull LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      // With attachToParent true, the inflated layout is added directly to this card, so the
      // binding's root already sits inside this view.
      WalletItemBinding binding = WalletItemBinding.inflate(layoutInflater, this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
      return binding;
   }
}
