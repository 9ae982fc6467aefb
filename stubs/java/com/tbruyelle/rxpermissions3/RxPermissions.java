// Stand-in for RxPermissions, not the real library: asks Android for permissions through the activity's result registry.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits one Permission per name, in the given order, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(host, p)) {
                    missing.add(p);
                }
            }
            // An empty list of names completes at once with no items here, where the library's
            // requestEach rejects it with IllegalArgumentException.
            if (missing.isEmpty()) {
                emitAll(host, permissions, emitter);
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(host.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get().unregister();
                        emitAll(host, permissions, emitter);
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        });
    }

    private static void emitAll(FragmentActivity host, String[] permissions,
            ObservableEmitter<Permission> emitter) {
        for (String p : permissions) {
            boolean granted = isGranted(host, p);
            emitter.onNext(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(host, p)));
        }
        emitter.onComplete();
    }

    private static boolean isGranted(FragmentActivity host, String permission) {
        return ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
