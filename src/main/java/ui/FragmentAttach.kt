package ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Adds a view-less child fragment of the given class under its class name, once: when the host is
 * recreated from a saved state the fragment manager restores the child itself.
 */
fun <T : Fragment> Fragment.attachFragment(fragmentClass: KClass<T>, savedInstanceState: Bundle?) {
    if (savedInstanceState != null) return
    val tag = fragmentClass.java.name
    // Guards against a second call on the same host adding a duplicate child under the same tag.
    if (childFragmentManager.findFragmentByTag(tag) != null) return
    // The class needs a no-argument constructor; the fragment manager uses one too when it
    // restores the child.
    childFragmentManager.beginTransaction()
        .add(fragmentClass.java.getDeclaredConstructor().newInstance(), tag)
        .commit()
}
