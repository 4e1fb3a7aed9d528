/*
 * Holds one claimant's household contents entry: the insured person and that person's items keyed
 * by string. It is Serializable and compares by value, so two displays are equal when both the
 * person and the item map are equal. The hash combines the same two fields.
 */
package app.claim.household;

import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HomeContentPropertyItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HouseholdClaimDetailDisplay implements Serializable {
   private final InsuredPerson claimant;
   /**
    * The step-3 next button treats an empty map here as a claimant with no items yet.
    */
   private final Map<String,HomeContentPropertyItem> homeContentPropertyItem;

   public HouseholdClaimDetailDisplay(InsuredPerson claimant, Map<String,HomeContentPropertyItem> homeContentPropertyItem) {
      this.claimant = claimant;
      this.homeContentPropertyItem = homeContentPropertyItem;
   }

   public final InsuredPerson getClaimant() {
      return this.claimant;
   }

   public final Map<String,HomeContentPropertyItem> getHomeContentPropertyItems() {
      return this.homeContentPropertyItem;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof HouseholdClaimDetailDisplay)) {
         return false;
      } else {
         HouseholdClaimDetailDisplay display = (HouseholdClaimDetailDisplay)other;
         if (!Intrinsics.areEqual(this.claimant, display.claimant)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.homeContentPropertyItem, display.homeContentPropertyItem)) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes as claimant hash times 31 plus map hash, the same fields
      // equals compares, so equal displays hash alike; both fields must be non-null here.
      return this.claimant.hashCode() * 31 + this.homeContentPropertyItem.hashCode();
   }

   @Override
   public String toString() {
      return "HouseholdClaimDetailDisplay(claimant=" + this.claimant + ", homeContentPropertyItem=" + this.homeContentPropertyItem + ')';
   }
}
