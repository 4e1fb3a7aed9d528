/*
 * Describes a parsed deep link as a URL, optional query parameters, a group and a type. Equality
 * and hashing cover all four fields. The nested per-group enums pair each fixed app URL with its
 * DeepLinkType, so a link is identified by its group plus its type. The type alone is not enough,
 * because Default is shared by the Promotion, Profile and Chat groups.
 */
package app.filepicker;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLink {
   private final String url;
   /**
    * May be null; equals compares it with areEqual and hashCode counts null as 0.
    */
   private final Map<String, String> params;
   private final DeepLink.DeepLinkGroup group;
   private final DeepLink.DeepLinkType type;

   public final String getUrl() {
      return this.url;
   }

   public final Map<String, String> getParams() {
      return this.params;
   }

   public final DeepLink.DeepLinkGroup getGroup() {
      return this.group;
   }

   public final DeepLink.DeepLinkType getType() {
      return this.type;
   }

   /**
    * url, group and type are required and checked for null; params is the only optional field.
    */
   public DeepLink(String url, Map<String, String> params, DeepLink.DeepLinkGroup group, DeepLink.DeepLinkType type) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(group, "group");
      Intrinsics.checkNotNullParameter(type, "type");
      this.url = url;
      this.params = params;
      this.group = group;
      this.type = type;
   }

   /**
    * Two links are equal only when url, params, group and type all match. Enum fields are compared
    * by identity, which is safe because each constant is a single instance.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeepLink)) {
         return false;
      } else {
         DeepLink link = (DeepLink)other;
         if (!Intrinsics.areEqual(this.url, link.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.params, link.params)) {
            return false;
         } else if (this.group != link.group) {
            return false;
         } else {
            return this.type == link.type;
         }
      }
   }

   /**
    * Combines the fields with the usual 31 multiplier: ((urlHash*31 + paramsHash)*31 +
    * groupHash)*31 + typeHash. Equal links always share a hash because equal enum constants are
    * the same object. Enum hash values can differ between runs, so this hash must not be
    * persisted.
    */
   public int hashCode() {
      int urlHash = this.url.hashCode();
      Map linkParams = this.params;
      int hash = urlHash * 31 + (linkParams == null ? 0 : linkParams.hashCode());
      return (hash * 31 + this.group.hashCode()) * 31 + this.type.hashCode();
   }

   public String toString() {
      return "DeepLink(url=" + this.url + ", params=" + this.params + ", group=" + this.group + ", type=" + this.type + ")";
   }

   /**
    * Names the top-level area a link belongs to; each area has a matching nested enum of known
    * URLs.
    */
   public static enum DeepLinkGroup {
      Product,
      Setting,
      Promotion,
      Profile,
      Chat,
      Claim;
   }

   /**
    * Fixed setting-screen URLs, each paired with a type of the same name.
    */
   public static enum SettingDeepLink {
      AboutHLIA("sampleapp://app.example/setting/about", DeepLink.DeepLinkType.AboutHLIA),
      Security("sampleapp://app.example/setting/security", DeepLink.DeepLinkType.Security),
      Condition("sampleapp://app.example/setting/condition", DeepLink.DeepLinkType.Condition),
      Policy("sampleapp://app.example/setting/policy", DeepLink.DeepLinkType.Policy),
      ContactUs("sampleapp://app.example/setting/contactus", DeepLink.DeepLinkType.ContactUs);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private SettingDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Fixed product URLs; the final path segment identifies the product, and each is paired with
    * the type of the same name.
    */
   public static enum ProductDeepLink {
      TRV("sampleapp://app.example/product/00000000-0000-0000-0000-000000000001", DeepLink.DeepLinkType.TRV),
      TWK("sampleapp://app.example/product/00000000-0000-0000-0000-000000000002", DeepLink.DeepLinkType.TWK),
      HSP("sampleapp://app.example/product/00000000-0000-0000-0000-000000000003", DeepLink.DeepLinkType.HSP),
      ACC("sampleapp://app.example/product/00000000-0000-0000-0000-000000000004", DeepLink.DeepLinkType.ACC),
      DHP("sampleapp://app.example/product/00000000-0000-0000-0000-000000000005", DeepLink.DeepLinkType.DHP),
      HOM("sampleapp://app.example/product/00000000-0000-0000-0000-000000000006", DeepLink.DeepLinkType.HOM),
      HA("sampleapp://app.example/product/00000000-0000-0000-0000-000000000007", DeepLink.DeepLinkType.HA),
      FMD("sampleapp://app.example/product/00000000-0000-0000-0000-000000000008", DeepLink.DeepLinkType.FMD),
      OSI("sampleapp://app.example/product/00000000-0000-0000-0000-000000000009", DeepLink.DeepLinkType.OSI);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private ProductDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Single promotion entry URL, typed Default.
    */
   public static enum PromotionDeepLink {
      Default("sampleapp://app.example/promotion", DeepLink.DeepLinkType.Default);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private PromotionDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Profile URLs: the bare path maps to Default, and the sub-paths map to Wallet and AccountInfo.
    */
   public static enum ProfileDeepLink {
      Default("sampleapp://app.example/profile", DeepLink.DeepLinkType.Default),
      Wallet("sampleapp://app.example/profile/wallet", DeepLink.DeepLinkType.Wallet),
      AccountInfo("sampleapp://app.example/profile/account", DeepLink.DeepLinkType.AccountInfo);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private ProfileDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Single chat entry URL, typed Default.
    */
   public static enum ChatDeepLink {
      Default("sampleapp://app.example/chat", DeepLink.DeepLinkType.Default);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private ChatDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Claim URLs for the application, history and information screens.
    */
   public static enum ClaimDeepLink {
      Application("sampleapp://app.example/claim/application", DeepLink.DeepLinkType.Application),
      History("sampleapp://app.example/claim/history", DeepLink.DeepLinkType.History),
      Information("sampleapp://app.example/claim/information", DeepLink.DeepLinkType.Information);

      private final String url;
      private final DeepLink.DeepLinkType type;

      public final String getUrl() {
         return this.url;
      }

      public final DeepLink.DeepLinkType getType() {
         return this.type;
      }

      private ClaimDeepLink(String url, DeepLink.DeepLinkType type) {
         this.url = url;
         this.type = type;
      }
   }

   /**
    * Union of the types used by every group's URL enum; Default is reused across groups.
    */
   public static enum DeepLinkType {
      Default,
      TRV,
      TWK,
      HSP,
      ACC,
      DHP,
      HOM,
      HA,
      FMD,
      OSI,
      AboutHLIA,
      Security,
      Condition,
      Policy,
      ContactUs,
      Application,
      History,
      Information,
      Wallet,
      AccountInfo;
   }
}
