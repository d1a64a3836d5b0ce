package com.zalvotor.smart.print.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.DeleteImagesRowBinding

class DeleteImagesAdapter(var onSelectionChangeCallback: (List<Bitmap>) -> Unit) : RecyclerView.Adapter<DeleteImagesAdapter.MyViewHolder>() {

    var pagesList = ArrayList<Bitmap>()
    /**
     * Holds positions, not bitmaps; setPagesList keeps them, so after a new list they point
     * into that list.
     */
    var selectedPositions = mutableSetOf<Int>()

    inner class MyViewHolder(val binding: DeleteImagesRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.selectedImagesItem.setOnClickListener {
                // A tap toggles this row, sends the selected images in tap order (mutableSetOf
                // keeps insertion order), then rebinds only this row. A row being removed or not
                // laid out yet has no position, and the tap is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }

                onSelectionChangeCallback.invoke(getSelectedImages())
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(DeleteImagesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = pagesList.size

    /**
     * Replaces the images and rebinds all rows without clearing the selection.
     */
    fun setPagesList(pagesList: List<Bitmap>) {
        this.pagesList = ArrayList(pagesList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.imageTv.setImageBitmap(pagesList[position])

        if (selectedPositions.contains(position)) {
            holder.binding.radioSelectionIm.setImageDrawable(
                holder.binding.imageTv.context.getDrawable(R.drawable.ic_icon_selected_tick)
            )
        } else {
            holder.binding.radioSelectionIm.setImageDrawable(
                holder.binding.imageTv.context.getDrawable(R.drawable.ic_icon_radio_back)
            )
        }
    }
    private fun getSelectedImages(): List<Bitmap> {
        // In tap order; a selected position that lies outside the list is left out.
        return selectedPositions.mapNotNull { pagesList.getOrNull(it) }
    }
}
