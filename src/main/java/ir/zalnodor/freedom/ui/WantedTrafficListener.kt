package ir.zalnodor.freedom.ui

import android.widget.SeekBar
import ir.zalnodor.freedom.R
import kotlin.jvm.internal.Ref

class WantedTrafficListener(
	private val mainActivity: MainActivity,
	private val wantedTraffic: Ref.IntRef,
	private val selectedVsp: Ref.ObjectRef<String?>
) : SeekBar.OnSeekBarChangeListener {
	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
		// Setting progress to 1 calls this listener again, which then handles step 1.
		if (progress == 0) {
			// Zero traffic can't be chosen; snap back to the first step
			mainActivity.binding.wantedTrafficBar.progress = 1
		} else {
			// Each step of the bar stands for 10 units of traffic
			wantedTraffic.element = progress * 10
			mainActivity.binding.wantedTrafficText.text =
				mainActivity.getString(R.string.wanted_traffic_text, wantedTraffic.element)
			// The price is only calculated once a plan has been selected; the refs let the caller
			// read both values.
			if (selectedVsp.element != null)
				mainActivity.calculatePrice(selectedVsp.element!!, wantedTraffic.element)
		}
	}

	override fun onStartTrackingTouch(seekBar: SeekBar?) {

	}

	override fun onStopTrackingTouch(seekBar: SeekBar?) {

	}
}
