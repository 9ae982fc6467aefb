/*
 * Builds a flash message from the text field and three pickers: a colour grid, a duration grid and
 * a font-size seek bar. On send it wraps the message as an "fl" command to the prompter. The
 * grids' adapters hold the selected positions that index into the colors and durations lists, so
 * those lists and the adapters must stay in the same order. Each sent text is also stored through
 * the view model. The stored history comes back as LiveData and is shown in the list below the
 * pickers.
 */
package com.evroren.prompter.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.adapter.ColorGridViewAdapter
import com.evroren.prompter.adapter.DurationGridViewAdapter
import com.evroren.prompter.adapter.FlashMsgAdapter
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.databinding.FlashMsgFragmentBinding
import com.evroren.prompter.manager.ConnectionManager
import com.google.gson.Gson

/** Sends flash messages (text, colour, size, duration) to the prompter phone and lists the ones sent. */
class FlashMsgFragment : PrompterHiltFragment() {
    private lateinit var binding: FlashMsgFragmentBinding
    private val viewModel: FlashMsgViewModel by viewModels()
    /**
     * The colour adapter's selectedPosition indexes this list, which picks the colour that is
     * sent.
     */
    private val colors = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA)
    /**
     * Values are seconds. They are multiplied by 1000 on send, so picking 10 sends 10000 ms.
     */
    private val durations = listOf(3, 5, 10, 30)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FlashMsgFragmentBinding.inflate(inflater, container, false)
        val colorAdapter = ColorGridViewAdapter(requireContext(), inflater, ResourceIds.LayoutIds.item_gridview_color, colors)
        binding.gvFontColor.adapter = colorAdapter
        binding.gvFontColor.setOnItemClickListener { _, _, position, _ ->
            colorAdapter.selectedPosition = position
            colorAdapter.notifyDataSetChanged()
        }
        val durationAdapter = DurationGridViewAdapter(requireContext(), inflater, ResourceIds.LayoutIds.item_gridview_duration, durations)
        binding.gvShowDuration.adapter = durationAdapter
        binding.gvShowDuration.setOnItemClickListener { _, _, position, _ ->
            durationAdapter.selectedPosition = position
            durationAdapter.notifyDataSetChanged()
        }
        // The range is 0–50, starting at 30. Values under 10 are shown and sent as 10.
        binding.sbFontSize.max = 50
        binding.sbFontSize.progress = 30
        binding.tvFontSize.text = "30"
        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvFontSize.text = progress.coerceAtLeast(10).toString()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btnFont.setOnClickListener {
            binding.viewPara.visibility = if (binding.viewPara.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnSend.setOnClickListener {
            val text = binding.etText.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            // Duration and colour come from the grids' selected positions. The font size is the
            // seek bar value raised to at least 10, so progress 4 sends 10.
            val para = FlashPara(text, durations[durationAdapter.selectedPosition] * 1000, colors[colorAdapter.selectedPosition], binding.sbFontSize.progress.coerceAtLeast(10))
            // The parameters are serialised to JSON first. That string is then nested as the
            // payload of an "fl" command, which is serialised again.
            ConnectionManager.sendMessage(Gson().toJson(CmdItem("fl", Gson().toJson(para))))
            // Only the text goes into the history, not the colour, size or duration. The field is
            // cleared after sending.
            viewModel.save(text)
            binding.etText.setText("")
        }
        val adapter = FlashMsgAdapter(requireContext())
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        viewModel.latestFlashMsgs.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's whole data as one static PagingData.
            adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redraws the connection indicator on every status change, for as long as the view lives.
        ConnectionManager.statusLiveData.observe(viewLifecycleOwner) {
            ConnectionManager.updateIndicator(binding.tvStatus)
        }
    }
}
