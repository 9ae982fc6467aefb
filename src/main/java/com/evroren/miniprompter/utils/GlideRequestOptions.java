/*
 * Extends Glide's RequestOptions so that every chained setter returns GlideRequestOptions instead
 * of the base type, keeping chains typed. The static *Of factories each build a fresh instance and
 * apply one setting, so callers never share state through them. The *Transform factories instead
 * keep one shared instance per transformation in a static field, built on first call and put in
 * auto-clone mode, so later chained changes produce a copy rather than altering the shared object.
 * Each instance override only calls the superclass and casts the result.
 */
package com.evroren.miniprompter.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return {@code GlideRequestOptions}, with static
 * factories and cached shared instances for common transformations.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
	/**
	 * Shared instance returned by fitCenterTransform; null until that method first runs. The other
	 * static option fields below follow the same pattern for their own transform factory.
	 */
	private static GlideRequestOptions fitCenterOptions;

	private static GlideRequestOptions centerCropOptions;

	/**
	 * Results are marked CheckResult because, on an auto-clone instance, a setter returns a
	 * modified copy and leaves the receiver unchanged, so ignoring the return value can lose the
	 * setting.
	 */
	@NonNull
	@CheckResult
	public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
		return new GlideRequestOptions().decode(resourceClass);
	}

	/**
	 * Shared instance returned by circleCropTransform, built on its first call.
	 */
	private static GlideRequestOptions circleCropOptions;

	@NonNull
	@CheckResult
	public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
		return new GlideRequestOptions().diskCacheStrategy(strategy);
	}

	/**
	 * Shared instance returned by dontTransformTransform, built on its first call.
	 */
	private static GlideRequestOptions dontTransformOptions;

	@NonNull
	@CheckResult
	public static GlideRequestOptions signatureOf(@NonNull Key signature) {
		return new GlideRequestOptions().signature(signature);
	}

	/**
	 * Shared instance returned by dontAnimateTransform, built on its first call.
	 */
	private static GlideRequestOptions dontAnimateOptions;

	@NonNull
	@CheckResult
	public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
		return new GlideRequestOptions().downsample(strategy);
	}

	/**
	 * Shared instance returned by centerInsideTransform, built on its first call.
	 */
	private static GlideRequestOptions centerInsideOptions;

	@NonNull
	@CheckResult
	public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
		return new GlideRequestOptions().encodeFormat(format);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
		// Quality follows the annotated range of 0 to 100.
		return new GlideRequestOptions().encodeQuality(quality);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
		return new GlideRequestOptions().skipMemoryCache(skip);
	}

	/**
	 * @see #timeout(int)
	 */
	@NonNull
	@CheckResult
	public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
		// The timeout must be zero or greater, as the annotation states.
		return new GlideRequestOptions().timeout(value);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
		return new GlideRequestOptions().format(format);
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions frameOf(@IntRange(from = 0) long value) {
		return new GlideRequestOptions().frame(value);
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions centerCropTransform() {
		// The field is checked and filled on the first call; every later call returns that same
		// object rather than building a new one.
		if (centerCropOptions == null) {
			// autoClone locks the options and makes later setter calls on them return a modified
			// copy, so a caller chaining onto the shared instance cannot change what other callers
			// receive.
			centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
		}
		return centerCropOptions;
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions circleCropTransform() {
		if (circleCropOptions == null) {
			circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
		}
		return circleCropOptions;
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions fitCenterTransform() {
		if (fitCenterOptions == null) {
			fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
		}
		return fitCenterOptions;
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions errorOf(@DrawableRes int resourceId) {
		return new GlideRequestOptions().error(resourceId);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
		return new GlideRequestOptions().error(drawable);
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions centerInsideTransform() {
		if (centerInsideOptions == null) {
			centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
		}
		return centerInsideOptions;
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions dontAnimateTransform() {
		if (dontAnimateOptions == null) {
			dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
		}
		return dontAnimateOptions;
	}

	@CheckResult
	@NonNull
	public static GlideRequestOptions dontTransformTransform() {
		if (dontTransformOptions == null) {
			dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
		}
		return dontTransformOptions;
	}

	@CheckResult
	@NonNull
	public static <T> GlideRequestOptions optionsOf(@NonNull Option<T> option, @NonNull T value) {
		// The type parameter ties the value to the option, so a value of the wrong type is
		// rejected at compile time.
		return new GlideRequestOptions().set(option, value);
	}

	/**
	 * @see RequestOptions#override(int)
	 */
	@NonNull
	@CheckResult
	public static GlideRequestOptions overrideOf(int size) {
		// A single size sets both dimensions, so overrideOf(200) requests a 200 by 200 result.
		return new GlideRequestOptions().override(size);
	}

	/**
	 * @see RequestOptions#override(int, int)
	 */
	@NonNull
	@CheckResult
	public static GlideRequestOptions overrideOf(int width, int height) {
		return new GlideRequestOptions().override(width, height);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
		return new GlideRequestOptions().priority(priority);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions placeholderOf(@DrawableRes int resourceId) {
		return new GlideRequestOptions().placeholder(resourceId);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
		return new GlideRequestOptions().placeholder(drawable);
	}

	@NonNull
	@CheckResult
	public static GlideRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
		return new GlideRequestOptions().transform(transformation);
	}

	/**
	 * @see RequestOptions#sizeMultiplier(float)
	 */
	@NonNull
	@CheckResult
	public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
		// The multiplier scales the target size; 0.5 with a 400 by 300 target loads at 200 by 150.
		return new GlideRequestOptions().sizeMultiplier(value);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions error(@DrawableRes int resourceId) {
		// The base method returns this object, or a copy of it when auto-clone is enabled, and
		// either one is a GlideRequestOptions, so the cast holds; every override below uses the
		// same cast so chained calls keep this subclass type.
		return (GlideRequestOptions) super.error(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions error(@Nullable Drawable drawable) {
		return (GlideRequestOptions) super.error(drawable);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions timeout(@IntRange(from = 0) int value) {
		return (GlideRequestOptions) super.timeout(value);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions fitCenter() {
		return (GlideRequestOptions) super.fitCenter();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
		return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions format(@NonNull DecodeFormat format) {
		return (GlideRequestOptions) super.format(format);
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestOptions frame(@IntRange(from = 0) long value) {
		return (GlideRequestOptions) super.frame(value);
	}

	/**
	 * @see RequestOptions#override(int)
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions override(int size) {
		return (GlideRequestOptions) super.override(size);
	}

	@Override
	@CheckResult
	public GlideRequestOptions clone() {
		// Narrows the return type so a copy can be chained without a cast at the call site.
		return (GlideRequestOptions) super.clone();
	}

	/**
	 * @see RequestOptions#override(int, int)
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions override(int width, int height) {
		return (GlideRequestOptions) super.override(width, height);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.placeholder(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
		// Merges the settings from the other options into this one.
		return (GlideRequestOptions) super.apply(other);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
		return (GlideRequestOptions) super.placeholder(drawable);
	}

	@Override
	@NonNull
	public GlideRequestOptions autoClone() {
		// Sets auto-clone mode and locks the options; the shared transform instances above are
		// created this way.
		return (GlideRequestOptions) super.autoClone();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions priority(@NonNull Priority priority) {
		return (GlideRequestOptions) super.priority(priority);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions centerCrop() {
		return (GlideRequestOptions) super.centerCrop();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.transform(transformation);
	}

	/**
	 * @see RequestOptions#sizeMultiplier(float)
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
		return (GlideRequestOptions) super.sizeMultiplier(value);
	}

	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequestOptions transform(@NonNull Class<Y> clazz,
										 @NonNull Transformation<Y> transformation) {
		return (GlideRequestOptions) super.transform(clazz, transformation);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequestOptions signature(@NonNull Key signature) {
		return (GlideRequestOptions) super.signature(signature);
	}

	@Override
	@NonNull
	@CheckResult
	public <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
		return (GlideRequestOptions) super.set(option, value);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions centerInside() {
		return (GlideRequestOptions) super.centerInside();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions skipMemoryCache(boolean skip) {
		return (GlideRequestOptions) super.skipMemoryCache(skip);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions circleCrop() {
		return (GlideRequestOptions) super.circleCrop();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions decode(@NonNull Class<?> clazz) {
		return (GlideRequestOptions) super.decode(clazz);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
		return (GlideRequestOptions) super.theme(theme);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions disallowHardwareConfig() {
		return (GlideRequestOptions) super.disallowHardwareConfig();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions dontTransform() {
		return (GlideRequestOptions) super.dontTransform();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalCenterCrop() {
		return (GlideRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions dontAnimate() {
		return (GlideRequestOptions) super.dontAnimate();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalFitCenter() {
		return (GlideRequestOptions) super.optionalFitCenter();
	}

	@Override
	@CheckResult
	@NonNull
	public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> clazz,
													 @NonNull Transformation<Y> transformation) {
		return (GlideRequestOptions) super.optionalTransform(clazz, transformation);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalCenterInside() {
		return (GlideRequestOptions) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalCircleCrop() {
		return (GlideRequestOptions) super.optionalCircleCrop();
	}

	/**
	 * Java permits SafeVarargs only on methods that cannot be overridden, which is why this method
	 * and transforms below are declared final.
	 */
	@NonNull
	@CheckResult
	@Override
	@SafeVarargs
	public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequestOptions) super.transform(transformations);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequestOptions) super.downsample(strategy);
	}

	@Deprecated
	@NonNull
	@CheckResult
	@Override
	@SafeVarargs
	public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequestOptions) super.transforms(transformations);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
		return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions fallback(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.fallback(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequestOptions) super.encodeFormat(format);
	}

	@Override
	@NonNull
	public GlideRequestOptions lock() {
		// Marks the options locked; Glide then rejects further changes to this instance unless
		// auto-clone is enabled, in which case changes go to a copy.
		return (GlideRequestOptions) super.lock();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
		return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions fallback(@Nullable Drawable drawable) {
		return (GlideRequestOptions) super.fallback(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
		return (GlideRequestOptions) super.encodeQuality(quality);
	}
}
