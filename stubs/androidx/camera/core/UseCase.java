// Stand-in for androidx.camera.core.UseCase (CameraX core): a use case bound, or not, to the camera for a lifecycle.
package androidx.camera.core;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class UseCase {

    @Nullable
    private LifecycleOwner boundTo;

    UseCase() {
    }

    /** Called by the provider on bind (owner) and unbind (null); not a CameraX member. */
    public void setBoundTo(@Nullable LifecycleOwner owner) {
        boundTo = owner;
        onBoundChanged();
    }

    void onBoundChanged() {
    }

    boolean isBound() {
        return boundTo != null;
    }

    /** The camera runs while the bound lifecycle is at least started. */
    boolean isCameraOpen() {
        return boundTo != null && boundTo.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
