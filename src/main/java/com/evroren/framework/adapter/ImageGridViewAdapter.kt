/*
 * Shows a grid of media thumbnails from MediaIdPathUrl entries, loading each with Glide and
 * showing a video icon on entries of type 2. The same urls list backs ArrayAdapter, so its count
 * matches the positions getView reads. With null urls the adapter gets an empty list and shows
 * nothing.
 */
package com.evroren.framework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evroren.framework.Resources2
import com.evroren.framework.beans.MediaIdPathUrl
import com.evroren.framework.utils.StringUtils
import java.io.File

class ImageGridViewAdapter(
    mContext: Context,
    val urls: MutableList<MediaIdPathUrl>? = null
) : ArrayAdapter<MediaIdPathUrl>(
    mContext,
    Resources2.LayoutRes.item_gridview_image,
    urls ?: ArrayList()
) {

    private val tag = ImageGridViewAdapter::class.java.simpleName

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ImageViewHolder
        val view: View
        // Inflates a cell only when no recycled view is given; otherwise the holder cached in its
        // tag is reused.
        if (convertView == null) {
            val layoutInflater =
                context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(
                Resources2.LayoutRes.item_gridview_image,
                parent,
                false
            )
            holder = ImageViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ImageViewHolder
        }
        urls?.let {
            val item = urls[position]
            val options: RequestOptions = RequestOptions()
                .centerCrop()

            // Remote urls are loaded as given, and local paths only if the file still exists; a
            // missing file shows the deleted-image placeholder. The preview, when present, is
            // loaded instead of pathurl, and a failed load falls back to the same placeholder.
            if (StringUtils.isUrl(item.pathurl) || File(item.pathurl!!).exists()) {
                Glide.with(context)
                    .load(item.preview ?: item.pathurl)
                    .apply(options)
                    .thumbnail(0.25f)
                    .error(Resources2.DrawableRes.bg_image_deleted)
                    .into(holder.imageView)
            } else {
                Glide.with(context)
                    .load(Resources2.DrawableRes.bg_image_deleted)
                    .apply(options)
                    .into(holder.imageView)
            }
            // Both branches set the icon's visibility, so a recycled cell never keeps the previous
            // entry's icon.
            if (item.type?.toInt() == 2) {
                holder.videoIcon.visibility = View.VISIBLE
            } else
                holder.videoIcon.visibility = View.GONE
        }
        return view
    }



    class ImageViewHolder(v: View) {
        var imageView: ImageView =
            v.findViewById(Resources2.IdRes.iv_image)
        var videoIcon: ImageView =
            v.findViewById(Resources2.IdRes.iv_ic_video)
    }
}
