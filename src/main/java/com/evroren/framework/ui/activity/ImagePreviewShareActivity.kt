/*
 * Full-screen preview of one image uri from the intent, with the action bar hidden. Tapping the
 * image shares it, and the back button finishes the activity.
 */
package com.evroren.framework.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityImagePreviewShareBinding
import com.evroren.framework.utils.share.ShareUtils

/**
 * Shows the image of the extra "uri" and offers to share it.
 */
class ImagePreviewShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImagePreviewShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // A missing extra gives null, which leaves the image empty and makes the tap handler below
        // do nothing.
        val uri: Uri? = intent.getParcelableExtra("uri")
        binding.ivImage.setImageURI(uri)
        binding.btnBack.setOnClickListener { finish() }
        binding.ivImage.setOnClickListener {
            // Shares a one-element list; the remaining arguments are two nulls and an empty
            // lambda.
            uri?.let { ShareUtils.shareImageUris(this, arrayListOf(it), null, null) { } }
        }
    }
}
