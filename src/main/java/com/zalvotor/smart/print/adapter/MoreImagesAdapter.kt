/*
 * Shows a list of named images, one per row, each row holding a portrait image view and a
 * landscape one. The model's isPortrait flag decides which of the two views receives the image
 * through Glide and is shown, while the other is hidden. setImageModelList swaps in a new list and
 * redraws every row.
 */
package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.MoreImagesRowBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.bumptech.glide.Glide

class MoreImagesAdapter: RecyclerView.Adapter<MoreImagesAdapter.MyViewHolder>() {
    private val TAG = "moreImagesAdapter"
    var moreImagesList:ArrayList<MoreImagesModel> = ArrayList()

    inner class MyViewHolder(val binding: MoreImagesRowBinding): RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = MoreImagesRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return moreImagesList.size
    }

    fun setImageModelList(moreImagesList:List<MoreImagesModel>){
        // Keeps its own copy of the list, so later changes to the caller's list don't reach the
        // adapter until this method is called again.
        this.moreImagesList = ArrayList(moreImagesList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.nameTv.text = moreImagesList[position].name

        // Each branch sets the visibility of both views, because a recycled holder may still show
        // the other orientation from its previous row.
        if (moreImagesList[position].isPortrait){
            Glide.with(holder.binding.imageTv.context).load(moreImagesList[position].uri).into(holder.binding.imageTv)
            holder.binding.imageTv.makeViewVisible()
            holder.binding.landscapeImageTv.makeViewInvisible()
        }else{
            holder.binding.imageTv.makeViewInvisible()
            holder.binding.landscapeImageTv.makeViewVisible()
            Glide.with(holder.binding.landscapeImageTv.context).load(moreImagesList[position].uri).into(holder.binding.landscapeImageTv)
        }
    }
}
