// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX lifecycle): binds use cases to the device's
// camera for a lifecycle. The device is StandInCamera; with no camera (no frame set) the provider fails to initialise,
// as CameraX does when the camera service lists no camera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        if (StandInCamera.getFrame() == null) {
            future.setException(new IllegalStateException("CameraX initialization failed: no camera available"));
        } else {
            future.set(INSTANCE);
        }
        return future;
    }

    /** Binds the use cases until owner is destroyed; the camera runs while owner is started. */
    public void bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector cameraSelector,
            @NonNull UseCase... useCases) {
        // There is no main-thread check and no Camera is returned, unlike CameraX, whose
        // bindToLifecycle throws off the main thread and returns the bound Camera.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Trying to create use case mediator with destroyed lifecycle.");
        }
        if (!cameraSelector.acceptsBackCamera() || StandInCamera.getFrame() == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        List<UseCase> added = Arrays.asList(useCases);
        for (UseCase useCase : added) {
            // An already bound use case is skipped and keeps its first owner, whereas CameraX
            // throws IllegalStateException when it is bound to another lifecycle.
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                useCase.setBoundTo(owner);
            }
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    for (UseCase useCase : added) {
                        if (bound.remove(useCase)) {
                            useCase.setBoundTo(null);
                        }
                    }
                }
            }
        });
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.setBoundTo(null);
        }
        bound.clear();
    }
}
