/*
 * Registers SVG support with Glide: an InputStream is decoded into an SVG object, which is then
 * transcoded into a PictureDrawable for display.
 */
package com.evroren.miniprompter.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class SvgModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Glide then skips scanning the manifest for modules declared there.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // register adds the SVG to PictureDrawable transcoder, and append adds the stream decoder
        // after any decoders already registered for that type pair.
        registry.register(SVG.class, PictureDrawable.class, new svg.SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new svg.SvgDecoder());
    }
}
