/*
 * Maps a four-step seek bar to rotation angles and sends each one to a listener as a new rotate
 * effect. The host must call setEffectListener before the sheet is shown; without a listener only
 * the label changes. The view binding lives from onCreateView until onDestroyView clears it.
 */
package com.zalvotor.smart.print.ui.photos

import android.media.effect.EffectFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentBottomCustomEffectDialogBinding
import ja.burhanrashid52.photoeditor.CustomEffect

/**
 * Bottom sheet that rotates the photo by a custom effect. The rotate effect takes only multiples
 * of 90 degrees, so each seek bar step is a quarter turn.
 */
class CustomEffectBSFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    private var _binding: FragmentBottomCustomEffectDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mEffectListener: ((CustomEffect) -> Unit)? = null

    fun setEffectListener(effectListener: (CustomEffect) -> Unit) {
        mEffectListener = effectListener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomCustomEffectDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A max of 3 gives positions 0 to 3, which map to 0°, 90°, 180° and 270°.
        binding.sbRotate.max = 3
        binding.sbRotate.setOnSeekBarChangeListener(this)
        // Shows the starting angle without sending an effect; a fresh bar starts at 0, so the
        // label reads 0°.
        showAngle(binding.sbRotate.progress * 90)
    }

    private fun showAngle(angle: Int) {
        binding.txtRotation.text = "${getString(R.string.rotation)}: $angle°"
    }

    /**
     * fromUser is ignored, so programmatic progress changes also emit an effect. The angle is
     * absolute, not a delta: moving from position 1 to 2 sends 180°, not another 90°.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val angle = progress * 90
        showAngle(angle)
        val customEffect = CustomEffect.Builder(EffectFactory.EFFECT_ROTATE)
            .setParameter("angle", angle)
            .build()
        mEffectListener?.invoke(customEffect)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
