/*
 * Presents a fixed list of PhotoFilter choices in a RecyclerView and turns a row tap into a call
 * of onFilterSelected. filterList is the single source for the row count, for binding and for the
 * tap, so the label and the filter of a row always come from the same pair. The holder reads the
 * list again by adapter position at tap time rather than storing the filter when bound.
 * onFilterSelected is a var, so the owner can replace the callback after construction and later
 * taps use the new one.
 */
package com.zalvotor.smart.print.ui.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.RowFilterViewBinding
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import ja.burhanrashid52.photoeditor.PhotoFilter

/**
 * The filter list. Every row shows the same preview image with the filter's name; a tap hands the
 * row's PhotoFilter to onFilterSelected.
 */
class FilterViewAdapter(
    var onFilterSelected: ((PhotoFilter) -> Unit)
) : RecyclerView.Adapter<FilterViewAdapter.MyViewHolder>() {

    /**
     * Each pair holds a string resource id for the label and the filter it applies. The list order
     * is the display order, so position 0 is NONE. Adding a pair adds a row with no other change.
     */
    private val filterList = listOf(
        R.string.NONE_EFFECT to PhotoFilter.NONE,
        R.string.AUTO_FIX_EFFECT to PhotoFilter.AUTO_FIX,
        R.string.BRIGHTNESS_EFFECT to PhotoFilter.BRIGHTNESS,
        R.string.CONTRAST_EFFECT to PhotoFilter.CONTRAST,
        R.string.DOCUMENTARY_EFFECT to PhotoFilter.DOCUMENTARY,
        R.string.DUE_TONE_EFFECT to PhotoFilter.DUE_TONE,
        R.string.FILL_LIGHT_EFFECT to PhotoFilter.FILL_LIGHT,
        R.string.FISH_EYE_EFFECT to PhotoFilter.FISH_EYE,
        R.string.GRAIN_EFFECT to PhotoFilter.GRAIN,
        R.string.GRAY_SCALE_EFFECT to PhotoFilter.GRAY_SCALE,
        R.string.LOMISH_EFFECT to PhotoFilter.LOMISH,
        R.string.NEGATIVE_EFFECT to PhotoFilter.NEGATIVE,
        R.string.POSTERIZE_EFFECT to PhotoFilter.POSTERIZE,
        R.string.SATURATE_EFFECT to PhotoFilter.SATURATE,
        R.string.SEPIA_EFFECT to PhotoFilter.SEPIA,
        R.string.SHARPEN_EFFECT to PhotoFilter.SHARPEN,
        R.string.TEMPERATURE_EFFECT to PhotoFilter.TEMPERATURE,
        R.string.TINT_EFFECT to PhotoFilter.TINT,
        R.string.VIGNETTE_EFFECT to PhotoFilter.VIGNETTE,
        R.string.CROSS_PROCESS_EFFECT to PhotoFilter.CROSS_PROCESS,
        R.string.BLACK_WHITE_EFFECT to PhotoFilter.BLACK_WHITE,
        R.string.FLIP_HORIZONTAL_EFFECT to PhotoFilter.FLIP_HORIZONTAL,
        R.string.FLIP_VERTICAL_EFFECT to PhotoFilter.FLIP_VERTICAL,
        R.string.ROTATE_EFFECT to PhotoFilter.ROTATE
    )

    /**
     * Declared inner so the click handler can reach filterList and onFilterSelected of the
     * enclosing adapter.
     */
    inner class MyViewHolder(val binding: RowFilterViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnSingleClickListener {
                // adapterPosition is NO_POSITION (-1) while a row is being removed or is not yet
                // laid out. Indexing filterList with it would throw, so such taps are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onFilterSelected(filterList[adapterPosition].second)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RowFilterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every row gets the same drawable, so the preview does not show the filter's effect; only
        // the label differs.
        holder.binding.imgFilterView.setImageResource(R.drawable.original)
        holder.binding.txtFilterName.setText(filterList[position].first)
    }
}
