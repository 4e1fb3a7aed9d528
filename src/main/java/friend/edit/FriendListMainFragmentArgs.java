/*
 * Arguments for the friend-list screen, holding one required entry, "callback". fromBundle copies
 * it from a Bundle into a private map, and getCallback reads it back. equals, hashCode and
 * toString are all based on that single entry.
 */
package friend.edit;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import java.io.Serializable;
import java.util.HashMap;

public class FriendListMainFragmentArgs implements NavArgs {
   private final HashMap arguments = new HashMap();

   private FriendListMainFragmentArgs() {
   }

   public static FriendListMainFragmentArgs fromBundle(Bundle bundle) {
      FriendListMainFragmentArgs args = new FriendListMainFragmentArgs();
      // Uses this class's class loader, so Android can unmarshal the custom callback type stored
      // in the bundle.
      bundle.setClassLoader(FriendListMainFragmentArgs.class.getClassLoader());
      if(bundle.containsKey("callback")) {
         // The check looks only at the declared class, so its outcome never changes at run time.
         // When it passes, the stored value is cast as is, so a null stored under the key gives a
         // null callback.
         if(Parcelable.class.isAssignableFrom(NavigationParcelableCallback.class) || Serializable.class.isAssignableFrom(NavigationParcelableCallback.class)) {
            NavigationParcelableCallback callback = (NavigationParcelableCallback)bundle.get("callback");
            args.arguments.put("callback", callback);
         } else {
            throw new UnsupportedOperationException(NavigationParcelableCallback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         // The key has no default value, so a bundle without it is rejected.
         throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public NavigationParcelableCallback getCallback() {
      return (NavigationParcelableCallback)this.arguments.get("callback");
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(object == null || this.getClass() != object.getClass()) {
         return false;
      } else {
         FriendListMainFragmentArgs other = (FriendListMainFragmentArgs)object;
         boolean result;
         // Two instances are equal only when both have or both lack the key, and their callbacks
         // are equal or both null.
         if(this.arguments.containsKey("callback") != other.arguments.containsKey("callback")) {
            result = false;
         } else {
            if(this.getCallback() != null) {
               result = this.getCallback().equals(other.getCallback());
            } else {
               result = other.getCallback() == null;
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      NavigationParcelableCallback callback = this.getCallback();
      int callbackHash;
      if(callback != null) {
         callbackHash = this.getCallback().hashCode();
      } else {
         callbackHash = 0;
      }

      // A null callback counts as 0, so the hash is then 31; otherwise it is the callback's hash
      // plus 31.
      return callbackHash + 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FriendListMainFragmentArgs{callback=");
      builder.append(this.getCallback());
      builder.append("}");
      return builder.toString();
   }
}
