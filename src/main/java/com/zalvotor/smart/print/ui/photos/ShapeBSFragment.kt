/*
 * Sheet for choosing a drawing shape and its colour, opacity and size, reporting each change at
 * once through the nested Properties interface. The radio group, the two seek bars and the colour
 * list each call one Properties method. Nothing is stored in the fragment, so the listener holds
 * the current state. PropertiesBSFragment reports through the same interface but never calls
 * onShapePicked.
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
import com.zalvotor.smart.print.databinding.FragmentBottomShapesDialogBinding
import ja.burhanrashid52.photoeditor.shape.ShapeType

/**
 * Bottom sheet to pick the drawing shape (brush, line, arrow, oval, rectangle) with its colour,
 * opacity and size.
 */
class ShapeBSFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * The implementer receives every setting separately. Opacity and size arrive as raw seek bar
     * progress values.
     */
    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onShapeSizeChanged(shapeSize: Int)
        fun onShapePicked(shapeType: ShapeType)
    }

    private var _binding: FragmentBottomShapesDialogBinding? = null
    private val binding get() = _binding!!
    private var mProperties: Properties? = null

    fun setPropertiesChangeListener(properties: Properties) {
        mProperties = properties
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomShapesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any id that is not listed maps to Brush. That includes the brush button and -1, which
        // RadioGroup passes when the check is cleared.
        binding.shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val shapeType = when (checkedId) {
                R.id.lineRadioButton -> ShapeType.Line
                // Arrow is a class, so a new instance is built on each pick. The other shapes are
                // used as single objects.
                R.id.arrowRadioButton -> ShapeType.Arrow()
                R.id.ovalRadioButton -> ShapeType.Oval
                R.id.rectRadioButton -> ShapeType.Rectangle
                else -> ShapeType.Brush
            }
            mProperties?.onShapePicked(shapeType)
        }
        binding.shapeOpacity.setOnSeekBarChangeListener(this)
        binding.shapeSize.setOnSeekBarChangeListener(this)

        binding.shapeColors.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.shapeColors.setHasFixedSize(true)
        // As in the brush sheet, a colour pick reports the colour and closes the sheet. Shape,
        // opacity and size changes leave the sheet open.
        binding.shapeColors.adapter = ColorPickerAdapter(requireContext()) { colorCode ->
            mProperties?.onColorChanged(colorCode)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Told apart by view id, so the ids here must match those in the layout. An unknown bar is
     * ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.shapeOpacity -> mProperties?.onOpacityChanged(progress)
            R.id.shapeSize -> mProperties?.onShapeSizeChanged(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
