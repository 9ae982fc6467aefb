/*
 * Backs an image-picking grid of at most maxCount photos, keeping a Uri.EMPTY entry last as the
 * add slot whenever there is room. The constructor, appendUris, removeUri and replaceUris each
 * rebuild uris and re-add the slot when it fits. getItem and getCount read uris, so the superclass
 * list plays no part in what is shown. getView draws a filled entry with a delete button that
 * calls removeUri, and draws the slot with the add icon.
 */
package com.evroren.framework.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evroren.framework.Resources2

class EditableImageGridViewAdapter(
    context: Context,
    mData: MutableList<Uri>,
    val maxCount: Int = 9
) : ArrayAdapter<Uri>(context, Resources2.LayoutRes.item_editable_gridview_image, mData) {

    /**
     * A copy of the list passed in; ArrayAdapter keeps the caller's own list. Uri.EMPTY acts as the
     * trailing add-button slot whenever there are fewer than maxCount entries.
     */
    var uris: MutableList<Uri> = mData

    init {
        replaceUris(uris)
    }

    /**
     * Example with maxCount 9 and 7 images plus the slot: the slot is taken off, 5 new uris are
     * cut to min(5, 9-7) = 2, the size reaches 9 and no slot is re-added. This calls last(), so
     * uris must not be empty.
     */
    fun appendUris(dt: List<Uri>) {
        // The add slot has a null or blank path, which this test catches.
        if (uris.last().path.isNullOrBlank()) {
            uris.remove(uris.last())
        }
        uris.addAll(dt.subList(0, minOf(dt.size, maxCount - getImageCount())))
        if (uris.size < maxCount) {
            uris.add(Uri.EMPTY)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Uri {
        return uris[position]
    }

    fun getImageCount(): Int {
        // Counts every entry except the add slot.
        return uris.filter { uri -> uri != Uri.EMPTY }.size
    }

    override fun getCount(): Int {
        return uris.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val uri = getItem(position)
        val holder: EditableImageViewHolder
        val view: View

        // Views are recycled through the holder stored in the tag, so each branch below resets
        // both the delete button and the image.
        if (convertView == null) {
            // The cast needs an Activity context; any other Context type throws ClassCastException
            // here.
            view =
                (context as Activity).layoutInflater.inflate(
                    Resources2.LayoutRes.item_editable_gridview_image,
                    parent,
                    false
                )
            holder = EditableImageViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as EditableImageViewHolder
        }

        val options: RequestOptions = RequestOptions()
            .centerCrop()


        if (!uri.path.isNullOrBlank()) {
            holder.deleteButton.visibility = View.VISIBLE
            // The lambda captures this cell's uri, and removeUri drops the first entry equal to
            // it.
            holder.deleteButton.setOnClickListener {
                onDeleteClick(this, uri, it)
            }
            Glide.with(context)
                .load(uri)
                .apply(options)
                .thumbnail(0.25f)
                .into(holder.imageView)
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the add cell
            // lines up with image cells.
            holder.deleteButton.visibility = View.INVISIBLE
            Glide.with(context)
                .load(Resources2.DrawableRes.ic_add_img)
                .apply(options)
                .thumbnail(0.25f)
                .into(holder.imageView)
        }
        return view
    }


    private fun onDeleteClick(adapter: EditableImageGridViewAdapter, item: Uri, view: View?) {
        adapter.removeUri(item)
    }

    fun isAddButtonPosition(position: Int): Boolean {
        // The add slot is last, and a full grid has none.
        return uris.isNullOrEmpty() || (position == uris.size -1 && uris.last() == Uri.EMPTY)
    }

    /**
     * Example: a full grid of 9 images has no slot. Removing one leaves 8 entries with an image
     * last, so the slot is appended and the count is 9 again. Removing the slot itself re-adds it
     * at the end.
     */
    fun removeUri(item: Uri) {
        uris.remove(item)
        if (uris.size < maxCount && (uris.isNullOrEmpty() || uris.last()!= Uri.EMPTY)) {
            uris.add(Uri.EMPTY)
        }
        notifyDataSetChanged()
    }

    class EditableImageViewHolder(view: View?) {
        var imageView: ImageView
        var deleteButton: ImageView

        init {
            this.imageView = view!!.findViewById(Resources2.IdRes.iv_image)
            this.deleteButton = view.findViewById(Resources2.IdRes.btn_del)
        }
    }

    fun replaceUris(data: List<Uri>) {
        // A copy, so the caller's list, read-only or not, stays as it was. The added slot can make
        // the size reach maxCount.
        uris = data.toMutableList()
        if (uris.size < maxCount) {
            uris.add(Uri.EMPTY)
        }
        notifyDataSetChanged()
    }

}
