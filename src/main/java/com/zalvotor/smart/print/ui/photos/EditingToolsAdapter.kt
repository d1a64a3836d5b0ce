/*
 * Defines the eight editing tools and an adapter that shows them as a fixed list. Each ToolModel
 * pairs a label and an icon resource with its ToolType. Binding reads the label and icon by
 * position, and a tap reports the ToolType at that same position, so toolList order is the
 * on-screen order.
 */
package com.zalvotor.smart.print.ui.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.RowEditingToolsBinding
import com.zalvotor.smart.print.utils.setOnSingleClickListener

/**
 * Each value appears exactly once in toolList, and EditImageActivity.onToolSelected handles every
 * value.
 */
enum class ToolType {
    SHAPE, BRUSH, TEXT, ERASER, FILTER, EMOJI, STICKER, ADJUST
}

/**
 * The editor's tool list. A tap hands the row's ToolType to onToolSelected.
 */
class EditingToolsAdapter(
    var onToolSelected: ((ToolType) -> Unit)
) : RecyclerView.Adapter<EditingToolsAdapter.MyViewHolder>() {

    private class ToolModel(val nameRes: Int, val iconRes: Int, val toolType: ToolType)

    private val toolList = listOf(
        ToolModel(R.string.label_shape, R.drawable.ic_oval, ToolType.SHAPE),
        ToolModel(R.string.label_brush, R.drawable.ic_brush, ToolType.BRUSH),
        ToolModel(R.string.label_text, R.drawable.ic_text, ToolType.TEXT),
        ToolModel(R.string.label_eraser, R.drawable.ic_eraser, ToolType.ERASER),
        ToolModel(R.string.label_filter, R.drawable.ic_photo_filter, ToolType.FILTER),
        ToolModel(R.string.label_emoji, R.drawable.ic_insert_emoticon, ToolType.EMOJI),
        ToolModel(R.string.label_sticker, R.drawable.ic_sticker, ToolType.STICKER),
        ToolModel(R.string.label_adjust, R.drawable.ic_icon_filter_custom, ToolType.ADJUST)
    )

    /**
     * The click listener is attached once per holder and reads the position at click time, so a
     * recycled holder reports the row it currently shows.
     */
    inner class MyViewHolder(val binding: RowEditingToolsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnSingleClickListener {
                // The position is NO_POSITION while the row is being removed or laid out again;
                // skipping that case avoids a -1 index.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onToolSelected(toolList[adapterPosition].toolType)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RowEditingToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return toolList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = toolList[position]
        holder.binding.txtTool.setText(item.nameRes)
        holder.binding.imgToolIcon.setImageResource(item.iconRes)
    }
}
