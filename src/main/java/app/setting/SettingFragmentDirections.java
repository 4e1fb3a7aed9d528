/*
 * Provides the navigation actions that leave the settings screen. Three of them carry no arguments
 * and are plain ActionOnlyNavDirections holding an action id. The web-view action carries a url
 * and a title resource id, which getArguments packs into a Bundle under "url" and "titleId" for
 * the destination to read.
 */
package app.setting;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class SettingFragmentDirections {
  @NonNull
  public static NavDirections actionChangeLanguage() {
    return new ActionOnlyNavDirections(R.id.go_to_change_language_from_setting);
  }

  @NonNull
  public static NavDirections actionContactUs() {
    return new ActionOnlyNavDirections(R.id.go_to_contact_us_from_setting);
  }

  @NonNull
  public static NavDirections actionHome() {
    return new ActionOnlyNavDirections(R.id.go_to_home_from_setting);
  }

  @NonNull
  public static GoToWebViewFromSetting actionWebView(@NonNull String url, int titleId) {
    return new GoToWebViewFromSetting(url, titleId);
  }

  public static class GoToWebViewFromSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToWebViewFromSetting(@NonNull String url, int titleId) {
      // A null url is rejected here, and the map is only written in this constructor, so getUrl
      // never returns null on a built instance.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // titleId is autoboxed to Integer in the map; the (int) casts in getArguments and getTitleId
      // unbox it, and the key is always present, so they never see null.
      this.arguments.put("titleId", titleId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("url")) {
        String value = (String) arguments.get("url");
        __outArguments.putString("url", value);
      }
      // Both keys are always present, so the Bundle always gets a url string and a titleId int.
      if (arguments.containsKey("titleId")) {
        int value = (int) arguments.get("titleId");
        __outArguments.putInt("titleId", value);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.go_to_web_view_from_setting;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public int getTitleId() {
      return (int) arguments.get("titleId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoToWebViewFromSetting that = (GoToWebViewFromSetting) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
        return false;
      }
      // Compared as primitive ints, so the comparison is by value, not by boxed identity.
      if (getTitleId() != that.getTitleId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // Worked example: with url "a" (hash 97) and titleId 5, the running value goes 31 + 97 =
      // 128, then 128 × 31 + 5 = 3973, and the action id is added after one more × 31.
      result = 31 * result + getTitleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so log lines can tell this action apart from the argument-free
      // ones.
      return "GoToWebViewFromSetting(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", titleId=" + getTitleId()
          + "}";
    }
  }
}
