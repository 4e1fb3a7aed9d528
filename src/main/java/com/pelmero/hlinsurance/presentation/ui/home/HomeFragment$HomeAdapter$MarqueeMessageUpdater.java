/*
 * Wraps one marquee view as a one-argument callback. Each invoked value is cast to a String, and
 * after a one-second pause the view shows it. The home adapter keeps one of these for the newest
 * marquee view it created and calls it for every new amount text.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final  class HomeFragment$HomeAdapter$MarqueeMessageUpdater extends Lambda implements Function1 {
    final HomeMarqueeView view;


    HomeFragment$HomeAdapter$MarqueeMessageUpdater(HomeMarqueeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object message) {
        this.updateMessage((String)message);
        return Unit.INSTANCE;
    }

    public final void updateMessage(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // Blocks the calling thread for one second before the view changes. If the sleep is
            // interrupted, the exception is rethrown unchecked and the message is never set.
            Thread.sleep(1000L);
            view.setMessage(it);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
