/*
 * Displays the string passed under RESULT_KEY, and closes when the back button is pressed. View
 * binding inflates the layout before the text is set.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evroren.miniprompter.databinding.ActivityQrCodeResultBinding

class QRCodeResultActivity : AppCompatActivity() {

    companion object {
        const val RESULT_KEY = "result_key"
    }

    private lateinit var binding: ActivityQrCodeResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQrCodeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is absent, and the TextView then shows empty text.
        val scanResult = intent.getStringExtra(RESULT_KEY)

        binding.resultText.text = scanResult
        binding.backButton.setOnClickListener {
            finish()
        }

    }
}
