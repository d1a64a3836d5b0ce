/*
 * Binds a fixed list of twelve colour swatches and reports the tapped one. Colour resources are
 * resolved to ints once, at construction. The same list index drives both the swatch background in
 * onBindViewHolder and the value sent on tap, so list order is both the display order and the
 * reporting order.
 */
package com.zalvotor.smart.print.ui.photos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R

/**
 * A row of colour swatches. A tap hands the swatch's colour (ARGB int) to onColorPicked.
 */
class ColorPickerAdapter(
    context: Context,
    var onColorPicked: ((Int) -> Unit)
) : RecyclerView.Adapter<ColorPickerAdapter.MyViewHolder>() {

    /**
     * Resolved with the constructor's context, so the values follow that context's theme and
     * configuration at construction time.
     */
    private val colorPickerColors = listOf(
        R.color.black,
        R.color.blue_color_picker,
        R.color.brown_color_picker,
        R.color.green_color_picker,
        R.color.orange_color_picker,
        R.color.red_color_picker,
        R.color.red_orange_color_picker,
        R.color.sky_blue_color_picker,
        R.color.violet_color_picker,
        R.color.white,
        R.color.yellow_color_picker,
        R.color.yellow_green_color_picker
    ).map { ContextCompat.getColor(context, it) }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorPickerView: View = itemView.findViewById(R.id.color_picker_view)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the item is being removed or is not
                // yet laid out; skipping that case avoids indexing the list with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onColorPicked(colorPickerColors[adapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.color_picker_item_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.colorPickerView.setBackgroundColor(colorPickerColors[position])
    }
}
