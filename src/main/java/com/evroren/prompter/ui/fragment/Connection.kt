/*
 * Bridges the platform SpeechRecognizer to the remoter. The switch asks the remoter to start, and
 * the remoter is expected to call startAi back. Results flow from the recognizer callbacks through
 * send to the remoter's ps or fs command. The recognizer field is the single shared state: it is
 * non-null exactly while listening. startAi, stopAi and the switch listener order their steps
 * around that field, so that toggling the switch from code never re-enters a start or a stop.
 * Listening restarts after each result and after silence-type errors, and stops on any other error
 * or when the view is destroyed.
 */
package com.evroren.prompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.prompter.databinding.AiFragmentBinding
import com.evroren.prompter.interf.AiControlInterface
import com.evroren.prompter.interf.RemoterInterface

/**
 * The remoter's AI fragment: while on, it listens to the speaker and sends what it hears to the
 * prompter (partial results as "ps", final ones as "fs") so the text follows the voice.
 */
class Connection : Fragment(), AiControlInterface, RecognitionListener {
    /**
     * Null unless set through create. Every call on it is null-safe, so without it the fragment
     * only logs and shows results.
     */
    private var remoter: RemoterInterface? = null
    private lateinit var binding: AiFragmentBinding
    private var recognizer: SpeechRecognizer? = null

    companion object {
        fun create(remoter: RemoterInterface): Fragment = Connection().also { it.remoter = remoter }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AiFragmentBinding.inflate(inflater, container, false)
        binding.swTestAi.setOnCheckedChangeListener { view, isChecked ->
            // Starts through the remoter's membership gate, as cb_ai does; if that refuses,
            // nothing listens and the switch goes back off.
            if (isChecked) {
                remoter?.onAiStarted()
                if (recognizer == null) view.isChecked = false
            } else if (recognizer != null) {
                stopAi()
                remoter?.onAiEnd()
            }
        }
        // Test send: with the partial switch on, the typed text goes out as a partial result (ps),
        // otherwise as a final one (fs).
        binding.btTestSend.setOnClickListener { send(binding.etTest.text.toString(), !binding.swTestPartial.isChecked) }
        binding.btTestClear.setOnClickListener { binding.etLog.setText("") }
        binding.ivHide.setOnClickListener { binding.viewAiDebug.visibility = View.GONE }
        return binding.root
    }

    override fun startAi() {
        // A second start while already listening does nothing.
        if (recognizer != null) return
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            binding.etLog.append("speech recognition unavailable\n")
            binding.swTestAi.isChecked = false
            remoter?.onAiStopped()
            return
        }
        // Assigned before the switch is turned on, so the switch listener that this fires finds a
        // recognizer and does not turn itself back off.
        recognizer = SpeechRecognizer.createSpeechRecognizer(requireContext()).also { it.setRecognitionListener(this) }
        binding.swTestAi.isChecked = true
        remoter?.onAiStart()
        listen()
    }

    private fun listen() {
        // Uses the free-form model with partial results on, so onPartialResults can feed the
        // prompter while the speaker is still mid-sentence.
        recognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
    }

    override fun stopAi() {
        recognizer?.destroy()
        // Cleared before the switch goes off, so the listener sees no recognizer and skips its
        // stop branch. The isInitialized check lets the remoter stop recognition before the view
        // exists.
        recognizer = null
        if (this::binding.isInitialized && binding.swTestAi.isChecked) binding.swTestAi.isChecked = false
    }

    private fun send(text: String, final: Boolean) {
        // Blank text is neither shown nor sent.
        if (text.isBlank()) return
        binding.etRes.setText(text)
        if (final) remoter?.sendFsCommand(text) else remoter?.sendPsCommand(text)
    }

    /**
     * Takes the first candidate of the recognition list, or null when the bundle or the list is
     * missing or empty.
     */
    private fun first(results: Bundle?) = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    override fun onPartialResults(partialResults: Bundle?) {
        first(partialResults)?.let { send(it, false) }
    }

    override fun onResults(results: Bundle?) {
        first(results)?.let { send(it, true) }
        // A recognition session ends with its final result, so listening starts again to keep
        // following the speech.
        listen()
    }

    override fun onError(error: Int) {
        binding.etLog.append("error $error\n")
        // No match and speech timeout only mean silence or unclear speech, so listening restarts.
        // Any other error stops recognition and tells the remoter.
        if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) listen()
        else {
            stopAi()
            remoter?.onAiStopped()
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onDestroyView() {
        stopAi()
        super.onDestroyView()
    }
}
