/* Stand-in for RxLife under its shrunk name: ties a request's callbacks to a lifecycle owner. */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class h_2 {
    private final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Callbacks go to the main thread while owner is not destroyed. */
    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

    boolean isAlive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
