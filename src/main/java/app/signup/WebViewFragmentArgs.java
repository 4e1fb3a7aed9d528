/*
 * Reads the web-view screen's two required arguments, url and titleId, from a Bundle. It fails
 * fast with IllegalArgumentException when either is missing or url is null. fromBundle is the only
 * creator, so getUrl never returns null and getTitleId always has an Integer to unbox.
 */
package app.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private WebViewFragmentArgs() {
    }


    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            // url must be non-null as well as present: a key stored with null is rejected here
            // rather than surfacing later in getUrl.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // titleId is checked after url, so a Bundle missing both reports url. If titleId holds a
        // non-int value, Bundle.getInt yields 0.
        if (bundle.containsKey("titleId")) {
            int titleId = bundle.getInt("titleId");
            __result.arguments.put("titleId", titleId);
        } else {
            throw new IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getUrl() {
        return (String) arguments.get("url");
    }

    public int getTitleId() {
        return (Integer) arguments.get("titleId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // With a url hash of h, the result is 31·(31 + h) + titleId = 961 + 31·h + titleId, in int
        // arithmetic that may wrap.
        int __result = 1;
        __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
        __result = 31 * __result + getTitleId();
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Both keys are present in any instance from fromBundle, so these presence checks agree
        // and the comparison rests on the url text and titleId.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
            return false;
        }
        if (getTitleId() != that.getTitleId()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{"
                + "url=" + getUrl()
                + ", titleId=" + getTitleId()
                + "}";
    }
}
