/*
 * True for any TravelFriend whose identity id equals the captured friend's; Planner's removeFriend
 * passes it to removeAll.
 */
package app.cache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import travel.schedule.TravelFriend;

final class FriendFilter extends Lambda<Boolean> implements Function1<TravelFriend, Boolean> {
    final TravelFriend friend;

    FriendFilter(TravelFriend friend) {
        // 1 is the function arity.
        super(1);
        this.friend = friend;
    }

    @Override
    public final Boolean invoke(TravelFriend it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual is null-safe, so two null ids also match.
        return Intrinsics.areEqual(it.getIdentityId(), this.friend.getIdentityId());
    }
}
