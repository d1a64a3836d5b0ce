/*
 * Shows a list of image paths with rounded corners and lets the user pick several, numbering each
 * pick in the order it was made. A tap in ImageViewHolder calls toggleSelection, which updates
 * selectedPositions and the ordered selectedStates list together, keeps the numbers consecutive
 * after a removal, and redraws the whole list. The holder then hands the chosen paths to
 * onClickCallback. onBindViewHolder reads selectedStates to show or hide the number overlay, and
 * setPhotosList replaces the paths while leaving the selection state as it is.
 */
package com.zalvotor.smart.print.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.SelectMultipleImagesRowBinding
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SelectMultipleImagesAdapter(var onClickCallback: (selectedImages: ArrayList<String>) -> Unit) :
    RecyclerView.Adapter<SelectMultipleImagesAdapter.ImageViewHolder>() {

    private var listEndSize: Int = 4
    /**
     * Kept in step with selectedStates, since toggleSelection adds and removes the same position
     * in both. mutableSetOf gives a LinkedHashSet, so iteration follows the order positions were
     * added, and getSelectedImages returns paths in that order.
     */
    var selectedPositions: MutableSet<Int> = mutableSetOf()
    private var imagePaths = ArrayList<String>()
    /**
     * Number given to the next pick, raised on each add and lowered on each removal, so it matches
     * selectedStates.size: three picks give 3, and removing one gives 2.
     */
    private var count = 0
    // Each entry is (adapter position, selection order number shown on the item)
    private var selectedStates = ArrayList<Pair<Int, Int>>()
    private val TAG: String = "SelectMultipleImagesAdapter"
    fun setPhotosList(photosList:List<String>) {
        // Copies the given list, so later changes to the caller's list are not seen here.
        imagePaths =  ArrayList(photosList)
        notifyDataSetChanged()
    }
    inner class ImageViewHolder(val binding: SelectMultipleImagesRowBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.selectedImagesItem.setOnClickListener {

                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Toggle selection
                    toggleSelection(position)
                    // A new ArrayList is passed, so the receiver does not share the list built by
                    // getSelectedImages.
                    onClickCallback(ArrayList(getSelectedImages()))
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: SelectMultipleImagesRowBinding =
            SelectMultipleImagesRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ImageViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val path = (imagePaths[position])
        Glide.with(holder.binding.imageTv.context)
            .load(path)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(18)))
            .into(holder.binding.imageTv)

        // Both outcomes set the overlay's visibility because row views are recycled, and a view
        // bound earlier as selected would otherwise keep its number.
        if (selectedStates.isNotEmpty()) {
            val selectedState = selectedStates.find { it.first == position }
            if (selectedState != null) {
                holder.binding.numberCountTv.text = "${selectedState.second}"
                holder.binding.topLayerView.makeViewVisible()
            }else{
                holder.binding.topLayerView.makeViewGone()
            }
        }
        else{
            holder.binding.topLayerView.makeViewGone()
        }

    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }


    /**
     * Maps each selected position to its path in the set's insertion order. If a stored position
     * is past the end of imagePaths, the exception branch returns every path in list order
     * instead.
     */
    private fun getSelectedImages(): List<String> {
        return try {
            selectedPositions.map { imagePaths[it] }
        }catch (e:Exception){
            (0..imagePaths.lastIndex).map { imagePaths[it] }
        }
    }

    private fun toggleSelection(position: Int) {
        // An already selected position is removed and the rest are renumbered; any other position
        // is appended with number count + 1.
        if (selectedStates.isNotEmpty()){
            val state = selectedStates.find { x -> x.first == position }
            if (state != null) {
                val indexOfPair = selectedStates.indexOfFirst { x -> x.first == position }
                val prevValue = selectedStates[indexOfPair].second
                // Size before the removal, so lastIndex - 1 is the index the removed pair had if
                // it was the newest pick.
                val lastIndex = selectedStates.size

                selectedStates.remove(state)

                // Renumber the remaining selections so the order numbers stay consecutive
                if (indexOfPair == 0){
                    selectedStates.forEachIndexed { index, pair ->
                        if (index == 0) {
                            selectedStates[index] = Pair(
                                selectedStates[index].first, prevValue )
                        }
                        else {
                            selectedStates[index] = Pair(selectedStates[index].first, selectedStates[index].second - 1)
                        }
                        Log.d(TAG, "toggleSelection: first case"+pair)
                    }
                    count--
                }
                else if (indexOfPair == lastIndex-1){
                    selectedStates.forEachIndexed { index, pair ->
                        Log.d(TAG, "toggleSelection: last case"+pair)

                    }
                    count--
                }
                else{
                    // After the removal, the pair that followed the removed one now sits at
                    // indexOfPair, so every pair from there on drops by one: [(5,1),(2,2),(7,3)]
                    // minus (2,2) gives [(5,1),(7,2)].
                    selectedStates.forEachIndexed { index, pair ->
                        if (index == indexOfPair ) {
                            selectedStates[index] = Pair(selectedStates[index].first, selectedStates[index].second-1)
                        }
                        else if (index > indexOfPair){
                            selectedStates[index] = Pair(selectedStates[index].first, selectedStates[index].second-1)
                        }
                        Log.d(TAG, "toggleSelection: Between"+pair)

                    }
                    count--
                }
                if (selectedStates.size == 0){
                    count = 0
                }
                if (selectedPositions.isNotEmpty()){
                    selectedPositions.remove(position)
                }
                // A full refresh is needed because renumbering can change the number shown on rows
                // other than the tapped one.
                notifyDataSetChanged()
            }else{
                count +=1
                val pair = Pair(position, count)
                selectedStates.add(pair)
                selectedPositions.add(position)
                notifyDataSetChanged()
            }
        }else{
            // With no picks yet, count is 0, so this first pick is numbered 1.
            count +=1
            val pair = Pair(position, count)
            selectedStates.add(pair)
            selectedPositions.add(position)
            notifyDataSetChanged()
        }
    }

}
