/*
 * Subclasses Glide's RequestManager so that every request it starts comes back as a
 * GlideRequestBuilder. The as method is the single place where builders are created. asBitmap,
 * asDrawable, asGif and the load overloads reach it through the inherited implementations, which
 * is why their casts succeed. setRequestOptions also makes sure the stored options are a
 * GlideRequestOptions by wrapping plain RequestOptions first.
 */
package com.evroren.miniprompter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    /**
     * The lifecycle lets the inherited manager pause, resume and clear its requests together with
     * the host component.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed entry point reaches this line, so it alone decides the builder class that
        // callers receive. Changing it would break every cast in this class.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder)super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder)super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder)super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        // Returns a File builder that fetches the model into the disk cache instead of decoding
        // it.
        return (GlideRequestBuilder)super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder)super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // All load overloads start from a Drawable builder, so callers who need a Bitmap call
        // asBitmap first and then load.
        return (GlideRequestBuilder)super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder)super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder)super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder)super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder)super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder)super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder)super.load(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Merges requestOptions into the defaults used by requests this manager starts afterwards,
        // and returns this manager for chaining.
        return (GlideRequestManager)super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener is attached to each request this manager starts from then on.
        return (GlideRequestManager)super.addDefaultRequestListener(listener);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // An options object that is already a GlideRequestOptions is stored as is. Otherwise its
        // settings are copied into a new one, so a plain RequestOptions with centerCrop becomes a
        // GlideRequestOptions with centerCrop.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions((new GlideRequestOptions()).apply(toSet));
        }

    }

    @Override
    @NonNull
    public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the defaults outright, unlike applyDefaultRequestOptions, which merges into
        // them.
        return (GlideRequestManager)super.setDefaultRequestOptions(requestOptions);
    }
}
