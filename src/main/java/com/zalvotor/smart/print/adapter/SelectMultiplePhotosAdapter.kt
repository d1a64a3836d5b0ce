/*
 * Shows a grid of photo paths with a tick mark and lets the user select up to listEndSize of them,
 * which is 4 unless setLimitToList gives another value. Each tap in MyViewHolder toggles the row's
 * position in selectedPositions, refreshes that row, and reports the selected paths to
 * isLimitReached. That callback gets true when the limit is reached or a further pick is refused.
 * onBindViewHolder reads selectedPositions to choose the ticked or unticked icon.
 */
package com.zalvotor.smart.print.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.SelectMultiplePhotoRowBinding
import com.zalvotor.smart.print.utils.showToast
import com.bumptech.glide.Glide

class SelectMultiplePhotosAdapter(
    var onSelectionChangeCallback: (photosList: List<String>) -> Unit,
    var isLimitReached: (Boolean, photosList: List<String>) -> Unit
    ) : RecyclerView.Adapter<SelectMultiplePhotosAdapter.MyViewHolder>()
{
    private var listEndSize: Int = 4
    /**
     * Positions in the order they were picked, as a LinkedHashSet from mutableSetOf; both
     * onBindViewHolder and getSelectedImages read it.
     */
    var selectedPositions: MutableSet<Int> = mutableSetOf()
    var photosList = ArrayList<String>()
    private val TAG: String = "SelectMultiplePhotosAdapter"
    inner class MyViewHolder(val binding: SelectMultiplePhotoRowBinding) : RecyclerView.ViewHolder(binding.root){
         init{
             binding.selectedImagesItem.setOnClickListener {
                 // A row being removed or not laid out yet has no position, and the tap is ignored.
                 if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                 // Once the size reaches listEndSize, taps on unselected rows go to the else
                 // branch; a tap on a selected row still deselects it.
                 if (selectedPositions.size < listEndSize || selectedPositions.contains(adapterPosition)) {

                         val position = adapterPosition
                         if (selectedPositions.contains(position)) {
                             selectedPositions.remove(position)
                         } else {
                             selectedPositions.add((position))

                         }
                     // Checked after the toggle: with a limit of 4, the fourth pick gives true and
                     // a toast, and deselecting from 4 back to 3 gives false.
                     if (selectedPositions.size == listEndSize){
                         binding.imageTv.context.showToast("Max Items Reached of $listEndSize")
                         isLimitReached(true, getSelectedImages())
                     }else{

                         isLimitReached(false,getSelectedImages())
                     }
                         Log.d(TAG, "selectedPositions.size :"+selectedPositions.size +" , listEndSize"+listEndSize)
                         // Only the tapped row's tick changes, so refreshing that single row is
                         // enough.
                         notifyItemChanged(position)

                 }
                 else{
                     // A refused pick reports true together with the unchanged selection.
                     isLimitReached(true,getSelectedImages())
                     // This toast shows only when the set holds exactly one more than the limit,
                     // such as 5 with a limit of 4, which can occur when setLimitToList lowers the
                     // limit after picks were made.
                     if (listEndSize+1 == selectedPositions.size){
                         binding.imageTv.context.showToast("${binding.imageTv.context.getString(R.string.max_items_reached)} $listEndSize")
                     }
                     Log.d(TAG+": ELSE", "selectedPositions.size :"+selectedPositions.size +" , listEndSize"+listEndSize)
                 }
             }
         }
     }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: SelectMultiplePhotoRowBinding = SelectMultiplePhotoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photosList.size
    }
    /**
     * Copies the paths and redraws the grid; selectedPositions is kept, so existing picks stay
     * tied to their index in the new list.
     */
    fun setPhotosList(photosList:List<String>) {

        this.photosList =  ArrayList(photosList)
        notifyDataSetChanged()
    }
    /**
     * Takes effect on the next tap; no rows are redrawn and the current selection is not trimmed.
     */
    fun setLimitToList(listEndSize:Int) {
        this.listEndSize =  listEndSize
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val path = (photosList[position])
        Glide.with(holder.binding.imageTv.context)
            .load(path)
            .into(holder.binding.imageTv)
        // Both icons are set explicitly because a recycled view may still carry the previous row's
        // tick.
        if (selectedPositions.contains(position)) {
            holder.binding.radioSelectionIm.setImageDrawable(holder.binding.imageTv.context.getDrawable(R.drawable.ic_icon_selected_tick))
            } else {
                holder.binding.radioSelectionIm.setImageDrawable(holder.binding.imageTv.context.getDrawable(R.drawable.select_mul_untick))
            }


    }



    private fun getSelectedImages(): List<String> {
        // Paths come back in selection order. An out-of-range position is left out.
        return selectedPositions.mapNotNull { photosList.getOrNull(it) }
    }
}
