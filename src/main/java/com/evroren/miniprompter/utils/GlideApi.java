/*
 * Gives static access to Glide's singleton and cache directories, and typed entry points that call
 * Glide.with for a context, activity, fragment or view and cast the RequestManager it returns to
 * GlideRequestManager. The init and tearDown calls replace or discard the global Glide instance,
 * so they affect every later with call; they are marked for test use only.
 */
package com.evroren.miniprompter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points to Glide that return the app's request manager type.
 *
 * @see GlideRequestManager
 */
public final class GlideApi {

	/**
	 * Holds only static delegates, so a private constructor keeps it from being instantiated.
	 */
	private GlideApi() {
	}

	/**
	 * @see Glide#getPhotoCacheDir(Context)
	 */
	@Nullable
	public static File getPhotoCacheDir(@NonNull Context context) {
		// The result is nullable, so callers must handle the case where no cache directory is
		// available.
		return Glide.getPhotoCacheDir(context);
	}

	/**
	 * @see Glide#getPhotoCacheDir(Context, String)
	 */
	@Nullable
	public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
		return Glide.getPhotoCacheDir(context, cacheName);
	}

	/**
	 * @see Glide#get(Context)
	 */
	@NonNull
	public static Glide get(@NonNull Context context) {
		return Glide.get(context);
	}

	/**
	 * @see Glide#tearDown()
	 */
	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	public static void tearDown() {
		// Discards the global Glide instance; the next get or with call builds a new one.
		Glide.tearDown();
	}

	/**
	 * @see Glide#init(Context, GlideBuilder)
	 */
	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
		// Installs a Glide instance built from the given builder as the singleton, so it must run
		// before any with call that should use that configuration.
		Glide.init(context, builder);
	}

	/**
	 * @see Glide#init(Glide)
	 */
	@Deprecated
	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	public static void initWithGlide(Glide glide) {
		Glide.init(glide);
	}

	/**
	 * @see Glide#with(Context)
	 */
	@NonNull
	public static GlideRequestManager withContext(@NonNull Context context) {
		// Glide.with is declared to return RequestManager; this cast only succeeds when the Glide
		// instance in use produces GlideRequestManager objects, and otherwise throws
		// ClassCastException here. The other with methods below rely on the same cast.
		return (GlideRequestManager) Glide.with(context);
	}

	/**
	 * @see Glide#with(Activity)
	 */
	@NonNull
	public static GlideRequestManager withActivity(@NonNull Activity activity) {
		return (GlideRequestManager) Glide.with(activity);
	}

	/**
	 * @see Glide#with(FragmentActivity)
	 */
	@NonNull
	public static GlideRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
		return (GlideRequestManager) Glide.with(activity);
	}

	/**
	 * @see Glide#with(Fragment)
	 */
	@Deprecated
	@NonNull
	public static GlideRequestManager withFragment(@NonNull Fragment fragment) {
		// Takes the platform android.app.Fragment; withSupportFragment is the entry point for
		// androidx fragments.
		return (GlideRequestManager) Glide.with(fragment);
	}

	/**
	 * @see Glide#with(androidx.fragment.app.Fragment)
	 */
	@NonNull
	public static GlideRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
		return (GlideRequestManager) Glide.with(fragment);
	}

	/**
	 * @see Glide#with(View)
	 */
	@NonNull
	public static GlideRequestManager withView(@NonNull View view) {
		return (GlideRequestManager) Glide.with(view);
	}

}
