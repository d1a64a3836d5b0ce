/*
 * Shows a list of year strings in a RecyclerView and highlights one selected row. selectedPosition
 * is read by binding and set in two places: by selectYear, for selection from outside, and by each
 * row's click listener. The click listener sets it, passes the position to onItemClickCallback and
 * redraws every row.
 */
package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.MonthsRowBinding
import com.zalvotor.smart.print.utils.setOnSingleClickListener

class YearsAdapter(var onItemClickCallback: (Int) -> Unit) :
    RecyclerView.Adapter<YearsAdapter.MyViewHolder>() {
    /**
     * -1 matches no row, so nothing is highlighted until a year is selected.
     */
    var selectedPosition: Int = -1
    var yearsList: ArrayList<String> = ArrayList()
    private val TAG = "YearsAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            MonthsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return yearsList.size
    }

    // Method to update the years list
    fun setYearsList(yearsList: List<String>) {
        // Copies the given list, so later changes to the caller's list don't reach the adapter;
        // selectedPosition is kept, so afterwards it may point at a different year.
        this.yearsList = ArrayList(yearsList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            nameTv.text = yearsList[position]
        }

        if (position == selectedPosition) {
            holder.binding.monthsItem.setBackgroundResource(R.drawable.months_row_selected_back)
            holder.binding.nameTv.setTextColor(
                holder.binding.nameTv.getContext().getColor(R.color.white)
            )
        } else {
            holder.binding.monthsItem.setBackgroundResource(R.drawable.months_row_back)
            holder.binding.nameTv.setTextColor(
                holder.binding.nameTv.getContext().getColor(R.color.monthstxtColor)
            )
        }
    }

    fun selectYear(selectedYearPos: Int) {
        selectedPosition = selectedYearPos
        // Only the new row is rebound here; the row that held the old selection keeps its
        // highlight until it is bound again.
        notifyItemChanged(selectedYearPos)
    }

    inner class MyViewHolder(val binding: MonthsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; adapterPosition is read at click time, so a recycled holder
            // reports the row it currently shows.
            binding.monthsItem.setOnSingleClickListener {
                // Update the selected position
                // The selection is updated before the callback runs, so the callback sees the new
                // value. The full refresh then clears the old highlight.
                selectedPosition = adapterPosition
                onItemClickCallback.invoke(adapterPosition)
                notifyDataSetChanged()
            }
        }

    }
}
