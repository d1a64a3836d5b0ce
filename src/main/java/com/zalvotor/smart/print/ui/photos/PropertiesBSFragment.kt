/*
 * Brush settings sheet: two seek bars and a horizontal colour list forward their values straight
 * to a ShapeBSFragment.Properties listener, and nothing is kept here. The listener must be set
 * through setPropertiesChangeListener to receive anything; with none set, every change is dropped.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.zalvotor.smart.print.ui.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentBottomPropertiesDialogBinding

/**
 * Bottom sheet for the brush: colour, opacity and size. It reports through the same listener as
 * the shapes sheet, and never picks a shape.
 */
class PropertiesBSFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    private var _binding: FragmentBottomPropertiesDialogBinding? = null
    /**
     * Throws if read outside that window; only view callbacks use it.
     */
    private val binding get() = _binding!!
    private var mProperties: ShapeBSFragment.Properties? = null

    fun setPropertiesChangeListener(properties: ShapeBSFragment.Properties) {
        mProperties = properties
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomPropertiesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sbOpacity.setOnSeekBarChangeListener(this)
        binding.sbSize.setOnSeekBarChangeListener(this)

        binding.rvColors.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.setHasFixedSize(true)
        // Picking a colour both reports it and closes the sheet. dismissAllowingStateLoss avoids
        // the exception dismiss throws when the host's state has already been saved.
        binding.rvColors.adapter = ColorPickerAdapter(requireContext()) { colorCode ->
            mProperties?.onColorChanged(colorCode)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Both bars share this callback and are told apart by view id. progress is passed raw, and
     * fromUser is ignored, so changes made in code are forwarded too.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.sbOpacity -> mProperties?.onOpacityChanged(progress)
            R.id.sbSize -> mProperties?.onShapeSizeChanged(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
