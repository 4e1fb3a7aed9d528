/*
 * Holds one insured person together with that person's irrecoverable prepaid charge items, keyed
 * by string id, as an immutable value compared by content. The claim view model keeps one of these
 * per person and swaps in a new instance on every change instead of editing one in place.
 */
package claim.cancellation;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CancellationClaimDetailDisplay implements Serializable {
   private final InsuredPerson claimant;
   /**
    * Keys are the item ids the view model assigns (random UUID strings), so two identical items
    * can sit side by side and either can be removed by its id.
    */
   private final Map<String, IrrecoverablePrepaidChargesItem> prepaidChargesItems;

   public CancellationClaimDetailDisplay(InsuredPerson claimant, Map<String, IrrecoverablePrepaidChargesItem> prepaidChargesItems) {
      this.claimant = claimant;
      this.prepaidChargesItems = prepaidChargesItems;
   }

   public final InsuredPerson getClaimant() {
      return this.claimant;
   }

   public final Map<String, IrrecoverablePrepaidChargesItem> getPrepaidChargesItems() {
      return this.prepaidChargesItems;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CancellationClaimDetailDisplay)) {
         return false;
      } else {
         CancellationClaimDetailDisplay that = (CancellationClaimDetailDisplay)other;
         if (!Intrinsics.areEqual(this.claimant, that.claimant)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.prepaidChargesItems, that.prepaidChargesItems);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines both field hashes with the usual 31 multiplier; for example, claimant hash 2 and
      // items hash 5 give 2 * 31 + 5 = 67.
      return this.claimant.hashCode() * 31 + this.prepaidChargesItems.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CancellationClaimDetailDisplay(claimant=");
      builder.append(this.claimant);
      builder.append(", prepaidChargesItems=");
      builder.append(this.prepaidChargesItems);
      builder.append(")");
      return builder.toString();
   }
}
