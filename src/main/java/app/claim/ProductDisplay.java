/*
 * Immutable value that holds one claim type's name, HTML text, claimable flag and optional link,
 * built by ClaimProductViewModel for display. equals, hashCode and toString cover all four fields.
 */
package app.claim;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDisplay {
  @NonNull
  private final String name;
  @NonNull
  private final String html;
  private final boolean isClaimable;
  @Nullable
  private final String link;

  @NonNull
  public final String getName() {
    return name;
  }

  @NonNull
  public final String getHtml() {
    return html;
  }

  @Nullable
  public final String getLink() {
    return link;
  }

  public ProductDisplay(@NonNull String name, @NonNull String html, boolean isClaimable, @Nullable String link) {
    this.name = name;
    this.html = html;
    this.isClaimable = isClaimable;
    this.link = link;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if(this == other) return true;
    // instanceof also rejects null, and the class is final, so no subclass can break symmetry.
    if(!(other instanceof ProductDisplay)) return false;
    ProductDisplay it = (ProductDisplay)other;
    if(!Intrinsics.areEqual(this.name, it.name)) return false;
    if(!Intrinsics.areEqual(this.html, it.html)) return false;
    if(this.isClaimable != it.isClaimable) return false;
    if(!Intrinsics.areEqual(this.link, it.link)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // name and html are hashed directly, so they must not be null. Only link has a null check, and
    // a null link hashes as 0.
    int result = this.name.hashCode();
    result = result * 31 + this.html.hashCode();
    result = result * 31 + (this.isClaimable ? 1 : 0);
    result = result * 31 + (this.link == null ? 0 : this.link.hashCode());
    return result;
  }

  @Override
  @NonNull
  public String toString() {
    return "ProductDisplay(name=" + this.name + ", html=" + this.html + ", isClaimable=" + this.isClaimable + ", link=" + this.link + ')';
  }

  public final boolean isClaimable() {
    return isClaimable;
  }
}
