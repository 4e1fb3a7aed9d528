/*
 * Exposes a list of member types through a single getter.
 */
package order.step3;

import java.util.List;

public interface MemberTypeSource {
    List<MemberTabsFragment.MemberType> getMemberTypes();
}
