/*
 * The second step of Glide's SVG path: takes the SVG resource a decoder produced, records it once
 * into a Picture, and wraps that in a PictureDrawable, which replays the Picture each time it
 * draws.
 */
package svg;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Glide transcoder that renders a decoded SVG into a PictureDrawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        // get() returns the decoded SVG; any document width or height SvgDecoder set beforehand is
        // what renderToPicture records at.
        return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }
}
