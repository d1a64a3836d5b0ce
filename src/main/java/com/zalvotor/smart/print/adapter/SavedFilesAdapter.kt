/*
 * Shows files in a RecyclerView, one row per file with its name, and passes the tapped or
 * long-pressed file to callbacks supplied by the owner. setSavedFilesList replaces the whole list
 * and redraws every row. Each holder sets its listeners once, when created, and they look up the
 * file by the holder's position when the click happens.
 */
package com.zalvotor.smart.print.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.SavedFilesRowBinding
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import java.io.File

class SavedFilesAdapter(
    var onItemClickCallback: ((File) -> Unit),
    var onItemLongClickCallback: ((File) -> Unit),
) : RecyclerView.Adapter<SavedFilesAdapter.MyViewHolder>() {

    private val TAG = "SavedFilesAdapter"
    private var selectedPosition: Int = -1
    var savedFilesList = ArrayList<File>()

    @SuppressLint("NotifyDataSetChanged")
    fun setSavedFilesList(savedFilesList: List<File>) {
        this.savedFilesList = ArrayList(savedFilesList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: SavedFilesRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.filesItem.setOnSingleClickListener {
                // The position is read at click time, so a rebound holder reports its current
                // row's file; a row being removed or not laid out yet has none, and the tap is
                // ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickCallback(savedFilesList[adapterPosition])
            }
            binding.filesItem.setOnLongClickListener{
                if (adapterPosition != RecyclerView.NO_POSITION) onItemLongClickCallback(savedFilesList[adapterPosition])
                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SavedFilesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return savedFilesList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the name is set here, so a reused holder always shows its current row's file.
        val currentItem = savedFilesList[position]
        holder.binding.nameTv.text = currentItem.name
    }
}
